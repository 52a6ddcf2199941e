/*
 * Sets up a call's Socket.IO signaling channel and sends its end_call message. The constructor
 * gets a socket for the token from AppHelper.createSocket, connects it and binds eight
 * SocketEventListener instances, one per call event. Each listener carries this object and a mode
 * number and hands the event arguments to SocketEventTask on the main looper, which acts on the
 * VideoCallSdpRequester's activity. When createSocket returns null, no listener is bound and
 * endCall sends nothing.
 */
package com.talnofen.vanillapp.webrtc;

import android.os.Handler;
import android.os.Looper;

import com.talnofen.vanillapp.util.CommonUtils;
import com.talnofen.vanillapp.view.activity.VideoCallSdpRequester;

import com.google.gson.Gson;

import io.socket.client.Socket;

import org.json.JSONException;
import org.json.JSONObject;

import app.events.AppHelper;

public final class CallSignaling {
    public final VideoCallSdpRequester activity;
    /**
     * Our own user id, sent as an int under "senderUserId" in outgoing messages.
     */
    public final int senderUserId;
    /**
     * The peer's user id, sent under "userId" in outgoing messages.
     */
    public final String receiverUserId;
    /**
     * Main-looper handler that the listeners post to, so event handling runs on the UI thread.
     */
    public final Handler mainHandler;
    public final Gson gson;
    public final Socket socket;
    public final SocketEventListener connectListener;
    public final SocketEventListener connectErrorListener;
    public final SocketEventListener offerListener;
    public final SocketEventListener answerListener;
    public final SocketEventListener iceCandidateListener;
    public final SocketEventListener askForSdpListener;
    public final SocketEventListener startCallListener;
    public final SocketEventListener endCallListener;

    public CallSignaling(VideoCallSdpRequester videoCallSdpRequester, String token, int senderUserId, String receiverUserId) {
        CommonUtils.checkParameterNotNull(receiverUserId, "receiverUserId");
        this.activity = videoCallSdpRequester;
        this.senderUserId = senderUserId;
        this.receiverUserId = receiverUserId;
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.gson = new Gson();
        // The mode number selects the branch that SocketEventListener.call takes, so each number
        // must stay paired with its event below: 0 connect, 1 connect_error, 2 webrtc_offer, 3
        // webrtc_answer, 4 ICE candidate, 5 ask_for_sdp, 6 start_call, 7 end_call.
        this.connectListener = new SocketEventListener(this, 0);
        this.connectErrorListener = new SocketEventListener(this, 1);
        this.offerListener = new SocketEventListener(this, 2);
        this.answerListener = new SocketEventListener(this, 3);
        this.iceCandidateListener = new SocketEventListener(this, 4);
        this.askForSdpListener = new SocketEventListener(this, 5);
        this.startCallListener = new SocketEventListener(this, 6);
        this.endCallListener = new SocketEventListener(this, 7);
        this.socket = AppHelper.createSocket(token);

        if (this.socket != null) {
            this.socket.connect();
        }

        if (this.socket != null) {
            this.socket.on("connect", this.connectListener);
        }
        if (this.socket != null) {
            this.socket.on("connect_error", this.connectErrorListener);
        }
        if (this.socket != null) {
            this.socket.on("webrtc_offer", this.offerListener);
        }
        if (this.socket != null) {
            this.socket.on("webrtc_answer", this.answerListener);
        }
        if (this.socket != null) {
            this.socket.on("webrtc_ice_candidate", this.iceCandidateListener);
        }
        if (this.socket != null) {
            this.socket.on("ask_for_sdp", this.askForSdpListener);
        }
        if (this.socket != null) {
            this.socket.on("start_call", this.startCallListener);
        }
        if (this.socket != null) {
            this.socket.on("end_call", this.endCallListener);
        }
    }

    /**
     * Emits end_call with the peer id, our id and the given session id; for example receiver "17",
     * sender 42 and session "s1" give {userId:"17", senderUserId:42, session_id:"s1"}. A
     * JSONException is only printed, and the object is still sent with the fields already set.
     */
    public final void endCall(String sessionId) {
        JSONObject object = new JSONObject();
        try {
            object.put("userId", this.receiverUserId);
            object.put("senderUserId", this.senderUserId);
            object.put("session_id", sessionId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Socket socket = this.socket;
        if (socket != null) {
            socket.emit("end_call", object);
        }
    }
}
