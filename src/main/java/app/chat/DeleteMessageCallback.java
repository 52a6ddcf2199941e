/*
 * Handles the reply to a request that deletes one chat message. A successful reply with a body
 * removes the message from the UserConversationActivity held as the binder's state. It then emits
 * a "deleted message" socket event carrying the receiver id, sender id and message id. An
 * unsuccessful reply is checked for an "expired: true" header and then goes to ma_2.b, while a
 * transport failure goes to ma_2.b with the exception's message.
 */
package app.chat;

import android.content.Context;

import com.google.android.gms.internal.firebase_auth_api.ma_2;
import com.google.android.gms.internal.mlkit_common.u5_2;
import com.talnofen.vanillapp.R;
import com.talnofen.vanillapp.model.BaseResponse;
import com.talnofen.vanillapp.util.AppPreferences;
import com.talnofen.vanillapp.view.activity.UserConversationActivity;

import app.connectivity.ConnectivityTracker;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;

import okhttp3.Headers;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class DeleteMessageCallback implements Callback {

    public final ProfileStateBinder listener;

    /**
     * The same id is used for the local removal and in the socket payload, so both refer to the
     * same message.
     */
    public final int messageId;

    public DeleteMessageCallback(ProfileStateBinder listener, int messageId, int ignored) {
        this.listener = listener;
        this.messageId = messageId;
    }

    @Override
    public final void onResponse(Call call, Response response) {
        if (response.isSuccessful()) {
            final BaseResponse body = (BaseResponse) response.body();
            if (body != null) {
                // Assumes the binder's state is the conversation screen; any other type throws
                // ClassCastException here.
                UserConversationActivity conversationActivity = (UserConversationActivity)listener.state;
                conversationActivity.removeMessage(messageId);
                final JSONObject data = new JSONObject();
                // A JSONException is only logged, so the event is still emitted with whatever
                // fields were put before the failure.
                try {
                    data.put("receiverUserId", UserConversationActivity.receiverUserId);
                    data.put("senderUserId", String.valueOf(conversationActivity.currentUserId));
                    data.put("messageId", messageId);
                } catch (JSONException e) {
                    e.printStackTrace();
                }


                // With no socket the message is still removed locally, but no event is sent.
                if (conversationActivity.socket != null) {
                    conversationActivity.socket.emit("deleted message", data);
                }

            }

        } else {
            Context context = (Context) listener.context;
            Headers headers = response.headers();
            // the server flags an expired session through this header
            if (headers != null && CollectionsKt.contains(headers, new Pair<>("expired", "true"))) {
                u5_2.l(context, R.string.token_invalid);
                String token = AppPreferences.getPreferences(context).getString("firebaseToken", null);
                // Builds a request from the stored "firebaseToken" (null if none is saved) and
                // enqueues it with a new ConnectivityTracker as its callback.
                ConnectivityTracker.getInstance(context).request(token).enqueue(new ConnectivityTracker(context, null, null, 1));
            }
            // Runs for every unsuccessful reply, with a null message, whether or not the expired
            // header matched.
            ma_2.b((Context) listener.context, null);
        }
    }

    @Override
    public final void onFailure(Call call, Throwable t) {
        ma_2.b((Context) listener.context, t.getMessage());
    }
}
