/*
 * Starts SDP negotiation from either side of a call. A caller with a session id asks the view
 * model for an offer and hands the result to the activity's onOfferResult. A callee emits
 * ask_for_sdp on the signaling socket and arms an 8-second timeout. isCaller and isCallee are
 * checked separately, so an activity with both set does both.
 */
package com.talnofen.vanillapp.view.activity;

import android.os.Handler;

import com.talnofen.vanillapp.viewmodel.VideoCallViewModel;
import com.talnofen.vanillapp.webrtc.CallSignaling;

import io.socket.client.Socket;

import org.json.JSONException;
import org.json.JSONObject;

public final class VideoCallSdpRequester {
    public final VideoCallActivity activity;

    public VideoCallSdpRequester(VideoCallActivity videoCallActivity) {
        this.activity = videoCallActivity;
    }

    public final void requestSdpOffer() {
        VideoCallActivity videoCallActivity = this.activity;
        if (videoCallActivity.isCaller) {
            String str = videoCallActivity.sessionId;
            // A null sessionId skips the offer request without any message.
            if (str != null) {
                ((VideoCallViewModel) videoCallActivity.viewModelLazy.getValue()).offer(videoCallActivity.remoteUserId, str).observe(videoCallActivity, videoCallActivity::onOfferResult);
            }
        }
        if (videoCallActivity.isCallee) {
            CallSignaling callSignaling = videoCallActivity.callSignaling;
            if (callSignaling != null) {
                // Unlike the offer, answer and candidate payloads, this request carries no
                // session_id.
                JSONObject jSONObject = new JSONObject();
                try {
                    jSONObject.put("userId", callSignaling.receiverUserId);
                    jSONObject.put("senderUserId", callSignaling.senderUserId);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                Socket socket = callSignaling.socket;
                if (socket != null) {
                    socket.emit("ask_for_sdp", jSONObject);
                }
            }
            // VideoCallRunnable with code 3 is posted after 8000 ms, which is 8 seconds, even when
            // there was no socket to send the request; a null handler arms no timeout at all.
            Handler handler = videoCallActivity.timeoutHandler;
            if (handler != null) {
                handler.postDelayed(new VideoCallRunnable(videoCallActivity, 3), 8000L);
            }
        }
    }
}
