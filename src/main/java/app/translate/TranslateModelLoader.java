/*
 * Pairs a fetched translate model with the shared client; download and load tasks start null and
 * are set later.
 */
package app.translate;

import logging.TagLogger;
import tasks.TaskImpl;
import tasks.TaskSource;

public final class TranslateModelLoader {
    public final TranslateModel model;
    public final LoaderClient client;
    public TaskImpl downloadTask;
    /**
     * All loaders share this one logger, including the model-load continuation.
     */
    public static final TagLogger logger = new TagLogger("TranslateModelLoader", "");
    public TaskSource loadTask;

    public TranslateModelLoader(TranslateModel model, LoaderClient client) {
        this.model = model;
        this.client = client;
    }
}
