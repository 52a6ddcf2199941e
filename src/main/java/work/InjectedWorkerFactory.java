package work;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerFactory;
import androidx.work.WorkerParameters;

import java.util.Map;

import javax.inject.Provider;

/**
 * WorkerFactory over assisted worker factories keyed by the worker's class name. A class with no
 * entry returns null, so WorkManager falls back to its reflective default.
 */
public final class InjectedWorkerFactory extends WorkerFactory {
    public final Map<String, ? extends Provider> workerFactories;

    public InjectedWorkerFactory(Map<String, ? extends Provider> workerFactories) {
        this.workerFactories = workerFactories;
    }

    @Override
    public ListenableWorker createWorker(Context appContext, String workerClassName, WorkerParameters workerParameters) {
        Provider provider = workerFactories.get(workerClassName);
        if (provider == null) {
            return null;
        }
        return ((AssistedWorkerFactory) provider.get()).create(appContext, workerParameters);
    }
}
