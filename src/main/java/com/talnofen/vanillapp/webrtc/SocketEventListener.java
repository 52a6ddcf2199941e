/*
 * Socket.IO listener whose mode number chooses what an incoming event does. Modes 0 to 7 expect a
 * CallSignaling owner: they either log or post a SocketEventTask with the event arguments to that
 * owner's main-looper handler, so the peer connection and views are touched on the UI thread. Any
 * other mode expects a LiveChatFragment owner and turns a chat event into a LiveChatMessage shown
 * in the fragment. The message is dropped for a listed user id and counted as unread while the
 * fragment is paused. A mode paired with the wrong owner type fails at the cast.
 */
package com.talnofen.vanillapp.webrtc;

import android.util.Log;

import androidx.compose.ui.node.r0_2;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.firebase_auth_api.ma_2;
import com.talnofen.vanillapp.model.livechat.LiveChatMessage;
import com.talnofen.vanillapp.util.CommonUtils;
import com.talnofen.vanillapp.view.fragment.LiveChatFragment;
import com.talnofen.vanillapp.view.fragment.LiveChatMessageRunnable;

import io.socket.emitter.Emitter;

import com.google.gson.Gson;

import event.NewNotificationEvent;

import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import org.greenrobot.eventbus.EventBus;

public final class SocketEventListener implements Emitter.Listener {
    public final int mode;
    public final Object owner;

    public SocketEventListener(Object owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void call(Object... args) {
        int mode = this.mode;
        Object owner = this.owner;
        switch (mode) {
            case 0: {
                CallSignaling signaling = (CallSignaling) owner;
                CommonUtils.checkParameterNotNull(signaling, "this$0");
                Log.d("Socket", "Connected");
                // On connect, the activity's requestSdpOffer runs on the main looper; nothing else
                // happens for this event.
                signaling.mainHandler.post(signaling.activity::requestSdpOffer);
                return;
            }

            case 1: {
                CallSignaling signaling = (CallSignaling) owner;
                CommonUtils.checkParameterNotNull(signaling, "this$0");
                // Gson renders the whole argument array for the log; a connection error changes no
                // state.
                Log.d("Socket", "Connection error: " + signaling.gson.toJson(args));
                return;
            }

            case 2: {
                CallSignaling signaling = (CallSignaling) owner;
                CommonUtils.checkParameterNotNull(signaling, "this$0");
                // Task modes differ from listener modes: offer 2 goes to task branch 5 (the
                // default), answer 3 to 2, ICE candidate 4 to 3, ask_for_sdp 5 to 0, start_call 6
                // to 1 and end_call 7 to 4.
                signaling.mainHandler.post(new SocketEventTask(args, signaling, 5));
                return;
            }

            case 3: {
                CallSignaling signaling = (CallSignaling) owner;
                CommonUtils.checkParameterNotNull(signaling, "this$0");
                signaling.mainHandler.post(new SocketEventTask(args, signaling, 2));
                return;
            }

            case 4: {
                CallSignaling signaling = (CallSignaling) owner;
                CommonUtils.checkParameterNotNull(signaling, "this$0");
                signaling.mainHandler.post(new SocketEventTask(args, signaling, 3));
                return;
            }

            case 5: {
                CallSignaling signaling = (CallSignaling) owner;
                CommonUtils.checkParameterNotNull(signaling, "this$0");
                signaling.mainHandler.post(new SocketEventTask(args, signaling, 0));
                return;
            }

            case 6: {
                CallSignaling signaling = (CallSignaling) owner;
                CommonUtils.checkParameterNotNull(signaling, "this$0");
                signaling.mainHandler.post(new SocketEventTask(args, signaling, 1));
                return;
            }

            case 7: {
                CallSignaling signaling = (CallSignaling) owner;
                CommonUtils.checkParameterNotNull(signaling, "this$0");
                signaling.mainHandler.post(new SocketEventTask(args, signaling, 4));
                return;
            }

            default: {
                final LiveChatFragment fragment = (LiveChatFragment) owner;
                int i = LiveChatFragment.DEFAULT_OFFSET;
                CommonUtils.checkParameterNotNull(fragment, "this$0");

                // A chat message is handled only while the fragment is attached to an activity and
                // a context and its needsReload flag is set; otherwise the event is dropped.
                if (fragment.getActivity() != null && fragment.getContext() != null && fragment.needsReload) {
                    r0_2 binding = fragment.binding;
                    CommonUtils.requireNonNull(binding);
                    RecyclerView recyclerView = (RecyclerView) binding.X;

                    // With no adapter there is nowhere to show the message, so it is dropped.
                    if (recyclerView.getAdapter() != null) {
                        LiveChatMessage liveChatMessage = null;

                        // Without liveChatApi no parsing happens and liveChatMessage stays null,
                        // so nothing is shown.
                        if (fragment.liveChatApi != null) {
                            List list = fragment.messages;
                            CommonUtils.checkNamedNotNull(args, "args");
                            Object[] copyOf = Arrays.copyOf(args, args.length);
                            CommonUtils.checkParameterNotNull(copyOf, "args");

                            try {
                                // keeps the checked JSONException catch below valid
                                if (false) {
                                    throw (JSONException) null;
                                }
                                JSONObject data = ma_2.q(Arrays.copyOf(copyOf, copyOf.length));
                                if (data != null) {
                                    // The payload holds the message as a JSON string under
                                    // "liveChatMessageJson", which Gson decodes a second time
                                    // here.
                                    Object fromJson = new Gson().fromJson(
                                        data.optString("liveChatMessageJson"),
                                        LiveChatMessage.class
                                    );
                                    liveChatMessage = (LiveChatMessage) fromJson;

                                    if (liveChatMessage != null) {
                                        // The sender's user id is looked up in the fragment's
                                        // messages list; on a match the username is logged and the
                                        // message is discarded.
                                        if (list != null && list.contains(liveChatMessage.getUserId())) {
                                            Log.i("Blocked User", "Message from " + liveChatMessage.getUsername());
                                            liveChatMessage = null;
                                        }
                                    }
                                }
                            } catch (JSONException e2) {
                                e2.printStackTrace();
                                liveChatMessage = null;
                            }
                        }

                        if (liveChatMessage != null) {
                            // The message is added on the activity's UI thread through
                            // LiveChatMessageRunnable mode 0.
                            fragment.requireActivity().runOnUiThread(new LiveChatMessageRunnable(fragment, liveChatMessage, 0));

                            // While the fragment is paused, the unread count rises and is
                            // broadcast on EventBus; for example a count of 2 becomes 3 and
                            // NewNotificationEvent(-1, 3) is posted.
                            if (fragment.isPaused) {
                                fragment.unreadMessageCount++;
                                EventBus.getDefault().post(new NewNotificationEvent(-1, fragment.unreadMessageCount));
                                return;
                            }
                        }
                    }
                }
                return;
            }
        }
    }
}
