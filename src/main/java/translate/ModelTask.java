package translate;

import com.google.android.gms.internal.mlkit_common.g7_2;

import java.util.Arrays;
import java.util.concurrent.Executor;

/**
 * Value type: two tasks are equal only when the model id, file name and executor all match.
 */
public final class ModelTask {
    public final String fileName;
    public final String modelId;
    public final Executor executor;

    public ModelTask(String modelId, String fileName, Executor executor) {
        this.modelId = modelId;
        this.fileName = fileName;
        this.executor = executor;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ModelTask)) {
            return false;
        }
        ModelTask task = (ModelTask) obj;
        return g7_2.c(task.modelId, this.modelId)
                && g7_2.c(task.fileName, this.fileName)
                && g7_2.c(task.executor, this.executor);
    }

    /**
     * Arrays.hashCode counts a null element as 0, so null fields do not throw here.
     */
    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[]{this.modelId, this.fileName, this.executor});
    }
}
