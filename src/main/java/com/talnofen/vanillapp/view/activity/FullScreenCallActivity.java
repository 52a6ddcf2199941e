/*
 * Shows a ringing call over the lock screen and turns the display on, taking the caller and
 * session from the "data" bundle. The screen ends when the user accepts, when the user declines,
 * or when the offer ends. Accept and decline both clear the ringing notification and finish. The
 * EventBus registration made in onCreate lets an ended offer with the same session id close the
 * screen, and onDestroy removes that registration.
 */
package com.talnofen.vanillapp.view.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.talnofen.vanillapp.R;
import com.talnofen.vanillapp.broadcastreceiver.CallHelper;

import app.network.ApiService;
import event.OfferHasEndedEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Full-screen incoming call, opened from the incoming call notification with its "data" bundle
 * (receiver_user_id, receiver_username, session_id). Accept opens the video call, decline rejects
 * it; either way the ringing notification goes away.
 */
public final class FullScreenCallActivity extends ActivityBase1 {
    public static final int REQUEST_CODE = 1203;

    // Injected by ActivityBase1 (index 2).
    public ApiService apiService;
    public Bundle data;

    public FullScreenCallActivity() {
        super(2);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setShowWhenLocked and setTurnScreenOn exist from API 27; older versions get the same
        // effect through window flags.
        if (Build.VERSION.SDK_INT >= 27) {
            setShowWhenLocked(true);
            setTurnScreenOn(true);
        } else {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        }
        setContentView(R.layout.activity_full_screen_call);
        data = getIntent().getBundleExtra("data");
        // A missing bundle or name leaves the caller name empty rather than null in the title.
        String username = data != null ? data.getString("receiver_username") : null;
        ((TextView) findViewById(R.id.callerUsernameTextView)).setText(getString(R.string.user_calling_you, username != null ? username : ""));

        ((Button) findViewById(R.id.acceptCallButton)).setOnClickListener(v -> {
            CallHelper.startVideoCall(this, data);
            CallHelper.dismissIncomingCall(this);
            finish();
        });
        ((Button) findViewById(R.id.declineCallButton)).setOnClickListener(v -> {
            CallHelper.cancelCall(this, data, apiService);
            CallHelper.postIncomingCallEvent(data);
            CallHelper.dismissIncomingCall(this);
            finish();
        });
        EventBus.getDefault().register(this);
    }

    /**
     * The caller hung up before the call was answered.
     */
    @Subscribe
    public void onEvent(OfferHasEndedEvent event) {
        // The event arrives on the posting thread, which need not be the main thread, so the UI
        // work goes through runOnUiThread. Without a session id in the bundle, no event matches.
        String sessionId = data != null ? data.getString("session_id") : null;
        if (sessionId != null && sessionId.equals(event.sessionId)) {
            runOnUiThread(new FullScreenCallFinishRunnable(this, 0));
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
