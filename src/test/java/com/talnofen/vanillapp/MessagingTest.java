/*
 * Exercises messaging and calls end to end against the test backend: the conversation list,
 * one-to-one chat, live chat, video calls, and the pushes that start them. Accounts and
 * conversations are set up through AppRun.post calls to the server API. The other party is played
 * by device(), a raw socket.io client that records each event it hears as a "name payload" string
 * in a shared list, and last and got search that list from the newest entry back. Screens are
 * built with Robolectric from the intents the app starts, and every socket a test opens, its own
 * or a screen's, goes into sockets so closeSockets can disconnect it after the test. Pushes are
 * handed straight to MyFirebaseMessagingService through AppRun.deliver as key-value pairs.
 */
package com.talnofen.vanillapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.talnofen.vanillapp.service.IncomingCallService;
import com.talnofen.vanillapp.service.MyFirebaseMessagingService;
import com.talnofen.vanillapp.service.OngoingCallService;
import com.talnofen.vanillapp.view.activity.FullScreenCallActivity;
import com.talnofen.vanillapp.view.activity.HomeActivity;
import com.talnofen.vanillapp.view.activity.UserConversationActivity;
import com.talnofen.vanillapp.view.activity.VideoCallActivity;
import com.talnofen.vanillapp.view.fragment.ConversationsFragment;
import com.talnofen.vanillapp.view.fragment.LiveChatFragment;

import io.socket.client.IO;
import io.socket.client.Socket;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/** Messaging and calls: conversation list, one-to-one chat, live chat, video call, incoming and ongoing calls. */
@RunWith(RobolectricTestRunner.class)
public class MessagingTest {
    /**
     * Sockets opened during a test. socket.io's shared HTTP client allows few long polls per host,
     * so each test closes its sockets as leaving the screens would.
     */
    private final List<Socket> sockets = new ArrayList<>();

    @org.junit.After
    public void closeSockets() {
        // Runs after every test. off() drops all listeners after the disconnect, so a late event
        // cannot reach a finished test's list. Null entries are skipped because a screen's socket
        // field is added without a wait in some tests.
        for (Socket s : sockets) {
            if (s != null) {
                s.disconnect();
                s.off();
            }
        }
    }

    private static String auth(AppRun.Account a) {
        // Form-body fragment that identifies the caller; every API call below starts with it.
        return "token=" + a.token + "&user_id=" + a.userId;
    }

    /** from asks to chat with a first message, to approves, each on their own device. */
    private static void openConversation(AppRun.Account from, AppRun.Account to, String message) {
        // The message is part of the request itself. Only once the receiver accepts does the
        // conversation exist for both sides.
        AppRun.post("conversation/request/create", auth(from) + "&request_user_id=" + to.userId + "&message=" + message);
        AppRun.post("conversation/request/accept", auth(to) + "&request_user_id=" + from.userId);
    }

    /** The other user's own socket.io client (long polling), recording what reaches it. */
    private Socket device(AppRun.Account who, List<String> events) {
        IO.Options o = IO.Options.builder().build();
        // extraHeaders maps each header name to a list of values. The bearer token makes the
        // server treat this socket as the given user's.
        o.extraHeaders = Collections.singletonMap("Authorization", Collections.singletonList("Bearer " + who.token));
        o.transports = new String[]{"polling"};
        Socket socket = IO.socket(java.net.URI.create(AppRun.server().origin()), o);
        // Only these seven event names are recorded. Each entry is the name, one space, then the
        // first argument's text, or nothing when there is none; last relies on this format.
        for (String e : new String[]{"new message", "deleted message", "conversation_read", "webrtc_offer", "start_call", "end_call", "new live chat message"}) {
            socket.on(e, args -> {
                // Socket callbacks run on the client's own thread while the test thread reads the
                // list, so both sides lock on the list itself.
                synchronized (events) {
                    events.add(e + " " + (args.length > 0 ? args[0] : ""));
                }
            });
        }
        sockets.add(socket);
        socket.connect();
        // The socket is connected before it is returned, so the test's first emit is not queued
        // behind the handshake.
        AppRun.await(socket::connected);
        return socket;
    }

    /**
     * Scans from the end so the newest event of a name wins. The trailing space keeps a name from
     * matching a longer one that starts with it. For "webrtc_offer {...}", the 12-character name
     * plus the space makes the JSON start at index 13. An entry with no payload leaves an empty
     * string, which JSONObject rejects.
     */
    private static JSONObject last(List<String> events, String name) throws Exception {
        synchronized (events) {
            for (int i = events.size() - 1; i >= 0; i--) {
                if (events.get(i).startsWith(name + " ")) {
                    return new JSONObject(events.get(i).substring(name.length() + 1));
                }
            }
        }
        return null;
    }

