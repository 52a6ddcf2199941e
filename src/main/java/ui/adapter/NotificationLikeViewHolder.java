/*
 * Binds a photo-like notification into a card: the header shared by all notification types is
 * filled through AppHelper.bindNotification, then the headline naming the liking user, a rounded
 * thumbnail of the liked photo and a click handler are set. The listener passed in is held only
 * through a WeakReference, so this holder does not keep it alive.
 */
package ui.adapter;

import android.content.Context;

import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.gms.internal.ads.hp;
import com.google.android.material.card.MaterialCardView;
import com.hendraanggrian.appcompat.widget.SocialTextView;
import com.talnofen.vanillapp.R;
import com.talnofen.vanillapp.model.notification.Notification;
import com.talnofen.vanillapp.model.user.photo.like.UserPhotoLike;
import com.talnofen.vanillapp.util.CommonUtils;
import com.talnofen.vanillapp.view.fragment.NotificationActionHandler;

import databinding.NotificationPhotoBinding;
import app.events.AppHelper;
import app.ui.feedback.ActionClickListener;

import java.lang.ref.WeakReference;

public final class NotificationLikeViewHolder extends NotificationHolder {

  public static final int VIEW_TYPE;
  public final NotificationPhotoBinding binding;
  public final WeakReference listener;

  static {
    VIEW_TYPE = 0;
  }

  /**
   * The binding root must be the card; it goes to the superclass before the null checks, since the
   * super call has to come first.
   */
  public NotificationLikeViewHolder(final NotificationPhotoBinding likeNotificationBinding, final NotificationActionHandler fragment) {
    super((MaterialCardView) likeNotificationBinding.root);
    CommonUtils.checkParameterNotNull(fragment, "listener");
    CommonUtils.checkNamedNotNull(likeNotificationBinding.root, "binding.root");
    this.binding = likeNotificationBinding;
    this.listener = new WeakReference<>(fragment);
  }

  @Override
  public final void bind(final Context context, final Notification notification) {
    CommonUtils.checkParameterNotNull(context, "context");
    CommonUtils.checkParameterNotNull(notification, "notification");
    final NotificationPhotoBinding binding = this.binding;
    final hp notificationBase = (hp) binding.notificationBase;
    CommonUtils.checkNamedNotNull(notificationBase, "binding.notificationBase");
    // Shared header fields are filled first; the lines below set only what is specific to a like.
    AppHelper.bindNotification(context, notification, notificationBase);
    ((SocialTextView) ((hp) binding.notificationBase).e0)
        .setText(context.getResources().getString(R.string.user_liked_your_photo, notification.getUsername()));
    final AppCompatImageView notificationPhotoImageView = (AppCompatImageView) binding.notificationPhotoImageView;
    CommonUtils.checkNamedNotNull(notificationPhotoImageView, "binding.notificationPhotoImageView");
    final UserPhotoLike userPhotoLike = notification.getUserPhotoLike();
    // A notification without like data passes a null URL to the image loader instead of skipping
    // the call.
    AppHelper.loadRoundedImage(context, notificationPhotoImageView, (userPhotoLike != null) ? userPhotoLike.getPhotoURL() : null);
    ((MaterialCardView) binding.root).setOnClickListener(new ActionClickListener(10, this, notification));
  }

}
