/*
 * Exercises the feed of a signed-in account from app start. Accounts, posts and comments are made
 * through the backend replacement's REST API as other clients, AppRun.home follows the app through
 * the location screen, and each test then acts on the screen and checks both the screen and what
 * the backend stored. Private helpers find views by exact text after forcing a layout, wait for
 * dialog fragments and menu dialogs to show, click link spans, and read lists over HTTP with a
 * bearer token. Every wait goes through AppRun.await, which idles the main looper until the
 * condition holds and fails after 15 seconds.
 */
package com.talnofen.vanillapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.talnofen.vanillapp.view.activity.HomeActivity;
import com.talnofen.vanillapp.view.dialogfragment.CreateUserPostDialog;
import com.talnofen.vanillapp.view.dialogfragment.UserPostCommentsDialog;
import com.talnofen.vanillapp.view.dialogfragment.UserPostsDialog;
import com.talnofen.vanillapp.view.fragment.FeedFragment;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Feed, posts and comments, from the app's start as a signed-in user. */
@RunWith(RobolectricTestRunner.class)
public class FeedTest {

    /** Signs in, starts the app and follows it through the location screen to the home screen. */
    @SuppressWarnings("unchecked")
    private static HomeActivity home(AppRun.Account account) throws Exception {
        // Uses AppRun's default coordinates and grants no permissions beyond location.
        return AppRun.home(account);
    }

    private static <T extends DialogFragment> T shown(FragmentActivity activity, Class<T> type) {
        // A one-element array lets the lambda store the fragment it finds, since a lambda can
        // capture only effectively final locals.
        Object[] d = new Object[1];
        AppRun.await(() -> {
            for (Fragment x : activity.getSupportFragmentManager().getFragments()) {
                // A fragment counts as shown once its view exists; if several match, the last one
                // in the manager's list is returned.
                if (type.isInstance(x) && x.getView() != null) {
                    d[0] = x;
                }
            }
            return d[0] != null;
        });
        return type.cast(d[0]);
    }