    /**
     * Turns last's checked exception into an unchecked one, so got can be used inside await
     * conditions.
     */
    private static boolean got(List<String> events, String name) {
        try {
            return last(events, name) != null;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The chat as the conversation list opens it (the extras its rows set). */
    private UserConversationActivity openChat(AppRun.Account me, AppRun.Account other) throws Exception {
        AppRun.signIn(me);
        AppRun.launch();
        // The ids go in as strings, as the chat reads them.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserConversationActivity.class)
                .putExtra("receiver_user_id", String.valueOf(other.userId)).putExtra("receiver_username", other.username);
        UserConversationActivity chat = Robolectric.buildActivity(UserConversationActivity.class, intent).setup().get();
        // The chat creates its socket later, so the field is awaited before it is registered for
        // closing. The adapter and a live connection are then awaited, so history is loaded and
        // sends can go out.
        AppRun.await(() -> chat.socket != null);
        sockets.add(chat.socket);
        AppRun.await(() -> chat.messageAdapter != null && chat.socket.connected());
        return chat;
    }

    private static View row(RecyclerView rv, int position) {
        // findViewHolderForAdapterPosition returns null for a position that is not laid out, so
        // the requested row must fit within the 3000 pixel height after this layout.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1000, 3000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps the first view under v that reacts to a tap. */
    private static boolean tap(View v) {
        // Searches depth-first and stops at the first view that has a click listener, even when
        // that click does nothing.
        if (v.hasOnClickListeners()) {
            return v.performClick();
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (tap(((ViewGroup) v).getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    private static void longClick(View v) {
        // Unlike tap, this keeps descending into every child whenever the view itself does not
        // take the long click, so it can long-click more than one view.
        if (v.isLongClickable() && v.performLongClick()) {
            return;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                longClick(((ViewGroup) v).getChildAt(i));
            }
        }
    }

    private static void confirm() {
        // Clicks the confirm button of the newest dialog, so it must follow straight after the
        // step that opens that dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.confirmButton).performClick();
    }

    private static JsonObject conversation(AppRun.Account me, AppRun.Account other) {
        // Reads the conversation as me sees it, including flags such as is_blocked_by_me.
        return JsonParser.parseString(AppRun.post("conversation/show", auth(me) + "&receiver_user_id=" + other.userId)).getAsJsonObject();
    }

    private static String messages(AppRun.Account me, AppRun.Account other) {
        // The messages are returned as raw JSON text, so checks can match fragments such as
        // "\"message_type\":4".
        return conversation(me, other).get("user_messages").toString();
    }

    // ------------------------------------------------------------------ conversation list

    @Test
    public void conversationListShowsPartnersSearchesAndOpensTheChat() throws Exception {
        AppRun.Account alice = AppRun.fresh("alice");
        AppRun.Account bob = AppRun.fresh("bob");
        AppRun.Account carol = AppRun.fresh("carol");
        AppRun.Account dave = AppRun.fresh("dave");
        openConversation(bob, alice, "hi alice");
        openConversation(carol, alice, "hello there");
        // dave's request is never accepted. It stays pending and is counted on the requests button
        // instead of appearing as a conversation.
        AppRun.post("conversation/request/create", auth(dave) + "&request_user_id=" + alice.userId + "&message=may I");
        // Marking bob's conversation read leaves only carol's message unread.
        AppRun.post("conversation/readdate/update", auth(alice) + "&receiver_user_id=" + bob.userId);
        HomeActivity home = AppRun.home(alice);
        home.viewPager.setCurrentItem(2, false);
        ConversationsFragment[] f = new ConversationsFragment[1];
        // The Messages fragment is found by its type, and it must already have a view. Exactly two
        // conversations (bob's and carol's) are awaited, which shows the pending request is left
        // out.
        AppRun.await(() -> {
            for (Fragment x : home.getSupportFragmentManager().getFragments()) {
                if (x instanceof ConversationsFragment && x.getView() != null) {
                    f[0] = (ConversationsFragment) x;
                }
            }
            return f[0] != null && f[0].conversations.size() == 2;
        });
        ConversationsFragment list = f[0];
        RecyclerView rv = list.binding.conversationsRecyclerView;
        // Laying out up to row 1 binds both rows, so the texts below include both partners.
        row(rv, 1);
        List<String> shown = AppRun.texts(rv);
        assertTrue(shown.toString(), shown.contains(carol.username) && shown.contains("hello there") && shown.contains(bob.username) && shown.contains("hi alice"));
        assertEquals(View.VISIBLE, list.binding.extendedFab.getVisibility());
        assertEquals(list.getString(R.string.conversation_requests_count, 1), list.binding.extendedFab.getText().toString());
        // carol's message is unread, bob's was read: only carol's date has the unread colour
        int unread = list.requireContext().getColor(R.color.colorPrimary);
        // Row 0 is carol's conversation, opened after bob's, and row 1 is bob's, so the list shows
        // the later conversation first.
        assertEquals(unread, ((android.widget.TextView) row(rv, 0).findViewById(R.id.dateTextView)).getCurrentTextColor());
        assertFalse(unread == ((android.widget.TextView) row(rv, 1).findViewById(R.id.dateTextView)).getCurrentTextColor());

        // a message push from a new partner shows him in the open list
        AppRun.Account erin = AppRun.fresh("erin");
        openConversation(erin, alice, "new here");
        // erin's conversation exists on the server before the push arrives. The push's fields are
        // passed as alternating keys and values, and the open list is expected to reload to three.
        AppRun.deliver(Robolectric.buildService(MyFirebaseMessagingService.class).create().get(), "notification_case", "201",
                "sender_user_id", String.valueOf(erin.userId), "sender_username", erin.username, "message", "new here");
        AppRun.await(() -> list.conversations.size() == 3 && !list.isLoading);
        assertTrue(AppRun.texts(row(rv, 0)).contains(erin.username));

        // the requests button opens the notifications tab on the conversation requests
        list.binding.extendedFab.performClick();
        // Index 3 is the notifications tab. The button's click moves the pager there.
        AppRun.await(() -> home.viewPager.getCurrentItem() == 3);
        Fragment notifications = home.getSupportFragmentManager().findFragmentByTag("f3");
        AppRun.await(() -> notifications.isResumed() && AppRun.texts(notifications.requireView()).contains("may I"));
        com.google.android.material.tabs.TabLayout cases = notifications.requireView().findViewById(R.id.caseTabLayout);
        assertEquals(home.getString(R.string.conversation_requests_title), cases.getTabAt(cases.getSelectedTabPosition()).getText().toString());
        // accepted there, dave is in the list when the user comes back to Messages by way of another tab
        notifications.requireView().findViewById(R.id.conversationRequestFromUserApproveButton).performClick();
        // The list is awaited on the server first, so the reload below cannot run before the
        // acceptance is stored.
        AppRun.await(() -> AppRun.post("conversation/list", auth(alice)).contains(dave.username));
        // Leaving for tab 0 and returning to tab 2 makes the list reload, bringing the count to
        // four with dave in it.
        home.viewPager.setCurrentItem(0, false);
        home.viewPager.setCurrentItem(2, false);
        AppRun.await(() -> list.conversations.size() == 4 && !list.isLoading);
        // Laying out up to row 3 binds all four rows, so dave's name can be among the collected
        // texts.
        row(rv, 3);
        assertTrue(AppRun.texts(rv).contains(dave.username));

        // The first five characters of bob's name are expected to match only his conversation, so
        // the search narrows the list to one row.
        list.binding.searchEditText.setText(bob.username.substring(0, 5));
        // The search runs on the keyboard's search action, not while typing, so the action is
        // fired by hand.
        list.binding.searchEditText.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppRun.await(() -> list.conversations.size() == 1 && !list.isLoading);
        row(rv, 0).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(UserConversationActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(String.valueOf(bob.userId), intent.getStringExtra("receiver_user_id"));
        assertEquals(bob.username, intent.getStringExtra("receiver_username"));

        list.binding.searchEditText.setText("nobody-by-that-name");
        list.binding.searchEditText.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // An empty result shows the no-result text instead of an empty list.
        AppRun.await(() -> list.conversations.isEmpty() && !list.isLoading);
        assertEquals(View.VISIBLE, list.binding.noResultTextView.getVisibility());
    }

    // ------------------------------------------------------------------ one-to-one chat

    @Test
    public void chatShowsHistorySendsAndReceivesInRealTime() throws Exception {
        AppRun.Account alice = AppRun.fresh("alice");
        AppRun.Account bob = AppRun.fresh("bob");
        openConversation(bob, alice, "hi alice");
        List<String> bobHears = new ArrayList<>();
        Socket bobSocket = device(bob, bobHears);
        UserConversationActivity chat = openChat(alice, bob);
        RecyclerView rv = chat.contentBinding.messagesRecyclerView;
        assertEquals(1, chat.messageAdapter.getItemCount());
        assertTrue(AppRun.texts(row(rv, 0)).contains("hi alice"));
        // Opening the chat tells bob's device that alice has read the conversation.
        AppRun.await(() -> got(bobHears, "conversation_read"));

        EditText field = (EditText) chat.contentBinding.h;
        // Three spaces followed by the click leave the adapter at one item, so blank text is not
        // sent.
        field.setText("   ");
        ((View) chat.contentBinding.i).performClick();
        assertEquals(1, chat.messageAdapter.getItemCount());

        field.setText("hello bob");
        ((View) chat.contentBinding.i).performClick();
        AppRun.await(() -> got(bobHears, "new message"));
        // The same message is checked in three places: stored on the server, relayed to bob's
        // socket, and added to alice's list.
        assertTrue(messages(bob, alice).contains("\"message\":\"hello bob\""));
        assertTrue(last(bobHears, "new message").getString("messageJson").contains("hello bob"));
        assertEquals(2, chat.messageAdapter.getItemCount());

        // Bob's side takes two steps. The HTTP call stores the message, then the socket event
        // carries its stored JSON to alice, whose chat shows it as the third row.
        String sent = AppRun.post("conversation/message/send", auth(bob) + "&receiver_user_id=" + alice.userId + "&message=are you there");
        bobSocket.emit("new message", new JSONObject().put("receiverUserId", String.valueOf(alice.userId))
                .put("senderUserId", String.valueOf(bob.userId))
                .put("messageJson", JsonParser.parseString(sent).getAsJsonObject().get("user_message").toString()));
        AppRun.await(() -> chat.messageAdapter.getItemCount() == 3);
        assertTrue(AppRun.texts(row(rv, 2)).contains("are you there"));
    }

    /**
     * A paying reader with invisible reading on sends no read receipt for a message that arrives
     * while the chat is open. socket.io keeps the order of one client's events, so the own message
     * sent afterwards reaches the partner after any receipt would have.
     */
    @Test
    public void invisibleReadingHoldsBackTheReadReceipt() throws Exception {
        AppRun.Account alice = AppRun.fresh("alice");
        AppRun.Account bob = AppRun.fresh("bob");
        openConversation(bob, alice, "hi alice");
        // Invisible reading is a subscriber setting, so alice is given a subscription on the
        // server first.
        AppRun.server().grantSubscription(alice.userId);
        // The setting is changed with a PATCH to the v1 API under alice's bearer token. The 200
        // below confirms it took effect.
        okhttp3.Response set = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder()
                .url(AppRun.server().origin() + "/app-api/api/v1/user_subscription_settings").header("Authorization", "Bearer " + alice.token)
                .patch(new okhttp3.FormBody.Builder().add("invisible_conversation_read", "1").build()).build()).execute();
        assertEquals(200, set.code());
        List<String> bobHears = new ArrayList<>();
        Socket bobSocket = device(bob, bobHears);
        UserConversationActivity chat = openChat(alice, bob);
        // The chat only knows to hold back receipts once its settings have loaded, so they are
        // awaited before anything arrives.
        AppRun.await(() -> chat.getViewModel().subscriptionSettings.getValue() != null);
        // what the chat sent before its settings arrived has reached bob once its next message has
        ((EditText) chat.contentBinding.h).setText("hello");
        ((View) chat.contentBinding.i).performClick();
        AppRun.await(() -> got(bobHears, "new message"));
        // Clearing the list means only events after this point count, so any receipt sent on
        // opening is ignored.
        synchronized (bobHears) {
            bobHears.clear();
        }
        String sent = AppRun.post("conversation/message/send", auth(bob) + "&receiver_user_id=" + alice.userId + "&message=seen it?");
        bobSocket.emit("new message", new JSONObject().put("receiverUserId", String.valueOf(alice.userId))
                .put("senderUserId", String.valueOf(bob.userId))
                .put("messageJson", JsonParser.parseString(sent).getAsJsonObject().get("user_message").toString()));
        // Three items now: "hi alice", "hello" and bob's "seen it?".
        AppRun.await(() -> chat.messageAdapter.getItemCount() == 3);
        ((EditText) chat.contentBinding.h).setText("maybe");
        ((View) chat.contentBinding.i).performClick();
        // Alice's "maybe" comes after any receipt she might have sent for "seen it?", so once it
        // arrives the absence of conversation_read is settled.
        AppRun.await(() -> got(bobHears, "new message"));
        assertFalse(bobHears.toString(), got(bobHears, "conversation_read"));
    }

    @Test
    public void chatSendsAGifAndAPhoto() throws Exception {
        AppRun.Account alice = AppRun.fresh("alice");
        AppRun.Account bob = AppRun.fresh("bob");
        openConversation(bob, alice, "hi alice");
        UserConversationActivity chat = openChat(alice, bob);
        chat.contentBinding.gifButton.performClick();
        // The GIF dialog loads its results asynchronously, so a non-empty list is awaited before
        // the first row is tapped.
        AppRun.await(() -> chat.gifSearchDialog != null && !chat.gifSearchDialog.gifs.isEmpty());
        // The tap goes to the first clickable view inside row 0, which may be a child rather than
        // the row itself.
        tap(row(chat.gifSearchDialog.gifRecyclerView, 0));
        // Bob's copy of the conversation is polled until it holds a type 4 message. The URL check
        // confirms it points at the GIF image path.
        AppRun.await(() -> messages(bob, alice).contains("\"message_type\":4"));
        assertTrue(messages(bob, alice).contains("/v1/gifs/image/"));

        ((View) chat.contentBinding.attachButton).performClick();
        AppRun.pickMenuItem(chat.getString(R.string.choose_from_gallery));
        Intent picker = shadowOf(chat).getNextStartedActivityForResult().intent;
        android.graphics.Bitmap photo = android.graphics.Bitmap.createBitmap(600, 400, android.graphics.Bitmap.Config.ARGB_8888);
        // The result carries a 600 by 400 bitmap under the data extra rather than a URI.
        shadowOf(chat).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("data", photo));
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        AppRun.await(ask::isShowing);
        // The photo is sent only after the confirmation dialog's positive button; the type 2
        // message is awaited on the server.
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppRun.await(() -> messages(bob, alice).contains("\"message_type\":2"));
    }

    @Test
    public void chatSendsTheDevicesLocation() throws Exception {
        AppRun.Account alice = AppRun.fresh("alice");
        AppRun.Account bob = AppRun.fresh("bob");
        openConversation(bob, alice, "hi alice");
        Application app = RuntimeEnvironment.getApplication();
        // Permission, an enabled GPS provider, and a fix at 48.137, 11.575 with 10 m accuracy are
        // all set before the chat opens, so the location sheet has a position to offer.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        android.location.LocationManager lm = (android.location.LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        android.location.Location here = new android.location.Location(android.location.LocationManager.GPS_PROVIDER);
        here.setLatitude(48.137);
        here.setLongitude(11.575);
        here.setAccuracy(10f);
        shadowOf(lm).setProviderEnabled(android.location.LocationManager.GPS_PROVIDER, true);
        shadowOf(lm).simulateLocation(here);
        UserConversationActivity chat = openChat(alice, bob);
        ((View) chat.contentBinding.attachButton).performClick();
        AppRun.pickMenuItem(chat.getString(R.string.send_location_menu_item));
        AppRun.await(() -> chat.dialogFragment != null && chat.dialogFragment.getView() != null);
        // The chosen position is kept in a static field, so the send tap waits until it has been
        // set.
        AppRun.await(() -> UserConversationActivity.selectedLocation != null);
        chat.dialogFragment.getView().findViewById(R.id.sendLocationTextView).performClick();
        AppRun.await(() -> messages(bob, alice).contains("\"message_type\":3"));
        // The stored message carries the latitude given to the fix.
        assertTrue(messages(bob, alice).contains("48.137"));
    }

    /** A voice message: the microphone is a device, so the run writes the sound its encoder would. */
    @Test
    public void chatRecordsAndSendsAVoiceMessageAndADragAwayCancels() throws Exception {
        AppRun.Account alice = AppRun.fresh("alice");
        AppRun.Account bob = AppRun.fresh("bob");
        openConversation(bob, alice, "hi alice");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        UserConversationActivity chat = openChat(alice, bob);
        ((View) chat.contentBinding.recordAudioButton).performClick();
        // Recording asks for permission through Dexter. Building the started activity completes
        // that request, and the recording dialog then opens.
        Intent ask = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Robolectric.buildActivity(com.karumi.dexter.DexterActivity.class, ask).setup();
        AppRun.await(() -> chat.activeDialog != null && chat.activeDialog.isShowing());
        View record = chat.activeDialog.binding.recordAudioButton;
        long t = android.os.SystemClock.uptimeMillis();
        // pressed and dragged up: cancelled, nothing goes out
        record.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 10, 100, 0));
        record.performLongClick();
        java.nio.file.Files.write(java.nio.file.Paths.get(chat.audioRecorder.outputPath), new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
        // Moving from y 100 to -200 drags 300 pixels upward, and releasing there cancels, which
        // deletes the file.
        record.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_MOVE, 10, -200, 0));
        record.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 60, android.view.MotionEvent.ACTION_UP, 10, -200, 0));
        assertFalse(new java.io.File(chat.audioRecorder.outputPath).exists());
        // pressed and released in place: sent as a voice message
        record.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 100, android.view.MotionEvent.ACTION_DOWN, 10, 100, 0));
        record.performLongClick();
        java.nio.file.Files.write(java.nio.file.Paths.get(chat.audioRecorder.outputPath), new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p', 'M', '4', 'A', ' '});
        record.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 900, android.view.MotionEvent.ACTION_UP, 10, 100, 0));
        AppRun.await(() -> messages(bob, alice).contains("\"message_type\":5"));
        // split with limit -1 keeps trailing empty pieces, so the piece count minus one is the
        // number of type 5 messages. Exactly 1 shows the cancelled recording was never sent.
        assertEquals(1, messages(bob, alice).split("\"message_type\":5", -1).length - 1);
    }

    @Test
    public void chatDeletesOwnMessageAndFollowsThePartnersDeletion() throws Exception {
        AppRun.Account alice = AppRun.fresh("alice");
        AppRun.Account bob = AppRun.fresh("bob");
        openConversation(bob, alice, "hi alice");
        List<String> bobHears = new ArrayList<>();
        Socket bobSocket = device(bob, bobHears);
        UserConversationActivity chat = openChat(alice, bob);
        ((EditText) chat.contentBinding.h).setText("oops");
        ((View) chat.contentBinding.i).performClick();
        AppRun.await(() -> got(bobHears, "new message"));
        // Row 1 is alice's "oops", after "hi alice" at row 0. The long click opens the message
        // menu.
        longClick(row(chat.contentBinding.messagesRecyclerView, 1));
        AppRun.pickMenuItem(chat.getString(R.string.delete));
        // Deleting removes the message on the server and tells bob's socket, and the chat drops
        // back to one item.
        AppRun.await(() -> got(bobHears, "deleted message"));
        assertFalse(messages(bob, alice).contains("oops"));
        AppRun.await(() -> chat.messageAdapter.getItemCount() == 1);

        // The id of the remaining message, "hi alice", is read from alice's view of the
        // conversation.
        int first = conversation(alice, bob).getAsJsonArray("user_messages").get(0).getAsJsonObject().get("message_id").getAsInt();
        // bob's socket reports deleting that message, and alice's open chat removes it, leaving an
        // empty list.
        bobSocket.emit("deleted message", new JSONObject().put("receiverUserId", String.valueOf(alice.userId))
                .put("senderUserId", String.valueOf(bob.userId)).put("messageId", first));
        AppRun.await(() -> chat.messageAdapter.getItemCount() == 0);
    }

    @Test
    public void chatMenuReportsAndBlocksThePartner() throws Exception {
        AppRun.Account alice = AppRun.fresh("alice");
        AppRun.Account bob = AppRun.fresh("bob");
        openConversation(bob, alice, "hi alice");
        UserConversationActivity chat = openChat(alice, bob);
        chat.binding.conversationMenuButton.performClick();
        // The report needs two menu choices, a reason and then the confirm dialog.
        AppRun.pickMenuItem(chat.getString(R.string.report));
        AppRun.pickMenuItem(chat.getString(R.string.report_type_abusive_chat));
        confirm();
        // The server's report store is polled for an entry against bob's user id, written as
        // "user:<id>:".
        AppRun.await(() -> AppRun.server().store.reports().stream().anyMatch(r -> r.startsWith("user:" + bob.userId + ":")));

        chat.binding.conversationMenuButton.performClick();
        AppRun.pickMenuItem(chat.getString(R.string.block_user));
        confirm();
        // Blocking closes the chat. The server then reports the partner as blocked by alice.
        AppRun.await(chat::isFinishing);
        assertTrue(conversation(alice, bob).get("is_blocked_by_me").getAsBoolean());
    }

    // ------------------------------------------------------------------ live chat

    @Test
    public void liveChatShowsNearbyMessagesAndSends() throws Exception {
        AppRun.Account alice = AppRun.fresh("alice");
        AppRun.Account bob = AppRun.fresh("bob");
        // A type 1 post also creates a live chat message, so bob has something nearby for alice to
        // see.
        AppRun.post("post/create", auth(bob) + "&content=anyone near&type=1&language=en");
        List<String> bobHears = new ArrayList<>();
        Socket bobSocket = device(bob, bobHears);
        HomeActivity home = AppRun.home(alice);
        android.widget.Button button = home.findViewById(R.id.liveChatButton);
        button.performClick();
        LiveChatFragment[] opened = new LiveChatFragment[1];
        AppRun.await(() -> (opened[0] = (LiveChatFragment) home.getSupportFragmentManager().findFragmentById(R.id.liveChatContainer)) != null);
        LiveChatFragment live = opened[0];
        // The live chat fragment's socket is registered so it is closed after the test.
        sockets.add(live.socket);
        AppRun.await(() -> live.getView() != null && AppRun.texts(live.getView()).contains("anyone near"));
        assertTrue(AppRun.texts(live.getView()).contains(bob.username));

        ((EditText) live.binding.a0).setText("hi all");
        ((View) live.binding.d0).performClick();
        // The sent text reaches bob's socket, the server's live chat history and the screen, in
        // that order of checks.
        AppRun.await(() -> got(bobHears, "new live chat message"));
        assertTrue(last(bobHears, "new live chat message").toString().contains("hi all"));
        assertTrue(JsonParser.parseString(AppRun.post("livechat/messages", auth(bob))).toString().contains("hi all"));
        AppRun.await(() -> AppRun.texts(live.getView()).contains("hi all"));

        // Back closes the live chat; what comes meanwhile is counted on its button.
        home.onBackPressed();
        AppRun.await(() -> live.isPaused);
        assertEquals(View.GONE, home.findViewById(R.id.liveChatContainer).getVisibility());
        // post/create returns the live_chat_message it made, which bob relays over his socket as
        // the app would.
        String posted = JsonParser.parseString(AppRun.post("post/create", auth(bob) + "&content=still here&type=1&language=en"))
                .getAsJsonObject().get("live_chat_message").toString();
        bobSocket.emit("new live chat message", new JSONObject().put("liveChatMessageJson", posted));
        // While paused, each arriving message raises the count on the button: one here.
        AppRun.await(() -> button.getText().toString().equals(home.getString(R.string.live_chat_count, 1)));
        button.performClick();
        // Reopening restores the plain label, resumes the fragment, and shows the message that
        // came in meanwhile.
        AppRun.await(() -> button.getText().toString().equals(home.getString(R.string.live_chat)) && !live.isPaused);
        assertTrue(AppRun.texts(live.getView()).contains("still here"));
    }

    // ------------------------------------------------------------------ calls

    private VideoCallActivity callFromChat(AppRun.Account alice, AppRun.Account bob) throws Exception {
        // Camera and microphone are granted before the chat opens, so the call screen starts
        // without a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        UserConversationActivity chat = openChat(alice, bob);
        // The video call button asks for confirmation, and confirming starts VideoCallActivity.
        chat.binding.videoCallButton.performClick();
        confirm();
        Intent[] next = new Intent[1];
        AppRun.await(() -> (next[0] = shadowOf(chat).getNextStartedActivity()) != null);
        VideoCallActivity call = Robolectric.buildActivity(VideoCallActivity.class, next[0]).setup().get();
        AppRun.await(() -> call.callSignaling != null);
        sockets.add(call.callSignaling.socket);
        // The call is returned only once its signaling socket is connected and the server has
        // recorded the session as offered, so tests start from a placed call.
        AppRun.await(() -> call.callSignaling.socket.connected()
                && "offered".equals(AppRun.server().store.callState(call.sessionId)));
        return call;
    }

    @Test
    public void videoCallSignalsOfferAndAnswerThroughTheSocket() throws Exception {
        AppRun.Account alice = AppRun.fresh("alice");
        AppRun.Account bob = AppRun.fresh("bob");
        openConversation(bob, alice, "hi alice");
        List<String> bobHears = new ArrayList<>();
        Socket bobSocket = device(bob, bobHears);
        VideoCallActivity call = callFromChat(alice, bob);
        assertTrue(AppRun.texts(call.getWindow().getDecorView()).contains(bob.username));

        // bob asks for alice's session description, and she answers with a webrtc_offer carrying
        // her session id.
        bobSocket.emit("ask_for_sdp", new JSONObject().put("userId", String.valueOf(alice.userId)).put("senderUserId", bob.userId));
        AppRun.await(() -> got(bobHears, "webrtc_offer"));
        JSONObject offer = last(bobHears, "webrtc_offer");
        assertEquals(call.sessionId, offer.getString("session_id"));
        // The sdp field is a JSON string holding the type. Changing only the type turns alice's
        // offer into the answer bob sends back.
        JSONObject sdp = new JSONObject(offer.getString("sdp"));
        assertEquals("OFFER", sdp.getString("type"));
        sdp.put("type", "ANSWER");
        bobSocket.emit("webrtc_answer", new JSONObject().put("userId", String.valueOf(alice.userId)).put("senderUserId", String.valueOf(bob.userId))
                .put("session_id", call.sessionId).put("sdp", sdp.toString()));
        // Receiving the answer connects the call on alice's side and tells bob start_call for the
        // same session.
        AppRun.await(() -> got(bobHears, "start_call"));
        assertTrue(call.callConnected);
        assertEquals(call.sessionId, last(bobHears, "start_call").getString("session_id"));
    }

    @Test
    public void callerHangingUpBeforeAnAnswerWithdrawsTheOffer() throws Exception {
        AppRun.Account alice = AppRun.fresh("alice");
        AppRun.Account bob = AppRun.fresh("bob");
        openConversation(bob, alice, "hi alice");
        List<String> bobHears = new ArrayList<>();
        Socket bobSocket = device(bob, bobHears);
        VideoCallActivity call = callFromChat(alice, bob);
        call.findViewById(R.id.endCallButton).performClick();
        // Hanging up before any answer both tells bob end_call and marks the session ended on the
        // server.
        AppRun.await(() -> got(bobHears, "end_call") && "ended".equals(AppRun.server().store.callState(call.sessionId)));
        assertTrue(call.isFinishing());
    }

    @Test
    public void ongoingCallNotificationHangsUp() throws Exception {
        AppRun.Account alice = AppRun.fresh("alice");
        AppRun.Account bob = AppRun.fresh("bob");
        openConversation(bob, alice, "hi alice");
        List<String> bobHears = new ArrayList<>();
        Socket bobSocket = device(bob, bobHears);
        VideoCallActivity call = callFromChat(alice, bob);
        Application app = RuntimeEnvironment.getApplication();
        // Placing the call starts OngoingCallService. It is built and given one start command
        // (flags 0, start id 1) so it posts its notification.
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(OngoingCallService.class.getName(), started.getComponent().getClassName());
        Robolectric.buildService(OngoingCallService.class, started).create().startCommand(0, 1);
        Notification ongoing = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(130);
        assertEquals(app.getString(R.string.ongoing_call), ongoing.extras.getString(Notification.EXTRA_TITLE));
        // The notification's first action hangs up: the call screen finishes and bob hears
        // end_call for this session.
        ongoing.actions[0].actionIntent.send();
        AppRun.await(() -> call.isFinishing() && got(bobHears, "end_call"));
        assertEquals(call.sessionId, last(bobHears, "end_call").getString("session_id"));
    }

    @Test
    public void incomingCallRingsAcceptOpensTheCallAndDeclineRejects() throws Exception {
        AppRun.Account alice = AppRun.fresh("alice");
        AppRun.Account bob = AppRun.fresh("bob");
        openConversation(bob, alice, "hi alice");
        // The session id is made unique per caller, and the offer is stored on the server before
        // the push arrives.
        String session = "session-" + bob.userId;
        AppRun.post("videocall/offer", auth(bob) + "&receiver_user_id=" + alice.userId + "&session_id=" + session);
        AppRun.signIn(alice);
        AppRun.launch();
        Application app = RuntimeEnvironment.getApplication();
        ring(Robolectric.buildService(MyFirebaseMessagingService.class).create().get(), bob, session, new Date());
        Intent ringing = shadowOf(app).getNextStartedService();
        assertEquals(IncomingCallService.class.getName(), ringing.getComponent().getClassName());
        // The push starts IncomingCallService, which posts the ringing notification under id 120
        // once given a start command.
        Robolectric.buildService(IncomingCallService.class, ringing).create().startCommand(0, 1);
        Notification n = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(120);
        assertEquals(app.getString(R.string.user_calling_you, bob.username), n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // the call's channel rings with the ringtone (on SDK 26+ its sound plays, not the notification's)
        android.net.Uri sound = ((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotificationChannel(n.getChannelId()).getSound();
        // The sound URI ends in the numeric resource id, which getResourceName turns back into
        // package:raw/ringtone.
        assertEquals(app.getPackageName() + ":raw/ringtone", app.getResources().getResourceName(Integer.parseInt(sound.getLastPathSegment())));

        // The full-screen intent opens the call screen. Accepting there starts VideoCallActivity
        // with case 2, the session, and bob's id as a string.
        Intent accept = shadowOf(n.fullScreenIntent).getSavedIntent();
        FullScreenCallActivity screen = Robolectric.buildActivity(FullScreenCallActivity.class, accept).setup().get();
        screen.findViewById(R.id.acceptCallButton).performClick();
        Intent video = shadowOf(screen).getNextStartedActivity();
        assertEquals(VideoCallActivity.class.getName(), video.getComponent().getClassName());
        assertEquals(2, video.getIntExtra("case", 0));
        assertEquals(session, video.getStringExtra("session_id"));
        assertEquals(String.valueOf(bob.userId), video.getStringExtra("receiver_user_id"));

        // The notification's second action declines the call, and the server then marks the
        // session rejected.
        n.actions[1].actionIntent.send();
        AppRun.await(() -> "rejected".equals(AppRun.server().store.callState(session)));
    }

    /** While a call runs, a new incoming call is answered busy; a call offered 20 minutes ago no longer rings. */
    @Test
    public void incomingCallDuringACallIsAnsweredBusyAndAnExpiredOneIsDropped() throws Exception {
        AppRun.Account alice = AppRun.fresh("alice");
        AppRun.Account bob = AppRun.fresh("bob");
        AppRun.Account carol = AppRun.fresh("carol");
        openConversation(bob, alice, "hi alice");
        openConversation(carol, alice, "hi from carol");
        Application app = RuntimeEnvironment.getApplication();
        String old = "session-old-" + carol.userId;
        AppRun.post("videocall/offer", auth(carol) + "&receiver_user_id=" + alice.userId + "&session_id=" + old);
        MyFirebaseMessagingService fcm = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        // 21 minutes back is past the 20 named above, so this push starts no service and the offer
        // stays offered.
        ring(fcm, carol, old, new Date(System.currentTimeMillis() - 21 * 60000));
        assertEquals(null, shadowOf(app).getNextStartedService());
        assertEquals("offered", AppRun.server().store.callState(old));

        VideoCallActivity call = callFromChat(alice, bob);
        String session = "session-" + carol.userId;
        AppRun.post("videocall/offer", auth(carol) + "&receiver_user_id=" + alice.userId + "&session_id=" + session);
        // Services started while placing alice's call are cleared, so only those started by
        // carol's second push are checked.
        shadowOf(app).clearStartedServices();
        ring(fcm, carol, session, new Date());
        AppRun.await(() -> "busy".equals(AppRun.server().store.callState(session)));
        // Every service started after the push is drained and checked. None may be
        // IncomingCallService, because a busy answer does not ring.
        for (Intent started; (started = shadowOf(app).getNextStartedService()) != null; ) {
            assertFalse(IncomingCallService.class.getName().equals(started.getComponent().getClassName()));
        }
        // Answering carol busy leaves alice's own call with bob in its offered state.
        assertEquals("offered", AppRun.server().store.callState(call.sessionId));
    }

    /** The push of a call offered by from at createdAt. */
    private static void ring(MyFirebaseMessagingService fcm, AppRun.Account from, String session, Date createdAt) throws InterruptedException {
        // created_at is formatted in the JVM's default time zone with no zone marker, so the
        // service must read it in that same zone for the age check to work.
        AppRun.deliver(fcm, "notification_case", "901", "sender_user_id", String.valueOf(from.userId), "sender_username", from.username,
                "session_id", session, "created_at", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(createdAt));
    }
}
