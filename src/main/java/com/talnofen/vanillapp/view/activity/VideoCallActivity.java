/*
 * Runs one side of a video call. onCreate reads the call case and the remote user from the intent,
 * starts the ongoing-call service, registers for bus events and asks for camera and microphone
 * access. Results come back through onPermissionsGranted, which builds CallSignaling once and, for
 * the caller, loops a ringback tone. endCall, failed results and onDestroy all lead to finishCall,
 * whose finished flag makes teardown happen once. The static isCallActive flag is raised after
 * onCreate's checks pass and is lowered in finishCall.
 */
package com.talnofen.vanillapp.view.activity;

import android.Manifest;
import android.content.Intent;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.gms.internal.mlkit_common.u5_2;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.karumi.dexter.Dexter;
import com.talnofen.vanillapp.R;
import com.talnofen.vanillapp.api.Status;
import com.talnofen.vanillapp.service.OngoingCallService;
import com.talnofen.vanillapp.util.AppPreferences;
import com.talnofen.vanillapp.viewmodel.VideoCallViewModel;
import com.talnofen.vanillapp.webrtc.CallSignaling;
import com.talnofen.vanillapp.webrtc.WebRtcClient;

import app.network.Resource;
import event.CallEndedEvent;
import event.CallIsRejectedEvent;
import kotlin.Lazy;
import kotlin.LazyKt;
import loading.LoadingProgressBarBinding;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.webrtc.AudioTrack;
import org.webrtc.PeerConnection;
import org.webrtc.SurfaceViewRenderer;

import java.util.Arrays;
import java.util.UUID;

/**
 * A video call with the user in receiver_user_id. case 1 places the call (a new session id), case
 * 2 answers the session in session_id. Media starts once camera and microphone are granted and the
 * session token is valid; signalling then runs over CallSignaling.
 */
public final class VideoCallActivity extends ActivityBase1 {
    public static final int DEFAULT_FLAG = 0;
    /**
     * Static, so it outlives this instance. It is set true only after onCreate passes its checks,
     * and finishCall clears it.
     */
    public static boolean isCallActive;

    public androidx.compose.ui.node.r0_2 binding;
    public LoadingProgressBarBinding progressViewBinding;
    public final Lazy viewModelLazy;
    public CallSignaling callSignaling;
    public WebRtcClient webRtcClient;
    public VideoCallSdpObserver sdpObserver;
    public Handler timeoutHandler;
    public MediaPlayer mediaPlayer;
    public String sessionId;
    public String remoteUserId;
    public String remoteUsername;
    public boolean isCaller;
    public boolean isCallee;
    public boolean callConnected;
    public boolean audioEnabled = true;
    /**
     * Makes finishCall's teardown run once, and makes onPermissionsGranted drop any results that
     * arrive after the call has ended.
     */
    private boolean finished;

    public VideoCallActivity() {
        super(7);
        // The ViewModelProvider is built lazily on the first getViewModel call rather than during
        // construction.
        this.viewModelLazy = LazyKt.lazy(() -> new ViewModelProvider(this).get(VideoCallViewModel.class));
    }

    public VideoCallViewModel getViewModel() {
        return (VideoCallViewModel) viewModelLazy.getValue();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        View root = getLayoutInflater().inflate(R.layout.activity_video_call, null, false);
        binding = new androidx.compose.ui.node.r0_2(
                (ViewGroup) root,
                root.findViewById(R.id.endCallButton),
                root.findViewById(R.id.localView),
                root.findViewById(R.id.callStatusTextView),
                root.findViewById(R.id.grantPermissionsButton),
                root.findViewById(R.id.remoteView),
                root.findViewById(R.id.switchCameraButton),
                root.findViewById(R.id.toggleVideoButton),
                root.findViewById(R.id.toggleAudioButton),
                9);
        progressViewBinding = new LoadingProgressBarBinding((SpinKitView) root.findViewById(R.id.loadingProgressBar));
        setContentView(root);

        Intent intent = getIntent();
        // A missing case defaults to 0, which is neither caller (1) nor callee (2), so the check
        // below finishes the activity.
        int callCase = intent.getIntExtra("case", 0);
        remoteUserId = intent.getStringExtra("receiver_user_id");
        remoteUsername = intent.getStringExtra("receiver_username");
        isCaller = callCase == 1;
        isCallee = callCase == 2;
        // The caller creates a fresh random session id, and the callee takes the one from the
        // intent. A callee intent without session_id leaves sessionId null, so no rejection event
        // can match it.
        sessionId = isCaller ? UUID.randomUUID().toString() : intent.getStringExtra("session_id");
        // This early exit returns before the flag, the handler, the service and the bus
        // registration are set up.
        if (remoteUserId == null || (!isCaller && !isCallee)) {
            // Opened from the ongoing-call notification: the running call screen is already on
            // top, so there is nothing to start here.
            finish();
            return;
        }
        isCallActive = true;
        // The handler is bound to the main looper. finishCall clears all of its callbacks, so
        // nothing queued on it runs after teardown.
        timeoutHandler = new Handler(Looper.getMainLooper());
        sdpObserver = new VideoCallSdpObserver(this);

        ((TextView) binding.Z).setText(remoteUsername != null ? remoteUsername : "");
        ((FloatingActionButton) binding.X).setOnClickListener(new VideoCallClickListener(this, 0));
        ((ImageButton) binding.d0).setOnClickListener(new VideoCallClickListener(this, 1));
        ((ImageButton) binding.c0).setOnClickListener(new VideoCallClickListener(this, 2));
        ((ImageButton) binding.e0).setOnClickListener(new VideoCallClickListener(this, 3));
        ((Button) binding.a0).setOnClickListener(v -> requestCallPermissions());

        // The service runs for the life of the call, and finishCall stops it.
        startService(new Intent(this, OngoingCallService.class));
        // Registering here lets the rejection and end events reach this screen while the call is
        // alive. onDestroy unregisters.
        EventBus.getDefault().register(this);
        requestCallPermissions();
    }

