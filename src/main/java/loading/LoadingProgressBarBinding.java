package loading;

import android.view.View;

import com.github.ybq.android.spinkit.SpinKitView;

/**
 * Binding of the included loading_progress_bar layout, whose only view is its SpinKitView root.
 */
public final class LoadingProgressBarBinding {
    public final SpinKitView root;
    public final SpinKitView rootView;

    public LoadingProgressBarBinding(SpinKitView root) {
        this.root = root;
        this.rootView = root;
    }

    public static LoadingProgressBarBinding bind(View view) {
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        return new LoadingProgressBarBinding((SpinKitView) view);
    }
}
