/*
 * Drives the story features end to end against the backend served by AppRun. Stories are seeded or
 * read over HTTP with an account's bearer token. The app is started as that account on its home
 * screen, and the tests act on the feed's story row, the story viewer dialog, the camera screen
 * and the upload worker. Each helper polls a condition through AppRun.await or play rather than
 * assuming that network answers or view updates have already arrived. Uploads are run by hand with
 * runUploads, which must come after the send click that enqueues them, and results are checked
 * through the story list endpoint.
 */
package com.talnofen.vanillapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.talnofen.vanillapp.view.activity.CameraActivity;
import com.talnofen.vanillapp.view.activity.HomeActivity;
import com.talnofen.vanillapp.view.dialogfragment.UserStoriesDialog;
import com.talnofen.vanillapp.view.fragment.FeedFragment;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Stories: viewing, capture and upload, from the app's start as a signed-in user. */
@RunWith(RobolectricTestRunner.class)
public class StoryTest {

    /** Signs in, starts the app and follows it through the location screen to the home screen. */
    @SuppressWarnings("unchecked")
    private static HomeActivity home(AppRun.Account account) throws Exception {
        // Hands AppRun.home the storage, camera, audio and notification permissions along with the
        // account; the capture tests later wait for the camera screen's grant button to be gone.
        return AppRun.home(account, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.POST_NOTIFICATIONS);
    }


