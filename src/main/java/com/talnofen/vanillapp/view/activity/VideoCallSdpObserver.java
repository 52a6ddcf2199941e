/*
 * Sends locally created session descriptions to the remote peer. A created offer is emitted as
 * webrtc_offer and a created answer as webrtc_answer. Each message carries the receiver and sender
 * ids, the Gson-serialized description and the session id. A null description, any other type, and
 * all set or failure callbacks lead to no action.
 */
package com.talnofen.vanillapp.view.activity;

import com.talnofen.vanillapp.util.CommonUtils;
import com.talnofen.vanillapp.webrtc.CallSignaling;

import io.socket.client.Socket;

import org.json.JSONException;
import org.json.JSONObject;
import org.webrtc.SdpObserver;
import org.webrtc.SessionDescription;

public final class VideoCallSdpObserver implements SdpObserver {
    public final VideoCallActivity activity;

    public VideoCallSdpObserver(VideoCallActivity videoCallActivity) {
        this.activity = videoCallActivity;
    }

    /**
     * Set and failure results are ignored, so a failed offer or answer creation sends nothing and
     * reports nothing.
     */
    @Override
    public final void onSetSuccess() {
    }

    @Override
    public final void onCreateFailure(String error) {
    }

    @Override
    public final void onSetFailure(String error) {
    }

    @Override // org.webrtc.SdpObserver
    public final void onCreateSuccess(SessionDescription sessionDescription) {
        SessionDescription.Type type;
        String str;
        // The type's name is compared as text; a null description or type becomes an empty string
        // and matches neither branch, as does any type other than OFFER or ANSWER.
        if (sessionDescription == null || (type = sessionDescription.type) == null || (str = type.toString()) == null) {
            str = "";
        }
        boolean isOffer = CommonUtils.equalsNullSafe(str, "OFFER");
        VideoCallActivity videoCallActivity = this.activity;
        if (isOffer) {
            CallSignaling callSignaling = videoCallActivity.callSignaling;
            if (callSignaling != null) {
                String sessionId = videoCallActivity.sessionId;
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("userId", callSignaling.receiverUserId);
                    jsonObject.put("senderUserId", callSignaling.senderUserId);
                    jsonObject.put("sdp", callSignaling.gson.toJson(sessionDescription));
                    jsonObject.put("session_id", sessionId);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                Socket socket = callSignaling.socket;
                if (socket != null) {
                    // A null socket drops the offer silently.
                    socket.emit("webrtc_offer", jsonObject);
                }
            }
        } else if (CommonUtils.equalsNullSafe(str, "ANSWER")) {
            CallSignaling callSignaling2 = videoCallActivity.callSignaling;
            if (callSignaling2 != null) {
                String sessionId = videoCallActivity.sessionId;
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("userId", callSignaling2.receiverUserId);
                    jsonObject.put("senderUserId", callSignaling2.senderUserId);
                    jsonObject.put("sdp", callSignaling2.gson.toJson(sessionDescription));
                    jsonObject.put("session_id", sessionId);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                Socket socket = callSignaling2.socket;
                if (socket != null) {
                    socket.emit("webrtc_answer", jsonObject);
                }
            }
        }
    }
}
