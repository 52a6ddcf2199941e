/*
 * Binds a notification saying the user was mentioned in a photo comment. bind fills the base
 * section held in binding.X through AppHelper.bindNotification and writes the headline and the
 * comment text into its two SocialTextViews. It then shows the text container, loads the photo
 * thumbnail into binding.Y, and makes the card at binding.W answer clicks with an
 * ActionClickListener of kind 8. Both the comment and the photo URL come from the notification's
 * UserPhotoCommentMention, which may be absent.
 */
package ui.adapter;

import app.events.AppHelper;
import app.ui.feedback.ActionClickListener;

import com.google.android.gms.internal.ads.hp;
import com.google.android.gms.internal.mlkit_common.s5_2;
import com.google.android.gms.internal.mlkit_translate.w9_2;
import com.google.android.material.card.MaterialCardView;
import com.talnofen.vanillapp.model.notification.Notification;
import com.talnofen.vanillapp.model.user.photo.comment.UserPhotoCommentMention;
import com.talnofen.vanillapp.view.fragment.NotificationActionHandler;

public final class MentionViewHolder2 extends NotificationHolder {
	public static final int viewType;
	public final w9_2 binding;
	/**
	 * This is weak so the holder does not keep the NotificationActionHandler alive; get() may
	 * return null after collection.
	 */
	public final java.lang.ref.WeakReference listener;

	static {
		viewType = 0;
	}

	public MentionViewHolder2(w9_2 binding, NotificationActionHandler listener) {
		super((MaterialCardView) binding.W);
		com.talnofen.vanillapp.util.CommonUtils.checkParameterNotNull(listener, "listener");
		com.talnofen.vanillapp.util.CommonUtils.checkNamedNotNull(binding.W, "binding.root");
		this.binding = binding;
		this.listener = new java.lang.ref.WeakReference(listener);
	}

	@Override
	public final void bind(android.content.Context context, Notification notification) {
		com.talnofen.vanillapp.util.CommonUtils.checkParameterNotNull(context, "context");
		com.talnofen.vanillapp.util.CommonUtils.checkParameterNotNull(notification, "notification");
		w9_2 binding = this.binding;
		AppHelper.bindNotification(context, notification, (hp) binding.X);
		com.hendraanggrian.appcompat.widget.SocialTextView socialTextView = (com.hendraanggrian.appcompat.widget.SocialTextView) ((hp) binding.X).e0;
		java.lang.String string = context.getResources().getString(com.talnofen.vanillapp.R.string.user_mentioned_you_in_photo_comment, notification.getUsername());
		socialTextView.setText(string);
		com.hendraanggrian.appcompat.widget.SocialTextView socialTextView2 = (com.hendraanggrian.appcompat.widget.SocialTextView) ((hp) binding.X).a0;
		UserPhotoCommentMention userPhotoCommentMention = notification.getUserPhotoCommentMention();
		// With no mention object the comment is null, and setText(null) leaves the view empty, so
		// a recycled holder does not show the previous row's comment.
		String comment = userPhotoCommentMention != null ? userPhotoCommentMention.getComment() : null;
		socialTextView2.setText(comment);
		s5_2.b(socialTextView2);
		com.google.android.material.card.MaterialCardView notificationBaseTextContainer = (com.google.android.material.card.MaterialCardView) ((hp) binding.X).Z;
		com.talnofen.vanillapp.util.CommonUtils.checkNamedNotNull(notificationBaseTextContainer, "binding.notificationBase\u2026ficationBaseTextContainer");
		// 0 is View.VISIBLE; the container is shown explicitly on every bind.
		notificationBaseTextContainer.setVisibility(0);
		androidx.appcompat.widget.AppCompatImageView notificationPhotoImageView = (androidx.appcompat.widget.AppCompatImageView) binding.Y;
		com.talnofen.vanillapp.util.CommonUtils.checkNamedNotNull(notificationPhotoImageView, "binding.notificationPhotoImageView");
		UserPhotoCommentMention userPhotoCommentMention2 = notification.getUserPhotoCommentMention();
		// A missing mention yields a null URL, which is still passed on to
		// AppHelper.loadRoundedImage.
		java.lang.String photoURL = userPhotoCommentMention2 != null ? userPhotoCommentMention2.getPhotoURL() : null;
		AppHelper.loadRoundedImage(context, notificationPhotoImageView, photoURL);
		((MaterialCardView) binding.W).setOnClickListener(new ActionClickListener(8, this, notification));
	}
}
