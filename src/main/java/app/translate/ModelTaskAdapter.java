/*
 * Serves as one of several unrelated callbacks, depending on how it was built: a Retrofit call
 * adapter, a provider of color spans or the app component, a completion listener that logs a
 * model-delete event, and a continuation that recovers a failed model load. Each interface method
 * casts `target` to the type it needs, so an instance only works for the role its constructor set
 * up. Only `get` reads `kind`; the other methods ignore it.
 */
package app.translate;

import android.text.style.ForegroundColorSpan;

import callbacks.ValueCallback;
import com.google.android.gms.internal.ads.pc1;
import com.google.android.gms.internal.mlkit_translate.ha_2;
import com.google.android.gms.internal.mlkit_translate.t6_2;
import com.google.android.gms.internal.mlkit_translate.zzle;
import com.google.android.gms.internal.mlkit_translate.zzln;
import com.google.mlkit.common.MlKitException;
import components.ComponentBuilder;
import data.DataSource;
import di.AppComponent;
import di.GeneratedApplication;
import events.EventData;
import events.SourceHolder;
import logging.TagLogger;
import modules.DefaultModule;
import providers.Provider;
import runners.EventRunnable;
import spans.SpanStyle;
import spans.StateColorSpan;
import tasks.Continuation;
import tasks.OnCompleteListener;
import tasks.Task;
import tasks.TaskImpl;
import versioning.VersionResolver;

import java.lang.reflect.Type;
import java.util.regex.Pattern;

import retrofit2.Call;
import retrofit2.CallAdapter;

import xyz.schwaab.avvylib.AvatarView;

public final class ModelTaskAdapter implements OnCompleteListener, Continuation, Provider, CallAdapter {
    public int kind;
    public final Object target;

    public ModelTaskAdapter(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * Sets kind 5 and keeps the holder's source, cast to a DataSource.
     */
    public ModelTaskAdapter(SourceHolder source) {
        this.kind = 5;
        this.target = (DataSource) source.source;
    }

    /**
     * The kind argument is not used, so the result is the same as the single-argument constructor,
     * with kind 5.
     */
    public ModelTaskAdapter(SourceHolder source, int kind) {
        this(source);
    }

    /**
     * Kind 3 holds a pattern for two adjacent signed numbers. For example, "+1.5-2" gives group 1
     * "+1.5" and group 2 "-2".
     */
    public ModelTaskAdapter() {
        this.kind = 3;
        this.target = Pattern.compile("([+\\-][0-9.]+)([+\\-][0-9.]+)");
    }

    @Override // retrofit2.CallAdapter
    public final Type responseType() {
        // Valid only when the target was given as a Type.
        return (Type) this.target;
    }

    public final void applyTransform(ValueCallback valueCallback) {
        AvatarView avatarView = (AvatarView) this.target;
        // Passes the avatar's current P0 value through the callback, stores the returned value,
        // and redraws the view so the change shows.
        avatarView.P0 = (xyz.schwaab.avvylib.a_2) valueCallback.invoke(avatarView.P0);
        avatarView.invalidate();
    }

    @Override // retrofit2.CallAdapter
    public final Object adapt(Call call) {
        // Wraps the call in a future, enqueues it asynchronously with a callback tagged 0 that
        // points back to this adapter, and returns the future before the response arrives.
        retrofit2.h_2 future = new retrofit2.h_2(call);
        call.enqueue(new retrofit2.g_2(0, this, future));
        return future;
    }

    // Kind 2 builds a color span from a style; any other kind builds the app component.
    @Override // providers.Provider
    public final Object get() {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 2:
                SpanStyle spanStyle = (SpanStyle) obj;
                // With a state source, the span's color can follow that source. Without one, it
                // falls back to a fixed span in the color list's default color.
                return spanStyle.stateSource != null ? new StateColorSpan(spanStyle.stateSource, spanStyle.colors, false) : new ForegroundColorSpan(spanStyle.colors.getDefaultColor());
            default:
                ComponentBuilder builder = new ComponentBuilder();
                pc1 appModule = new pc1((GeneratedApplication) obj);
                builder.applicationModule = appModule;
                // The default and Retrofit modules are only created when the builder has not
                // already set them, so the component always gets all three modules.
                if (((DefaultModule) builder.defaultModule) == null) {
                    builder.defaultModule = new DefaultModule();
                }
                if (((retrofit2.a_2) builder.retrofitModule) == null) {
                    builder.retrofitModule = new retrofit2.a_2();
                }
                return new AppComponent(appModule, (DefaultModule) builder.defaultModule, (retrofit2.a_2) builder.retrofitModule);
        }
    }

    @Override // tasks.OnCompleteListener
    public final void onComplete(Task task) {
        ModelEventReporter reporter = (ModelEventReporter) this.target;
        // The task's success flag, not its result, becomes the event's success field, so this
        // works for failed deletions too.
        boolean successful = task.isSuccessful();
        android.support.v4.media.e_2 options = new android.support.v4.media.e_2(8);
        EventData details = new EventData(20, 0);
        details.modelType = zzln.BASE_TRANSLATE;
        details.success = successful;
        options.h = new t6_2(details);
        EventData event = new EventData(options);
        zzle eventType = zzle.REMOTE_MODEL_DELETE_ON_DEVICE;
        ha_2 eventLogger = reporter.eventLogger;
        TaskImpl versionTask = eventLogger.e;
        // Uses the version from the logger's version task if that task succeeded, and otherwise
        // resolves it synchronously from the logger's field g.
        String version = versionTask.isSuccessful() ? (String) versionTask.getResult() : VersionResolver.instance.resolve(eventLogger.g);
        // The event is sent through an executor, so the completion callback does not wait for
        // logging.
        com.google.mlkit.common.sdkinternal.a_2.c().execute(new EventRunnable(eventLogger, event, eventType, version, 12, 0));
    }

    // Falls back to an existing model file when the newly downloaded one cannot be loaded.
    @Override // tasks.Continuation
    public final Object then(Task task) throws Exception {
        TranslateModelLoader translateModelLoader = (TranslateModelLoader) this.target;
        TranslateModel model = translateModelLoader.model;
        TagLogger logger = TranslateModelLoader.logger;
        Void result;
        // A successful task's result is passed straight through.
        if (task.isSuccessful()) {
            result = (Void) task.getResult();
        } else {
            try {
                logger.log("TranslateModelLoader", "Try to load newly downloaded model file.");
                // A null load result is turned into an exception so that it takes the same
                // fallback path as a thrown load error.
                if (model.loadModelFile() == null) {
                    throw new MlKitException("Newly downloaded model file could not be loaded.", 13);
                }
            } catch (MlKitException e) {
                logger.log("TranslateModelLoader", "Loading existing model file.");
                // The fallback only checks that an existing file is present. If one is, the
                // failure is absorbed and the continuation returns null as if loading had worked.
                if (!model.hasExistingModelFile()) {
                    TranslateModelLoader.logger.log("TranslateModelLoader", "No existing model file");
                    throw new MlKitException("No existing model file", 13);
                }
            }
            result = null;
        }
        return result;
    }
}
