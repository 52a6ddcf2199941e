// Stand-in for ML Kit's RemoteModelManager (not served). No model server exists: a "download"
// completes at once and only records the model as present, so models can be listed and deleted.
// The recorded models carry no translation data (see the Translator stand-in).
package com.google.mlkit.common.model;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;

public final class RemoteModelManager {
    private static final RemoteModelManager INSTANCE = new RemoteModelManager();

    private final Set<RemoteModel> downloaded = new LinkedHashSet<>();

    private RemoteModelManager() {
    }

    public static RemoteModelManager getInstance() {
        return INSTANCE;
    }

    public synchronized Task<Void> download(RemoteModel model, DownloadConditions conditions) {
        downloaded.add(model);
        return Tasks.forResult(null);
    }

    public synchronized Task<Void> deleteDownloadedModel(RemoteModel model) {
        downloaded.remove(model);
        return Tasks.forResult(null);
    }

    public synchronized <T extends RemoteModel> Task<Set<T>> getDownloadedModels(Class<T> modelClass) {
        Set<T> models = new HashSet<>();
        for (RemoteModel model : downloaded) {
            if (modelClass.isInstance(model)) {
                models.add(modelClass.cast(model));
            }
        }
        return Tasks.forResult(models);
    }
}
