/*
 * Handles a long press on a comment row by asking the comment holder's weakly held
 * UserPostCommentActions to show the menu for that comment.
 */
package ui.adapter;

import android.view.View;

import com.talnofen.vanillapp.model.user.post.UserPostComment;
import com.talnofen.vanillapp.util.CommonUtils;
import com.talnofen.vanillapp.view.dialogfragment.UserPostCommentActions;

public final class CommentLongClickListener implements View.OnLongClickListener {
    public final int mode;
    public final CommentViewHolder holder;
    public final UserPostComment comment;

    public CommentLongClickListener(CommentViewHolder holder, UserPostComment comment, int mode) {
        this.mode = mode;
        this.holder = holder;
        this.comment = comment;
    }

    @Override
    public final boolean onLongClick(View view) {
        // Every mode, 0 or any other value, takes the same path: fetch the listener and call
        // showCommentMenu if it is still reachable.
        int i = mode;
        UserPostComment comment = this.comment;
        CommentViewHolder holder = this.holder;
        switch (i) {
            case 0:
                {
                    CommonUtils.checkParameterNotNull(holder, "this$0");
                    CommonUtils.checkParameterNotNull(comment, "$comment");
                    // The holder keeps its listener in a WeakReference, so get() can return null
                    // once the listener is gone; the press is then ignored.
                    UserPostCommentActions clickListener = holder.listener.get();
                    if (clickListener != null) {
                        clickListener.showCommentMenu(comment);
                    }
                    // true is returned even when no menu was shown, so the long press is always
                    // consumed and no click follows it.
                    return true;
                }
            default:
                {
                    CommonUtils.checkParameterNotNull(holder, "this$0");
                    CommonUtils.checkParameterNotNull(comment, "$comment");
                    UserPostCommentActions clickListener = holder.listener.get();
                    if (clickListener != null) {
                        clickListener.showCommentMenu(comment);
                    }
                    return true;
                }
        }
    }
}
