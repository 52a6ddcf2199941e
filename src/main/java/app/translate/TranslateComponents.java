/*
 * Holds the dependencies that translate operations need in one immutable object: the remote model
 * client, request builder, model store, result cache, downloader, model options and settings.
 */
package app.translate;

import download.Downloader;
import download.ModelSettings;
import remote.ModelClient;

public final class TranslateComponents {
    public final Downloader downloader;
    public final UploadPhotoClickListener modelOptions;
    public final ModelClient modelClient;
    public final ModelStore modelStore;
    public final RequestBuilder requestBuilder;
    public final ResultCache resultCache;
    public final ModelSettings modelSettings;

    /**
     * The parameters are not in field order, so callers must pass them in this constructor's
     * order. Swapping arguments of the same type would go unnoticed.
     */
    public TranslateComponents(ModelClient modelClient, RequestBuilder requestBuilder, ModelStore modelStore, ResultCache resultCache, Downloader downloader, UploadPhotoClickListener modelOptions, ModelSettings modelSettings) {
        this.downloader = downloader;
        this.modelOptions = modelOptions;
        this.modelClient = modelClient;
        this.modelStore = modelStore;
        this.requestBuilder = requestBuilder;
        this.resultCache = resultCache;
        this.modelSettings = modelSettings;
    }
}
