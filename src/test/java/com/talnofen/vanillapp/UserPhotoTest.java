/*
 * Drives the photo screen through Robolectric, with AppRun reaching the backend and
 * AppRun.server() exposing its store. Each test creates accounts and seeds photos or comments
 * through direct API posts. It then opens the screen either by tapping the first photo on another
 * user's profile grid or by building its intent by hand. Likes, comments and deletes are checked
 * both on the screen's text and on the server, with details() reading counts as the photo's owner.
 * Screens are chained by building each activity from the intent the previous one started, so
 * helpers run in the order a user would tap.
 */
package com.talnofen.vanillapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.firebase_auth_api.ma_2;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.talnofen.vanillapp.view.activity.UserPhotoActivity;
import com.talnofen.vanillapp.view.activity.UserProfileActivity;
import com.talnofen.vanillapp.view.dialogfragment.UserPhotoCommentsDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The photo viewer, opened from a photo on another user's profile. */
@RunWith(RobolectricTestRunner.class)
public class UserPhotoTest {

    /**
     * Fails right here when the previous screen started no activity of the given type, instead of
     * later when a null intent reaches buildActivity.
     */
    private static Intent next(Activity from, Class<?> type) {
        Intent intent = AppRun.next(from, type);
        assertNotNull(intent);
        return intent;
    }

    /** Uploads a photo for the owner and returns its id, as the viewer sees it on the owner's profile. */
    private static int uploadedPhotoId(AppRun.Account viewer, AppRun.Account owner) throws Exception {
        // The upload does not give back an id, so it is read from user/details as the viewer sees
        // it. get(0) takes the first entry of user_photos, and the callers here upload to accounts
        // just made with AppRun.fresh.
        AppRun.uploadPhoto(owner, 1);
        return JsonParser.parseString(AppRun.post("user/details", "token=" + viewer.token + "&request_user_id=" + owner.userId))
                .getAsJsonObject().getAsJsonArray("user_photos").get(0).getAsJsonObject().get("user_photo_id").getAsInt();
    }

    /**
     * Tests pass the photo's owner here, so the counts come from the server and not from the
     * screen under test.
     */
    private static JsonObject details(AppRun.Account viewer, int photoId) {
        return JsonParser.parseString(AppRun.post("user/photo/details", "token=" + viewer.token + "&user_photo_id=" + photoId)).getAsJsonObject();
    }

    /** Opens the owner's profile through ma_2.u and taps the first photo of its grid. */
    private static UserPhotoActivity openFirstPhoto(AppRun.Account me, AppRun.Account owner) throws Exception {
        AppRun.signIn(me);
        Activity main = AppRun.launch().get();
        ma_2.u(main, owner.userId, false);
        // The profile screen is built from the intent the main activity started, and setup() takes
        // it through its lifecycle so its views exist.
        UserProfileActivity profile = Robolectric.buildActivity(UserProfileActivity.class, next(main, UserProfileActivity.class)).setup().get();
        RecyclerView grid = profile.contentBinding.F;
        // A child can only be clicked once the grid has an adapter holding at least one item.
        AppRun.await(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() > 0);
        // A RecyclerView creates no child views until it is laid out. Without this step,
        // getChildAt(0) below would return null.
        AppRun.layout(profile);
        grid.getChildAt(0).findViewById(R.id.wrapper).performClick();
        UserPhotoActivity photo = Robolectric.buildActivity(UserPhotoActivity.class, next(profile, UserPhotoActivity.class)).setup().get();
        // The condition holds only once the screen shows the owner's username, which callers rely
        // on before they read counts.
        AppRun.await(() -> owner.username.equals(photo.binding.usernameTextView.getText().toString()));
        return photo;
    }

    @Test
    public void photoOfAnotherUserIsLikedCommentedAndReported() throws Exception {
        AppRun.Account alice = AppRun.fresh("alice");
        AppRun.Account bob = AppRun.fresh("bob");
        // Bob gets two photos, so his grid has more than one cell and openFirstPhoto takes the
        // first.
        AppRun.uploadPhoto(bob, 1);
        AppRun.uploadPhoto(bob, 2);
        UserPhotoActivity photo = openFirstPhoto(alice, bob);
        // The id is read from the screen's own intent, because the test does not otherwise know
        // which photo is first. A missing extra gives 0.
        int photoId = photo.getIntent().getIntExtra("user_photo_id", 0);
        assertEquals("0", photo.binding.userPhotoLikeCountTextView.getText().toString());

        // The like button toggles: the first click takes the count from 0 to 1 and the second
        // brings it back to 0. Each step is checked on screen and then on the server as bob.
        photo.binding.userPhotoLikeButton.performClick();
        AppRun.await(() -> "1".equals(photo.binding.userPhotoLikeCountTextView.getText().toString()));
        assertEquals(1, details(bob, photoId).get("user_photo_likes_count").getAsInt());
        photo.binding.userPhotoLikeButton.performClick();
        AppRun.await(() -> "0".equals(photo.binding.userPhotoLikeCountTextView.getText().toString()));
        assertEquals(0, details(bob, photoId).get("user_photo_likes_count").getAsInt());

        photo.binding.userPhotoCommentButton.performClick();
        AppRun.await(() -> photo.getSupportFragmentManager().findFragmentByTag("USER_PHOTO_COMMENTS_DG") != null);
        UserPhotoCommentsDialog comments = (UserPhotoCommentsDialog) photo.getSupportFragmentManager().findFragmentByTag("USER_PHOTO_COMMENTS_DG");
        // getBinding() is null until the dialog's view exists, and the edit text must be enabled
        // before text is put into it.
        AppRun.await(() -> comments.getBinding() != null && comments.getBinding().userPhotoCommentEditText.isEnabled());
        ((TextView) comments.getBinding().userPhotoCommentEditText).setText("Nice photo");
        comments.getBinding().userPhotoCommentButton.performClick();
        AppRun.await(() -> details(bob, photoId).get("user_photo_comments_count").getAsInt() == 1);
        AppRun.await(() -> "1".equals(photo.binding.userPhotoCommentCountTextView.getText().toString()));

        // Counting the reports first lets the new one be found at index before, whatever the store
        // already holds.
        int before = AppRun.server().store.reports().size();
        photo.binding.menuImageButton.performClick();
        // The report entry is picked by its string resource. pickMenuItem(0) then clicks the first
        // row of the list dialog that follows, and the latest dialog after that is the
        // confirmation.
        AppRun.pickMenuItem(photo.getString(R.string.report));
        pickMenuItem(0);
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.confirmButton).performClick();
        AppRun.await(() -> AppRun.server().store.reports().size() > before);
        // For photo 12, the stored entry must begin with photo:12: .
        assertTrue(AppRun.server().store.reports().get(before).startsWith("photo:" + photoId + ":"));

