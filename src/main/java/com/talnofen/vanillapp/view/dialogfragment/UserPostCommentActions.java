/*
 * Action handlers for comments in a UserPostCommentsDialog. Translation and the translatability
 * check go straight to the dialog's methods. showCommentMenu builds a context menu with a single
 * delete entry, which runs a CommentUpdateTask with code 3 for that comment.
 */
package com.talnofen.vanillapp.view.dialogfragment;

import com.talnofen.vanillapp.R;
import com.talnofen.vanillapp.UserSession;
import com.talnofen.vanillapp.model.ContextMenuItem;
import com.talnofen.vanillapp.model.user.post.UserPostComment;
import com.talnofen.vanillapp.util.CommonUtils;

import java.util.ArrayList;

public final class UserPostCommentActions {

    public final UserPostCommentsDialog dialog;

    public UserPostCommentActions(UserPostCommentsDialog dialog) {
        this.dialog = dialog;
    }

    public final void checkIfTranslatable(UserPostComment comment) {
        dialog.onCheckIfTranslatable(comment);
    }

    public final void showCommentMenu(UserPostComment comment) {
        UserSession userSession = dialog.userSession;
        // If userSession is uninitialized, the call ends in an exception instead of showing a
        // menu.
        if (userSession == null) {
            CommonUtils.throwUninitialized("userSession");
            throw null;
        }
        // Only the comment author or the post owner may delete a comment.
        if (userSession.getUserId() != comment.getUserId()) {
            UserSession currentUserSession = dialog.userSession;
            if (currentUserSession == null) {
                CommonUtils.throwUninitialized("userSession");
                throw null;
            }
            // For example, with viewer 7, comment author 9 and post owner 7, the menu is shown;
            // with post owner 8, the method returns with no menu.
            if (currentUserSession.getUserId() != dialog.postUserId) {
                return;
            }
        }
        ArrayList<ContextMenuItem> items = new ArrayList<>();
        items.add(new ContextMenuItem(0, dialog.getString(R.string.delete), 1, new CommentUpdateTask(dialog, comment, 3)));
        CommonUtils.showContextMenu(dialog.requireContext(), items, null);
    }

    public final void translateComment(UserPostComment comment) {
        dialog.onTranslateClicked(comment);
    }

}
