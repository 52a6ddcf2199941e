package bindings;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * Binding of a layout whose root holds one content part: an included binding or a single view.
 * kind names the layout it was built for (28 nearby_users_active_filters_layout, 29
 * activity_main).
 */
public final class RootBinding implements ViewBinding {
    public final int kind;
    public final View root;
    public final Object content;

    public RootBinding(int kind, View root, Object content) {
        this.kind = kind;
        this.root = root;
        this.content = content;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
