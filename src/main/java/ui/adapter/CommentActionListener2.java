/*
 * Callback contract through which a comment list reports the selected position, and clicks, long
 * clicks, deletion, reports, replies and author taps on one UserPhotoComment.
 */
package ui.adapter;

import com.talnofen.vanillapp.model.user.photo.comment.UserPhotoComment;

public interface CommentActionListener2 {
    void onPositionSelected(int currentPosition);

    void onCommentClick(UserPhotoComment comment);

    void onCommentDelete(UserPhotoComment comment);

    void onCommentLongClick(UserPhotoComment comment);

    void onCommentReport(UserPhotoComment comment);

    void onCommentReply(UserPhotoComment comment);

    void onCommentUserClick(UserPhotoComment comment);
}
