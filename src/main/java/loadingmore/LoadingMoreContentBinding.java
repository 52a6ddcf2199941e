package loadingmore;

import android.view.View;

import androidx.cardview.widget.CardView;

/**
 * Binding of the included loading_more_content layout, a card shown while the next page loads.
 */
public final class LoadingMoreContentBinding {
    public final CardView root;
    public final CardView rootView;

    public LoadingMoreContentBinding(CardView root) {
        this.root = root;
        this.rootView = root;
    }

    public static LoadingMoreContentBinding bind(View view) {
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        return new LoadingMoreContentBinding((CardView) view);
    }
}
