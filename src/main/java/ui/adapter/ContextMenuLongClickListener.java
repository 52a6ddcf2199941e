/*
 * Handles long presses on either a photo comment or a live chat message, choosing the branch and
 * how to cast its two untyped fields from the integer action. Comment long presses are passed to
 * the notification holder's current listener; live chat long presses build and show a context menu
 * of copy, block and report entries. Every branch returns true, so the long press is consumed and
 * no ordinary click follows it.
 */
package ui.adapter;

import android.view.View;

import com.talnofen.vanillapp.R;
import com.talnofen.vanillapp.model.ContextMenuItem;
import com.talnofen.vanillapp.model.livechat.LiveChatMessage;
import com.talnofen.vanillapp.model.user.photo.comment.UserPhotoComment;
import com.talnofen.vanillapp.util.AppPreferences;
import com.talnofen.vanillapp.util.CommonUtils;
import com.talnofen.vanillapp.view.fragment.FragmentHolder;
import com.talnofen.vanillapp.view.fragment.LiveChatFragment;
import com.talnofen.vanillapp.view.fragment.LiveChatMessageRunnable;
import com.talnofen.vanillapp.view.fragment.ReportUserRunnable;

import java.io.Serializable;
import java.util.ArrayList;

public final class ContextMenuLongClickListener implements View.OnLongClickListener {

  /**
   * Decides how owner and payload are cast: 0 or 1 expect a BaseNotificationViewHolder and a
   * UserPhotoComment, anything else a FragmentHolder and a LiveChatMessage; a mismatched pair
   * throws ClassCastException on the long press.
   */
  public final int action;
  public final Object owner;
  public final Serializable payload;

  public ContextMenuLongClickListener(final int action, final Serializable payload, final Object owner) {
    super();

    this.action = action;
    this.owner = owner;
    this.payload = payload;
  }

  @Override
  public final boolean onLongClick(final View view) {
    final Serializable payload = this.payload;
    final Object owner = this.owner;
    switch (action) {
      case 0: {
        // Actions 0 and 1 do the same thing: the comment author is passed to onCommentUserClick if
        // the holder's listener is still available.
        final BaseNotificationViewHolder baseNotificationViewHolder1 = (BaseNotificationViewHolder) owner;
        final UserPhotoComment comment1 = (UserPhotoComment) payload;
        CommonUtils.checkParameterNotNull(baseNotificationViewHolder1, "this$0");
        CommonUtils.checkParameterNotNull(comment1, "$comment");
        final CommentActionListener2 commentActionListener1 = (CommentActionListener2) baseNotificationViewHolder1.clickListenerRef.get();
        if (commentActionListener1 != null) {
          commentActionListener1.onCommentUserClick(comment1);
        }
        return true;
      }
      // Identical to case 0, kept as a separate code so callers can pass either value.
      case 1: {
        final BaseNotificationViewHolder baseNotificationViewHolder2 = (BaseNotificationViewHolder) owner;
        final UserPhotoComment comment2 = (UserPhotoComment) payload;
        CommonUtils.checkParameterNotNull(baseNotificationViewHolder2, "this$0");
        CommonUtils.checkParameterNotNull(comment2, "$comment");
        final CommentActionListener2 commentActionListener2 = (CommentActionListener2) baseNotificationViewHolder2.clickListenerRef.get();
        if (commentActionListener2 != null) {
          commentActionListener2.onCommentUserClick(comment2);
        }
        return true;
      }
      default: {
        final FragmentHolder fragmentHolder = (FragmentHolder) owner;
        final LiveChatMessage liveChatMessage = (LiveChatMessage) payload;
        final int viewType = ViewHolderWithRoot.viewType;
        CommonUtils.checkParameterNotNull(liveChatMessage, "$liveChatMessage");
        // A null holder shows no menu, but the long press is still reported as handled.
        if (fragmentHolder != null) {
          final int companion = LiveChatFragment.DEFAULT_OFFSET;
          final LiveChatFragment fragment = fragmentHolder.fragment;
          final int userId = liveChatMessage.getUserId();
          final String username = liveChatMessage.getUsername();
          final ArrayList list = new ArrayList<>();
          // Copy text is offered for every message, including the user's own.
          list.add(new ContextMenuItem(0, fragment.getString(R.string.copy_text), 1,
              new LiveChatMessageRunnable(fragment, liveChatMessage, 1)));
          // Blocking and reporting are offered only for other users' messages
          if (userId != AppPreferences.getUserId(fragment.requireContext())) {
            // The two ReportUserRunnable instances differ only in their last argument, 0 for the
            // block entry and 1 for the report entry.
            final ContextMenuItem contextMenuItem = new ContextMenuItem(0, fragment.getString(R.string.block_user), 2,
                new ReportUserRunnable(fragment, username, userId, 0));
            final ContextMenuItem contextMenuItem2 = new ContextMenuItem(0, fragment.getString(R.string.report), 3,
                new ReportUserRunnable(fragment, username, userId, 1));
            list.add(contextMenuItem);
            list.add(contextMenuItem2);
          }
          // Shows copy, block and report in that order, or copy alone when the message was sent by
          // the signed-in user.
          CommonUtils.showContextMenu(fragment.requireContext(), list, null);
        }
        return true;
      }
    }

  }
}