    /**
     * Depth-first search for the first visible TextView whose whole text equals the string; a
     * hidden view hides its whole subtree.
     */
    private static View withText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(text)) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = withText(((ViewGroup) root).getChildAt(i), text);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }

    /** The feed row (item view of the recycler) that shows the text. */
    private static View row(RecyclerView list, String text) {
        View[] found = new View[1];
        AppRun.await(() -> {
            // A RecyclerView has child views only for rows it has laid out, so each attempt lays
            // the list out 1080 by 6000 pixels to bind as many rows as fit that height.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 6000);
            found[0] = null;
            // Stops at the first child holding the text and returns that child, the whole row, not
            // the text view inside it.
            for (int i = 0; i < list.getChildCount() && found[0] == null; i++) {
                if (withText(list.getChildAt(i), text) != null) {
                    found[0] = list.getChildAt(i);
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    private static boolean shows(View root, String text) {
        // Matches whole texts of visible, non-empty text views only, never substrings.
        return AppRun.texts(root).contains(text);
    }

    /** Picks an entry of the option menu on screen. */
    private static void pick(String label) {
        // pickMenuItem casts the latest dialog to an AppCompat AlertDialog and reads its list, so
        // the wait ensures such a dialog is on screen first.
        AppRun.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        AppRun.pickMenuItem(label);
    }

    /** Presses the confirm button of the confirmation dialog on screen. */
    private static void confirm() {
        // Requires a showing dialog that has the confirm button, so a menu dialog that is still
        // the latest one is not used.
        AppRun.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.confirmButton) != null
                && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.confirmButton).performClick();
    }

    /** Clicks the link span (hashtag, mention) with this text in a social text view. */
    private static void clickSpan(TextView view, String text) {
        Spanned spanned = (Spanned) view.getText();
        // Compares the text each span covers; a span over "#sunsets" in "look at the #sunsets"
        // matches "#sunsets", and only the first match is clicked.
        for (ClickableSpan span : spanned.getSpans(0, spanned.length(), ClickableSpan.class)) {
            if (spanned.subSequence(spanned.getSpanStart(span), spanned.getSpanEnd(span)).toString().equals(text)) {
                span.onClick(view);
                return;
            }
        }
        throw new AssertionError("no link " + text + " in " + spanned);
    }

    /** A GET to the backend replacement's REST API with the account's bearer token, as another client. */
    private static JsonObject get(AppRun.Account account, String pathAndQuery) throws Exception {
        // The connection defaults to GET; status 400 and above is read from the error stream,
        // because getInputStream throws on error codes.
        HttpURLConnection c = (HttpURLConnection) new URL(AppRun.server().origin() + "/app-api/api/v1/" + pathAndQuery).openConnection();
        c.setRequestProperty("Authorization", "Bearer " + account.token);
        InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream();
        return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    private static int createPost(AppRun.Account account, String content) {
        // URL-encodes the content so spaces, '#' and '@' reach the server intact.
        JsonObject o = JsonParser.parseString(AppRun.post("user/post/create", "content=" + java.net.URLEncoder.encode(content, StandardCharsets.UTF_8)
                + "&is_private=0&token=" + account.token + "&user_id=" + account.userId)).getAsJsonObject();
        // Returns the new post's id, read from the user_post object of the answer.
        return o.getAsJsonObject("user_post").get("user_post_id").getAsInt();
    }

    private static JsonArray postsOf(AppRun.Account viewer, AppRun.Account owner) throws Exception {
        // Lists at most 50 of owner's posts as viewer sees them, first page only.
        return get(viewer, "user/post/list?user_post_user_id=" + owner.userId + "&page=1&per_page=50").getAsJsonArray("user_posts");
    }

    @Test
    public void feedShowsPostsStoriesAndPagesOn() throws Exception {
        AppRun.Account me = AppRun.account("feedme");
        AppRun.Account other = AppRun.account("feedother");
        // Created in order, so "post number 6" is the newest and heads the feed.
        for (int i = 1; i <= 6; i++) {
            createPost(other, "post number " + i);
        }
        HomeActivity home = home(me);
        FeedFragment feed = AppRun.feed(home);
        RecyclerView list = feed.getView().findViewById(R.id.feedRecyclerView);
        View root = feed.getView();
        // newest first, four a page; the upsell card is there for an unpaid account
        row(list, "post number 6");
        assertTrue(shows(root, home.getString(R.string.your_story)));
        assertTrue(shows(list, "Go premium"));
        // scrolling to the end asks for the next page
        row(list, "post number 2");
        row(list, "post number 1");
        // a page past the end is empty: the posts stay, with no "empty feed" card over them
        AppRun.await(() -> feed.getCurrentPage() >= 3 && !feed.isLoading());
        row(list, "post number 1");
        // Even after an empty page arrives, the empty-feed view stays gone.
        assertEquals(View.GONE, root.findViewById(R.id.emptyFeedView).getVisibility());
        // pull to refresh shows a post made meanwhile
        createPost(other, "fresh post");
        // Lets any page load finish before the refresh is triggered.
        AppRun.await(() -> !feed.isLoading());
        SwipeRefreshLayout swipe = root.findViewById(R.id.feedSwipeRefreshLayout);
        // The refresh listener is a private field of SwipeRefreshLayout, so it is read by
        // reflection and called directly in place of a swipe gesture.
        java.lang.reflect.Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        row(list, "fresh post");
    }

    @Test
    public void createPostWithMentionAfterTheWordCheck() throws Exception {
        AppRun.Account me = AppRun.account("poster");
        AppRun.Account pal = AppRun.account("posterpal");
        HomeActivity home = home(me);
        FeedFragment feed = AppRun.feed(home);
        RecyclerView list = feed.getView().findViewById(R.id.feedRecyclerView);
        // Waits until the row with the feed title is laid out; the loop below then takes the first
        // child holding the create button.
        row(list, home.getString(R.string.title_feed));
        View create = null;
        for (int i = 0; i < list.getChildCount() && create == null; i++) {
            create = list.getChildAt(i).findViewById(R.id.createUserPostButton);
        }
        create.performClick();
        CreateUserPostDialog dialog = shown(home, CreateUserPostDialog.class);
        TextView content = dialog.getView().findViewById(R.id.contentEditText);
        TextView validation = dialog.getView().findViewById(R.id.validationTextView);
        // a listed word is named while typing, and sending it is refused
        content.setText("what an idiot");
        // The warning appears as the text changes, before anything is sent.
        assertEquals(View.VISIBLE, validation.getVisibility());
        dialog.getView().findViewById(R.id.sendButton).performClick();
        // Sending is refused with a toast that names the listed word.
        assertEquals(home.getString(R.string.error_string_contains, "idiot"), ShadowToast.getTextOfLatestToast());
        content.setText("morning @posterpal #sunrise walk");
        assertTrue(validation.getVisibility() != View.VISIBLE);
        dialog.getView().findViewById(R.id.sendButton).performClick();
        // The sent post shows up in the feed list behind the dialog.
        row(list, "morning @posterpal #sunrise walk");
        // The dialog leaves on its own after a successful send.
        AppRun.await(() -> !dialog.isAdded());
        // Read over HTTP as pal, so the check is of what the backend stored, not of the screen.
        JsonArray posts = postsOf(pal, me);
        assertEquals(1, posts.size());
        assertEquals("morning @posterpal #sunrise walk", posts.get(0).getAsJsonObject().get("content").getAsString());
        JsonObject notes = JsonParser.parseString(AppRun.post("notification/list", "token=" + pal.token + "&user_id=" + pal.userId)).getAsJsonObject();
        // The @posterpal mention gives pal exactly one post-mention notification.
        assertEquals(1, notes.getAsJsonArray("user_post_mentions").size());
    }

    @Test
    public void postLikeUnlikeReportDeleteAndHashtagList() throws Exception {
        AppRun.Account me = AppRun.account("actor");
        AppRun.Account other = AppRun.account("actorother");
        int otherPost = createPost(other, "look at the #sunsets");
        createPost(me, "my own words");
        HomeActivity home = home(me);
        FeedFragment feed = AppRun.feed(home);
        RecyclerView list = feed.getView().findViewById(R.id.feedRecyclerView);

        // like, then unlike
        row(list, "look at the #sunsets").findViewById(R.id.likeButton).performClick();
        // row is called inside the condition so each check reads the row as currently laid out;
        // the count changes only after the server answers.
        AppRun.await(() -> ((TextView) row(list, "look at the #sunsets").findViewById(R.id.likeButtonTextView)).getText().toString().equals("1"));
        assertEquals(1, postsOf(me, other).get(0).getAsJsonObject().get("user_post_likes_count").getAsInt());
        row(list, "look at the #sunsets").findViewById(R.id.likeButton).performClick();
        AppRun.await(() -> ((TextView) row(list, "look at the #sunsets").findViewById(R.id.likeButtonTextView)).getText().toString().equals("0"));
        assertEquals(0, postsOf(me, other).get(0).getAsJsonObject().get("user_post_likes_count").getAsInt());

        // report another's post as abusive
        row(list, "look at the #sunsets").findViewById(R.id.optionsButton).performClick();
        // Report opens a second menu of report types; the abusive type is picked and then
        // confirmed.
        pick(home.getString(R.string.report));
        pick(home.getString(R.string.report_type_abusive));
        confirm();
        // Waits until the store's report list holds the entry built from the reported post's id.
        AppRun.await(() -> AppRun.server().store.reports().contains("post:" + otherPost + ":1"));

        // delete the own post
        row(list, "my own words").findViewById(R.id.optionsButton).performClick();
        pick(home.getString(R.string.delete));
        confirm();
        // Checked over HTTP as the other account; the checked exception from get is wrapped
        // because BooleanSupplier cannot throw it.
        AppRun.await(() -> {
            try {
                return postsOf(other, me).size() == 0;
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
        // Besides the server, the visible list must drop the deleted post too.
        AppRun.await(() -> !shows(list, "my own words"));

        // a hashtag opens the posts of that hashtag
        clickSpan(row(list, "look at the #sunsets").findViewById(R.id.feedBaseTextTextView), "#sunsets");
        UserPostsDialog posts = shown(home, UserPostsDialog.class);
        RecyclerView found = posts.getView().findViewById(R.id.userPostsRecyclerView);
        row(found, "look at the #sunsets");
        // The dialog title names the hashtag without its '#'.
        assertTrue(shows(posts.getView(), home.getString(R.string.posts_by_hashtag, "sunsets")));
    }

    @Test
    public void commentsListCreateWithMentionAndDelete() throws Exception {
        AppRun.Account me = AppRun.account("commenter");
        AppRun.Account other = AppRun.account("commentowner");
        int postId = createPost(other, "comment on this");
        // The post has one comment, made by its owner over REST before the app starts.
        AppRun.post("user/post/comment/create", "user_post_id=" + postId + "&comment=first+words&token=" + other.token + "&user_id=" + other.userId);
        HomeActivity home = home(me);
        FeedFragment feed = AppRun.feed(home);
        RecyclerView list = feed.getView().findViewById(R.id.feedRecyclerView);
        row(list, "comment on this").findViewById(R.id.commentButton).performClick();
        UserPostCommentsDialog dialog = shown(home, UserPostCommentsDialog.class);
        RecyclerView comments = dialog.getView().findViewById(R.id.userPostCommentsRecyclerView);
        row(comments, "first words");
        TextView input = dialog.getView().findViewById(R.id.userPostCommentEditText);
        // Typing waits for the comment input to become enabled.
        AppRun.await(input::isEnabled);
        input.setText("@commentowner thanks");
        dialog.getView().findViewById(R.id.userPostCommentButton).performClick();
        row(comments, "@commentowner thanks");
        JsonArray stored = get(other, "user/post/comment/list?user_post_id=" + postId).getAsJsonArray("user_post_comments");
        // Two comments stored: the owner's first one and the one sent from the app.
        assertEquals(2, stored.size());
        JsonObject notes = JsonParser.parseString(AppRun.post("notification/list", "token=" + other.token + "&user_id=" + other.userId)).getAsJsonObject();
        // The @commentowner mention gives the owner one comment-mention notification.
        assertEquals(1, notes.getAsJsonArray("user_post_comment_mentions").size());
        // The feed row's comment count follows the new comment and reaches 2.
        AppRun.await(() -> ((TextView) row(list, "comment on this").findViewById(R.id.commentButtonTextView)).getText().toString().equals("2"));

        // the own comment can be deleted
        withText(row(comments, "@commentowner thanks"), "@commentowner thanks").performLongClick();
        pick(home.getString(R.string.delete));
        // Deletion is confirmed over HTTP once a single comment remains.
        AppRun.await(() -> {
            try {
                return get(other, "user/post/comment/list?user_post_id=" + postId).getAsJsonArray("user_post_comments").size() == 1;
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
        AppRun.await(() -> !shows(comments, "@commentowner thanks"));
    }

    @Test
    public void upsellCardIsHiddenForPremium() throws Exception {
        AppRun.Account me = AppRun.account("feedpremium");
        // The subscription is granted through the store directly, before the app starts.
        AppRun.server().store.grantSubscription(me.userId);
        createPost(me, "paid words");
        HomeActivity home = home(me);
        FeedFragment feed = AppRun.feed(home);
        RecyclerView list = feed.getView().findViewById(R.id.feedRecyclerView);
        row(list, "paid words");
        // A premium account sees no upsell card, unlike the unpaid one in
        // feedShowsPostsStoriesAndPagesOn.
        assertFalse(shows(list, "Go premium"));
    }
}
