/*
 * Handles Retrofit results for two requests, chosen by which constructor built the instance. Kind
 * 0 sends a live chat message, with a ChatHolder and the message text. Kind 1 approves a follow
 * request, with a NotificationsHolder and a Notification. A successful send builds the message
 * locally with the current UTC time and the user's stored profile, emits it over the fragment's
 * socket and puts it at the top of the chat list. An approval updates the notification item on the
 * UI thread and posts the unread count. Every failure passes the context and the error message to
 * ma_2.b and resets the affected UI.
 */
package app.chat;

import android.content.Context;

import androidx.compose.ui.node.r0_2;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import ui.adapter.LiveChatAdapter;
import receiver.ReceiverBase;
import app.tasks.DispatchTask;
import com.google.android.gms.internal.firebase_auth_api.ma_2;
import com.google.android.gms.internal.mlkit_common.y5_2;
import com.talnofen.vanillapp.model.BaseResponse;
import com.talnofen.vanillapp.model.follow.ApproveFollowRequestResponse;
import com.talnofen.vanillapp.model.livechat.LiveChatMessage;
import com.talnofen.vanillapp.model.notification.Notification;
import com.talnofen.vanillapp.util.AppPreferences;
import com.talnofen.vanillapp.util.CommonUtils;
import com.talnofen.vanillapp.view.fragment.LiveChatFragment;
import com.talnofen.vanillapp.view.fragment.NotificationsFragment;
import com.talnofen.vanillapp.view.fragment.NotificationsUpdateRunnable;

