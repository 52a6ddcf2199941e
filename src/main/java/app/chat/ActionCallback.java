/*
 * Handles Retrofit results for four kinds of request, chosen by the kind field set in the
 * constructor. Kinds 0, 1 and 2 act on the fragment held by a NotificationsHolder, and any other
 * kind acts on the HomeActivity held by a HomePresenter. onResponse and onFailure switch on the
 * same kind, so the holder passed in must match it or the casts throw ClassCastException.
 * requestId is handed unchanged to the fragment or preferences calls. For the notification kinds a
 * 404 removes or updates the item locally; for the default kind an "expired: true" header also
 * sends a logout request.
 */
package app.chat;

import android.app.Dialog;
import android.content.Context;
import android.widget.Button;

import app.events.AppHelper;
import app.connectivity.ConnectivityTracker;
import receiver.ReceiverBase;
import com.google.android.gms.internal.firebase_auth_api.ma_2;
import com.google.android.gms.internal.mlkit_common.u5_2;
import com.google.android.gms.internal.mlkit_common.y5_2;
import com.talnofen.vanillapp.R;
import com.talnofen.vanillapp.model.BaseResponse;
import com.talnofen.vanillapp.model.MessageEvent;
import com.talnofen.vanillapp.model.conversation.ApproveConversationRequestResponse;
import com.talnofen.vanillapp.util.AppPreferences;
import com.talnofen.vanillapp.util.CommonUtils;
import com.talnofen.vanillapp.view.activity.HomeActivity;
import com.talnofen.vanillapp.view.fragment.NotificationsActionRunnable;
import com.talnofen.vanillapp.view.fragment.NotificationsFragment;
import com.talnofen.vanillapp.view.fragment.NotificationsUpdateRunnable;

import kotlin.Pair;

import okhttp3.Headers;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import org.greenrobot.eventbus.EventBus;

/**
 * Each instance is immutable and serves one enqueued call, and Retrofit invokes exactly one of
 * onResponse or onFailure on it.
 */
public final class ActionCallback implements Callback {
    /**
     * 0, 1 and 2 select the notification branches; every other value falls to the default branch,
     * which needs a HomePresenter holder.
     */
    public final int kind;
    /**
     * Cast to NotificationsHolder for kinds 0 to 2 and to HomePresenter otherwise; the casts are
     * unchecked.
     */
    public final ReceiverBase holder;
    /**
     * For kinds 0 to 2 this is the user id of the request item. For other kinds it is the value
     * saved as "sexualPreference".
     */
    public final int requestId;

    // mode selects which request this callback handles.
    public ActionCallback(ReceiverBase fragment, int checkPosition, int mode) {
        // The argument order matters: the second parameter becomes requestId and the third becomes
        // kind. For example, new ActionCallback(h, 42, 1) handles kind 1 for user id 42.
        this.kind = mode;
        holder = fragment;
        requestId = checkPosition;
    }

