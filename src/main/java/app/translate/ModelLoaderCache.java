/*
 * Caches translate model loaders per model so that callers needing the same model can share one
 * loader. A loader is built from the fetcher's model and the shared client, and the map is guarded
 * by its own lock.
 */
package app.translate;

import java.util.HashMap;

import translate.TranslateModelId;

public final class ModelLoaderCache {
    public final ModelFetcher fetcher;
    public final HashMap loaders;
    public final LoaderClient client;

    public ModelLoaderCache(LoaderClient client, ModelFetcher fetcher) {
        this.client = client;
        this.fetcher = fetcher;
        this.loaders = new HashMap();
    }

    // Loaders are keyed by the hashed model name; a new loader is only cached when requested.
    public final TranslateModelLoader getLoader(TranslateModelId translateModelId, boolean cacheLoader) {
        // The key is a fixed prefix followed by the decimal form of the name's hash, so two ids
        // with the same name map to the same entry.
        String key = "COM.GOOGLE.BASE_TRANSLATE:".concat(String.valueOf(ModelHasher.hash(translateModelId.name)));
        // Holding the map's lock across the check, the fetch and the insert keeps two concurrent
        // callers from both fetching and storing a loader for the same key.
        synchronized (this.loaders) {
            if (!this.loaders.containsKey(key)) {
                TranslateModel fetch = this.fetcher.fetch(translateModelId);
                TranslateModelLoader translateModelLoader = new TranslateModelLoader(fetch, this.client);
                // When caching is off, the caller still gets a fresh loader, but the next call
                // fetches the model again.
                if (cacheLoader) {
                    this.loaders.put(key, translateModelLoader);
                }
                return translateModelLoader;
            }
            return (TranslateModelLoader) this.loaders.get(key);
        }
    }
}
