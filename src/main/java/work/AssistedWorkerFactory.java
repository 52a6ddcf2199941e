package work;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

/**
 * Builds one worker type from the two values WorkManager supplies; the injected dependencies come
 * from the factory's own component.
 */
public interface AssistedWorkerFactory {
    ListenableWorker create(Context context, WorkerParameters parameters);
}
