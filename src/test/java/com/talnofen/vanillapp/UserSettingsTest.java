/*
 * Opens the settings screen the way a user reaches it: from home, through the profile tab's
 * settings button. Three actions are checked. A measurement system chosen in a dialog is shown on
 * screen and read back from the server's login response. The notification button hands off to the
 * system's per-app notification settings. Clear cache deletes a file placed in the cache
 * directory. open() returns the ActivityController instead of the activity, so a test can recreate
 * the screen.
 */
package com.talnofen.vanillapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.talnofen.vanillapp.view.activity.HomeActivity;
import com.talnofen.vanillapp.view.activity.UserSettingsActivity;
import com.talnofen.vanillapp.view.fragment.MyProfileFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

/** User settings (measurement system, notification settings, clear cache). */
@RunWith(RobolectricTestRunner.class)
public class UserSettingsTest {
    /** Signs in, follows the app through the location screen to home, the profile tab and "settings". */
    @SuppressWarnings("unchecked")
    private static ActivityController<UserSettingsActivity> open(AppRun.Account account) throws Exception {
        HomeActivity home = AppRun.home(account);
        // Selects the tab at index 4. The condition below then scans the fragments for a
        // MyProfileFragment whose view exists.
        home.tabLayout.getTabAt(4).select();
        // A one-element array carries the found button out of the lambda, which can only capture
        // effectively final locals. If several fragments match, the last one scanned wins.
        View[] button = new View[1];
        AppRun.await(() -> {
            for (Fragment f : home.getSupportFragmentManager().getFragments()) {
                if (f instanceof MyProfileFragment && f.getView() != null) button[0] = f.getView().findViewById(R.id.settingsButton);
            }
            return button[0] != null;
        });
        button[0].performClick();
        // Robolectric records the started intent instead of launching it, so the settings activity
        // is built from that intent. setup() takes it through create, start and resume.
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(UserSettingsActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(UserSettingsActivity.class, intent).setup();
    }

    @Test
    public void measurementSystemIsSavedOnTheServer() throws Exception {
        AppRun.Account alice = AppRun.account("u9alice");
        ActivityController<UserSettingsActivity> controller = open(alice);
        UserSettingsActivity settings = controller.get();
        TextView shown = settings.findViewById(R.id.measurementSystemTextView);
        assertEquals(settings.getString(R.string.metric), shown.getText().toString());
        settings.findViewById(R.id.measurementSystemButton).performClick();
        AppRun.await(() -> settings.getSupportFragmentManager().findFragmentByTag("MEASUREMENT_SYSTEM_DG") != null);
        DialogFragment dialog = (DialogFragment) settings.getSupportFragmentManager().findFragmentByTag("MEASUREMENT_SYSTEM_DG");
        AppRun.await(() -> dialog.getView() != null);
        // Imperial is picked and then confirmed with the update button, after which the screen
        // text is expected to read imperial.
        dialog.requireView().findViewById(R.id.optionImperial).performClick();
        dialog.requireView().findViewById(R.id.updateButton).performClick();
        AppRun.await(() -> settings.getString(R.string.imperial).equals(shown.getText().toString()));
        // A fresh login returns the user's settings, so the value stored on the server can be
        // checked. The whole response serves as the assertion message on failure.
        String login = AppRun.post("user/login", "username_or_email=u9alice&password=secret1&firebase_token=&device_id=test");
        assertTrue(login, login.contains("\"measurement_system\":\"imperial\""));
        // a dialog open when the screen is recreated (rotation) is closed, not a crash
        settings.findViewById(R.id.measurementSystemButton).performClick();
        AppRun.await(() -> settings.getSupportFragmentManager().findFragmentByTag("MEASUREMENT_SYSTEM_DG") != null);
        // recreate() tears down and rebuilds the activity as a configuration change would. With
        // the dialog open, the new activity must end with no fragment under that tag and still
        // show imperial.
        UserSettingsActivity recreated = controller.recreate().get();
        AppRun.await(() -> recreated.getSupportFragmentManager().findFragmentByTag("MEASUREMENT_SYSTEM_DG") == null);
        assertEquals(settings.getString(R.string.imperial), ((TextView) recreated.findViewById(R.id.measurementSystemTextView)).getText().toString());
    }

    @Test
    public void notificationSettingsAndClearCache() throws Exception {
        AppRun.Account alice = AppRun.account("u9ann");
        UserSettingsActivity settings = open(alice).get();
        // notification toggles live in the system's settings of the app
        settings.findViewById(R.id.notificationSettingsButton).performClick();
        // The click must start the system notification settings for this package, identified by
        // the action and the EXTRA_APP_PACKAGE extra.
        Intent system = shadowOf(settings).getNextStartedActivity();
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, system.getAction());
        assertEquals(settings.getPackageName(), system.getStringExtra(Settings.EXTRA_APP_PACKAGE));
        // clear cache empties the cache dir
        File dir = new File(settings.getCacheDir(), "images");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, "a.jpg"))) {
            out.write(new byte[]{1, 2, 3});
        }
        settings.findViewById(R.id.clearCacheButton).performClick();
        assertFalse(new File(dir, "a.jpg").exists());
        assertEquals(settings.getString(R.string.successful), ShadowToast.getTextOfLatestToast());
    }
}
