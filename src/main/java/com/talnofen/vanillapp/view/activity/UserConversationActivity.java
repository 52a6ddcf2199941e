/*
 * Runs a one-to-one chat screen. onCreate reads the partner and conversation from the intent,
 * wires the message list, buttons and typing watcher, then requests the subscription settings and
 * the first page of messages. Outgoing messages are added to the adapter at once under a temporary
 * id and then posted as a multipart request; ConversationCallback later updates or fails that row.
 * Socket events, the audio recorder and player, the photo picker result, the GIF dialog and the
 * rewarded-ad video call flow all feed back into the shared fields and the MessageAdapter.
 */
package com.talnofen.vanillapp.view.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioManager;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.gms.internal.ads.v4_2;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;
import com.karumi.dexter.Dexter;
import com.talnofen.vanillapp.R;
import com.talnofen.vanillapp.databinding.ActivityUserConversationBinding;
import com.talnofen.vanillapp.model.conversation.Message;
import com.talnofen.vanillapp.model.giphy.GiphyResponse;
import com.talnofen.vanillapp.util.AppPreferences;
import com.talnofen.vanillapp.view.dialog.AudioRecorderDialog;
import com.talnofen.vanillapp.view.dialogfragment.UserStoriesDialog;
import com.talnofen.vanillapp.view.fragment.SendLocationMapFragment;
import com.talnofen.vanillapp.viewmodel.UserConversationViewModel;

import app.audio2.AlarmSoundPlayer;
import app.audio2.AudioFocusHelper;
import app.audio2.AudioPlayer;
import app.audio2.AudioRecorder;
import app.chat.ConversationCallback;
import app.chat.DeleteMessageCallback;
import app.chat.ProfileStateBinder;
import app.chat.UserConversationCallback;
import app.events.AppHelper;
import app.network.GiphyApiFactory;
import dialogs.GifSearchDialog;
import io.socket.client.Socket;
import notifications.db.UserConversationDao;
import ui.adapter.MessageAdapter;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.Job;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * One-to-one chat with the user named by the receiver_user_id extra. Messages page in through
 * the view model, new ones go out through the legacy api and the chat socket, and the socket
 * brings the partner's messages, deletions, typing and read receipts.
 */
public final class UserConversationActivity extends ActivityBase2 implements AudioManager.OnAudioFocusChangeListener {
    /**
     * The partner of the conversation on screen; read by push handling to keep quiet about it.
     */
    public static String receiverUserId;
    /**
     * True only between onResume and onPause; being static, it describes whichever conversation
     * screen last resumed or paused.
     */
    public static boolean active;
    public static boolean messageSoundEnabled = true;
    /**
     * The last location picked on the map, sent by the location share dialog.
     */
    public static LatLng selectedLocation;
    /**
     * Only one typing indicator timeout and one delayed read-date update run at a time.
     */
    public static Job typingJob;
    public static Job newMessageJob;

    // Injected by ActivityBase2 (index 2).
    public UserConversationDao dao;
    public Gson gson;
    public AudioManager audioManager;

    public ActivityUserConversationBinding binding;
    public v4_2 contentBinding;
    public UserConversationViewModel viewModel;
    public ProfileStateBinder profileStateBinder;
    public MessageAdapter messageAdapter;
    public LinearLayoutManager layoutManager;
    public Socket socket;
    public AlarmSoundPlayer messageSoundPlayer;
    public AlarmSoundPlayer soundPlayer;
    public AudioFocusHelper audioFocusHelper;
    public AudioPlayer audioPlayer;
    public AudioRecorder audioRecorder;
    public AudioRecorderDialog activeDialog;
    public GifSearchDialog gifSearchDialog;
    public UserStoriesDialog userStoriesDialog;
    public DialogFragment dialogFragment;
    public com.google.android.gms.ads.rewarded.RewardedAd rewardedAd;
    public ActivityResultLauncher<Intent> subscriptionLauncher;

