/*
 * Handles the reply to a user-settings request whose success leads to signing out. Network
 * failures and non-2xx replies both call onRequestFailed on the UserSettingsActivity behind the
 * presenter's listener. A 2xx reply with status true either logs out at once through
 * CommonUtils.logout when syncToken is set, or first sends logoutDevice with the stored
 * firebaseToken and hands that reply to a ConnectivityTracker given the activity.
 */
package app.chat;

import com.talnofen.vanillapp.model.BaseResponse;
import com.talnofen.vanillapp.view.activity.UserSettingsActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.talnofen.vanillapp.util.AppPreferences;
import com.talnofen.vanillapp.util.CommonUtils;
import app.events.AppHelper;
import app.connectivity.ConnectivityTracker;

public final class UserSettingsCallback implements Callback<BaseResponse> {
    public final UserSettingsPresenter presenter;
    /**
     * Chooses the success path: true logs out at once, false sends logoutDevice first.
     */
    public final boolean syncToken;

    public UserSettingsCallback(UserSettingsPresenter presenter, boolean syncToken) {
        this.presenter = presenter;
        this.syncToken = syncToken;
    }

    @Override // retrofit2.Callback
    public final void onFailure(Call<BaseResponse> call, Throwable t) {
        CommonUtils.checkParameterNotNull(call, "call");
        CommonUtils.checkParameterNotNull(t, "t");
        ((UserSettingsActivity) presenter.listener).onRequestFailed();
    }

    @Override // retrofit2.Callback
    public final void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
        CommonUtils.checkParameterNotNull(call, "call");
        CommonUtils.checkParameterNotNull(response, "response");
        boolean isSuccessful = response.isSuccessful();
        UserSettingsPresenter presenter = this.presenter;
        if (isSuccessful) {
            BaseResponse baseResponse = response.body();
            if (baseResponse != null) {
                UserSettingsActivity activity = (UserSettingsActivity) presenter.listener;
                activity.getClass();
                // A body with status false, or a missing body, returns without calling
                // onRequestFailed.
                if (baseResponse.isStatus()) {
                    if (this.syncToken) {
                        CommonUtils.logout(activity, activity);
                        return;
                    }
                    String string = AppPreferences.getPreferences(activity).getString("firebaseToken", null);
                    Call<BaseResponse> tokenCall = AppHelper.createApiInterface(activity).logoutDevice(string);
                    // Unlike the home callbacks, the activity is also passed as the tracker's
                    // third argument.
                    tokenCall.enqueue(new ConnectivityTracker(activity, null, activity, 1));
                }
            }
            return;
        }
        ((UserSettingsActivity) presenter.listener).onRequestFailed();
    }
}
