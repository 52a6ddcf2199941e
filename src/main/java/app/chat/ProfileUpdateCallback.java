/*
 * Handles replies to two profile updates on the home screen, and kind picks which one: kind 0
 * saves a birth date, any other kind saves a username, both taken from value. A 2xx reply with a
 * body writes value to preferences and closes the matching dialog before
 * HomeActivity.checkProfileCompletion runs. Failures end in recovery: for the birth date, the
 * dialog is hidden and the activity's noticeDialog shown; for the username, onUsernameUpdateFailed
 * is called, after a toast on error replies. Error replies with an expired=true header first send
 * the same logoutDevice request used elsewhere.
 */
package app.chat;

import android.app.Dialog;
import android.content.Context;
import android.widget.Toast;

import com.google.android.gms.internal.firebase_auth_api.ma_2;
import com.google.android.gms.internal.mlkit_common.u5_2;
import com.talnofen.vanillapp.R;
import com.talnofen.vanillapp.model.BaseResponse;
import com.talnofen.vanillapp.model.MessageEvent;
import com.talnofen.vanillapp.view.activity.HomeActivity;

import dialogs.NoticeDialog;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;

import okhttp3.Headers;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.talnofen.vanillapp.util.AppPreferences;
import com.talnofen.vanillapp.util.CommonUtils;
import app.events.AppHelper;
import app.connectivity.ConnectivityTracker;
import org.greenrobot.eventbus.EventBus;

public final class ProfileUpdateCallback implements Callback {
    public final int kind;
    public final HomePresenter presenter;
    /**
     * The text the user submitted; it is saved only after the server accepts it, and it is checked
     * non-null only on those success paths.
     */
    public final String value;

    public ProfileUpdateCallback(HomePresenter presenter, String value, int kind) {
        this.kind = kind;
        this.presenter = presenter;
        this.value = value;
    }

    @Override // retrofit2.Callback
    public final void onFailure(Call call, Throwable t) {
        HomePresenter homePresenter = this.presenter;
        switch (this.kind) {
            case 0:
                CommonUtils.checkParameterNotNull(call, "call");
                CommonUtils.checkParameterNotNull(t, "t");
                ma_2.b((Context) homePresenter.context, t.getMessage());
                HomeActivity activity = (HomeActivity) homePresenter.listener;
                Dialog dialog = activity.birthDateDialog;
                if (dialog != null) {
                    // hide, not dismiss, keeps the birth date dialog in its field so it can be
                    // shown again later.
                    dialog.hide();
                }
                u5_2.n(activity);
                NoticeDialog noticeDialog = activity.noticeDialog;
                // With a null noticeDialog, the ma_2.b call is the only feedback.
                if (noticeDialog != null) {
                    noticeDialog.show();
                }
                return;
            default:
                CommonUtils.checkParameterNotNull(call, "call");
                CommonUtils.checkParameterNotNull(t, "t");
                // onUsernameUpdateFailed gets null here because a network failure has no Response;
                // the error-reply path passes the real response.
                ma_2.b((Context) homePresenter.context, t.getMessage());
                ((HomeActivity) homePresenter.listener).onUsernameUpdateFailed(null);
                return;
        }
    }

