/*
 * Watches responses for an account-deleted error and signs the user out when one arrives. After
 * the request runs, a 403 response with a stored token has its error body parsed from a peeked
 * copy. If the error code equals "00002", a message task is posted to the main thread and logout
 * runs with the application context. The response is returned to the caller unchanged in every
 * case.
 */
package net.brimeza;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.talnofen.vanillapp.R;
import com.talnofen.vanillapp.model.BaseResponse;
import com.talnofen.vanillapp.model.ErrorResponse;
import com.talnofen.vanillapp.util.AppPreferences;
import com.talnofen.vanillapp.util.CommonUtils;

import task.IndexedRunnable;

import okhttp3.Interceptor;
import okhttp3.Response;

public final class AccountDeletedInterceptor implements Interceptor {

    public final Context appContext;

    public AccountDeletedInterceptor(Context context) {
        CommonUtils.checkParameterNotNull(context, "context");
        // The application context is kept rather than the passed one, so the interceptor does not
        // hold on to an activity.
        this.appContext = context.getApplicationContext();
    }

    @Override
    public final Response intercept(Interceptor.Chain chain) throws java.io.IOException {
        Response response = chain.proceed(chain.request());

        if (response.code() == 403) {
            Context appContext = this.appContext;
            String token = AppPreferences.getToken(appContext);
            // With no stored token nothing is parsed or done, so a 403 for a signed-out user
            // passes straight through.
            if (token != null) {
                // Parsed from a peeked copy, so the caller still reads the error body.
                BaseResponse errorResponse = ErrorResponse.Companion.createByErrorBody(response.newBuilder().body(response.peekBody(Long.MAX_VALUE)).build());

                if (
                    response.code() == 403 &&
                        CommonUtils.equalsNullSafe(
                                errorResponse != null ? errorResponse.getErrorCode() : null,
                                "00002")
                ) {
                    // Posting to the main looper makes the task run on the main thread, whichever
                    // thread intercept is called on.
                    new Handler(Looper.getMainLooper()).post(
                            new IndexedRunnable(AccountDeletedInterceptor.this, R.string.account_is_deleted, 3));
                    CommonUtils.logout(null, appContext);
                }
            }
        }
        return response;
    }
}
