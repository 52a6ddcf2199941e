package graph;

import headers.HeaderProvider;

import java.io.File;

import reporting.Reporter;
import serialization.Serializer;
import storage.StorageProvider;

/**
 * Settings of the app graph: where it keeps its files, how it serialises, stores and reports, and
 * which headers its requests carry.
 */
public final class GraphConfig {
    public final File directory;
    public final Serializer serializer;
    public final StorageProvider storage;
    public final Reporter reporter;
    public final HeaderProvider headerProvider;

    public GraphConfig(File directory, Serializer serializer, StorageProvider storage, Reporter reporter, HeaderProvider headerProvider) {
        this.directory = directory;
        this.serializer = serializer;
        this.storage = storage;
        this.reporter = reporter;
        this.headerProvider = headerProvider;
    }
}