    /**
     * Read from AppPreferences in onCreate and sent as the sender id with typing events and
     * message requests.
     */
    public int currentUserId;
    public String conversationId;
    public String receiverUsername;
    public String receiverProfilePhotoUrl;
    public String lastMessageTime;
    public String latestReadByReceiver;
    /**
     * Device locale language code, e.g. "en", taken once in onCreate; a locale change while the
     * screen lives is not picked up.
     */
    public String targetLanguage;
    /**
     * Set when a page request starts; refreshMessages clears it to force a fresh first page.
     */
    public boolean isLoading;
    public boolean isBlocked;
    public boolean isBlockedByMe;
    /**
     * Set by HostActivity when the rewarded ad pays out; read and reset by onAdDismissed.
     */
    public boolean rewardEarned;
    public boolean isAudioPlaying;
    /**
     * -1 until an audio message plays; passed to ConversationAudioRunnable when audio focus is
     * lost.
     */
    public int playingMessageId = -1;
    public boolean isPaused;
    /**
     * Whether a typing event was already emitted for the current run of non-empty input; see
     * onTyping.
     */
    private boolean typingSent;

    public UserConversationActivity() {
        super(2);
    }

    public static boolean isActive() {
        return active;
    }

    public UserConversationViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityUserConversationBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        contentBinding = binding.content;
        viewModel = new ViewModelProvider(this).get(UserConversationViewModel.class);

        Intent intent = getIntent();
        // The static receiverUserId is overwritten by each conversation screen created, so it
        // names the latest one.
        receiverUserId = intent.getStringExtra("receiver_user_id");
        receiverUsername = intent.getStringExtra("receiver_username");
        receiverProfilePhotoUrl = intent.getStringExtra("receiver_profile_photo_url");
        conversationId = intent.getStringExtra("conversation_id");
        currentUserId = AppPreferences.getUserId(this);
        targetLanguage = java.util.Locale.getDefault().getLanguage();
        binding.receiverUsernameTextView.setText(receiverUsername);

