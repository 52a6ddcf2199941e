/*
 * Drives the home screen through the app's real sign-in path. Each test signs in an account,
 * grants location permission, launches the app, follows the started intents through the location
 * screen with a simulated GPS fix, and builds HomeActivity from the intent that screen starts.
 * Small helpers work the screen's dialogs directly: date pickers get a date and a positive click,
 * and selection dialogs get a measured list and a row click. Results are checked both on screen
 * and against the server through user/details/own. The tests cover the five tabs, profile
 * completion in order (birth date, sexual preference, photo, first-run notice), the refusals for
 * an underage date and an empty choice, the username dialog when no username is stored, and back
 * handling.
 */
package com.talnofen.vanillapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.karumi.dexter.DexterActivity;
import com.talnofen.vanillapp.util.AppPreferences;
import com.talnofen.vanillapp.view.activity.HomeActivity;
import com.talnofen.vanillapp.view.activity.LocationActivity;
import com.talnofen.vanillapp.view.fragment.ConversationsFragment;
import com.talnofen.vanillapp.view.fragment.FeedFragment;
import com.talnofen.vanillapp.view.fragment.MyProfileFragment;
import com.talnofen.vanillapp.view.fragment.NearbyUsersFragment;
import com.talnofen.vanillapp.view.fragment.NotificationsFragment;

import java.io.File;
import java.io.FileOutputStream;

