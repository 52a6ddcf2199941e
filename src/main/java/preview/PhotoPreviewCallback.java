package preview;

import android.content.Context;

/**
 * Callback type of the preview helpers. Its shared instance is initialised once at app start with
 * the application context, which later previews read.
 */
public interface PhotoPreviewCallback {
    Holder instance = new Holder();

    final class Holder {
        public volatile Context appContext;
        public volatile Object options;

        public void init(Context context, Object options) {
            this.appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
            this.options = options;
        }
    }
}
