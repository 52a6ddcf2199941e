package di;

import android.content.Context;
import android.media.AudioManager;


import com.talnofen.vanillapp.api.authenticators.TokenAuthenticator;
import com.talnofen.vanillapp.db.AppDatabase;
import com.talnofen.vanillapp.service.CreateUserStoryWorkerFactory;

import javax.inject.Provider;

import app.network.ApiService;
import app.network.ServerUrl;

import net.brimeza.AcceptJsonInterceptor;
import net.brimeza.AccountDeletedInterceptor;
import net.brimeza.AuthTokenInterceptor;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Provider of one app-wide binding, chosen by index: 0 the OkHttp client, 1 the assisted factory
 * of CreateUserStoryWorker, 2 the ApiService, 3 the Retrofit service it is created from, 4 the
 * shared preferences, 5 the Room database, 6 the AudioManager and 7 the AppInformation. Each get
 * builds a new instance; AppComponent wraps every index in a caching provider.
 */
public final class ProviderSwitch implements Provider {
    public static final String BASE_URL = "https://api.example/app-api/api/v1/";

    public final AppComponent appComponent;
    public final int index;

    public ProviderSwitch(AppComponent appComponent, int index) {
        this.appComponent = appComponent;
        this.index = index;
    }

    @Override
    public final Object get() {
        AppComponent appComponent = this.appComponent;
        Context context = appComponent.appModule.applicationContext;
        switch (index) {
            case 0: {
                // The token refresh goes through its own client without the authenticator, so a
                // failed refresh cannot start another refresh.
                OkHttpClient refreshClient = new OkHttpClient.Builder()
                        .addInterceptor(new AcceptJsonInterceptor(context))
                        .addInterceptor(new AuthTokenInterceptor(context))
                        .build();
                ApiService refreshService = new Retrofit.Builder()
                        .baseUrl(ServerUrl.of(BASE_URL))
                        .client(refreshClient)
                        .addConverterFactory(GsonConverterFactory.create())
                        .build()
                        .create(ApiService.class);
                return new OkHttpClient.Builder()
                        .addInterceptor(new AcceptJsonInterceptor(context))
                        .addInterceptor(new AuthTokenInterceptor(context))
                        .addInterceptor(new AccountDeletedInterceptor(context))
                        .authenticator(new TokenAuthenticator(context, refreshService))
                        .build();
            }
            case 1:
                return new CreateUserStoryWorkerFactory(appComponent);
            case 2:
                return ((Retrofit) appComponent.serviceProvider.get()).create(ApiService.class);
            case 3:
                return new Retrofit.Builder()
                        .baseUrl(ServerUrl.of(BASE_URL))
                        .client((OkHttpClient) appComponent.okHttpClientProvider.get())
                        .addConverterFactory(GsonConverterFactory.create())
                        .build();
            case 4:
                // The same file AppPreferences reads and writes.
                return context.getSharedPreferences("vanilla_sp", 0);
            case 5:
                return AppDatabase.getInstance(context);
            case 6:
                return (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            case 7:
                return new AppInformation(context);
            default:
                throw new AssertionError(index);
        }
    }
}
