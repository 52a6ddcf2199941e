package net.brimeza;

import android.content.Context;

import com.talnofen.vanillapp.util.CommonUtils;

import http.InterceptorChain;

import okhttp3.Interceptor;
import okhttp3.Response;
import okhttp3.c0_2;

/**
 * Interceptor for adding request headers to all API requests
 */
public final class AcceptJsonInterceptor implements Interceptor {

    public AcceptJsonInterceptor(Context context) {
        // The context is only checked for null. It is not kept.
        CommonUtils.checkParameterNotNull(context, "context");
    }

    @Override
    public final Response intercept (InterceptorChain chain){
        androidx.appcompat.widget.v_2 originalRequest = chain.request;
        c0_2 builder = new c0_2(originalRequest);
            // Every request passing through gets both JSON headers before it proceeds.
            builder.a("Accept", "application/json");
            builder.a("Content-Type", "application/json");

        return chain.proceed(builder.b());
    }
}
