package app.bridge2;

import android.widget.RelativeLayout;

/**
 * View binding of a list row whose root is a RelativeLayout.
 */
public final class RelativeBinding {
    public final RelativeLayout root;

    public RelativeBinding(RelativeLayout root) {
        this.root = root;
    }
}
