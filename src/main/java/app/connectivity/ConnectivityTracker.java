package app.connectivity;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.google.android.gms.internal.firebase_auth_api.ma_2;
import com.talnofen.vanillapp.model.BaseResponse;
import com.talnofen.vanillapp.util.CommonUtils;

import app.events.AppHelper;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Ends the session once the server has been told: the callback of the logout requests (logout,
 * logoutDevice, removeToken). Any answer from the server logs out locally.
 */
public final class ConnectivityTracker implements Callback<BaseResponse> {
    private static ConnectivityTracker instance;

    public final Context context;
    public final View button;
    public final Activity activity;

    public ConnectivityTracker(Context context, View button, Activity activity, int kind) {
        this.context = context;
        this.button = button;
        this.activity = activity;
    }

    public static synchronized ConnectivityTracker getInstance(Context context) {
        if (instance == null) {
            instance = new ConnectivityTracker(context.getApplicationContext(), null, null, 1);
        }
        return instance;
    }

    /** Unregisters the push token with the server; the answer should go to a logout callback. */
    public Call<BaseResponse> request(String firebaseToken) {
        return AppHelper.createApiInterface(this.context).removeToken(firebaseToken);
    }

    @Override
    public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
        CommonUtils.logout(this.activity, this.context);
    }

    /**
     * A logout the user asked for (with a button) can be tried again; a forced one, such as an
     * expired session, still ends the session locally.
     */
    @Override
    public void onFailure(Call<BaseResponse> call, Throwable t) {
        if (this.button == null) {
            CommonUtils.logout(this.activity, this.context);
            return;
        }
        this.button.setEnabled(true);
        ma_2.b(this.context, t != null ? t.getMessage() : null);
    }
}
