package app.translate

import com.google.android.gms.internal.ads.pc1
import components.ComponentBuilder
import dagger.hilt.android.internal.managers.ComponentSupplier
import di.AppComponent
import di.GeneratedApplication
import modules.DefaultModule

/**
 * The part of the merged class ModelTaskAdapter (ModelTaskAdapter.java, which holds library code
 * that is not the app's: ML Kit model loading and logging, a retrofit future adapter, an avatar
 * transform, a colour span, and stays out of the build) that the app uses: kind 4 supplies the
 * application component to Hilt's ApplicationComponentManager.
 */
class ModelTaskAdapter(@JvmField val target: Any, @JvmField var kind: Int) : ComponentSupplier {
    // Builds the app component; the target must be a GeneratedApplication or the cast throws.
    override fun get(): Any {
        val builder = ComponentBuilder()
        val appModule = pc1(target as GeneratedApplication)
        builder.applicationModule = appModule
        // The modules are created only when unset, so preset modules are kept.
        if (builder.defaultModule == null) {
            builder.defaultModule = DefaultModule()
        }
        if (builder.retrofitModule == null) {
            builder.retrofitModule = retrofit2.a_2()
        }
        return AppComponent(appModule, builder.defaultModule as DefaultModule, builder.retrofitModule as retrofit2.a_2)
    }
}