    @Override
    public final void onResponse(Call call, Response response) {

        ReceiverBase localHolder = holder;
        int localRequestId = requestId;
        // Each branch reads holder.fragment again before each use instead of caching it, so a null
        // check sits in front of every cast to NotificationsFragment.
        switch (kind) {
            case 0 -> {
                // Kinds 0 to 2 check only response; call is checked only in the default branch.
                CommonUtils.checkParameterNotNull(response, "response");
                if (response.isSuccessful()) {
                    // The body is cast without a type check, so the call must have been declared
                    // with ApproveConversationRequestResponse as its body type.
                    ApproveConversationRequestResponse serverResponse = (ApproveConversationRequestResponse) response.body();
                    if (serverResponse != null) {
                        // Kind 0 passes the parsed body and the user id to
                        // approveConversationRequest.
                        NotificationsTarget listener = ((NotificationsHolder) localHolder).fragment;
                        if (listener != null) {
                            ((NotificationsFragment) listener).approveConversationRequest(serverResponse, localRequestId);
                        }
                    }
                } else {
                    NotificationsTarget listener = ((NotificationsHolder) localHolder).fragment;
                    if (listener != null) {
                        NotificationsFragment fragment = (NotificationsFragment) listener;
                        // On any unsuccessful response, NotificationsActionRunnable with mode 3
                        // runs on the UI thread before the 404 check, so a 404 gets both that
                        // runnable and the dismissal below.
                        fragment.requireActivity().runOnUiThread(new NotificationsActionRunnable(fragment, 3));
                    }

                    int responseCode = response.code();
                    // Only a 404 removes the item for requestId locally; other error codes leave
                    // the list unchanged.
                    if (responseCode == 404) {
                        listener = ((NotificationsHolder) localHolder).fragment;
                        if (listener != null) {
                            ((NotificationsFragment) listener).dismissRequestItem(localRequestId);
                        }
                    }
                }
            }

            case 1 -> {
                CommonUtils.checkParameterNotNull(response, "response");
                if (response.isSuccessful()) {
                    BaseResponse serverResponse = (BaseResponse) response.body();
                    if (serverResponse != null) {
                        NotificationsTarget listener = ((NotificationsHolder) localHolder).fragment;
                        if (listener != null) {
                            NotificationsFragment fragment = (NotificationsFragment) listener;
                            // The order is: the item is removed, then postUnreadCount is called,
                            // then the event is posted.
                            fragment.dismissRequestItem(localRequestId);
                            fragment.postUnreadCount();

                            // After the local update, a MessageEvent with code 121 is posted
                            // through the default EventBus.
                            EventBus.getDefault().post(new MessageEvent(121));
                        }
                    }
                } else {
                    NotificationsTarget listener = ((NotificationsHolder) localHolder).fragment;
                    if (listener != null) {
                        // On every unsuccessful response, kinds 1 and 2 pass the fragment to
                        // y5_2.u, where kind 0 posts NotificationsActionRunnable instead.
                        y5_2.u(((NotificationsFragment) listener));
                    }
                    int responseCode = response.code();
                    if (responseCode == 404) {
                        listener = ((NotificationsHolder) localHolder).fragment;
                        if (listener != null) {
                            ((NotificationsFragment) listener).dismissRequestItem(localRequestId);
                        }
                    }
                }
            }

            case 2 -> {
                CommonUtils.checkParameterNotNull(response, "response");
                if (response.isSuccessful()) {
                    BaseResponse serverResponse = (BaseResponse) response.body();
                    if (serverResponse != null) {
                        NotificationsTarget listener = ((NotificationsHolder) localHolder).fragment;
                        if (listener != null) {
                            NotificationsFragment fragment = (NotificationsFragment) listener;
                            // Kind 2 runs NotificationsUpdateRunnable with mode 1 on success and
                            // with mode 0 on a 404, both for the same user id.
                            fragment.requireActivity().runOnUiThread(new NotificationsUpdateRunnable(fragment, localRequestId, 1));
                            // Unlike kind 1, no MessageEvent is posted on success.
                            fragment.postUnreadCount();
                        }
                    }
                } else {
                    NotificationsTarget listener = ((NotificationsHolder) localHolder).fragment;
                    if (listener != null) {
                        y5_2.u(((NotificationsFragment) listener));
                    }
                    int responseCode = response.code();
                    if (responseCode == 404) {
                        listener = ((NotificationsHolder) localHolder).fragment;
                        if (listener != null) {
                            NotificationsFragment fragment = (NotificationsFragment) listener;
                            fragment.requireActivity().runOnUiThread(new NotificationsUpdateRunnable(fragment, localRequestId, 0));
                        }
                    }
                }
            }

            default -> {
                // The default branch checks both call and response, unlike kinds 0 to 2.
                CommonUtils.checkParameterNotNull(call, "call");
                CommonUtils.checkParameterNotNull(response, "response");
                if (response.isSuccessful()) {
                    BaseResponse serverResponse = (BaseResponse) response.body();
                    if (serverResponse != null) {
                        // presenter.listener must be a non-null HomeActivity, because its fields
                        // are used without a null check.
                        HomePresenter presenter = (HomePresenter) localHolder;
                        HomeActivity listener = (HomeActivity) presenter.listener;

                        int position = localRequestId;
                        // getClass() is called only so that it throws NullPointerException if
                        // listener is null, before anything is written to preferences.
                        listener.getClass();
                        // The value is stored first, then the dialog is dismissed and cleared,
                        // then the home screen reloads. Because updateDialog is nulled, a later
                        // error in this branch finds no dialog whose button it could re-enable.
                        AppPreferences.putInt2(position, listener, "sexualPreference");
                        Dialog dialog = listener.updateDialog;
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        listener.updateDialog = null;
                        listener.reloadHome();
                    }
                } else {
                    HomePresenter presenter = (HomePresenter) localHolder;
                    Context localContext = (Context) presenter.context;
                    CommonUtils.checkNamedNotNull(localContext, "context");
                    Headers headers = response.headers();
                    // Set to 1 when the server marks the session as expired.
                    int responseCode = 0;
                    if (headers != null) {
                        // okhttp3.Headers iterates as name/value Pairs, so this matches only a
                        // header named exactly "expired" with the value exactly "true". Pair
                        // equality is case-sensitive, so "Expired: true" or "expired: TRUE" does
                        // not match.
                        if (kotlin.collections.CollectionsKt.contains(headers, new Pair<>("expired", "true"))) {
                            responseCode = 1;
                        }
                    }
                    // On expiry a logout request is enqueued with the stored firebaseToken, which
                    // is null if none was saved. The update button below is re-enabled whether or
                    // not the session expired.
                    if (responseCode != 0) {
                        u5_2.l(localContext, R.string.token_invalid);
                        String param = AppPreferences.getPreferences(localContext).getString("firebaseToken", null);
                        AppHelper.createApiInterface(localContext).logout(param).enqueue(new ConnectivityTracker(localContext, null, null, 1));
                    }
                    HomeActivity listener = (HomeActivity) presenter.listener;
                    Dialog dialog = listener.updateDialog;
                    if (dialog != null) {
                        // On error the dialog is not dismissed; only its updateButton is
                        // re-enabled, if the dialog has one.
                        Button updateButton = dialog.findViewById(R.id.updateButton);
                        if (updateButton != null) {
                            updateButton.setEnabled(true);
                        }
                    }
                }
            }
        }
    }

