/*
 * Runs one call signaling event on the main looper, chosen by mode, against the VideoCallActivity
 * reached through CallSignaling.activity. Each branch first asks ma_2.q for a JSONObject from the
 * event arguments and does nothing when it gets null. Offers and answers carry a Gson-encoded
 * SessionDescription under "sdp", and candidates carry a Gson-encoded IceCandidate; both are
 * applied to the WebRtcClient's peer connection. Where a branch compares session_id and
 * senderUserId with the activity's sessionId and remoteUserId, messages that don't match are
 * ignored. Timeout callbacks on the activity's timeoutHandler are posted on ask_for_sdp and
 * cleared once the call is answered or started.
 */
package com.talnofen.vanillapp.webrtc;

import android.media.MediaPlayer;
import android.os.Handler;
import android.view.View;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.gms.internal.firebase_auth_api.ma_2;
import com.google.android.gms.internal.mlkit_common.u5_2;
import com.talnofen.vanillapp.R;
import com.talnofen.vanillapp.util.CommonUtils;
import com.talnofen.vanillapp.view.activity.VideoCallActivity;
import com.talnofen.vanillapp.view.activity.VideoCallRunnable;
import com.talnofen.vanillapp.view.activity.VideoCallSdpObserver;
import com.talnofen.vanillapp.view.activity.VideoCallSdpRequester;

import loading.LoadingProgressBarBinding;

import io.socket.client.Socket;

import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;
import org.webrtc.IceCandidate;
import org.webrtc.PeerConnection;
import org.webrtc.SessionDescription;

import app.events.AppHelper;

public final class SocketEventTask implements Runnable {
    public final int mode;
    public final Object[] args;
    public final CallSignaling owner;

