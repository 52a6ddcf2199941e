package ui.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.ads.hp;
import com.talnofen.vanillapp.util.CommonUtils;

import java.lang.ref.WeakReference;

/**
 * Holds a comment row's binding, the current user's id, whether replying is allowed and a weakly
 * held click listener. The listener is null-checked only after super has run.
 */
public final class BaseNotificationViewHolder extends RecyclerView.ViewHolder {
    public static final int viewType = 0;
    public final hp binding;
    public final int currentUserId;
    public final boolean canReply;
    public final WeakReference<CommentActionListener2> clickListenerRef;

    public BaseNotificationViewHolder(hp binding, int currentUserId, boolean canReply,
            CommentActionListener2 clickListener) {
        super(binding.b());
        CommonUtils.checkParameterNotNull(clickListener, "clickListener");
        this.binding = binding;
        this.currentUserId = currentUserId;
        this.canReply = canReply;
        this.clickListenerRef = new WeakReference<>(clickListener);
    }
}