import dialogs.SelectionDialog;
import dialogs.UsernameDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The home screen: its tabs, profile completion after sign-in, and back. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * Signed in, the app validates the session and opens the location screen; a location fix there
     * opens the home screen, here only created. beforeHome runs just before.
     */
    private static ActivityController<HomeActivity> createHome(AppRun.Account account, Runnable beforeHome) throws Exception {
        AppRun.signIn(account);
        // Both location permissions are granted before launch, so the location screen can take the
        // fix simulated below.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Activity main = AppRun.launch().get();
        // A one-slot array lets the lambda given to await store the intent it finds, since a
        // lambda cannot assign a local variable.
        Intent[] next = new Intent[1];
        AppRun.await(() -> (next[0] = shadowOf(main).getNextStartedActivity()) != null);
        Activity location = Robolectric.buildActivity(LocationActivity.class, next[0]).setup().get();
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(48.14);
        fix.setLongitude(11.58);
        fix.setTime(System.currentTimeMillis());
        // The fix at 48.14, 11.58, stamped with the current time, is pushed through the shadow
        // LocationManager. The location screen is then expected to start HomeActivity, which the
        // assertion below checks.
        shadowOf(manager).simulateLocation(fix);
        AppRun.await(() -> (next[0] = shadowOf(location).getNextStartedActivity()) != null);
        assertEquals(HomeActivity.class.getName(), next[0].getComponent().getClassName());
        // beforeHome runs after the home intent exists but before HomeActivity is created, so a
        // test can change stored state that the home screen will find when it is created.
        if (beforeHome != null) {
            beforeHome.run();
        }
        // Only create() is called, so the caller decides when to start and resume. The username
        // test uses this to work its dialog before the screen resumes.
        return Robolectric.buildActivity(HomeActivity.class, next[0]).create();
    }

    private static HomeActivity home(AppRun.Account account) throws Exception {
        // Runs the full lifecycle up to visible, so dialogs shown on resume are already up when a
        // test begins.
        return createHome(account, null).start().postCreate(null).resume().visible().get();
    }

    /** The account as the server holds it. */
    private static JsonObject serverUser(AppRun.Account account) {
        // The account is read back with its own token, so the checks see what the server stored
        // rather than what the screen shows.
        return JsonParser.parseString(AppRun.post("user/details/own", "token=" + account.token + "&user_id=" + account.userId))
                .getAsJsonObject().getAsJsonObject("user");
    }

    private static void pickDate(DatePickerDialog dialog, int year, int month, int day) {
        // updateDate takes a zero-based month, so (1990, 4, 4) means 4 May 1990, which the server
        // stores as 1990-05-04.
        dialog.updateDate(year, month, day);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    private static void choose(SelectionDialog dialog, int row) {
        RecyclerView list = dialog.binding.recyclerView;
        // Under Robolectric the list has no rows until it is measured and laid out, and getChildAt
        // returns null otherwise. A 1000 by 1500 pixel box gives the rows room.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1500, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 1500);
        // row is an index among the laid-out children, which matches the adapter position only
        // while the list is unscrolled.
        list.getChildAt(row).performClick();
    }

    private static boolean showing(Dialog dialog) {
        // Treats a dialog that was never created, or was cleared to null, the same as a hidden
        // one.
        return dialog != null && dialog.isShowing();
    }

    @Test
    public void newUserCompletesProfileAndSeesFiveTabs() throws Exception {
        AppRun.Account hana = AppRun.fresh("hana");
        HomeActivity home = home(hana);
        assertTrue(AppRun.texts(home.tabLayout).containsAll(java.util.Arrays.asList("Feed", "Users", "Messages", "Notifications", "Your account")));
        Class<?>[] pages = {FeedFragment.class, NearbyUsersFragment.class, ConversationsFragment.class, NotificationsFragment.class, MyProfileFragment.class};
        for (int i = 0; i < 5; i++) {
            home.tabLayout.getTabAt(i).select();
            // Each page is found by its tag "f" plus its position. The tag is copied to a final
            // local because i changes and the lambda needs an effectively final value.
            final String tag = "f" + i;
            AppRun.await(() -> home.getSupportFragmentManager().findFragmentByTag(tag) != null);
            Fragment page = home.getSupportFragmentManager().findFragmentByTag(tag);
            assertSame(pages[i], page.getClass());
        }

        // Birth date, then sexual preference, then the profile photo, then the first-run notice.
        assertTrue(showing(home.birthDateDialog));
        pickDate((DatePickerDialog) home.birthDateDialog, 1990, 4, 4);
        AppRun.await(() -> showing(home.updateDialog));
        assertEquals("1990-05-04", serverUser(hana).get("birth_date").getAsString());

        SelectionDialog selection = (SelectionDialog) home.updateDialog;
        // Row 1 is saved on the server as sexual_preference 2.
        choose(selection, 1);
        selection.binding.confirmButton.performClick();
        AppRun.await(() -> showing(home.profilePhotoDialog));
        assertEquals(2, serverUser(hana).get("sexual_preference").getAsInt());

        home.profilePhotoDialog.findViewById(R.id.choosePhotoButton).performClick();
        // Tapping the choose-photo button starts a GET_CONTENT request for a result, which the
        // test answers itself.
        Intent pick = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // A solid 600 by 600 PNG is written to a temp file and returned as the picked content's
        // URI.
        File file = File.createTempFile("photo", ".png");
        Bitmap bitmap = Bitmap.createBitmap(600, 600, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xff3366cc);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(home).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        AppRun.await(() -> showing(home.cropPhotoDialog));
        home.cropPhotoDialog.binding.j.performClick();
        // The crop dialog being cleared to null marks the end of the crop step. The non-null
        // profile_photo_url then confirms the upload reached the server.
        AppRun.await(() -> home.cropPhotoDialog == null);
        assertFalse(serverUser(hana).get("profile_photo_url").isJsonNull());
        View done = home.profilePhotoDialog.findViewById(R.id.doneButton);
        assertEquals(View.VISIBLE, done.getVisibility());
        done.performClick();
        AppRun.await(() -> true);

        // The first-run notice is taken as the newest dialog, so no other dialog may open between
        // the done click and this line.
        Dialog notice = ShadowDialog.getLatestDialog();
        assertTrue(AppRun.texts(notice.getWindow().getDecorView()).contains(home.getString(R.string.home_instructions)));
        notice.findViewById(R.id.noticeOkButton).performClick();
        AppRun.await(() -> true);
        // Acknowledging the notice stores seenInstructions and starts Dexter's permission
        // activity. Building that activity lets the shadow report which permissions it asked for,
        // here POST_NOTIFICATIONS.
        assertTrue(AppPreferences.getPreferences(home).getBoolean("seenInstructions", false));
        Intent permission = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(permission);
        assertEquals(DexterActivity.class.getName(), permission.getComponent().getClassName());
        DexterActivity asking = Robolectric.buildActivity(DexterActivity.class, permission).setup().get();
        AppRun.await(() -> shadowOf(asking).getLastRequestedPermission() != null);
        assertTrue(java.util.Arrays.asList(shadowOf(asking).getLastRequestedPermission().requestedPermissions).contains(Manifest.permission.POST_NOTIFICATIONS));
    }

    @Test
    public void underageBirthDateIsRefusedAndSaveWithoutChoiceSendsNothing() throws Exception {
        AppRun.Account ida = AppRun.fresh("ida");
        HomeActivity home = home(ida);
        // A 2015 date is under the age limit, so it is refused before any request: the notice
        // appears, the picker closes, and no birth_date reaches the server.
        pickDate((DatePickerDialog) home.birthDateDialog, 2015, 4, 4);
        AppRun.await(() -> showing(home.noticeDialog));
        assertTrue(AppRun.texts(home.noticeDialog.getWindow().getDecorView()).contains(home.getString(R.string.age_limit_base_error)));
        assertFalse(home.birthDateDialog.isShowing());
        assertFalse(serverUser(ida).has("birth_date"));
        home.noticeDialog.findViewById(R.id.noticeOkButton).performClick();
        // Dismissing the age notice brings the birth date picker back, so the user can try again.
        AppRun.await(() -> showing(home.birthDateDialog));

        // Month 0 is January, so this picks 20 January 1985.
        pickDate((DatePickerDialog) home.birthDateDialog, 1985, 0, 20);
        AppRun.await(() -> showing(home.updateDialog));
        SelectionDialog selection = (SelectionDialog) home.updateDialog;
        // Confirming with no row chosen sends nothing: the button stays enabled, the dialog stays
        // open, and the server keeps the default 0.
        selection.binding.confirmButton.performClick();
        AppRun.await(() -> true);
        assertTrue(selection.binding.confirmButton.isEnabled());
        assertTrue(selection.isShowing());
        assertEquals(0, serverUser(ida).get("sexual_preference").getAsInt());
    }

    @Test
    public void withoutStoredUsernameTheDialogChecksNamesAndMeRestoresIt() throws Exception {
        AppRun.Account bob = AppRun.fresh("bob");
        AppRun.Account jan = AppRun.fresh("jan");
        // The user types while "me" is still on its way.
        ActivityController<HomeActivity> created = createHome(jan, () -> AppPreferences.getPreferences(RuntimeEnvironment.getApplication()).edit().remove("username").commit());
        HomeActivity home = created.get();
        UsernameDialog dialog = (UsernameDialog) home.usernameDialog;
        assertTrue(dialog.isShowing());
        // Three names are tried in turn: "abc" is too short, "bad name!" fails the checks, and
        // bob's taken name gets past the local checks, after which the isEnabled change shows a
        // request is under way.
        dialog.binding.a0.setText("abc");
        dialog.binding.Z.performClick();
        // The 5 fills the minimum length into the message, so the exact toast text is compared.
        assertEquals(home.getString(R.string.username_less_than_min, 5), ShadowToast.getTextOfLatestToast());
        dialog.binding.a0.setText("bad name!");
        dialog.binding.Z.performClick();
        assertEquals(home.getString(R.string.check_errors), ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.binding.Z.isEnabled());
        dialog.binding.a0.setText(bob.username);
        dialog.binding.Z.performClick();
        assertFalse(dialog.binding.Z.isEnabled());
        // The lifecycle is completed only now, so the reply for bob's name is handled with the
        // screen resumed. In the end the dialog closes and jan's own username is kept in both
        // preferences and on the server.
        created.start().postCreate(null).resume().visible();
        AppRun.await(() -> home.getString(R.string.username_in_use).equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        AppRun.await(() -> home.usernameDialog == null);
        assertFalse(dialog.isShowing());
        assertEquals(jan.username, AppPreferences.getUsername(home));
        assertEquals(jan.username, serverUser(jan).get("username").getAsString());
    }

    @Test
    public void backReturnsToFirstTabThenAsksBeforeLeaving() throws Exception {
        HomeActivity home = home(AppRun.fresh("kim"));
        // From tab 2, the first back press only returns the pager to tab 0. The second press asks
        // for confirmation, and confirming moves the task to the back without finishing the
        // activity.
        home.viewPager.setCurrentItem(2, false);
        home.onBackPressed();
        assertEquals(0, home.viewPager.getCurrentItem());
        assertFalse(shadowOf(home).isTaskMovedToBack());
        home.onBackPressed();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(AppRun.texts(confirm.getWindow().getDecorView()).contains(home.getString(R.string.are_you_sure_exit)));
        confirm.findViewById(R.id.confirmButton).performClick();
        assertTrue(shadowOf(home).isTaskMovedToBack());
        assertFalse(home.isFinishing());
    }
}