    public SocketEventTask(Object[] args, CallSignaling callSignaling, int mode) {
        this.mode = mode;
        this.args = args;
        this.owner = callSignaling;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        Object[] args = this.args;
        CallSignaling callSignaling = this.owner;
        switch (mode) {
            // ask_for_sdp: only the caller responds, by creating an offer and starting a 30 second
            // (30000 ms) timeout; a callee ignores the event.
            case 0: {
                CommonUtils.checkParameterNotNull(callSignaling, "this$0");
                if (ma_2.q(Arrays.copyOf(args, args.length)) != null) {
                    VideoCallSdpRequester videoCallSdpRequester = callSignaling.activity;
                    videoCallSdpRequester.getClass();
                    VideoCallActivity videoCallActivity = videoCallSdpRequester.activity;
                    if (videoCallActivity.isCaller) {
                        WebRtcClient webRtcClient = videoCallActivity.webRtcClient;
                        if (webRtcClient != null) {
                            VideoCallSdpObserver videoCallSdpObserver = videoCallActivity.sdpObserver;
                            CommonUtils.checkParameterNotNull(videoCallSdpObserver, "sdpObserver");
                            // The first getPeerConnection call builds the peer connection and its
                            // factory lazily, and the result can be null if creation fails, so
                            // each use here checks for that.
                            PeerConnection peerConnection = webRtcClient.getPeerConnection();
                            if (peerConnection != null) {
                                // Mode 1 makes the forwarder set the created offer as the local
                                // description before handing it to sdpObserver.
                                peerConnection.createOffer(
                                        new SdpObserverForwarder(videoCallSdpObserver, peerConnection, 1),
                                        webRtcClient.mediaConstraints
                                );
                            }
                        }
                        // The timeout is posted even when no WebRtcClient exists. Each ask_for_sdp
                        // adds another VideoCallRunnable mode 4, and the answer branch clears all
                        // of them at once with removeCallbacksAndMessages(null).
                        Handler handler = videoCallActivity.timeoutHandler;
                        if (handler != null) {
                            handler.postDelayed(new VideoCallRunnable(videoCallActivity, 4), 30000L);
                        }
                    }
                }
                return;
            }

            // start_call: a callee clears its timeout callbacks when the message matches its
            // session and comes from the remote user.
            case 1: {
                CommonUtils.checkParameterNotNull(callSignaling, "this$0");
                JSONObject object1 = ma_2.q(Arrays.copyOf(args, args.length));
                if (object1 != null) {
                    String sessionId = object1.optString("session_id");
                    VideoCallSdpRequester videoCallSdpRequester = callSignaling.activity;
                    videoCallSdpRequester.getClass();
                    VideoCallActivity videoCallActivity = videoCallSdpRequester.activity;

                    // senderUserId is sent as an int and optString turns it into text, so for
                    // example 42 becomes "42" and is compared as a string with remoteUserId.
                    if (CommonUtils.equalsNullSafe(videoCallActivity.sessionId, sessionId)
                            && videoCallActivity.isCallee
                            && CommonUtils.equalsNullSafe(object1.optString("senderUserId"), videoCallActivity.remoteUserId)) {
                        Handler handler = videoCallActivity.timeoutHandler;
                        if (handler != null) {
                            handler.removeCallbacksAndMessages(null);
                        }
                    }
                }
                return;
            }

            // webrtc_answer: for the current session, this applies the remote answer, marks the
            // call connected, hides the loading spinner, stops the media player, clears the
            // timeouts and emits start_call to the peer.
            case 2: {
                CommonUtils.checkParameterNotNull(callSignaling, "this$0");
                JSONObject object2 = ma_2.q(Arrays.copyOf(args, args.length));
                if (object2 != null) {
                    String sessionId = object2.optString("session_id");
                    String sdp = object2.optString("sdp");
                    // The sdp field is itself a JSON string, and Gson decodes it into a
                    // SessionDescription before the session is checked.
                    Object fromJson1 = callSignaling.gson.fromJson(sdp, SessionDescription.class);
                    CommonUtils.checkNamedNotNull(fromJson1, "gson.fromJson(data.optSt\u2026nDescription::class.java)");
                    SessionDescription description1 = (SessionDescription) fromJson1;

                    VideoCallSdpRequester videoCallSdpRequester = callSignaling.activity;
                    videoCallSdpRequester.getClass();
                    VideoCallActivity videoCallActivity = videoCallSdpRequester.activity;
                    // An answer whose session_id differs from the activity's sessionId is ignored
                    // after decoding.
                    if (CommonUtils.equalsNullSafe(videoCallActivity.sessionId, sessionId)) {
                        WebRtcClient webRtcClient = videoCallActivity.webRtcClient;
                        if (webRtcClient != null) {
                            PeerConnection peerConnection = webRtcClient.getPeerConnection();
                            if (peerConnection != null) {
                                // The AppHelper built with 2 observes the setting of the remote
                                // answer, as it does for remote offers in the default branch.
                                peerConnection.setRemoteDescription(new AppHelper(2), description1);
                            }
                        }

                        videoCallActivity.callConnected = true;
                        LoadingProgressBarBinding binding = videoCallActivity.progressViewBinding;
                        // If progressViewBinding was never set, throwUninitialized is called and,
                        // should it return, throw null ends the branch, so the player, timeout and
                        // start_call steps never run.
                        if (binding == null) {
                            CommonUtils.throwUninitialized("progressViewBinding");
                            throw null;
                        }
                        // GONE hides the spinner and also frees its layout space.
                        View spinKitView = (SpinKitView) binding.root;
                        CommonUtils.checkNamedNotNull(spinKitView, "progressViewBinding.root");
                        spinKitView.setVisibility(View.GONE);

                        MediaPlayer mediaPlayer = videoCallActivity.mediaPlayer;
                        // Any exception from stop or release is printed instead of ending the
                        // branch, so the timeout and start_call steps still run.
                        try {
                            mediaPlayer.stop();
                            mediaPlayer.release();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        Handler handler = videoCallActivity.timeoutHandler;
                        if (handler != null) {
                            handler.removeCallbacksAndMessages(null);
                        }

                        // start_call goes out through the activity's own callSignaling with its
                        // current sessionId, in the same shape as the payload from
                        // CallSignaling.endCall.
                        CallSignaling signaling = videoCallActivity.callSignaling;
                        if (signaling != null) {
                            String currentSessionId = videoCallActivity.sessionId;
                            JSONObject payload = new JSONObject();
                            try {
                                payload.put("userId", signaling.receiverUserId);
                                payload.put("senderUserId", signaling.senderUserId);
                                payload.put("session_id", currentSessionId);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            Socket socket = signaling.socket;
                            if (socket != null) {
                                socket.emit("start_call", payload);
                            }
                        }
                    }
                }
                return;
            }

            // ICE candidate: decoded with Gson from the iceCandidate JSON string and added to the
            // peer connection whenever one exists.
            case 3: {
                CommonUtils.checkParameterNotNull(callSignaling, "this$0");
                JSONObject object3 = ma_2.q(Arrays.copyOf(args, args.length));
                if (object3 != null) {
                    object3.optString("session_id");
                    String candidate = object3.optString("iceCandidate");
                    Object fromJson2 = callSignaling.gson.fromJson(candidate, IceCandidate.class);
                    CommonUtils.checkNamedNotNull(fromJson2, "gson.fromJson(data.optSt\u2026IceCandidate::class.java)");
                    IceCandidate iceCandidate = (IceCandidate) fromJson2;

                    VideoCallSdpRequester videoCallSdpRequester = callSignaling.activity;
                    videoCallSdpRequester.getClass();
                    WebRtcClient webRtcClient = videoCallSdpRequester.activity.webRtcClient;
                    if (webRtcClient != null) {
                        PeerConnection peerConnection = webRtcClient.getPeerConnection();
                        if (peerConnection != null) {
                            peerConnection.addIceCandidate(iceCandidate);
                        }
                    }
                }
                return;
            }

            // end_call: when both session and sender match, the call_ended text is passed to
            // u5_2.m with the activity, and then finishCall runs.
            case 4: {
                CommonUtils.checkParameterNotNull(callSignaling, "this$0");
                JSONObject object4 = ma_2.q(Arrays.copyOf(args, args.length));
                if (object4 != null) {
                    String sessionId = object4.optString("session_id");
                    VideoCallSdpRequester videoCallSdpRequester = callSignaling.activity;
                    videoCallSdpRequester.getClass();
                    VideoCallActivity videoCallActivity = videoCallSdpRequester.activity;

                    if (CommonUtils.equalsNullSafe(videoCallActivity.sessionId, sessionId)
                            && CommonUtils.equalsNullSafe(object4.optString("senderUserId"), videoCallActivity.remoteUserId)) {
                        String message = videoCallActivity.getString(R.string.call_ended);
                        CommonUtils.checkNamedNotNull(message, "getString(R.string.call_ended)");
                        u5_2.m(videoCallActivity, message);
                        videoCallActivity.finishCall();
                    }
                }
                return;
            }

            // webrtc_offer (task mode 5 and any unlisted mode): the callee takes the offer's
            // session_id as its own, applies the offer, creates an answer and hides the spinner.
            default: {
                CommonUtils.checkParameterNotNull(callSignaling, "this$0");
                JSONObject object5 = ma_2.q(Arrays.copyOf(args, args.length));
                if (object5 != null) {
                    String newSessionId = object5.optString("session_id");
                    String sdp = object5.optString("sdp");
                    Object fromJson3 = callSignaling.gson.fromJson(sdp, SessionDescription.class);
                    CommonUtils.checkNamedNotNull(fromJson3, "gson.fromJson(data.optSt\u2026nDescription::class.java)");
                    SessionDescription description2 = (SessionDescription) fromJson3;

                    VideoCallSdpRequester videoCallSdpRequester = callSignaling.activity;
                    videoCallSdpRequester.getClass();
                    VideoCallActivity videoCallActivity = videoCallSdpRequester.activity;
                    // Only the sender check guards an offer. The session id is then adopted from
                    // the offer, so later answer, start_call and end_call checks compare against
                    // this value.
                    if (!CommonUtils.equalsNullSafe(object5.optString("senderUserId"), videoCallActivity.remoteUserId)) {
                        return;
                    }
                    videoCallActivity.sessionId = newSessionId;

                    WebRtcClient webRtcClient = videoCallActivity.webRtcClient;
                    if (webRtcClient != null) {
                        PeerConnection peerConnection = webRtcClient.getPeerConnection();
                        if (peerConnection != null) {
                            // The remote offer is applied before createAnswer is called below,
                            // because an answer is made in response to the remote description.
                            peerConnection.setRemoteDescription(new AppHelper(2), description2);
                        }
                    }

                    webRtcClient = videoCallActivity.webRtcClient;
                    if (webRtcClient != null) {
                        VideoCallSdpObserver videoCallSdpObserver = videoCallActivity.sdpObserver;
                        CommonUtils.checkParameterNotNull(videoCallSdpObserver, "sdpObserver");
                        PeerConnection peerConnection = webRtcClient.getPeerConnection();
                        if (peerConnection != null) {
                            // Mode 0 makes the forwarder set the created answer as the local
                            // description, then pass it to sdpObserver.
                            SdpObserverForwarder forwarder = new SdpObserverForwarder(videoCallSdpObserver, peerConnection, 0);
                            peerConnection.createAnswer(forwarder, webRtcClient.mediaConstraints);
                        }
                    }

                    // As in the answer branch, a missing progressViewBinding ends the branch here,
                    // after the answer has already been requested.
                    LoadingProgressBarBinding binding = videoCallActivity.progressViewBinding;
                    if (binding == null) {
                        CommonUtils.throwUninitialized("progressViewBinding");
                        throw null;
                    }
                    View spinKitView = (SpinKitView) binding.root;
                    CommonUtils.checkNamedNotNull(spinKitView, "progressViewBinding.root");
                    spinKitView.setVisibility(View.GONE);
                }
                return;
            }
        }
    }
}
