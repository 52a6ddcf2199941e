/*
 * Binds a post-comment mention notification into a card: the header shared by all notification
 * types is filled through AppHelper.bindNotification, then the headline, the mentioned comment's
 * text and a click handler are set on views reached through the binding's X member. The listener
 * is held only through a WeakReference, so this holder does not keep it alive.
 */
package ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.internal.ads.hp;
import com.google.android.gms.internal.mlkit_common.s5_2;
import com.google.android.gms.internal.mlkit_translate.w9_2;
import com.google.android.material.card.MaterialCardView;
import com.hendraanggrian.appcompat.widget.SocialTextView;
import com.talnofen.vanillapp.R;
import com.talnofen.vanillapp.model.notification.Notification;
import com.talnofen.vanillapp.model.user.post.comment.UserPostCommentMention;
import com.talnofen.vanillapp.util.CommonUtils;
import com.talnofen.vanillapp.view.fragment.NotificationActionHandler;

import app.events.AppHelper;
import app.ui.feedback.ActionClickListener;

import java.lang.ref.WeakReference;

public final class MentionViewHolder extends NotificationHolder {

  public static final int VIEW_TYPE;
  public final w9_2 binding;
  public final WeakReference listenerRef;

  static {
    VIEW_TYPE = 0;
  }

  /**
   * The binding's W member must be the card root; it is passed to the superclass before the null
   * checks run, because the super call has to come first.
   */
  public MentionViewHolder(final w9_2 binding, final NotificationActionHandler listener) {
    super((MaterialCardView) binding.W);
    CommonUtils.checkParameterNotNull(listener, "listener");
    CommonUtils.checkNamedNotNull(binding.W, "binding.root");
    this.binding = binding;
    this.listenerRef = new WeakReference<>(listener);
  }

  @Override
  public final void bind(final Context context, final Notification notification) {
    CommonUtils.checkParameterNotNull(context, "context");
    CommonUtils.checkParameterNotNull(notification, "notification");
    final w9_2 binding = this.binding;
    final hp notificationBase = (hp) binding.X;
    CommonUtils.checkNamedNotNull(notificationBase, "binding.notificationBase");
    // Shared header fields are filled first; the lines below set only what is specific to a
    // mention.
    AppHelper.bindNotification(context, notification, notificationBase);
    ((SocialTextView) ((hp) binding.X).e0)
        .setText(context.getResources()
        .getString(R.string.user_mentioned_you_in_post_comment, notification.getUsername()));
    final TextView bodyTextView = (SocialTextView) ((hp) binding.X).a0;
    final UserPostCommentMention userPostCommentMention = notification.getUserPostCommentMention();
    // With no mention attached, the body text is set to null, which a TextView shows as empty.
    bodyTextView.setText(userPostCommentMention != null ? userPostCommentMention.getComment() : null);
    final SocialTextView bodyTextTextView = (SocialTextView) ((hp) binding.X).a0;
    CommonUtils.checkNamedNotNull(bodyTextTextView, "binding.notificationBase\u2026ificationBaseTextTextView");
    s5_2.b(bodyTextTextView);
    final View textContainer = (MaterialCardView) ((hp) binding.X).Z;
    CommonUtils.checkNamedNotNull(textContainer, "binding.notificationBase\u2026ficationBaseTextContainer");
    // 0 is View.VISIBLE, so the text container is shown for every mention, even when its body is
    // empty.
    textContainer.setVisibility(0);
    ((MaterialCardView) binding.W).setOnClickListener(new ActionClickListener(11, this, notification));
  }

}
