package app.translate;

import android.view.View;

import com.github.ybq.android.spinkit.SpinKitView;

/**
 * Holds one view of a binding, such as the loading spinner of a post editor. The other roles this
 * merged class once had (Firebase Remote Config defaults parsing, a barcode writer, an OkHttp
 * connection pool, a retrofit future adapter, ML Kit logging) belong to library code that is not
 * part of the app and were left out.
 */
public final class MultiModeAdapter {
    public final Object delegate;

    public MultiModeAdapter(Object obj) {
        this.delegate = obj;
    }

    public static final MultiModeAdapter wrap(View view) {
        return new MultiModeAdapter((SpinKitView) view);
    }
}
