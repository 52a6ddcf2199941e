/*
 * Holds the root layout and title text of a list header and builds them from an inflated view:
 * bind looks up the title by its ID, throws NullPointerException naming the missing resource, and
 * casts the given view itself to the root RelativeLayout.
 */
package views;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talnofen.vanillapp.R;

/**
 * Binding of header_layout, a list header with one title text.
 */
public final class ConnectionParams {
    public final RelativeLayout root;
    public final TextView textView;

    public ConnectionParams(RelativeLayout root, TextView textView) {
        this.root = root;
        this.textView = textView;
    }

    public static ConnectionParams bind(View view) {
        TextView textView = view.findViewById(R.id.headerTitleTextView);
        if (textView == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.headerTitleTextView));
        }
        return new ConnectionParams((RelativeLayout) view, textView);
    }
}
