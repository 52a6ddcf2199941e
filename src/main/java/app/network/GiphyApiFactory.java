/*
 * Builds one Retrofit client for the Giphy host, with lenient Gson parsing and full HTTP logging,
 * and then hands out GiphyApi implementations created from that client.
 */
package app.network;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.talnofen.vanillapp.util.CommonUtils;

import okhttp3.OkHttpClient;
import okhttp3.OkHttpClient.Builder;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public abstract class GiphyApiFactory {
    /** The Retrofit of the Giphy host, built on first use. */
    public static Retrofit retrofit;

    public static final GiphyApi getGiphyApi() {
        // The Retrofit client is built once and cached in the static field
        if (retrofit == null) {
            GsonBuilder gsonBuilder = new GsonBuilder();
            // Lenient mode lets Gson accept JSON that strict parsing would reject, such as
            // unquoted names or single-quoted strings.
            gsonBuilder.setLenient();
            Gson gson = gsonBuilder.create();
            HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
            // BODY level logs each request and response with their headers and bodies.
            interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
            Builder bld = new Builder();
            bld.addInterceptor(interceptor);
            OkHttpClient client = bld.build();
            Retrofit.Builder builder = new Retrofit.Builder();
            builder.baseUrl(ServerUrl.of("https://api.giphy.com/"));
            builder.client(client);
            builder.addConverterFactory(GsonConverterFactory.create(gson));
            retrofit = builder.build();
        }
        Retrofit retrofit = GiphyApiFactory.retrofit;
        CommonUtils.requireNonNull(retrofit);
        // Each call creates a new proxy from the cached Retrofit, so all returned GiphyApi objects
        // share one OkHttp client and its logging interceptor.
        Object api = retrofit.create(GiphyApi.class);
        return (GiphyApi) api;
    }
}
