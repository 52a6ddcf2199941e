package app.network;

import com.google.android.gms.internal.mlkit_language_id_common.m5_2;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.otaliastudios.transcoder.internal.codec.e_2;
import com.talnofen.vanillapp.util.CommonUtils;

import converter.JsonConverterFactory;

import logging.LoggingInterceptor;

import okhttp3.OkHttpClient;
import okhttp3.OkHttpClient.Builder;
import okhttp3.logging.HttpLoggingInterceptor$Level;

import retrofit2.Retrofit;

/**
 * Supplies GiphyApi over a client whose logging interceptor runs at BODY level, so whole requests
 * and responses are logged.
 */
public abstract class GiphyApiFactory extends m5_2 {
    public static final GiphyApi getGiphyApi() {
        // The Retrofit client is built once and cached in the inherited static field
        if (c == null) {
            GsonBuilder gsonBuilder = new GsonBuilder();
            gsonBuilder.j = true;
            Gson gson = gsonBuilder.create();
            LoggingInterceptor interceptor = new LoggingInterceptor();
            interceptor.level = HttpLoggingInterceptor$Level.BODY;
            Builder bld = new Builder();
            bld.c.add(interceptor);
            OkHttpClient client = new OkHttpClient(bld);
            e_2 builder = new e_2();
            // GiphyApi paths are relative, so they are appended after this trailing slash.
            builder.b("https://api.giphy.com/");
            builder.d = client;
            builder.a(new JsonConverterFactory(gson));
            c = builder.c();
        }
        Retrofit retrofit = c;
        CommonUtils.requireNonNull(retrofit);
        // Only the Retrofit instance is cached; create() builds a new GiphyApi proxy on every
        // call.
        Object api = retrofit.create(GiphyApi.class);
        return (GiphyApi) api;
    }
}