    @Override
    public final void onFailure(Call call, Throwable throwable) {
        // Failures follow the error branches of onResponse without any 404 handling. Every kind
        // first passes the holder's context and the throwable's message to ma_2.b.
        switch (kind) {
            case 0 -> {
                // Kinds 0 to 2 accept a null throwable and pass a null message; the default kind
                // checks throwable instead.
                ma_2.b((Context) ((NotificationsHolder) holder).context, throwable != null ? throwable.getMessage() : null);
                NotificationsTarget listener = ((NotificationsHolder) holder).fragment;
                if (listener != null) {
                    NotificationsFragment fragment = (NotificationsFragment) listener;
                    fragment.requireActivity().runOnUiThread(new NotificationsActionRunnable(fragment, 3));
                }
            }
            case 1 -> {
                ma_2.b((Context) ((NotificationsHolder) holder).context, throwable != null ? throwable.getMessage() : null);
                NotificationsTarget listener = ((NotificationsHolder) holder).fragment;
                if (listener != null) {
                    y5_2.u(((NotificationsFragment) listener));
                }
            }
            case 2 -> {
                ma_2.b((Context) ((NotificationsHolder) holder).context, throwable != null ? throwable.getMessage() : null);
                NotificationsTarget listener = ((NotificationsHolder) holder).fragment;
                if (listener != null) {
                    y5_2.u(((NotificationsFragment) listener));
                }
            }
            default -> {
                CommonUtils.checkParameterNotNull(call, "call");
                CommonUtils.checkParameterNotNull(throwable, "t");
                // The update button is re-enabled as in the error response path, but no logout is
                // sent, because a failure has no headers to check.
                ma_2.b((Context) ((HomePresenter) holder).context, throwable.getMessage());
                HomeActivity listener = (HomeActivity) ((HomePresenter) holder).listener;
                Dialog dialog = listener.updateDialog;
                if (dialog != null) {
                    Button updateButton = dialog.findViewById(R.id.updateButton);
                    if (updateButton != null) {
                        updateButton.setEnabled(true);
                    }
                }
            }
        }
    }
}
