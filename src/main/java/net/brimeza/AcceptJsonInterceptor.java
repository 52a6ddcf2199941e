/*
 * Adds JSON Accept and Content-Type headers to every request that passes through this OkHttp
 * interceptor, then sends the rebuilt request on down the chain.
 */
package net.brimeza;

import android.content.Context;

import com.talnofen.vanillapp.util.CommonUtils;

import okhttp3.Interceptor;
import okhttp3.Response;
import okhttp3.Request;

/**
 * Interceptor for adding request headers to all API requests
 */
public final class AcceptJsonInterceptor implements Interceptor {

    public AcceptJsonInterceptor(Context context) {
        CommonUtils.checkParameterNotNull(context, "context");
    }

    @Override
    public final Response intercept(Interceptor.Chain chain) throws java.io.IOException {
        Request originalRequest = chain.request();
        Request.Builder builder = originalRequest.newBuilder();
            // addHeader appends rather than replaces, so a request that already carries these
            // headers ends up with a second value for each.
            builder.addHeader("Accept", "application/json");
            builder.addHeader("Content-Type", "application/json");

        return chain.proceed(builder.build());
    }
}
