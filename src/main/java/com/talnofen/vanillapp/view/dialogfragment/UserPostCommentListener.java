/*
 * Declares two callbacks for a post comment, one for a click and one for a long click.
 */
package com.talnofen.vanillapp.view.dialogfragment;

import com.talnofen.vanillapp.model.user.post.UserPostComment;

public interface UserPostCommentListener {
    void onCommentClicked(UserPostComment comment);

    void onCommentLongClicked(UserPostComment comment);
}
