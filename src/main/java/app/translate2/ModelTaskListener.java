/*
 * Acts as a single listener object for several callback interfaces, each of which casts the same
 * wrapped delegate to the type it needs. Depending on the delegate, it builds a text color span
 * from a style, adapts a converter so its result comes back as an Optional, logs the outcome of a
 * custom model deletion, or checks a finished translation model download and updates that loader's
 * retry backoff. A call whose cast does not match the delegate throws ClassCastException.
 */
package app.translate2;

import android.text.style.ForegroundColorSpan;

import androidx.appcompat.widget.v_2;

import app.builders.EventEnvelope;
import app.builders.ModelInfoBuilder;
import app.models.ModelDeleteCallback;
import app.preview.PhotoPreviewCallback;
import app.runnables.LoggingRunnable;
import app.tasks.CompletionListener;
import app.tasks.TaskContinuation;
import app.tasks.TaskHandle;
import app.tasks.TaskState;
import app.text.CustomColorSpan;
import app.text.SpanStyle;
import app.translate.RetryBackoff;
import app.translate.TranslateModelLoader;
import app.version.VersionLookup;

import com.google.android.gms.internal.mlkit_common.b6_2;
import com.google.android.gms.internal.mlkit_common.g9_2;
import com.google.android.gms.internal.mlkit_common.zziz;
import com.google.android.gms.internal.mlkit_common.zzji;
import com.google.android.gms.internal.mlkit_translate.zzf;
import com.google.mlkit.common.MlKitException;

import java.util.Optional;

import okhttp3.k0_2;

import retrofit2.k_2;

/**
 * Callback around a single delegate whose type depends on the interface being served.
 */
public final class ModelTaskListener implements CompletionListener, TaskContinuation, PhotoPreviewCallback, k_2 {

  /**
   * The one shared delegate. It is public and can be assigned after the no-argument constructor,
   * but it must be non-null before any callback runs, because every method dereferences it.
   */
  public Object	wrapped;

  public ModelTaskListener() {
    wrapped = null;
  }

  public ModelTaskListener(Object ischeme) {
    wrapped = ischeme;
  }

  /**
   * Uses a CustomColorSpan built from the color source, the text color and false when the style
   * has a color source. Otherwise it falls back to a ForegroundColorSpan carrying only the text
   * color's default color.
   */
  @Override
  public final Object get() {
    if (((SpanStyle)wrapped).colorSource != null) {
      return new CustomColorSpan(((SpanStyle)wrapped).colorSource, ((SpanStyle)wrapped).textColor, false);
    }
    return new ForegroundColorSpan(((SpanStyle)wrapped).textColor.getDefaultColor());
  }

  /**
   * Casts the request to k0_2, so any other type throws. A null result from the wrapped converter
   * comes back as an empty Optional rather than null.
   */
  @Override
  public final Object h(Object request) {
    return Optional.ofNullable(((k_2)wrapped).h((k0_2) request));
  }

  /**
   * Records the task's success flag on a custom-model event of type REMOTE_MODEL_DELETE_ON_DEVICE.
   * Logging is then handed to a LoggingRunnable through the execute call instead of being done
   * inline.
   */
  @Override
  public final void onComplete(TaskHandle task) {
    ModelDeleteCallback callback = (ModelDeleteCallback) wrapped;
    boolean succeeded = task.isSuccessful();
    v_2 event = new v_2(6, 0);
    ModelInfoBuilder modelInfo = new ModelInfoBuilder(17, 0);
    modelInfo.modelType = zzji.CUSTOM;
    modelInfo.succeeded = succeeded;
    event.a0 = new b6_2(modelInfo);
    EventEnvelope envelope = new EventEnvelope(event);
    zziz eventType = zziz.REMOTE_MODEL_DELETE_ON_DEVICE;
    g9_2 logger = callback.logger;
    TaskState versionTask = logger.e;
    // Takes the version from the logger's task only when that task succeeded, and otherwise looks
    // it up from logger.g, so it never calls getResult on an unfinished or failed task.
    String version = versionTask.isSuccessful() ? (String) versionTask.getResult() : VersionLookup.INSTANCE.versionOf(logger.g);
    com.google.mlkit.common.sdkinternal.a_2.c().execute(new LoggingRunnable(logger, envelope, eventType, version, 9, 0));
  }

  /**
   * Runs after the download task and returns null only when the download succeeded and the model
   * file exists. Every failure throws MlKitException with code 13.
   */
  @Override
  public final Object then(TaskHandle task) throws MlKitException {
    TranslateModelLoader modelLoader = (TranslateModelLoader) wrapped;

    // Cleared before any check, so the field is null on both the success path and the throwing
    // paths.
    modelLoader.downloadTask = null;

    Exception exception = task.getException();
    RetryBackoff loadTask = modelLoader.loadTask;

    if (exception != null) {
      // Double the delay (at least 0.5 before doubling), cap it at 60 and add random jitter
      double max = Math.max(loadTask.delay, 0.5D);
      double delay = max + max;
      loadTask.delay = delay;
      if (delay > 60.0D) {
        loadTask.delay = 60.0D;
        delay = 60.0D;
      }
      loadTask.delay = Math.random() * loadTask.delay + delay;
    }

    // A successful task whose result's a() is false also throws, but with a null cause and without
    // changing the delay.
    if (exception != null || !((zzf)task.getResult()).a()) {
      throw new MlKitException("Model not downloaded.", 13, exception);
    } else {
      // The backoff resets to zero only on a confirmed download.
      loadTask.delay = 0.0D;
    }
    // The delay has already been reset by this point, so a missing model file throws and logs
    // under the TranslateModelLoader tag without growing the backoff.
    if (!modelLoader.model.g()) {
      TranslateModelLoader.logger.b("TranslateModelLoader", "No existing model file");
      throw new MlKitException("No existing model file", 13);
    } else {
      return null;
    }
  }
}
