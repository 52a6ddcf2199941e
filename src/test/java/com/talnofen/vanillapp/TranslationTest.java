/*
 * Checks the translate control on feed posts. The backend is seeded with posts through
 * AppRun.post, and the active network is set to Wi-Fi or mobile through the connectivity shadow
 * before the app starts. The home screen's view tree is then searched for TranslateButton views.
 * Tapping the view held in the button binding's X raises a confirmation dialog for the model
 * download; after confirming, the outcome is read from a toast off Wi-Fi and from the button's
 * tint on Wi-Fi. The second test then opens user settings from the profile tab and deletes the
 * downloaded model.
 */
package com.talnofen.vanillapp;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;

import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.talnofen.vanillapp.customview.TranslateButton;
import com.talnofen.vanillapp.view.activity.HomeActivity;
import com.talnofen.vanillapp.view.activity.UserSettingsActivity;
import com.talnofen.vanillapp.view.fragment.MyProfileFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/** On-device translation of a feed post (language check, model download, Wi-Fi check, failure). */
@RunWith(RobolectricTestRunner.class)
public class TranslationTest {
    /** Signs in, starts the app and follows it through the location screen to the home screen. */
    @SuppressWarnings("unchecked")
    private static HomeActivity home(AppRun.Account account) throws Exception {
        // Unlike the story tests, no extra permissions are passed.
        return AppRun.home(account);
    }

