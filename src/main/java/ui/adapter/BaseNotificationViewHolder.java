package ui.adapter;

import com.google.android.gms.internal.ads.hp;
import com.talnofen.vanillapp.util.CommonUtils;

import java.lang.ref.WeakReference;

/**
 * Holds the shared base binding, a mode, an expanded flag and a weakly held click listener. The
 * listener is null-checked only after super has run.
 */
public final class BaseNotificationViewHolder extends androidx.recyclerview.widget.s1_2 {
    public static final int viewType = 0;
    public final hp binding;
    public final int mode;
    public final boolean expanded;
    public final WeakReference clickListenerRef;

    public BaseNotificationViewHolder(hp binding, int mode, boolean expanded,
            ItemClickListener clickListener) {
        super(binding.b());
        CommonUtils.checkParameterNotNull(clickListener, "clickListener");
        this.binding = binding;
        this.mode = mode;
        this.expanded = expanded;
        this.clickListenerRef = new WeakReference(clickListener);
    }
}