    private void requestCallPermissions() {
        // Asks for camera and microphone in a single request, and the outcome goes to
        // PermissionResultListener. The button wired in onCreate repeats the same request.
        Dexter.withContext(this)
                .withPermissions(Arrays.asList(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO))
                .withListener(new PermissionResultListener(this, 1))
                .check();
    }

    /**
     * The session token was checked: a valid one opens signalling, and the caller hears the
     * ringback tone until the callee answers.
     */
    public void onPermissionsGranted(Resource resource) {
        // LOADING is an intermediate state of the observed result, so it is skipped and a later
        // emission decides. Results that arrive after finishCall are dropped.
        if (finished || resource == null || resource.status == Status.LOADING) {
            return;
        }
        // Any status other than LOADING or SUCCESS ends the call through finishCall rather than
        // endCall, so no end message is sent.
        if (resource.status != Status.SUCCESS) {
            new VideoCallRunnable(this, 2).run();
            finishCall();
            return;
        }
        // CallSignaling is built at most once even if several SUCCESS results arrive, so there is
        // a single socket for finishCall to disconnect.
        if (callSignaling == null) {
            callSignaling = new CallSignaling(new VideoCallSdpRequester(this), AppPreferences.getToken(this), AppPreferences.getUserId(this), remoteUserId);
        }
        // Only the placing side hears the ringback.
        if (isCaller) {
            playRingback();
        }
    }

    /**
     * The offer reached the server; when it failed the call cannot ring on the other side.
     */
    public void onOfferResult(Resource resource) {
        // Only ERROR ends the call; LOADING, SUCCESS and null are ignored.
        if (resource != null && resource.status == Status.ERROR) {
            new VideoCallRunnable(this, 2).run();
            finishCall();
        }
    }

    private void playRingback() {
        try {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioAttributes(new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_VOICE_COMMUNICATION_SIGNALLING).build());
            // The source is an android.resource URI built from the package name and the raw
            // resource id.
            mediaPlayer.setDataSource(this, Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.ringtone));
            mediaPlayer.setLooping(true);
            // Playback starts only after asynchronous preparation, so the caller is not blocked.
            // Looping keeps the tone going until finishCall stops and releases the player.
            mediaPlayer.setOnPreparedListener(MediaPlayer::start);
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Mutes or unmutes the local microphone track.
     */
    public void toggleAudio() {
        // Until local media exists there are no tracks, so the toggle is ignored and audioEnabled
        // keeps its value.
        if (webRtcClient == null || webRtcClient.localStream == null) {
            return;
        }
        // The flag is flipped first and then applied to every local audio track. For example, true
        // becomes false, each track is disabled and the button dims to 0.5 alpha.
        audioEnabled = !audioEnabled;
        for (AudioTrack track : webRtcClient.localStream.audioTracks) {
            track.setEnabled(audioEnabled);
        }
        ((ImageButton) binding.e0).setAlpha(audioEnabled ? 1f : 0.5f);
    }

    /**
     * Tells the other side before finishing.
     */
    public void endCall() {
        // Signalling may not exist yet, for example while permissions or the token are pending. In
        // that case only the local teardown runs.
        if (callSignaling != null) {
            callSignaling.endCall(sessionId);
        }
        finishCall();
    }

    /**
     * Stops media, signalling and the ongoing-call notification, then closes; runs once.
     */
    public void finishCall() {
        if (finished) {
            return;
        }
        // The flag is set before anything is released, so a repeated call from an event or from
        // onDestroy returns at once.
        finished = true;
        isCallActive = false;
        if (timeoutHandler != null) {
            timeoutHandler.removeCallbacksAndMessages(null);
        }
        if (mediaPlayer != null) {
            // A player still preparing can throw here. The catch lets the rest of the teardown
            // run.
            try {
                mediaPlayer.stop();
                mediaPlayer.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
            mediaPlayer = null;
        }
        if (webRtcClient != null) {
            // Capture is stopped only when the client's capturing flag shows it was started.
            if (webRtcClient.capturing) {
                webRtcClient.getVideoCapturer().stopCapture();
            }
            PeerConnection peerConnection = webRtcClient.getPeerConnection();
            if (peerConnection != null) {
                peerConnection.close();
            }
            ((SurfaceViewRenderer) binding.Y).release();
            ((SurfaceViewRenderer) binding.b0).release();
        }
        // The socket is disconnected and then all of its listeners are removed, so no socket
        // callback reaches this finished activity.
        if (callSignaling != null && callSignaling.socket != null) {
            callSignaling.socket.disconnect();
            callSignaling.socket.off();
        }
        stopService(new Intent(this, OngoingCallService.class));
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CallIsRejectedEvent event) {
        // Only a rejection for this call's session is handled; rejections for other sessions are
        // ignored.
        if (sessionId != null && sessionId.equals(event.sessionId)) {
            new com.google.android.exoplayer2.d0_2(23, event, this).run();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CallEndedEvent event) {
        // Every CallEndedEvent is acted on, with no session check.
        new VideoCallRunnable(this, 1).run();
    }

    @Override
    public void onBackPressed() {
        ((FloatingActionButton) binding.X).performClick();
    }

    @Override
    protected void onDestroy() {
        // The check is needed because onCreate's early exit returns before registering.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // A destroy that happens without finishCall having run still notifies the other side and
        // releases media through endCall.
        if (!finished && (isCaller || isCallee)) {
            endCall();
        }
        super.onDestroy();
    }
}