    /** The entry of the story row that shows the text, once the row has loaded. */
    private static View storyEntry(FeedFragment feed, String text) {
        // The row is looked up once; each poll below lays it out again so that entries whose data
        // arrived since the last poll become children.
        RecyclerView row = feed.getView().findViewById(R.id.userStoryRecyclerView);
        View[] found = new View[1];
        AppRun.await(() -> {
            // A 3000 by 400 pixel layout is wide enough that several entries exist as children at
            // the same time, not only the first one or two.
            row.measure(View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
            row.layout(0, 0, 3000, 400);
            // Reset on every poll, so that a child found earlier but recycled since is not
            // returned.
            found[0] = null;
            for (int i = 0; i < row.getChildCount(); i++) {
                // When more than one child holds the text, the last one in child order is the one
                // kept.
                if (AppRun.texts(row.getChildAt(i)).contains(text)) {
                    found[0] = row.getChildAt(i);
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    /**
     * Finds the showing UserStoriesDialog among the home activity's fragments and waits until
     * getStoryIndex returns zero or more, so callers can read the index and getCurrentStory right
     * away.
     */
    private static UserStoriesDialog storiesDialog(FragmentActivity home) {
        UserStoriesDialog[] d = new UserStoriesDialog[1];
        AppRun.await(() -> {
            for (Fragment x : home.getSupportFragmentManager().getFragments()) {
                // A dialog fragment without a view is skipped, since the tests read views from it
                // at once.
                if (x instanceof UserStoriesDialog && x.getView() != null) {
                    d[0] = (UserStoriesDialog) x;
                }
            }
            return d[0] != null && d[0].getStoryIndex() >= 0;
        });
        return d[0];
    }

    /**
     * Waits while the story plays on: the held animation clock moves 20 ms a step, far less than a
     * story shows, while network answers arrive.
     */
    private static void play(java.util.function.BooleanSupplier condition) throws InterruptedException {
        // Unlike AppRun.await, each pass first advances the main looper's clock by 20 ms, then
        // checks, then sleeps 20 ms of real time so background network threads can deliver; after
        // 15 s of wall time the test fails.
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("condition not met in 15 s");
    }

    private static void pick(String label) throws InterruptedException {
        // Waits for the newest dialog to be a showing AlertDialog before reading its list, since
        // menus open after a click is handled.
        play(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        ListView items = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        for (int i = 0; i < items.getAdapter().getCount(); i++) {
            // Entries are compared by the toString of their adapter item, so the label must match
            // the menu text exactly.
            if (label.equals(items.getAdapter().getItem(i).toString())) {
                // The child at index i is passed as the clicked view, with i as both position and
                // id.
                items.performItemClick(items.getChildAt(i), i, i);
                return;
            }
        }
        throw new AssertionError("no menu entry " + label);
    }

    /** A tap on the right half of the story: down and up within a few milliseconds. */
    private static void tapRight(View media) {
        // Both events share the down time t, and the up follows 10 ms later; x is 90% of the
        // width, so for a 1080-pixel view it is 972, and y is 10.
        long t = SystemClock.uptimeMillis();
        float x = media.getWidth() * 0.9f;
        media.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 10, 0));
        media.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, x, 10, 0));
    }

    /**
     * A 32 by 32 image filled with one ARGB color, encoded as JPEG at quality 90; each test passes
     * its own color.
     */
    private static byte[] jpeg(int color) {
        Bitmap b = Bitmap.createBitmap(32, 32, Bitmap.Config.ARGB_8888);
        b.eraseColor(color);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        b.compress(Bitmap.CompressFormat.JPEG, 90, out);
        return out.toByteArray();
    }

    /** A photo story published by another client (multipart user/story/create). */
    private static void publishStory(AppRun.Account account, byte[] photo) throws Exception {
        // The multipart body is written by hand: a part named type with value 1, then a part named
        // media carrying the JPEG as s.jpg, closed by the boundary followed by two dashes.
        String boundary = "b0undary";
        HttpURLConnection c = (HttpURLConnection) new URL(AppRun.server().origin() + "/app-api/api/v1/user/story/create").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Authorization", "Bearer " + account.token);
        c.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
        try (OutputStream o = c.getOutputStream()) {
            o.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"type\"\r\n\r\n1\r\n--" + boundary
                    + "\r\nContent-Disposition: form-data; name=\"media\"; filename=\"s.jpg\"\r\nContent-Type: image/jpeg\r\n\r\n").getBytes(StandardCharsets.UTF_8));
            o.write(photo);
            o.write(("\r\n--" + boundary + "--\r\n").getBytes(StandardCharsets.UTF_8));
        }
        // getResponseCode sends the request; any status but 200 fails the test before the app is
        // started.
        assertEquals(200, c.getResponseCode());
    }

    private static JsonObject stories(AppRun.Account viewer) throws Exception {
        // Reads the first page of up to 50 stories as the given account sees them; callers pick
        // the own_user_stories array from the result.
        HttpURLConnection c = (HttpURLConnection) new URL(AppRun.server().origin() + "/app-api/api/v1/user/story/list?page=1&per_page=50").openConnection();
        c.setRequestProperty("Authorization", "Bearer " + viewer.token);
        try (InputStream in = c.getInputStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    /**
     * Checked exceptions are wrapped so that the count can be used inside the BooleanSupplier
     * conditions of await and play, which cannot throw them.
     */
    private static int storyCount(AppRun.Account viewer, String field) {
        try {
            return stories(viewer).getAsJsonArray(field).size();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    @Test
    public void storiesPlayTapThroughReplyAndReport() throws Exception {
        AppRun.Account me = AppRun.account("viewer");
        AppRun.Account other = AppRun.account("storyteller");
        // Two stories from the other account give the viewer a first and a second story to move
        // between.
        publishStory(other, jpeg(0xffff0000));
        publishStory(other, jpeg(0xff00ff00));
        HomeActivity home = home(me);
        FeedFragment feed = AppRun.feed(home);
        // Clicking the storyteller's card in the feed row opens the viewer dialog.
        storyEntry(feed, "storyteller").findViewById(R.id.storyCard).performClick();
        // the story plays on the animation clock; it is held while the test acts, as a quick user would
        org.robolectric.shadows.ShadowChoreographer.setPaused(true);
        UserStoriesDialog dialog = storiesDialog(home);
        View root = dialog.getView();
        assertTrue(AppRun.texts(root).contains("storyteller"));
        // The viewer starts on the first story, at index 0.
        assertEquals(0, dialog.getStoryIndex());
        // a tap on the right goes to the next story
        tapRight(root.findViewById(R.id.mediaContainer));
        // play rather than await, so the looper clock advances while the next story loads.
        play(() -> dialog.getStoryIndex() == 1);
        // a reply without a conversation goes out as a conversation request
        TextView reply = root.findViewById(R.id.replyEditText);
        // Typing waits until the reply field is enabled.
        play(reply::isEnabled);
        // a blank reply sends nothing
        reply.setText("   ");
        root.findViewById(R.id.sendReplyButton).performClick();
        reply.setText("nice view");
        root.findViewById(R.id.sendReplyButton).performClick();
        JsonArray[] requests = new JsonArray[1];
        // Polls the other account's notifications through the backend until exactly one
        // conversation request exists; the check below that it carries "nice view" shows that the
        // blank reply added none.
        play(() -> (requests[0] = JsonParser.parseString(AppRun.post("notification/list", "token=" + other.token + "&user_id=" + other.userId))
                .getAsJsonObject().getAsJsonArray("conversation_requests")).size() == 1);
        assertEquals("nice view", requests[0].get(0).getAsJsonObject().get("message").getAsString());
        // report the story shown
        int storyId = dialog.getCurrentStory().getUserStoryId();
        root.findViewById(R.id.optionsButton).performClick();
        // Two menus follow: the first picks the report action and the second the kind of report.
        pick(home.getString(R.string.report));
        pick(home.getString(R.string.report_type_abusive));
        // The backend store records each report as a string built from the story id; the test
        // waits for this one to appear.
        play(() -> AppRun.server().store.reports().contains("story:" + storyId + ":1"));
    }

    /** The camera is a device: the picture it would take is handed to the listeners of the camera view, as its engine does. */
    private static void cameraTakes(View cameraView, byte[] photo) throws Exception {
        // Builds the library's picture result stub through its declared constructor, made
        // accessible, then fills it as a 32 by 32 JPEG from the back camera.
        Class<?> stubType = Class.forName("com.otaliastudios.cameraview.PictureResult$Stub");
        java.lang.reflect.Constructor<?> make = stubType.getDeclaredConstructor();
        make.setAccessible(true);
        Object stub = make.newInstance();
        stubType.getField("data").set(stub, photo);
        stubType.getField("format").set(stub, com.otaliastudios.cameraview.controls.PictureFormat.JPEG);
        stubType.getField("size").set(stub, new com.otaliastudios.cameraview.size.Size(32, 32));
        stubType.getField("facing").set(stub, com.otaliastudios.cameraview.controls.Facing.BACK);
        // getDeclaredField looks only in the runtime class of the view passed, so that class
        // itself must declare mCameraCallbacks.
        java.lang.reflect.Field callbacks = cameraView.getClass().getDeclaredField("mCameraCallbacks");
        callbacks.setAccessible(true);
        Object cb = callbacks.get(cameraView);
        java.lang.reflect.Method dispatch = cb.getClass().getMethod("dispatchOnPictureTaken", stubType);
        dispatch.setAccessible(true);
        dispatch.invoke(cb, stub);
    }

    /**
     * Returns every WorkInfo tagged with CreateUserStoryWorker's class name, in any state; get
     * blocks until WorkManager answers.
     */
    private static java.util.List<androidx.work.WorkInfo> uploads() throws Exception {
        return androidx.work.WorkManager.getInstance(RuntimeEnvironment.getApplication())
                .getWorkInfosByTag(com.talnofen.vanillapp.service.CreateUserStoryWorker.class.getName()).get();
    }

    /**
     * Runs the enqueued story uploads as WorkManager would (its scheduler does not run jobs under
     * Robolectric): each worker is made by the app's own WorkManager configuration from the stored
     * request, and run to its end.
     */
    private static int runUploads() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The application must implement Configuration.Provider; its configuration supplies the
        // executor and worker factory used below.
        androidx.work.Configuration conf = ((androidx.work.Configuration.Provider) app).getWorkManagerConfiguration();
        androidx.work.impl.WorkManagerImpl wm = androidx.work.impl.WorkManagerImpl.getInstance(app);
        int ran = 0;
        for (androidx.work.WorkInfo info : uploads()) {
            // Only ENQUEUED work runs, and each run ends in SUCCEEDED. A second call therefore
            // skips earlier uploads: in the retry test it returns 1, for the re-queued upload
            // alone.
            if (info.getState() != androidx.work.WorkInfo.State.ENQUEUED) {
                continue;
            }
            // the main thread of the test may not touch the database
            java.util.concurrent.ExecutorService io = java.util.concurrent.Executors.newSingleThreadExecutor();
            // The stored WorkSpec supplies the worker's input data and class name.
            androidx.work.impl.model.WorkSpec spec = io.submit(() -> wm.getWorkDatabase().workSpecDao().getWorkSpec(info.getId().toString())).get();
            // Run attempt count 1 and generation 0; the progress and foreground updaters are stubs
            // that return null.
            androidx.work.WorkerParameters params = new androidx.work.WorkerParameters(info.getId(), spec.input, info.getTags(),
                    new androidx.work.WorkerParameters.RuntimeExtras(), 1, 0, conf.getExecutor(), wm.getWorkTaskExecutor(),
                    conf.getWorkerFactory(), (c, id, data) -> null, (c, id, fg) -> null);
            androidx.work.ListenableWorker worker = conf.getWorkerFactory().createWorkerWithDefaultFallback(app, spec.workerClassName, params);
            // get blocks until the worker's future completes, so the backend has answered by the
            // time it returns; the Result is not read, and tests judge the outcome from the story
            // list and the notifications.
            worker.startWork().get();
            // The state is set to SUCCEEDED whatever the worker returned, which keeps this item
            // out of later calls.
            io.submit(() -> wm.getWorkDatabase().workSpecDao().setState(androidx.work.WorkInfo.State.SUCCEEDED, info.getId().toString())).get();
            // Each item gets its own single-thread executor, shut down once its two database calls
            // are done.
            io.shutdown();
            ran++;
        }
        return ran;
    }

    @Test
    public void capturedPhotoIsUploadedAsStoryInTheBackground() throws Exception {
        AppRun.Account me = AppRun.account("capturer");
        AppRun.Account friend = AppRun.account("capturerfriend");
        Application app = RuntimeEnvironment.getApplication();
        // A sticky battery state of 90 out of 100, full, is in place before home() starts the app,
        // so any later read of ACTION_BATTERY_CHANGED returns it.
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(android.os.BatteryManager.EXTRA_LEVEL, 90)
                .putExtra(android.os.BatteryManager.EXTRA_SCALE, 100).putExtra(android.os.BatteryManager.EXTRA_STATUS, android.os.BatteryManager.BATTERY_STATUS_FULL));
        HomeActivity home = home(me);
        FeedFragment feed = AppRun.feed(home);
        // the own entry without stories opens the camera
        storyEntry(feed, home.getString(R.string.your_story)).findViewById(R.id.storyCard).performClick();
        // The click only records an intent; the test builds CameraActivity from that same intent.
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(CameraActivity.class.getName(), open.getComponent().getClassName());
        CameraActivity camera = Robolectric.buildActivity(CameraActivity.class, open).setup().get();
        // The picture is taken only once the grant-permissions button is gone.
        AppRun.await(() -> camera.findViewById(R.id.grantPermissionsButton).getVisibility() == View.GONE);
        cameraTakes(camera.findViewById(R.id.cameraView), jpeg(0xff3366ff));
        // The preview becomes visible once the stub picture has been handled.
        AppRun.await(() -> camera.findViewById(R.id.previewContainer).getVisibility() == View.VISIBLE);
        camera.findViewById(R.id.sendButton).performClick();
        // Sending finishes the camera screen and leaves the upload to the enqueued work.
        assertTrue(camera.isFinishing());
        // prepare, the form upload and publish run in the worker
        assertEquals(1, runUploads());
        // The single worker run must produce exactly one story for the account.
        AppRun.await(() -> storyCount(me, "own_user_stories") == 1);
        JsonObject story = stories(me).getAsJsonArray("own_user_stories").get(0).getAsJsonObject();
        assertNotNull(story.get("presigned_media_url").getAsString());
        // The toast is shown by the upload itself, so it is checked after the run.
        assertEquals("Story upload successful", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void ownStoryIsDeletedFromTheViewer() throws Exception {
        AppRun.Account me = AppRun.account("storyowner");
        // The story is seeded for the same account, so the own entry offers a menu with
        // view_stories instead of opening the camera.
        publishStory(me, jpeg(0xff884400));
        HomeActivity home = home(me);
        FeedFragment feed = AppRun.feed(home);
        storyEntry(feed, home.getString(R.string.your_story)).findViewById(R.id.storyCard).performClick();
        pick(home.getString(R.string.view_stories));
        // The clock is held only after the menu pick, as in the first test, before the dialog is
        // read.
        org.robolectric.shadows.ShadowChoreographer.setPaused(true);
        UserStoriesDialog dialog = storiesDialog(home);
        // no reply to the own story
        assertEquals(View.GONE, dialog.getView().findViewById(R.id.replyContainer).getVisibility());
        dialog.getView().findViewById(R.id.optionsButton).performClick();
        pick(home.getString(R.string.delete));
        // play rather than await, so the looper clock moves while the delete request is answered.
        play(() -> storyCount(me, "own_user_stories") == 0);
    }

    @Test
    public void failedUploadNotifiesAndItsRetryUploadsAgain() throws Exception {
        AppRun.Account me = AppRun.account("retrier");
        Application app = RuntimeEnvironment.getApplication();
        HomeActivity home = home(me);
        FeedFragment feed = AppRun.feed(home);
        storyEntry(feed, home.getString(R.string.your_story)).findViewById(R.id.storyCard).performClick();
        CameraActivity camera = Robolectric.buildActivity(CameraActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        AppRun.await(() -> camera.findViewById(R.id.grantPermissionsButton).getVisibility() == View.GONE);
        byte[] photo = jpeg(0xff00aa88);
        cameraTakes(camera.findViewById(R.id.cameraView), photo);
        AppRun.await(() -> camera.findViewById(R.id.previewContainer).getVisibility() == View.VISIBLE);
        // mediaFile is the captured photo's file, which the upload reads when it runs.
        java.io.File file = camera.mediaFile;
        camera.findViewById(R.id.sendButton).performClick();
        // the photo is gone before the upload runs: a notification offers to retry
        assertTrue(file.delete());
        // The worker runs once against the missing file.
        assertEquals(1, runUploads());
        AppRun.await(() -> true);
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        java.util.List<Notification> notes = shadowOf(nm).getAllNotifications();
        // Exactly one notification must be posted, titled story_upload_failed, and the backend
        // must hold no story.
        assertEquals(1, notes.size());
        Notification failed = notes.get(0);
        assertEquals(app.getString(R.string.story_upload_failed), shadowOf(failed).getContentTitle().toString());
        assertEquals(0, storyCount(me, "own_user_stories"));
        // the file is back; retry queues the upload again and cancels the notification
        java.nio.file.Files.write(file.toPath(), photo);
        // The retry intent is the saved intent of the notification's first action; it is delivered
        // by calling the receiver's onReceive directly.
        Intent retry = shadowOf(failed.actions[0].actionIntent).getSavedIntent();
        new com.talnofen.vanillapp.broadcastreceiver.RetryCreateUserStoryActionReceiver().onReceive(app, retry);
        // After onReceive the notification is gone and one new upload is enqueued, which
        // runUploads then runs.
        assertEquals(0, shadowOf(nm).getAllNotifications().size());
        assertEquals(1, runUploads());
        AppRun.await(() -> storyCount(me, "own_user_stories") == 1);
    }

    /**
     * The older story service, as the host runs a queued job: a photo goes out in one multipart
     * create; a file uri goes through prepare, the form upload and publish. Each success removes
     * the file and shows the toast.
     */
    @Test
    public void storyServiceCreatesFromAFileAndPublishesFromAUri() throws Exception {
        AppRun.Account me = AppRun.account("servicestory");
        home(me);
        // The service is built and created like a started service; onHandleWork is then called
        // through reflection on the test thread, one intent at a time.
        com.talnofen.vanillapp.service.CreateStoryService service =
                Robolectric.buildService(com.talnofen.vanillapp.service.CreateStoryService.class).create().get();
        java.lang.reflect.Method work = service.getClass().getDeclaredMethod("onHandleWork", Intent.class);
        work.setAccessible(true);
        java.io.File photo = java.io.File.createTempFile("story", ".jpg");
        java.nio.file.Files.write(photo.toPath(), jpeg(0xff2244cc));
        // A File under key file with type 1 takes the single multipart create path.
        work.invoke(service, new Intent().putExtra("file", photo).putExtra("type", 1));
        // Waits for both the new story and the removal of the temp file.
        AppRun.await(() -> storyCount(me, "own_user_stories") == 1 && !photo.exists());
        AppRun.await(() -> service.getString(R.string.successful).equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        java.io.File second = java.io.File.createTempFile("story", ".jpg");
        java.nio.file.Files.write(second.toPath(), jpeg(0xffcc4422));
        // A file uri string under key uri takes the prepare, upload and publish path, so the count
        // must reach 2.
        work.invoke(service, new Intent().putExtra("uri", android.net.Uri.fromFile(second).toString()).putExtra("type", 1));
        AppRun.await(() -> storyCount(me, "own_user_stories") == 2 && !second.exists());
        // Every own story must carry a presigned media url.
        for (com.google.gson.JsonElement story : stories(me).getAsJsonArray("own_user_stories")) {
            assertNotNull(story.getAsJsonObject().get("presigned_media_url").getAsString());
        }
    }
}