        // The owner's name leads back to the owner's profile.
        photo.binding.usernameTextView.performClick();
        assertEquals(bob.userId, next(photo, UserProfileActivity.class).getIntExtra(UserProfileActivity.EXTRA_USER_ID, 0));
    }

    @Test
    public void ownCommentIsDeletedFromTheLatestComments() throws Exception {
        AppRun.Account alice = AppRun.fresh("alice");
        AppRun.Account bob = AppRun.fresh("bob");
        // Alice views bob's profile, so this is the id alice sees for bob's photo.
        int photoId = uploadedPhotoId(alice, bob);
        // The comment is created through the API before the screen opens, so it is among the
        // latest comments when the screen loads. The plus sign encodes a space in this form body.
        AppRun.post("user/photo/comment/create", "token=" + alice.token + "&user_photo_id=" + photoId + "&comment=first+look");
        UserPhotoActivity photo = openFirstPhoto(alice, bob);
        RecyclerView latest = photo.binding.userPhotoLatestCommentsRecyclerView;
        AppRun.await(() -> latest.getAdapter().getItemCount() == 1);
        assertEquals("1", photo.binding.userPhotoCommentCountTextView.getText().toString());
        // Laying out the photo screen gives the comment list its row views, which getChildAt(0)
        // needs.
        AppRun.layout(photo);

        // The long click goes to the first MaterialCardView inside the row, not to the row itself.
        // The delete entry of the menu it opens is then picked.
        firstCard(latest.getChildAt(0)).performLongClick();
        AppRun.pickMenuItem(photo.getString(R.string.delete));
        AppRun.await(() -> latest.getAdapter().getItemCount() == 0);
        assertEquals("0", photo.binding.userPhotoCommentCountTextView.getText().toString());
        // The owner also sees zero comments, so the delete reached the server and did not only
        // change the list.
        assertEquals(0, details(bob, photoId).get("user_photo_comments_count").getAsInt());
    }

    /** A comment notification opens the photo on that comment; "load all" then lists every comment. */
    @Test
    public void commentOpenedFromItsNotificationLeadsToAllComments() throws Exception {
        AppRun.Account alice = AppRun.fresh("alice");
        AppRun.Account bob = AppRun.fresh("bob");
        int photoId = uploadedPhotoId(alice, bob);
        // Each create overwrites commentId, so after the loop it holds the id of the third
        // comment, "three".
        int commentId = 0;
        for (String text : new String[] {"one", "two", "three"}) {
            commentId = JsonParser.parseString(AppRun.post("user/photo/comment/create", "token=" + alice.token + "&user_photo_id=" + photoId + "&comment=" + text))
                    .getAsJsonObject().getAsJsonObject("user_photo_comment").get("user_photo_comment_id").getAsInt();
        }
        AppRun.signIn(bob);
        AppRun.launch();
        // the extras that a photo-comment notification puts on the photo screen
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), UserPhotoActivity.class)
                .putExtra("user_photo_id", photoId).putExtra("user_photo_comment_id", commentId);
        UserPhotoActivity photo = Robolectric.buildActivity(UserPhotoActivity.class, intent).setup().get();
        AppRun.await(() -> photo.getSupportFragmentManager().findFragmentByTag("USER_PHOTO_COMMENTS_DG") != null);
        UserPhotoCommentsDialog comments = (UserPhotoCommentsDialog) photo.getSupportFragmentManager().findFragmentByTag("USER_PHOTO_COMMENTS_DG");
        // When the load-all button is visible, the list is expected to hold just the one comment
        // named by the intent.
        AppRun.await(() -> comments.getBinding() != null && comments.getBinding().loadAllCommentsButton.getVisibility() == View.VISIBLE);
        RecyclerView list = comments.getBinding().userPhotoCommentsRecyclerView;
        assertEquals(1, list.getAdapter().getItemCount());
        comments.getBinding().loadAllCommentsButton.performClick();
        // After the click all three comments are expected, and isLoading() must be false.
        AppRun.await(() -> list.getAdapter().getItemCount() == 3 && !comments.isLoading());
    }

    /**
     * Searches depth first, checking each parent before its children. Returns the first
     * MaterialCardView found, or null when the subtree has none. The card check comes before the
     * ViewGroup check because a MaterialCardView is itself a ViewGroup. Swapped, the search would
     * descend past the card into its children.
     */
    private static View firstCard(View v) {
        if (v instanceof com.google.android.material.card.MaterialCardView) {
            return v;
        }
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = firstCard(g.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void pickMenuItem(int position) {
        // The latest dialog must be an androidx AlertDialog with a list, or the cast fails.
        // performItemClick runs the list's item click for that position.
        ListView list = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        shadowOf(list).performItemClick(position);
    }
}
