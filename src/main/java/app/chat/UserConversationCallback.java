/*
 * Handles the replies to conversation-screen requests, with the type given at construction
 * choosing the branch: block, unblock, read-date update, message deletion, trending GIFs, or any
 * other value for GIF search. Every branch reads the UserConversationActivity from the binder's
 * state. Block and unblock set the activity's isBlocked flag when the body reports status true and
 * otherwise call the body's handleFailure. On an unsuccessful reply they check the "expired"
 * header and then call ma_2.b. Both GIF branches pass the GiphyResponse to showGiphyResults, and
 * any transport failure passes the exception message to ma_2.b.
 */
package app.chat;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.internal.firebase_auth_api.ma_2;
import com.google.android.gms.internal.mlkit_common.u5_2;
import com.talnofen.vanillapp.R;
import com.talnofen.vanillapp.model.BaseResponse;
import com.talnofen.vanillapp.model.giphy.GiphyResponse;
import com.talnofen.vanillapp.util.AppPreferences;
import com.talnofen.vanillapp.view.activity.UserConversationActivity;

import app.connectivity.ConnectivityTracker;
import app.events.AppHelper;
import event.UserBlockedEvent;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;

import okhttp3.Headers;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class UserConversationCallback implements Callback {

    /**
     * Fixed per instance; a value that does not match the request's response type makes the body
     * cast throw ClassCastException.
     */
    public final int type;

    public final ProfileStateBinder listener;

    public UserConversationCallback(ProfileStateBinder listener, int type) {
        this.type = type;
        this.listener = listener;
    }

    @Override
    public final void onResponse(Call call, Response response) {
        switch (type) {
            case 0: // block user
                if (response.isSuccessful()) {
                    final BaseResponse body = (BaseResponse) response.body();
                    if (body != null) {
                        UserConversationActivity conversationActivity = (UserConversationActivity)listener.state;
                        if(body.isStatus()) {
                            // The flag is set first, so it is already true when the sticky event
                            // is posted and onUserBlocked runs.
                            conversationActivity.isBlocked = true;
                            u5_2.m(
                                    conversationActivity,
                                    conversationActivity.getString(R.string.blocked_user_message)
                            );
                            // postSticky keeps the event in EventBus after delivery, so
                            // subscribers that register later still receive it.
                            EventBus.getDefault().postSticky(new UserBlockedEvent());
                            conversationActivity.onUserBlocked();
                        }
                        else
                            body.handleFailure(conversationActivity);
                    }
                } else {
                    Context context = (Context) listener.context;
                    Headers headers = response.headers();
                    // the server flags an expired session through this header
                    if (headers != null && CollectionsKt.contains(headers, new Pair<>("expired", "true"))) {
                        u5_2.l(context, R.string.token_invalid);
                        String token = AppPreferences.getPreferences(context).getString("firebaseToken", null);
                        // Builds a request from the stored "firebaseToken" (null if none is saved)
                        // and enqueues it with a new ConnectivityTracker as its callback.
                        ConnectivityTracker.getInstance(context).request(token).enqueue(new ConnectivityTracker(context, null, null, 1));
                    }
                    ma_2.b((Context) listener.context, null);
                }
                break;
            case 1: // unblock user
                if (response.isSuccessful()) {
                    final BaseResponse body = (BaseResponse) response.body();
                    if (body != null) {

                        UserConversationActivity conversationActivity = (UserConversationActivity)listener.state;
                        if(body.isStatus()) {
                            // Unblocking clears the flag and shows a message but, unlike blocking,
                            // posts no event and calls no activity hook.
                            conversationActivity.isBlocked = false;
                            u5_2.m(
                                    conversationActivity,
                                    conversationActivity.getString(R.string.unblocked_user_message)
                            );
                        }
                        else
                            body.handleFailure(conversationActivity);
                    }
                } else {
                    Context context = (Context) listener.context;
                    Headers headers = response.headers();
                    // the server flags an expired session through this header
                    if (headers != null && CollectionsKt.contains(headers, new Pair<>("expired", "true"))) {
                        u5_2.l(context, R.string.token_invalid);
                        String token = AppPreferences.getPreferences(context).getString("firebaseToken", null);
                        ConnectivityTracker.getInstance(context).request(token).enqueue(new ConnectivityTracker(context, null, null, 1));
                    }
                    ma_2.b((Context) listener.context, null);
                }
                break;
            case 2: // update read date
                {
                    // This branch does not check isSuccessful; Retrofit gives a null body for an
                    // error reply, so such a reply does nothing and shows no error.
                    final BaseResponse body = (BaseResponse) response.body();
                    if (body != null) {
                        UserConversationActivity conversationActivity = (UserConversationActivity)listener.state;
                        if(body.isStatus()) {
                            Log.i("UserConversation", "Updated read date successfully");
                        }
                        else
                            body.handleFailure(conversationActivity);
                    }
                }
                break;
            case 3: // delete message
                {
                    final BaseResponse body = (BaseResponse) response.body();
                    if (body != null) {
                        UserConversationActivity conversationActivity = (UserConversationActivity)listener.state;
                        // Status true reloads the whole list through refreshMessages rather than
                        // removing a single entry.
                        if(body.isStatus())
                            conversationActivity.refreshMessages();
                        else
                            body.handleFailure(conversationActivity);
                    }
                }
                break;
            case 4: // trending GIFs
                // Unsuccessful GIF replies are ignored without any message.
                if (response.isSuccessful()) {
                    final GiphyResponse body = (GiphyResponse) response.body();
                    if (body != null) {
                        UserConversationActivity conversationActivity = (UserConversationActivity)listener.state;
                        conversationActivity.showGiphyResults(body);
                    }
                }
                break;
            // Any type other than 0 to 4 lands here and is handled the same way as trending GIFs.
            default: // GIF search
                if (response.isSuccessful()) {
                    final GiphyResponse body = (GiphyResponse) response.body();
                    if (body != null) {
                        UserConversationActivity conversationActivity = (UserConversationActivity)listener.state;
                        conversationActivity.showGiphyResults(body);
                    }
                }
                break;
        }
    }

    @Override
    public final void onFailure(Call call, Throwable t) {
        // Each branch makes the same call, so the type has no effect on failure handling.
        switch (type) {
            case 0:
                ma_2.b((Context) listener.context, t.getMessage());
                break;
            case 1:
                ma_2.b((Context) listener.context, t.getMessage());
                break;
            case 2:
                ma_2.b((Context) listener.context, t.getMessage());
                break;
            case 3:
                ma_2.b((Context) listener.context, t.getMessage());
                break;
            case 4:
                ma_2.b((Context) listener.context, t.getMessage());
                break;
            default:
                ma_2.b((Context) listener.context, t.getMessage());
                break;
        }

    }
}
