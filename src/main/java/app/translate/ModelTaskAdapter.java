package app.translate;

import components.ComponentBuilder;

import com.google.android.gms.internal.ads.pc1;

import dagger.hilt.android.internal.managers.ComponentSupplier;

import di.AppComponent;
import di.GeneratedApplication;

import modules.DefaultModule;

/**
 * Supplies the application component to Hilt's ApplicationComponentManager (GeneratedApplication
 * creates it with kind 4). The other roles this merged class once had (ML Kit model loading and
 * logging, a retrofit future adapter, an avatar transform, a colour span) belong to library code
 * that is not part of the app and were left out.
 */
public final class ModelTaskAdapter implements ComponentSupplier {
    public int kind;
    public final Object target;

    public ModelTaskAdapter(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    // Builds the app component; the target must be a GeneratedApplication or the cast throws.
    @Override // ComponentSupplier
    public final Object get() {
        Object obj = this.target;
        ComponentBuilder builder = new ComponentBuilder();
        pc1 appModule = new pc1((GeneratedApplication) obj);
        builder.applicationModule = appModule;
        // The modules are created only when unset, so preset modules are kept.
        if (((DefaultModule) builder.defaultModule) == null) {
            builder.defaultModule = new DefaultModule();
        }
        if (((retrofit2.a_2) builder.retrofitModule) == null) {
            builder.retrofitModule = new retrofit2.a_2();
        }
        return new AppComponent(appModule, (DefaultModule) builder.defaultModule, (retrofit2.a_2) builder.retrofitModule);
    }
}
