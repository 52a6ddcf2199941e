package callbacks;

import android.util.Log;

import com.talnofen.vanillapp.model.BaseResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Result of sending a refreshed push token to the server. Nothing depends on it, so it is only
 * logged; the next login sends the token again.
 */
public final class TokenUpdateCallback implements Callback<BaseResponse> {

    @Override
    public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
        BaseResponse body = response.body();
        if (response.isSuccessful() && body != null && body.isStatus()) {
            Log.d("TokenUpdateCallback", "Firebase token updated");
        } else {
            Log.e("TokenUpdateCallback", "Firebase token not updated: " + response.code());
        }
    }

    @Override
    public void onFailure(Call<BaseResponse> call, Throwable t) {
        Log.e("TokenUpdateCallback", "Firebase token not updated", t);
    }
}
