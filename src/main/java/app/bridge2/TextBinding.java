package app.bridge2;

import android.view.View;
import android.widget.TextView;

import com.talnofen.vanillapp.R;

/**
 * Binding of a small included layout whose only bound view is a text (X), such as a screen
 * header or the premium tag.
 */
public final class TextBinding {
    public final View root;
    public final TextView X;

    public TextBinding(int kind, View root, TextView text) {
        this.root = root;
        this.X = text;
    }

    /** Binds an included header layout (layout header_layout) by its title text. */
    public static TextBinding d(View root) {
        TextView title = root.findViewById(R.id.headerTitleTextView);
        if (title == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.headerTitleTextView)));
        }
        return new TextBinding(0, root, title);
    }
}
