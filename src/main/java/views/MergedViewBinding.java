package views;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

/**
 * Binding of a layout with a root and three child views, in layout order. kind names the layout
 * it was built for (12 activity_location: location icon, info text, retry button).
 */
public final class MergedViewBinding implements ViewBinding {
    public final ViewGroup rootView;
    public final View firstView;
    public final View secondView;
    public final View thirdView;
    public final int kind;

    public MergedViewBinding(ViewGroup rootView, View firstView, View secondView, View thirdView, int kind) {
        this.rootView = rootView;
        this.firstView = firstView;
        this.secondView = secondView;
        this.thirdView = thirdView;
        this.kind = kind;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
