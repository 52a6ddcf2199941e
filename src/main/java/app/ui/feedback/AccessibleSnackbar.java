/*
 * A transient bar that, when built, looks up the system accessibility service through the parent
 * view's context and keeps it with a touch flag.
 */
package app.ui.feedback;

import android.content.Context;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityManager;

import com.google.android.material.snackbar.SnackbarContentLayout;

public final class AccessibleSnackbar extends TransientBar {

    public final AccessibilityManager accessibilityManager;

    public boolean touchActive;

    public AccessibleSnackbar(
            Context context,
            ViewGroup parent,
            SnackbarContentLayout content,
            SnackbarContentLayout callback) {
        super(context, parent, content, callback);
        // The parent's context is used here rather than the passed one, so the parent must already
        // be attached to a context.
        accessibilityManager = (AccessibilityManager) parent.getContext().getSystemService(Context.ACCESSIBILITY_SERVICE);
    }
    /**
     * Two theme attributes: the bar's button style and its text style.
     */
    public static final int[] STYLEABLE_ATTRS = { com.talnofen.vanillapp.R.attr.snackbarButtonStyle, com.talnofen.vanillapp.R.attr.snackbarTextViewStyle};
}
