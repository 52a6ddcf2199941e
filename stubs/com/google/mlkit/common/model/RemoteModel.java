// Stand-in for ML Kit's RemoteModel (not served): a model identified by its name.
package com.google.mlkit.common.model;

import java.util.Objects;

public abstract class RemoteModel {
    private final String modelName;

    protected RemoteModel(String modelName) {
        this.modelName = modelName;
    }

    @Override
    public boolean equals(Object other) {
        return other != null && other.getClass() == getClass()
                && Objects.equals(((RemoteModel) other).modelName, modelName);
    }

    @Override
    public int hashCode() {
        return Objects.hash(getClass().getName(), modelName);
    }
}
