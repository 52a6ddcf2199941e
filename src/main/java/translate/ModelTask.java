/*
 * Immutable value object grouping a model id, a file name and an executor, equal only when all
 * three match under Objects.equals.
 */
package translate;

import java.util.Arrays;
import java.util.Objects;
import java.util.concurrent.Executor;

public final class ModelTask {
    public final String fileName;
    public final String modelId;
    public final Executor executor;

    /**
     * The parameters come in the order modelId, fileName, executor, which differs from the order
     * the fields are declared in.
     */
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
        return Objects.equals(task.modelId, this.modelId)
                && Objects.equals(task.fileName, this.fileName)
                && Objects.equals(task.executor, this.executor);
    }

    /**
     * Arrays.hashCode over the same three fields keeps the hash consistent with equals and treats
     * null fields as 0.
     */
    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[]{this.modelId, this.fileName, this.executor});
    }
}