        profileStateBinder = new ProfileStateBinder(this, this);
        messageSoundPlayer = new AlarmSoundPlayer(this);
        // Both sound player fields point at one AlarmSoundPlayer, so anything done through either
        // affects the other.
        soundPlayer = messageSoundPlayer;
        audioRecorder = new AudioRecorder(this);
        // Registered in onCreate because the activity result API requires registration before the
        // activity starts. Any result, OK or cancelled, requests the subscription settings again.
        subscriptionLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                result -> viewModel.retrieveUserSubscriptionSettings().observe(this, new RetrieveUserSubscriptionSettingsCallback(this)::invoke));

        layoutManager = new LinearLayoutManager(this);
        // Stacking from the end keeps the newest messages at the bottom, where they are visible
        // when the list first fills.
        layoutManager.setStackFromEnd(true);
        contentBinding.messagesRecyclerView.setLayoutManager(layoutManager);
        contentBinding.messagesRecyclerView.addOnScrollListener(new TaggedObjectHolder(this, 1));

        // ConversationClickListener is one class switched by kind: 0 the read-receipt button, 1
        // back, 2 video call, 3 attach, 4 menu, 6 profile photo, 7 the i view.
        binding.backButton.setOnClickListener(new ConversationClickListener(this, 1));
        binding.videoCallButton.setOnClickListener(new ConversationClickListener(this, 2));
        binding.conversationMenuButton.setOnClickListener(new ConversationClickListener(this, 4));
        binding.receiverUserProfilePhotoImageView.setOnClickListener(new ConversationClickListener(this, 6));
        binding.adTypes.setOnClickListener(new ConversationClickListener(this, 0));
        contentBinding.attachButton.setOnClickListener(new ConversationClickListener(this, 3));
        contentBinding.recordAudioButton.setOnClickListener(v -> requestAudioPermission());
        contentBinding.gifButton.setOnClickListener(v -> openGifSearch());
        contentBinding.i.setOnClickListener(new ConversationClickListener(this, 7));
        contentBinding.h.setOnEditorActionListener(new SendEditorActionListener(this));
        // Each edit reports only whether the field is non-empty; onTyping turns that into at most
        // one typing event per run of non-empty text.
        contentBinding.h.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                onTyping(s.length() > 0);
            }
        });

        // Requested on every create; the same callback class also handles the results from
        // subscriptionLauncher and onResultConfirmed.
        viewModel.retrieveUserSubscriptionSettings().observe(this, new RetrieveUserSubscriptionSettingsCallback(this)::invoke);
        // isLoading is still false on a new screen, so this first request always starts.
        loadMessages(true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        active = true;
        isPaused = false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        active = false;
        isPaused = true;
    }

    @Override
    protected void onDestroy() {
        // Disconnect first; off() then drops every listener, so no socket callback reaches the
        // destroyed screen.
        if (socket != null) {
            socket.disconnect();
            socket.off();
        }
        if (audioPlayer != null) {
            audioPlayer.release();
        }
        // false discards any recording in progress: the recorder is stopped and its file deleted
        // without sending.
        stopRecording(false);
        // Launched on GlobalScope rather than a lifecycle scope, so persisting the conversation
        // state keeps running after the activity is destroyed.
        BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> UserConversationActivityOnDestroyKt.persistConversationState(this, continuation));
        super.onDestroy();
    }

    /**
     * Loads one page: the first page (initial) opens the socket and replaces the list, later pages
     * are added above the oldest message shown.
     */
    public void loadMessages(boolean initial) {
        if (isLoading) {
            return;
        }
        isLoading = true;
        // 0 asks for the newest page. A later page passes the id of row 0, the oldest shown; with
        // ids 120..140 on screen, oldestId is 120 and the view model gets it as the boundary.
        int oldestId = 0;
        if (!initial && messageAdapter != null && messageAdapter.getItemCount() > 0) {
            Message oldest = messageAdapter.getMessageAt(0);
            oldestId = oldest != null ? oldest.getMessageId() : 0;
        }
        if (initial) {
            contentBinding.loadingProgressBar.root.setVisibility(View.VISIBLE);
        }
        // Each call observes a new LiveData with its own handler, which is told whether this was
        // the initial page.
        viewModel.getMessages(receiverUserId, oldestId, conversationId)
                .observe(this, new GetMessagesResultHandler(this, initial)::invoke);
    }

    public void refreshMessages() {
        // The guard is cleared first; otherwise a pending request would make loadMessages return
        // without reloading.
        isLoading = false;
        loadMessages(true);
    }

    /**
     * Connects the chat socket and listens to the conversation events.
     */
    public void initSocket() {
        // One socket per screen: a second call, such as after a refresh reloads the first page,
        // keeps the existing connection and listeners.
        if (socket != null) {
            return;
        }
        socket = AppHelper.createSocket(AppPreferences.getToken(this));
        // createSocket can return null; then no listeners are attached and a later call tries
        // again.
        if (socket == null) {
            return;
        }
        // UserConversationSocketListener is switched by kind: 0 connect, 1 disconnect, 2 connect
        // error, 3 new message, 4 deleted message, 5 conversation_read, 6 typing.
        socket.on(Socket.EVENT_CONNECT, new UserConversationSocketListener(this, 0));
        socket.on(Socket.EVENT_DISCONNECT, new UserConversationSocketListener(this, 1));
        socket.on(Socket.EVENT_CONNECT_ERROR, new UserConversationSocketListener(this, 2));
        socket.on("new message", new UserConversationSocketListener(this, 3));
        socket.on("deleted message", new UserConversationSocketListener(this, 4));
        socket.on("conversation_read", new UserConversationSocketListener(this, 5));
        socket.on("typing", new UserConversationSocketListener(this, 6));
        // Listeners are attached before connect so that the connect event itself is not missed.
        socket.connect();
    }

    private void onTyping(boolean typing) {
        // Trace: typing "h" emits once and sets typingSent; "hi" is skipped; clearing the field
        // passes false and resets typingSent, so the next letter emits again. Without a socket
        // nothing is sent and typingSent stays false, so a later keystroke can still emit.
        if (!typing || typingSent || socket == null) {
            typingSent = typing && typingSent;
            return;
        }
        typingSent = true;
        org.json.JSONObject payload = new org.json.JSONObject();
        try {
            payload.put("receiverUserId", receiverUserId);
            payload.put("senderUserId", String.valueOf(currentUserId));
        } catch (org.json.JSONException e) {
            e.printStackTrace();
        }
        socket.emit("typing", payload);
    }

    /**
     * Used by onUserBlocked, and by onMessageSendFailed when the partner finished the
     * conversation.
     */
    public void setInputEnabled(boolean enabled) {
        contentBinding.h.setEnabled(enabled);
        contentBinding.i.setEnabled(enabled);
        contentBinding.attachButton.setEnabled(enabled);
        contentBinding.recordAudioButton.setEnabled(enabled);
        contentBinding.gifButton.setEnabled(enabled);
    }

    /**
     * Clears the text field and hides the keyboard before the input row is taken away.
     */
    public void resetInputState() {
        contentBinding.h.setText("");
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(contentBinding.h.getWindowToken(), 0);
    }

    /**
     * The read-receipt button waits for the subscription settings, which decide its tint; once
     * they are loaded (RetrieveUserSubscriptionSettingsCallback) it is shown.
     */
    public void showLoading(boolean loaded) {
        binding.adTypes.setVisibility(loaded ? View.VISIBLE : View.GONE);
    }

    public void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Adds a message at position, or at the end for -1. A typing indicator already at the end
     * stays last.
     */
    public void addMessage(int position, Message message) {
        // For the very first message the adapter is created around a one-item list instead of
        // inserting, so the 981 rules below only apply once an adapter exists.
        if (messageAdapter == null) {
            List<Message> messages = new ArrayList<>();
            messages.add(message);
            messageAdapter = new MessageAdapter(this, receiverUsername != null ? receiverUsername : "", messages, null, new UserConversationCallbacks(this));
            contentBinding.messagesRecyclerView.setAdapter(messageAdapter);
            return;
        }
        int count = messageAdapter.getItemCount();
        Message last = messageAdapter.getMessageAt(count - 1);
        // A new 981 row is dropped when the last row already is 981, so only one such row is kept.
        if (message.getMessageType() == 981 && last != null && last.getMessageType() == 981) {
            return;
        }
        int index = position < 0 ? count : position;
        // Example: 5 rows with a 981 row last; a text message added at -1 gets index 4, which
        // pushes the 981 row to index 5.
        if (position < 0 && message.getMessageType() != 981 && last != null && last.getMessageType() == 981) {
            index = count - 1;
        }
        messageAdapter.insert(index, message);
        messageAdapter.notifyItemInserted(index);
        // Always scrolls to the bottom, even when the row went in at an explicit position.
        contentBinding.messagesRecyclerView.scrollToPosition(messageAdapter.getItemCount() - 1);
    }

    public void removeMessage(int messageId) {
        if (messageAdapter != null) {
            messageAdapter.removeMessage(messageId);
        }
    }

    public void deleteMessage(Message message) {
        String token = AppPreferences.getToken(this);
        // Only the server request is made here; DeleteMessageCallback (kind 0) gets the message id
        // to act on the response.
        profileStateBinder.getApi().deleteMessage(token, currentUserId, message.getMessageId())
                .enqueue(new DeleteMessageCallback(profileStateBinder, message.getMessageId(), 0));
    }

    /**
     * Shows the message at once and sends it; the callback updates or fails the row at tempId.
     * type is Message.TYPE_*, lifetime the media lifetime in hours.
     */
    public void sendMessage(String text, byte[] media, int lifetime, LatLng location, String gifUrl,
                            String gifOriginalUrl, String gifOriginalMp4Url, int type) {
        Message message = new Message();
        // Casting the millisecond time to int keeps its low 32 bits, so the id can be negative. It
        // doubles as messageId so the row can be found before the server assigns a real id.
        int tempId = (int) new Date().getTime();
        message.setTempId(tempId);
        message.setMessageId(tempId);
        message.setMessageType(type);
        message.setMessage(text);
        message.setUserId(String.valueOf(currentUserId));
        message.setDelivered(false);
        message.setMediaLifetime(lifetime);
        if (media != null) {
            // Marks the row as uploading so it can be drawn before any server URL exists.
            message.setMediaURL(Message.TEMP_MEDIA_URL_UPLOADING);
        }
        if (location != null) {
            message.setLatitude(location.latitude);
            message.setLongitude(location.longitude);
        }
        // Type 4 carries the three GIF URLs, type 5 is audio, and only type 1 (text) clears the
        // input field below.
        if (type == 4) {
            message.setGifURL(gifUrl);
            message.setGifOriginalURL(gifOriginalUrl);
            message.setGifOriginalMp4URL(gifOriginalMp4Url);
        }
        addMessage(-1, message);
        if (type == 1) {
            contentBinding.h.setText("");
        }

        // Every field is sent as a text/plain part; absent location and GIF values, and a null
        // text, are sent as empty strings.
        MediaType text_plain = MediaType.parse("text/plain");
        MultipartBody.Part mediaPart = null;
        if (media != null) {
            // Audio (type 5) uploads as audio.m4a and anything else as image.png, both under the
            // form field "media".
            String name = type == 5 ? "audio.m4a" : "image.png";
            mediaPart = MultipartBody.Part.createFormData("media", name, RequestBody.create(media, MediaType.parse("multipart/form-data")));
        }
        // ConversationCallback receives the pending message, its tempId and the media, so it can
        // match the response to that row.
        profileStateBinder.getApi().sendMessage(
                RequestBody.create(String.valueOf(AppPreferences.getToken(this)), text_plain),
                RequestBody.create(String.valueOf(currentUserId), text_plain),
                RequestBody.create(String.valueOf(receiverUserId), text_plain),
                RequestBody.create(text != null ? text : "", text_plain),
                RequestBody.create(String.valueOf(type), text_plain),
                RequestBody.create(location != null ? String.valueOf(location.latitude) : "", text_plain),
                RequestBody.create(location != null ? String.valueOf(location.longitude) : "", text_plain),
                RequestBody.create(gifUrl != null ? gifUrl : "", text_plain),
                RequestBody.create(gifOriginalUrl != null ? gifOriginalUrl : "", text_plain),
                RequestBody.create(gifOriginalMp4Url != null ? gifOriginalMp4Url : "", text_plain),
                mediaPart
        ).enqueue(new ConversationCallback(profileStateBinder, media, message, tempId));
    }

    /**
     * A sent photo is shown from its server URL once the upload is done.
     */
    public void updatePhotoMessage(int position, Message message) {
        if (messageAdapter == null) {
            return;
        }
        // findMessageIndex maps the given value to a list index; a negative result leaves the list
        // unchanged.
        int index = messageAdapter.findMessageIndex(position);
        if (index >= 0) {
            messageAdapter.messages.set(index, message);
            messageAdapter.notifyItemChanged(index);
        }
    }

    /**
     * Marks the pending row failed; a conversation finished by the partner also closes the input.
     */
    public void onMessageSendFailed(int position, boolean finishedByParticipant) {
        // Re-enables i at full opacity whatever happens to the row, so another send can be tried.
        contentBinding.i.setAlpha(1f);
        contentBinding.i.setEnabled(true);
        if (messageAdapter != null) {
            int index = messageAdapter.findMessageIndex(position);
            Message message = messageAdapter.getMessageAt(index);
            if (message != null) {
                message.setFailed(true);
                // Clearing the media URL removes the uploading marker set in sendMessage.
                message.setMediaURL(null);
                messageAdapter.notifyItemChanged(index);
            }
        }
        if (finishedByParticipant) {
            setInputEnabled(false);
        }
    }

    public void onUserBlocked() {
        setInputEnabled(false);
        finish();
    }

    public void openGifSearch() {
        // The dialog is shown before the trending request returns; showGiphyResults ignores
        // results once the dialog is gone or closed.
        gifSearchDialog = new GifSearchDialog(this, new UserConversationCallbacks(this));
        gifSearchDialog.show();
        GiphyApiFactory.getGiphyApi().getTrendingGifs("API_KEY_PLACEHOLDER").enqueue(new UserConversationCallback(profileStateBinder, 4));
    }

    public void showGiphyResults(GiphyResponse response) {
        if (gifSearchDialog != null && gifSearchDialog.isShowing()) {
            gifSearchDialog.showResults(response.getData());
        }
    }

    /**
     * The location picker is a full-screen map that lets the user send the shown location.
     */
    public void openLocationPicker(UserConversationActivity activity) {
        // The fragment gets the screen through HostActivity, and intent_case 1 in its arguments.
        SendLocationMapFragment mapFragment = new SendLocationMapFragment(new HostActivity(activity));
        Bundle bundle = new Bundle();
        bundle.putInt("intent_case", 1);
        mapFragment.setArguments(bundle);
        mapFragment.setStyle(DialogFragment.STYLE_NO_TITLE, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        // Kept in dialogFragment so that other code can reach the open map.
        dialogFragment = mapFragment;
        mapFragment.show(getSupportFragmentManager(), "map_dialog");
    }

    public void startVideoCall() {
        Intent intent = new Intent(this, VideoCallActivity.class);
        intent.putExtra("case", 1);
        intent.putExtra("receiver_user_id", receiverUserId);
        intent.putExtra("receiver_username", receiverUsername);
        startActivity(intent);
    }

    /**
     * No rewarded ad could be shown, so the call is not held back.
     */
    public void onAdUnavailable() {
        startVideoCall();
    }

    /**
     * The rewarded ad closed: the call starts only when the reward was earned.
     */
    public void onAdDismissed() {
        // The ad object is dropped once it closes, so the next call needs a newly loaded ad.
        rewardedAd = null;
        if (rewardEarned) {
            // Reset before starting so the next call needs a fresh reward; if no reward was
            // earned, closing the ad starts nothing.
            rewardEarned = false;
            startVideoCall();
        }
    }

    /**
     * Returning from the subscription settings refreshes the read-receipt setting.
     */
    public void onResultConfirmed() {
        viewModel.retrieveUserSubscriptionSettings().observe(this, new RetrieveUserSubscriptionSettingsCallback(this)::invoke);
    }

    private void requestAudioPermission() {
        // Dexter checks AudioRecorder.PERMISSIONS, and PermissionResultListener kind 0 handles the
        // outcome.
        Dexter.withContext(this).withPermissions(AudioRecorder.PERMISSIONS)
                .withListener(new PermissionResultListener(this, 0)).check();
    }

    public void startRecording() {
        // Any audio message that is playing is released before recording starts.
        if (isAudioPlaying && audioPlayer != null) {
            audioPlayer.release();
            isAudioPlaying = false;
        }
        File file = null;
        MediaRecorder recorder = null;
        try {
            // Each recording goes to a new temp .m4a file in the cache directory; its path is kept
            // in audioRecorder.outputPath for stopRecording.
            file = File.createTempFile("voice_message", ".m4a", getCacheDir());
            audioRecorder.outputPath = file.getAbsolutePath();
            recorder = new MediaRecorder();
            // MediaRecorder needs the source, format, encoder and output file set in this order
            // before prepare and start.
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setOutputFile(audioRecorder.outputPath);
            recorder.prepare();
            recorder.start();
            // Stored only after start succeeds, so a non-null recorder always means a recording is
            // running.
            audioRecorder.recorder = recorder;
        } catch (Exception e) {
            e.printStackTrace();
            // On failure the half-built recorder and the temp file are cleaned up and no recorder
            // is kept, so stopRecording becomes a no-op.
            if (recorder != null) {
                recorder.release();
            }
            if (file != null) {
                file.delete();
            }
            audioRecorder.recorder = null;
        }
    }

    /**
     * Stops the recorder; with send the recorded file goes out as an audio message.
     */
    public void stopRecording(boolean send) {
        if (audioRecorder == null || audioRecorder.recorder == null) {
            return;
        }
        MediaRecorder recorder = audioRecorder.recorder;
        // Cleared before stopping, so a second call, such as the one in onDestroy after a user
        // stop, returns early.
        audioRecorder.recorder = null;
        try {
            // stop throws when nothing valid was recorded, e.g. after a very short press; such a
            // recording is not sent.
            recorder.stop();
        } catch (Exception e) {
            e.printStackTrace();
            send = false;
        }
        recorder.release();
        File file = new File(audioRecorder.outputPath);
        // An empty file is not sent, even when send is true.
        if (send && file.length() > 0) {
            try (InputStream in = new FileInputStream(file)) {
                // The loop repeats read because one call may return fewer bytes than asked; it
                // stops early at end of stream.
                byte[] bytes = new byte[(int) file.length()];
                int read = 0;
                while (read < bytes.length) {
                    int n = in.read(bytes, read, bytes.length - read);
                    if (n < 0) break;
                    read += n;
                }
                // Sent as type 5 with a 24-hour media lifetime and empty GIF fields.
                sendMessage("", bytes, 24, null, "", "", "", 5);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The temp file is deleted in every case, whether or not it was sent.
        file.delete();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled result, or one without data, does nothing.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        Bitmap bitmap = null;
        try {
            // Request code 1 reads the picked image from its content URI; any other code looks for
            // a Bitmap in the "data" extra.
            if (requestCode == 1 && data.getData() != null) {
                Uri uri = data.getData();
                try (InputStream in = getContentResolver().openInputStream(uri)) {
                    bitmap = BitmapFactory.decodeStream(in);
                }
            } else if (data.getExtras() != null && data.getExtras().get("data") instanceof Bitmap) {
                bitmap = (Bitmap) data.getExtras().get("data");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (bitmap != null) {
            showSendPhotoDialog(bitmap);
        }
    }

    /**
     * Asks before a picked photo is sent.
     */
    private void showSendPhotoDialog(Bitmap bitmap) {
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setMessage(R.string.choose_a_photo)
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.send, null)
                .create();
        // The send button exists only after show, so its listener is set in the show listener.
        // Setting it directly on the button also stops the dialog from closing by itself, which
        // leaves closing to SendPhotoClickListener.
        dialog.setOnShowListener(d -> {
            TextView send = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
            send.setOnClickListener(new SendPhotoClickListener(send, this, bitmap, this, dialog));
        });
        dialog.show();
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
        // Both permanent and transient focus loss stop playback; a loss that allows ducking, and
        // focus gain, are ignored.
        if (focusChange == AudioManager.AUDIOFOCUS_LOSS || focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT) {
            if (isAudioPlaying && audioPlayer != null) {
                audioPlayer.release();
                // ConversationAudioRunnable kind 6 runs at once for the message that was playing.
                new ConversationAudioRunnable(this, playingMessageId, 6).run();
            }
        }
    }
}
