/*
 * Row holder for one comment: it keeps the comment's binding, the current user's ID, whether
 * replies are allowed, and a weak reference to the comment-actions listener that
 * CommentLongClickListener reads.
 */
package ui.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.ads.hp;
import com.talnofen.vanillapp.util.CommonUtils;
import com.talnofen.vanillapp.view.dialogfragment.UserPostCommentActions;

import java.lang.ref.WeakReference;

public final class CommentViewHolder extends RecyclerView.ViewHolder {
    public static final int DEFAULT;
    public final hp binding;
    public final int currentUserId;
    public final boolean canReply;
    public final WeakReference<UserPostCommentActions> listener;

    static {
        DEFAULT = 0;
    }

    /**
     * clickListener must be non-null. currentUserId and canReply are stored unchanged.
     */
    public CommentViewHolder(hp binding, int currentUserId, boolean canReply, UserPostCommentActions clickListener) {
        super(binding.b());
        CommonUtils.checkParameterNotNull(clickListener, "clickListener");
        this.binding = binding;
        this.currentUserId = currentUserId;
        this.canReply = canReply;
        // Held weakly so the row does not keep the listener alive; every reader has to check get()
        // for null.
        this.listener = new WeakReference<>(clickListener);
    }
}