    @Override // retrofit2.Callback
    public final void onResponse(Call call, Response response) {
        String value = this.value;
        HomePresenter homePresenter = this.presenter;
        switch (this.kind) {
            case 0:
                CommonUtils.checkParameterNotNull(call, "call");
                CommonUtils.checkParameterNotNull(response, "response");
                if (response.isSuccessful()) {
                    // A 2xx reply with no body leaves the dialog open and saves nothing.
                    if ((BaseResponse) response.body() != null) {
                        HomeActivity activity = (HomeActivity) homePresenter.listener;
                        activity.getClass();
                        // value is checked non-null under the name birthDate before it is stored.
                        CommonUtils.checkParameterNotNull(value, "birthDate");
                        AppPreferences.putString2(activity, "birthDate", value);
                        Dialog dialog = activity.birthDateDialog;
                        if (dialog != null) {
                            dialog.hide();
                        }
                        // The birth date dialog is hidden and its field kept, unlike the username
                        // path, which dismisses the dialog and clears its field.
                        activity.checkProfileCompletion();
                    }
                } else {
                    Context context = (Context) homePresenter.context;
                    CommonUtils.checkNamedNotNull(context, "context");
                    Headers headers = response.raw().headers();
                    // Same header rule as HomeDataCallback: only an exact expired=true header pair
                    // starts the device logout.
                    if (headers != null && CollectionsKt.contains(headers, new Pair<>("expired", "true"))) {
                        u5_2.l(context, R.string.token_invalid);
                        String string = AppPreferences.getPreferences(context).getString("firebaseToken", null);
                        Call<BaseResponse> tokenCall = AppHelper.createApiInterface(context).logoutDevice(string);
                        tokenCall.enqueue(new ConnectivityTracker(context, null, null, 1));
                    }
                    // Every error reply, expired or not, then runs the same recovery as a network
                    // failure.
                    HomeActivity activity2 = (HomeActivity) homePresenter.listener;
                    Dialog dialog2 = activity2.birthDateDialog;
                    if (dialog2 != null) {
                        dialog2.hide();
                    }
                    u5_2.n(activity2);
                    NoticeDialog noticeDialog = activity2.noticeDialog;
                    if (noticeDialog != null) {
                        noticeDialog.show();
                    }
                }
                return;
            default:
                CommonUtils.checkParameterNotNull(call, "call");
                CommonUtils.checkParameterNotNull(response, "response");
                if (response.isSuccessful()) {
                    if ((BaseResponse) response.body() != null) {
                        HomeActivity activity3 = (HomeActivity) homePresenter.listener;
                        activity3.getClass();
                        CommonUtils.checkParameterNotNull(value, "username");
                        AppPreferences.putString2(activity3, "username", value);
                        // Same sticky event and dialog cleanup as the MeResponse branch of
                        // HomeDataCallback, so both ways of setting the username update the screen
                        // alike.
                        EventBus.getDefault().postSticky(new MessageEvent(122));
                        Dialog dialog3 = activity3.usernameDialog;
                        if (dialog3 != null) {
                            dialog3.dismiss();
                        }
                        activity3.usernameDialog = null;
                        activity3.checkProfileCompletion();
                    }
                } else {
                    Context context2 = (Context) homePresenter.context;
                    CommonUtils.checkNamedNotNull(context2, "context");
                    // The raw OkHttp response is kept so both its headers and its status code can
                    // be read.
                    okhttp3.Response rawResponse = response.raw();
                    Headers headers2 = rawResponse.headers();
                    if (headers2 != null && CollectionsKt.contains(headers2, new Pair<>("expired", "true"))) {
                        u5_2.l(context2, R.string.token_invalid);
                        String string2 = AppPreferences.getPreferences(context2).getString("firebaseToken", null);
                        Call<BaseResponse> tokenCall2 = AppHelper.createApiInterface(context2).logoutDevice(string2);
                        tokenCall2.enqueue(new ConnectivityTracker(context2, null, null, 1));
                    }
                    // 409 means the requested username is already taken
                    int messageId = rawResponse.code() != 409 ? R.string.an_error_has_occurred : R.string.username_in_use;
                    // Example: a 409 reply toasts username_in_use, while a 400 or 500 reply toasts
                    // an_error_has_occurred; length 0 is Toast.LENGTH_SHORT.
                    Context toastContext = (Context) homePresenter.context;
                    Toast.makeText(toastContext, toastContext.getString(messageId), 0).show();
                    ((HomeActivity) homePresenter.listener).onUsernameUpdateFailed(response);
                }
                return;
        }
    }
}