    /**
     * Collects, depth first, every view of the given type whose own visibility is VISIBLE,
     * appending to out and returning it.
     */
    private static List<View> ofType(View v, Class<?> type, List<View> out) {
        if (type.isInstance(v) && v.getVisibility() == View.VISIBLE) out.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) ofType(((ViewGroup) v).getChildAt(i), type, out);
        }
        return out;
    }

    /**
     * Replaces the active network with a connected one, of type Wi-Fi when wifi is true and mobile
     * otherwise; tests set it before starting the app.
     */
    private static void setWifi(boolean wifi) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                wifi ? ConnectivityManager.TYPE_WIFI : ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED);
        shadowOf(cm).setActiveNetworkInfo(info);
    }

    @Test
    public void foreignPostAsksForTheModelThenNeedsWifi() throws Exception {
        AppRun.Account alice = AppRun.account("t9alice");
        AppRun.Account nikos = AppRun.account("t9nikos");
        AppRun.Account john = AppRun.account("t9john");
        // The English post is a control: the wait below requires exactly one translate button, so
        // the English post must show none.
        AppRun.post("user/post/create", "content=good+morning+friends&is_private=0&token=" + john.token + "&user_id=" + john.userId);
        AppRun.post("user/post/create", "content=" + URLEncoder.encode("Καλημέρα σε όλους τους φίλους", StandardCharsets.UTF_8)
                + "&is_private=0&token=" + nikos.token + "&user_id=" + nikos.userId);
        setWifi(false);
        HomeActivity home = home(alice);
        View root = home.findViewById(R.id.homeViewPager);
        // the Greek post gets a translate button
        AppRun.await(() -> AppRun.texts(root).contains("Καλημέρα σε όλους τους φίλους") && ofType(root, TranslateButton.class, new ArrayList<>()).size() == 1);
        TranslateButton button = (TranslateButton) ofType(root, TranslateButton.class, new ArrayList<>()).get(0);

        // the model is missing: the app asks before downloading it
        ((View) button.binding.X).performClick();
        // Waits for the newest dialog to be showing, then checks that it asks about the Greek
        // model; on failure the message prints all of the dialog's texts.
        AppRun.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(AppRun.texts(confirm.getWindow().getDecorView()).toString(),
                AppRun.texts(confirm.getWindow().getDecorView()).contains(home.getString(R.string.ask_to_download_translation_model, "Greek")));
        // Confirming starts the download, and the outcome is then read from the latest toast.
        confirm.findViewById(R.id.confirmButton).performClick();
        // off Wi-Fi the failed translation asks for Wi-Fi
        AppRun.await(() -> home.getString(R.string.wifi_required).equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void onWifiAFailedTranslationIsMarkedAndTheModelCanBeDeletedInSettings() throws Exception {
        AppRun.Account amy = AppRun.account("t9amy");
        AppRun.Account minji = AppRun.account("t9minji");
        AppRun.post("user/post/create", "content=" + URLEncoder.encode("안녕하세요 여러분 좋은 아침", StandardCharsets.UTF_8)
                + "&is_private=0&token=" + minji.token + "&user_id=" + minji.userId);
        // With Wi-Fi on, the failure is expected on the button itself and not as the Wi-Fi toast.
        setWifi(true);
        HomeActivity home = home(amy);
        View root = home.findViewById(R.id.homeViewPager);
        AppRun.await(() -> ofType(root, TranslateButton.class, new ArrayList<>()).size() == 1);
        TranslateButton button = (TranslateButton) ofType(root, TranslateButton.class, new ArrayList<>()).get(0);
        ((View) button.binding.X).performClick();
        AppRun.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.confirmButton).performClick();
        // translation is unavailable on this device: on Wi-Fi the post's button turns red
        ColorFilter red = new PorterDuffColorFilter(home.getColor(R.color.red), PorterDuff.Mode.SRC_ATOP);
        // The button is looked up again on each poll instead of reusing the earlier reference. The
        // check relies on PorterDuffColorFilter equality by color and mode.
        AppRun.await(() -> {
            TranslateButton b = (TranslateButton) ofType(root, TranslateButton.class, new ArrayList<>()).get(0);
            return red.equals(((ImageView) b.binding.X).getColorFilter());
        });

        // user settings (from the own profile tab) list the downloaded Korean model; delete it
        home.tabLayout.getTabAt(4).select();
        // profileButton returns null until the profile fragment's view exists, which happens only
        // after the tab's page is created.
        AppRun.await(() -> profileButton(home) != null);
        profileButton(home).performClick();
        // The click only records the started intent; the settings activity is built from it.
        Intent intent = shadowOf(home).getNextStartedActivity();
        UserSettingsActivity settings = Robolectric.buildActivity(UserSettingsActivity.class, intent).setup().get();
        settings.findViewById(R.id.translationModelsButton).performClick();
        // Waits both for the dialog fragment under tag TRANSLATION_MODELS_DG and for Korean to be
        // listed in it.
        AppRun.await(() -> settings.getSupportFragmentManager().findFragmentByTag("TRANSLATION_MODELS_DG") != null
                && AppRun.texts(dialogView(settings)).contains("Korean"));
        View dialog = dialogView(settings);
        int row = AppRun.texts(dialog).indexOf("Korean");
        List<View> deletes = new ArrayList<>();
        // Each delete button is matched to its row through the nameTextView of its parent, so the
        // click hits the Korean row's own button whatever the order of the rows.
        collectId(dialog, R.id.deleteButton, deletes);
        List<String> names = new ArrayList<>();
        for (View d : deletes) names.add(((android.widget.TextView) ((View) d.getParent()).findViewById(R.id.nameTextView)).getText().toString());
        deletes.get(names.indexOf("Korean")).performClick();
        // The deletion is done once Korean no longer appears among the dialog's texts.
        AppRun.await(() -> !AppRun.texts(dialogView(settings)).contains("Korean"));
    }

    /**
     * Returns the settings button of the first MyProfileFragment that has a view, or null while
     * there is none.
     */
    private static View profileButton(HomeActivity home) {
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof MyProfileFragment && f.getView() != null) return f.getView().findViewById(R.id.settingsButton);
        }
        return null;
    }

    /**
     * The fragment under this tag must exist and its dialog must be created; the callers check the
     * tag first.
     */
    private static View dialogView(UserSettingsActivity settings) {
        DialogFragment f = (DialogFragment) settings.getSupportFragmentManager().findFragmentByTag("TRANSLATION_MODELS_DG");
        return f.getDialog().getWindow().getDecorView();
    }

    /**
     * The view itself is tested first, then its descendants depth first, appending each match to
     * out.
     */
    private static void collectId(View v, int id, List<View> out) {
        if (v.getId() == id) out.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collectId(((ViewGroup) v).getChildAt(i), id, out);
        }
    }
}
