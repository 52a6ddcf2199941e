package com.google.android.gms.internal.mlkit_language_id_common;

import app.network.S3UploadApi;
import app.network.ServerUrl;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Story upload and call-state helpers.
 */
public final class k5_2 {

    private k5_2() {
    }

    /**
     * Builds the API for the S3 form upload. The presigned form's action URL is the base URL, so
     * S3UploadApi's "/" posts to it; a missing trailing slash is added.
     */
    public static S3UploadApi c(String actionUrl) {
        String baseUrl = ServerUrl.of(actionUrl);
        if (!baseUrl.endsWith("/")) {
            baseUrl = baseUrl + "/";
        }
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .build();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        return retrofit.create(S3UploadApi.class);
    }

    /** Whether the user is already in a call, so a new incoming call is answered busy. */
    public static boolean d() {
        return com.talnofen.vanillapp.view.activity.VideoCallActivity.isCallActive;
    }
}
