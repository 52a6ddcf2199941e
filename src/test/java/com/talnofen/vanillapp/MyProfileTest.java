/*
 * Drives the home screen's profile tab and the edit-profile screen under Robolectric against the
 * test server reached through AppRun, then checks both the views and what the server stores.
 * myProfile selects the tab and returns the profile fragment once it has a view, and own fetches
 * the account's stored details as JSON. Tests act in the UI and then poll the server until the
 * change lands. Each test starts from an AppRun.fresh account, and the edit and photo tests build
 * EditUserActivity from the intent that the profile's edit button started.
 */
package com.talnofen.vanillapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.talnofen.vanillapp.view.activity.EditUserActivity;
import com.talnofen.vanillapp.view.activity.HomeActivity;
import com.talnofen.vanillapp.view.activity.MainActivity;
import com.talnofen.vanillapp.view.activity.SearchSettingsActivity;
import com.talnofen.vanillapp.view.activity.UserSettingsActivity;
import com.talnofen.vanillapp.view.dialogfragment.outgoinguservisits.OutgoingUserVisitsDialogFragment;
import com.talnofen.vanillapp.view.fragment.MyProfileFragment;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** My profile tab: its menu, the premium tag, logout, and editing the own profile. */
@RunWith(RobolectricTestRunner.class)
public class MyProfileTest {
    /**
     * Selects tab 4 and waits until a MyProfileFragment with a created view is attached.
     * AppRun.layout runs on each check so the tab's views get laid out, and if several fragments
     * match, the last one in the manager's list wins.
     */
    private static MyProfileFragment myProfile(HomeActivity home) {
        home.tabLayout.getTabAt(4).select();
        // A one-element array, because the lambda can only write through an effectively final
        // local.
        MyProfileFragment[] found = new MyProfileFragment[1];
        AppRun.await(() -> {
            AppRun.layout(home);
            for (Fragment f : home.getSupportFragmentManager().getFragments()) {
                if (f instanceof MyProfileFragment && f.getView() != null) {
                    found[0] = (MyProfileFragment) f;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    /**
     * Returns the whole JSON answer of user/details/own for the account. Tests read its "user" and
     * "user_photos" members, so the server's answer, not the screen, confirms each saved change.
     */
    private static JsonObject own(AppRun.Account me) {
        return JsonParser.parseString(AppRun.post("user/details/own", "token=" + me.token + "&user_id=" + me.userId)).getAsJsonObject();
    }

    @Test
    public void myProfileShowsTheAccountAndOpensItsSettings() throws Exception {
        AppRun.Account alice = AppRun.fresh("alice");
        HomeActivity home = AppRun.home(alice);
        MyProfileFragment profile = myProfile(home);
        assertTrue(AppRun.texts(profile.getView()).contains(alice.username));
        assertTrue(AppRun.texts(profile.getView()).contains(alice.username + "@mail.test"));
        // A free account keeps these two views hidden; the premium test below expects the same two
        // views visible once a subscription is granted.
        assertEquals(View.GONE, profile.binding.myProfileMainInfoLayout.Z.X.getVisibility());
        assertEquals(View.GONE, profile.binding.subscriptionSettingsButton.getVisibility());

        // AppRun.next gives the started intent for the class or null, so each assertion fails when
        // its click starts nothing.
        profile.binding.editProfileButton.performClick();
        assertNotNull(AppRun.next(home, EditUserActivity.class));
        profile.binding.userPreferencesButton.performClick();
        assertNotNull(AppRun.next(home, SearchSettingsActivity.class));
        profile.binding.settingsButton.performClick();
        assertNotNull(AppRun.next(home, UserSettingsActivity.class));
        profile.binding.visitedProfilesButton.performClick();
        // This entry opens a dialog fragment instead of an activity, so the test waits for it
        // under its tag in the home screen's fragment manager.
        AppRun.await(() -> home.getSupportFragmentManager().findFragmentByTag("OUTGOING_USER_VISITS_DG") instanceof OutgoingUserVisitsDialogFragment);
    }

    @Test
    public void premiumTagShowsOnlyForASubscribedAccount() throws Exception {
        AppRun.Account paying = AppRun.fresh("paying");
        // The subscription is granted before the home screen is built, so the profile loads as
        // subscribed.
        AppRun.server().store.grantSubscription(paying.userId);
        MyProfileFragment profile = myProfile(AppRun.home(paying));
        assertEquals(View.VISIBLE, profile.binding.myProfileMainInfoLayout.Z.X.getVisibility());
        assertEquals(View.VISIBLE, profile.binding.subscriptionSettingsButton.getVisibility());
    }

    @Test
    public void logoutEndsTheSessionAndReturnsToTheLoginScreen() throws Exception {
        AppRun.Account alice = AppRun.fresh("alice");
        HomeActivity home = AppRun.home(alice);
        MyProfileFragment profile = myProfile(home);

        // The token is read before logout because logout removes it from the preferences; the
        // saved value is replayed against the server below.
        String session = RuntimeEnvironment.getApplication().getSharedPreferences("vanilla_sp", Context.MODE_PRIVATE).getString("token", null);
        profile.binding.logoutButton.performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.confirmButton).performClick();
        Intent[] main = new Intent[1];
        // Waits for the MainActivity intent and keeps it in main[0] so the login screen can be
        // built from it.
        AppRun.await(() -> (main[0] = AppRun.next(home, MainActivity.class)) != null);
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("vanilla_sp", Context.MODE_PRIVATE);
        assertNull(prefs.getString("token", null));
        // 0 is the default passed to getInt, so this holds whether the id was removed or stored as
        // 0.
        assertEquals(0, prefs.getInt("userId", 0));
        // The device's session no longer opens the account.
        assertTrue(AppRun.post("user/details/own", "token=" + session + "&user_id=" + alice.userId).contains("nauthorized"));
        Activity login = Robolectric.buildActivity(MainActivity.class, main[0]).setup().get();
        assertEquals(View.VISIBLE, login.findViewById(R.id.loginButton).getVisibility());
    }

    @Test
    public void editMyProfileChangesTheAboutTextAndUploadsAPhoto() throws Exception {
        AppRun.Account alice = AppRun.fresh("alice");
        // Stores a birth date first so the date picker opened later has a saved value to start
        // from.
        AppRun.post("user/update/detail", "token=" + alice.token + "&key=birth_date&text=1990-05-17");
        HomeActivity home = AppRun.home(alice);
        myProfile(home).binding.editProfileButton.performClick();
        EditUserActivity edit = Robolectric.buildActivity(EditUserActivity.class, AppRun.next(home, EditUserActivity.class)).setup().get();
        // The view bound as commentButton is a RecyclerView; the test waits until it has an
        // adapter before laying out and clicking its rows.
        AppRun.await(() -> ((androidx.recyclerview.widget.RecyclerView) edit.contentBinding.commentButton).getAdapter() != null);
        // A free account's fourth slot keeps the size of the others; the birth-date picker opens at the saved date.
        AppRun.layout(edit);
        assertEquals(edit.getPhotoView(1).getWidth(), edit.getPhotoView(4).getWidth());
        androidx.recyclerview.widget.RecyclerView details = (androidx.recyclerview.widget.RecyclerView) edit.contentBinding.commentButton;
        for (int i = 0; i < details.getChildCount(); i++) {
            if (AppRun.texts(details.getChildAt(i)).contains(edit.getString(R.string.birthdate))) {
                details.getChildAt(i).performClick();
            }
        }
        android.widget.DatePicker datePicker = ((android.app.DatePickerDialog) ShadowDialog.getLatestDialog()).getDatePicker();
        // DatePicker months count from zero, so the saved 1990-05-17 shows as year 1990, month 4,
        // day 17.
        assertEquals("1990-4-17", datePicker.getYear() + "-" + datePicker.getMonth() + "-" + datePicker.getDayOfMonth());
        ShadowDialog.getLatestDialog().dismiss();

        edit.contentBinding.header.performClick();
        AlertDialog about = (AlertDialog) ShadowDialog.getLatestDialog();
        ((dialog.TextInputDialog) about).editText.setText("  I like hiking  ");
        about.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppRun.await(() -> "I like hiking".equals(own(alice).getAsJsonObject("user").get("about").getAsString()));

        // An empty slot opens the picker; the chosen picture is cropped and uploaded into it.
        edit.getPhotoView(1).findViewById(R.id.wrapper).performClick();
        ListView menu = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // The second entry of the slot menu is expected to start an activity for a result, which
        // the next line takes as the picker intent.
        shadowOf(menu).performItemClick(1);
        Intent picker = shadowOf(edit).getNextStartedActivityForResult().intent;
        Uri picked = Uri.parse("content://media/external/images/1");
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A 40 by 40 PNG gives the content resolver real image bytes to return for the picked Uri,
        // so decoding and cropping have a picture to work on.
        Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        shadowOf(edit.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(png.toByteArray()));
        // Answering the pending picker request with RESULT_OK and the picked Uri is what brings up
        // the crop dialog fetched next.
        shadowOf(edit).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(picked));
        Dialog crop = ShadowDialog.getLatestDialog();
        crop.findViewById(R.id.cropUseButton).performClick();
        // Two waits: first the server lists one photo, then slot 1 reports a photo, so both the
        // upload and the screen refresh are checked.
        AppRun.await(() -> own(alice).getAsJsonArray("user_photos").size() == 1);
        AppRun.await(() -> edit.getPhotoView(1).getHasPhoto());
    }

    @Test
    public void photoSlotMenuMakesAPhotoPrivateAndDeletesIt() throws Exception {
        AppRun.Account alice = AppRun.fresh("alice");
        // Fills slots 1 and 2 on the server before the screen opens, so the second slot starts
        // with a photo.
        AppRun.uploadPhoto(alice, 1);
        AppRun.uploadPhoto(alice, 2);
        HomeActivity home = AppRun.home(alice);
        myProfile(home).binding.editProfileButton.performClick();
        EditUserActivity edit = Robolectric.buildActivity(EditUserActivity.class, AppRun.next(home, EditUserActivity.class)).setup().get();
        AppRun.await(() -> edit.getPhotoView(2).getHasPhoto());

        edit.getPhotoView(2).findViewById(R.id.wrapper).performClick();
        AppRun.pickMenuItem(edit.getString(R.string.make_private));
        // The test expects slot 2 to match the second entry of user_photos, whose is_private turns
        // 1 once the menu action reaches the server.
        AppRun.await(() -> own(alice).getAsJsonArray("user_photos").get(1).getAsJsonObject().get("is_private").getAsInt() == 1);

        edit.getPhotoView(2).findViewById(R.id.wrapper).performClick();
        AppRun.pickMenuItem(edit.getString(R.string.delete_this));
        // Deleting asks for confirmation; the photo goes only after the dialog's confirm button is
        // clicked.
        ShadowDialog.getLatestDialog().findViewById(R.id.confirmButton).performClick();
        AppRun.await(() -> own(alice).getAsJsonArray("user_photos").size() == 1);
        AppRun.await(() -> !edit.getPhotoView(2).getHasPhoto());
    }
}
