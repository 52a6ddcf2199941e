/*
 * Application base that creates its dependency component lazily through an
 * ApplicationComponentManager. On the first onCreate it injects a worker factory into the app,
 * before the platform onCreate runs.
 */
package di;

import android.app.Application;
import android.content.Context;

import com.google.common.collect.ImmutableMap;
import com.talnofen.vanillapp.MyApp;
import com.talnofen.vanillapp.service.CreateUserStoryWorkerFactory;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import okhttp3.OkHttpClient;
import startup.BaseContextHook;
import app.translate.ModelTaskAdapter;
import work.InjectedWorkerFactory;

public abstract class GeneratedApplication extends Application implements GeneratedComponentManager<Object> {
    public final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ModelTaskAdapter(this, 4));
    /**
     * Guards onCreate so the injection block runs at most once per instance.
     */
    public boolean injected = false;

    public final void attachContext(Context context) {
        super.attachBaseContext(context);
        BaseContextHook.onAttach(this);
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager.generatedComponent();
    }

    @Override
    public void onCreate() {
        if (!this.injected) {
            this.injected = true;
            GeneratedApplicationComponent applicationComponent = (GeneratedApplicationComponent)this.generatedComponent();
            // The cast requires the running application to be MyApp; any other subclass fails here
            // with ClassCastException.
            MyApp app = (MyApp)this;
            AppComponent appComponent = (AppComponent)applicationComponent;
            OkHttpClient httpClient = (OkHttpClient)appComponent.okHttpClientProvider.get();
            // The worker factory map has one entry, keyed by CreateUserStoryWorkerFactory.KEY,
            // whose value is the app component's provider at index 1.
            ImmutableMap providerMap = ImmutableMap.of(CreateUserStoryWorkerFactory.KEY, appComponent.viewModelFactoryMapProvider);
            app.workerFactory = new InjectedWorkerFactory(providerMap);
        }
        super.onCreate();
    }
}
