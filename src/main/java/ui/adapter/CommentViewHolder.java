package ui.adapter;

import androidx.recyclerview.widget.s1_2;

import com.google.android.gms.internal.ads.hp;
import com.talnofen.vanillapp.util.CommonUtils;
import com.talnofen.vanillapp.view.dialogfragment.CommentClickListener;

import java.lang.ref.WeakReference;

public final class CommentViewHolder extends s1_2 {
    public static final int DEFAULT;
    public final hp binding;
    public final int mode;
    public final boolean enabled;
    /**
     * Held weakly so a row does not keep its listener alive. Callers must handle get returning
     * null.
     */
    public final WeakReference clickListener;

    static {
        DEFAULT = 0;
    }

    /**
     * clickListener must be non-null. mode and enabled are stored unchanged.
     */
    public CommentViewHolder(hp binding, int mode, boolean enabled, CommentClickListener clickListener) {
        super(binding.b());
        CommonUtils.checkParameterNotNull(clickListener, "clickListener");
        this.binding = binding;
        this.mode = mode;
        this.enabled = enabled;
        this.clickListener = new WeakReference<>(clickListener);
    }
}
