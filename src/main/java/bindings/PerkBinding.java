/*
 * Holds the two views of a perk row, its LinearLayout root and single text view, exactly as the
 * caller passes them in.
 */
package bindings;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/** View bindings for sub_perk_layout. */
public final class PerkBinding implements ViewBinding {
    public final LinearLayout root;
    public final TextView textView;

    public PerkBinding(LinearLayout root, TextView textView) {
        this.root = root;
        this.textView = textView;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
