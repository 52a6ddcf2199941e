// Stand-in for ML Kit's Translation entry point (not served). The on-device translation engine and
// its models can't be had: a model "download" completes at once (it is only recorded), and every
// translation fails with MlKitException UNAVAILABLE instead of returning invented text.
package com.google.mlkit.nl.translate;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.common.MlKitException;
import com.google.mlkit.common.model.DownloadConditions;
import com.google.mlkit.common.model.RemoteModelManager;

public final class Translation {
    private Translation() {
    }

    public static Translator getClient(TranslatorOptions options) {
        return new StandInTranslator(options);
    }

    private static final class StandInTranslator implements Translator {
        private final TranslatorOptions options;
        private boolean closed;

        StandInTranslator(TranslatorOptions options) {
            this.options = options;
        }

        @Override
        public Task<String> translate(String input) {
            if (closed) {
                return Tasks.forException(new IllegalStateException("Translator has been closed"));
            }
            return Tasks.forException(new MlKitException(
                    "On-device translation from " + options.getSourceLanguage() + " to " + options.getTargetLanguage()
                            + " is not available", MlKitException.UNAVAILABLE));
        }

        @Override
        public Task<Void> downloadModelIfNeeded() {
            return downloadModelIfNeeded(new DownloadConditions.Builder().build());
        }

        @Override
        public Task<Void> downloadModelIfNeeded(DownloadConditions conditions) {
            RemoteModelManager manager = RemoteModelManager.getInstance();
            manager.download(new TranslateRemoteModel.Builder(options.getSourceLanguage()).build(), conditions);
            return manager.download(new TranslateRemoteModel.Builder(options.getTargetLanguage()).build(), conditions);
        }

        @Override
        public void close() {
            closed = true;
        }
    }
}
