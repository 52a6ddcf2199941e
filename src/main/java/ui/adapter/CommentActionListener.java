/*
 * Turns a click on a photo comment into a call on the listener held by a notification view holder,
 * with the integer action fixed at construction selecting which listener method runs. Each click
 * looks the listener up again through the holder's clickListenerRef and drops the event when that
 * yields null, so the receiver is decided at click time, not when the listener is built.
 */
package ui.adapter;

import android.view.View;

import com.talnofen.vanillapp.model.user.photo.comment.UserPhotoComment;
import com.talnofen.vanillapp.util.CommonUtils;

public final class CommentActionListener implements View.OnClickListener {

  /**
   * Action codes: 0 comment tap, 1 reply, 2 comment author, 3 and 4 both long-press, any other
   * value delete.
   */
  public final int action;
  public final UserPhotoComment comment;
  public final BaseNotificationViewHolder adapter;

  public CommentActionListener(final BaseNotificationViewHolder adapter, final UserPhotoComment comment, final int action) {
    super();

    this.action = action;
    this.adapter = adapter;
    this.comment = comment;
  }

  /**
   * Shorthand for a plain comment tap: the action is fixed at 0.
   */
  public CommentActionListener(UserPhotoComment comment, BaseNotificationViewHolder adapter) {

    action = 0;
    this.comment = comment;
    this.adapter = adapter;
  }

  @Override
  public final void onClick(final View view2) {
    final BaseNotificationViewHolder adapter = this.adapter;
    final UserPhotoComment comment = this.comment;
    // Every branch checks both captured values for null first, then casts whatever
    // clickListenerRef.get() returns to CommentActionListener2.
    switch (action) {
      case 0:
        CommonUtils.checkParameterNotNull(comment, "$comment");
        CommonUtils.checkParameterNotNull(adapter, "this$0");
        // A tap on a comment that is currently being translated is ignored.
        if (!comment.isTranslating()) {
          final CommentActionListener2 commentActionListener2 = (CommentActionListener2) adapter.clickListenerRef.get();
          if (commentActionListener2 != null) {
            commentActionListener2.onCommentClick(comment);
          }
        }
        return;
      case 1: {
        CommonUtils.checkParameterNotNull(adapter, "this$0");
        CommonUtils.checkParameterNotNull(comment, "$comment");
        final CommentActionListener2 commentActionListener3 = (CommentActionListener2) adapter.clickListenerRef.get();
        if (commentActionListener3 != null) {
          commentActionListener3.onCommentReply(comment);
        }
        return;
      }
      case 2: {
        CommonUtils.checkParameterNotNull(adapter, "this$0");
        CommonUtils.checkParameterNotNull(comment, "$comment");
        final CommentActionListener2 commentActionListener4 = (CommentActionListener2) adapter.clickListenerRef.get();
        if (commentActionListener4 != null) {
          // Only the comment author's user id is passed on, not the comment itself.
          commentActionListener4.onPositionSelected(comment.getUserId());
        }
        return;
      }
      // Codes 3 and 4 lead to the same onCommentLongClick call.
      case 3: {
        CommonUtils.checkParameterNotNull(adapter, "this$0");
        CommonUtils.checkParameterNotNull(comment, "$comment");
        final CommentActionListener2 commentActionListener7 = (CommentActionListener2) adapter.clickListenerRef.get();
        if (commentActionListener7 != null) {
          commentActionListener7.onCommentLongClick(comment);
        }
        return;
      }
      case 4: {
        CommonUtils.checkParameterNotNull(adapter, "this$0");
        CommonUtils.checkParameterNotNull(comment, "$comment");
        final CommentActionListener2 commentActionListener10 = (CommentActionListener2) adapter.clickListenerRef.get();
        if (commentActionListener10 != null) {
          commentActionListener10.onCommentLongClick(comment);
        }
        return;
      }
      // Every code outside 0 to 4 reaches deletion, so an unexpected action value deletes the
      // comment rather than failing.
      default: {
        CommonUtils.checkParameterNotNull(adapter, "this$0");
        CommonUtils.checkParameterNotNull(comment, "$comment");
        final CommentActionListener2 commentActionListener11 = (CommentActionListener2) adapter.clickListenerRef.get();
        if (commentActionListener11 != null) {
          commentActionListener11.onCommentDelete(comment);
        }
        return;
      }
    }

  }
}
