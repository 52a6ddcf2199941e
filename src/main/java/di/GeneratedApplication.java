package di;

import android.app.Application;
import android.content.Context;

import com.google.common.collect.ImmutableMap;
import com.talnofen.vanillapp.MyApp;

import components.ComponentOwner;
import okhttp3.b0_2;
import startup.BaseContextHook;
import app.translate.ModelTaskAdapter;
import work.InjectedWorkerFactory;

public abstract class GeneratedApplication extends Application implements ComponentOwner {
    public final dagger.hilt.android.internal.managers.g_2 componentManager = new dagger.hilt.android.internal.managers.g_2(new ModelTaskAdapter(this, 4));
    public boolean injected = false;

    /**
     * The base context is attached before BaseContextHook runs, so the hook sees an attached
     * context.
     */
    public final void attachContext(Context context) {
        super.attachBaseContext(context);
        BaseContextHook.onAttach(this);
    }

    @Override
    public final Object getComponent() {
        return this.componentManager.d();
    }

    @Override
    public void onCreate() {
        // The flag makes a repeated onCreate call inject only once.
        if (!this.injected) {
            this.injected = true;
            GeneratedApplicationComponent applicationComponent = (GeneratedApplicationComponent)this.getComponent();
            // This cast holds only when the runtime class is MyApp.
            MyApp app = (MyApp)this;
            AppComponent appComponent = (AppComponent)applicationComponent;
            b0_2 httpClient = (b0_2)appComponent.okHttpClientProvider.get();
            ImmutableMap providerMap = ImmutableMap.g(appComponent.viewModelFactoryMapProvider);
            // The worker factory is set before super.onCreate runs, so it is in place as
            // application startup continues.
            app.workerFactory = new InjectedWorkerFactory(providerMap);
        }
        super.onCreate();
    }
}