import io.socket.client.Socket;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.format.DateTimeFormat;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class MessageCallback implements Callback {
    // 0: live chat message sent, 1: follow request approved
    public final int kind;
    /**
     * A ChatHolder for kind 0 and a NotificationsHolder for kind 1; the constructor used fixes
     * both.
     */
    public final ReceiverBase target;
    /**
     * A String message for kind 0 and a Notification for kind 1.
     */
    public final Object payload;
    /**
     * For kind 0 it is always 1 and becomes the third LiveChatMessage argument; for kind 1 it is
     * the request position given to DispatchTask and NotificationsUpdateRunnable.
     */
    public final int extra;

    // Callback for sending a live chat message.
    public MessageCallback(ChatHolder conversationResponse, String message) {
        // kind is fixed by the constructor rather than passed in, so the holder type and payload
        // type always agree with it.
        this.kind = 0;
        target = conversationResponse;
        payload = message;
        extra = 1;
    }


    @Override
    public final void onResponse(Call call, Response response) {
        Object localPayload = payload, local = target, payloadObject;
        int localCheckPosition = extra;
        switch (kind) {
            case 0 -> {
                CommonUtils.checkParameterNotNull(call, "call");
                CommonUtils.checkParameterNotNull(response, "response");
                BaseResponse serverResponse = (BaseResponse) response.body();
                if (serverResponse != null) {
                    ChatTarget listener = ((ChatHolder) local).listener;
                    if (listener != null) {
                        payloadObject = localPayload;
                        LiveChatFragment fragment = (LiveChatFragment) listener;
                        String message = (String) payloadObject;
                        CommonUtils.checkParameterNotNull(message, "message");
                        // Refreshing on the SwipeRefreshLayout stops for every non-null body
                        // before isStatus is checked, so it clears whether or not the server
                        // accepted the message.
                        r0_2 fragmentBinding = fragment.binding;
                        CommonUtils.requireNonNull(fragmentBinding);
                        ((SwipeRefreshLayout) fragmentBinding.Y).setRefreshing(false);

                        if (serverResponse.isStatus()) {
                            // Stays null if the timestamp cannot be formatted.
                            final String[] currentTimestamp = {null};
                            try {
                                // The current instant is converted to UTC and printed as
                                // year-month-day hour:minute:second in 24-hour form, with no zone
                                // suffix, so readers must treat it as UTC.
                                var formatter = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss");
                                var dateTime = new DateTime().withZone(DateTimeZone.UTC);
                                currentTimestamp[0] = formatter.print(dateTime.toLocalDateTime());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            // Sender id, name and photo come from stored preferences read through
                            // fragment.requireContext(), not from the server response.
                            int senderId = AppPreferences.getUserId(fragment.requireContext());
                            String senderUsername = AppPreferences.getUsername(fragment.requireContext());
                            String senderProfilePhoto = AppPreferences.getProfilePhotoUrl(fragment.requireContext());

                            // The message is built only from local data; the server body adds
                            // nothing beyond its status.
                            LiveChatMessage liveChatMessage = new LiveChatMessage(0, message,
                                    localCheckPosition, "", currentTimestamp[0],
                                    senderId, senderUsername, senderProfilePhoto);

                            JSONObject jsonObject = new JSONObject();
                            // If put fails, the exception is printed and the empty JSONObject is
                            // still emitted.
                            String newMessage = liveChatMessage.toJSON();
                            try {
                                jsonObject.put("liveChatMessageJson", newMessage);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            Socket socket = fragment.socket;
                            // With no socket the emit is skipped, but the message is still added
                            // to the local list below.
                            if (socket != null) {
                                // Broadcast the new message over the socket.
                                socket.emit("new live chat message", jsonObject);
                            }

                            LiveChatAdapter listener2 = fragment.chatListener;
                            if (listener2 != null) {
                                // Index 0 is the head of the list, so the newest message comes
                                // first. Row 0 is then announced as inserted, and the list is moved to
                                // 0.
                                listener2.liveChatMessages.add(0, liveChatMessage);
                                listener2.notifyItemInserted(0);
                            }
                            r0_2 fragmentBinding2 = fragment.binding;
                            CommonUtils.requireNonNull(fragmentBinding2);

                            ((RecyclerView) fragmentBinding2.X).scrollToPosition(0);
                        } else {
                            // A false status goes to handleFailure with the fragment's activity, and nothing
                            // is added to the list.
                            serverResponse.handleFailure(fragment.getActivity());
                        }
                    }
                }
            }

            default -> {
                CommonUtils.checkParameterNotNull(response, "response");
                if (response.isSuccessful()) {
                    // The body is read only after isSuccessful() is true, unlike the chat branch.
                    ApproveFollowRequestResponse serverResponse = (ApproveFollowRequestResponse) response.body();
                    if (serverResponse != null) {
                        NotificationsTarget listener = ((NotificationsHolder) local).fragment;
                        if (listener != null) {
                            // Only the second constructor sets a Notification payload, so this
                            // cast matches kind 1.
                            Notification notification = (Notification) localPayload;
                            NotificationsFragment fragment = ((NotificationsFragment) listener);
                            CommonUtils.checkParameterNotNull(notification, "followRequestNotification");
                            // The item update is posted to the UI thread through the fragment's activity.
                            // postUnreadCount is called directly on the current thread.
                            fragment.requireActivity().runOnUiThread(new DispatchTask(fragment, localCheckPosition, notification, 9));
                            fragment.postUnreadCount();
                        }
                    }
                } else {
                    NotificationsTarget listener = ((NotificationsHolder) local).fragment;
                    if (listener != null) {
                        // This runs for every unsuccessful response, including 404.
                        y5_2.u(((NotificationsFragment) listener));
                    }
                    // A 404 also updates the item at extra through NotificationsUpdateRunnable
                    // with mode 0; other codes get only y5_2.u.
                    int responseCode = response.code();
                    if (responseCode == 404) {
                        listener = ((NotificationsHolder) local).fragment;
                        if (listener != null) {
                            NotificationsFragment fragment = (NotificationsFragment) listener;
                            fragment.requireActivity().runOnUiThread(new NotificationsUpdateRunnable(fragment, localCheckPosition, 0));
                        }
                    }
                }
            }
        }
    }

    @Override
    public final void onFailure(Call call, Throwable throwable) {
        switch (kind) {
            case 0 -> {
                // Kind 0 checks both call and throwable before use; the default kind accepts a
                // null throwable.
                CommonUtils.checkParameterNotNull(call, "call");
                CommonUtils.checkParameterNotNull(throwable, "t");
                ma_2.b((Context) ((ChatHolder) target).context, throwable.getMessage());
                ChatTarget listener = ((ChatHolder) target).listener;
                if (listener != null) {
                    LiveChatFragment fragment = (LiveChatFragment) listener;
                    r0_2 fragmentBinding = fragment.binding;
                    CommonUtils.requireNonNull(fragmentBinding);
                    ((SwipeRefreshLayout) fragmentBinding.Y).setRefreshing(false);
                    // isLoading is cleared only here in this class; a response, successful or not,
                    // leaves it as it was.
                    fragment.isLoading = false;
                }
            }
            default -> {
                ma_2.b((Context) ((NotificationsHolder) target).context, throwable != null ? throwable.getMessage() : null);
                NotificationsTarget listener = ((NotificationsHolder) target).fragment;
                if (listener != null) {
                    y5_2.u(((NotificationsFragment) listener));
                }
            }
        }
    }

    // Constructor for notification context, request position and notification payload.
    public MessageCallback(NotificationsHolder localFragment, int checkPosition, Notification notification) {
        // Any kind other than 0 takes the default branches, which need a NotificationsHolder and a
        // Notification payload.
        this.kind = 1;
        target = localFragment;
        extra = checkPosition;
        payload = notification;
    }
}
