/*
 * Binds a notification that a user's photo was approved. bind fills the shared base section
 * through AppHelper.bindNotification, writes a fixed approval message and loads the approved photo
 * into the thumbnail. It then makes the card answer clicks with an ActionClickListener of kind 7.
 * Last, it hides the base section's avatar and shows its approve icon.
 */
package ui.adapter;

import databinding.NotificationPhotoBinding;
import app.events.AppHelper;
import app.ui.feedback.ActionClickListener;

import com.google.android.gms.internal.ads.hp;

public final class PhotoApprovalViewHolder extends NotificationHolder {
	public static final int viewType;
	public final NotificationPhotoBinding binding;
	/**
	 * This is kept weakly so the row does not keep the handler alive; it may read as null later.
	 */
	public final java.lang.ref.WeakReference listener;

	static {
		viewType = 0;
	}

	public PhotoApprovalViewHolder(NotificationPhotoBinding binding, com.talnofen.vanillapp.view.fragment.NotificationActionHandler listener) {
		super((com.google.android.material.card.MaterialCardView) binding.root);
		com.talnofen.vanillapp.util.CommonUtils.checkParameterNotNull(listener, "listener");
		com.talnofen.vanillapp.util.CommonUtils.checkNamedNotNull(binding.root, "binding.root");
		this.binding = binding;
		this.listener = new java.lang.ref.WeakReference(listener);
	}

	@Override
	public final void bind(android.content.Context context, com.talnofen.vanillapp.model.notification.Notification notification) {
		com.talnofen.vanillapp.util.CommonUtils.checkParameterNotNull(context, "context");
		com.talnofen.vanillapp.util.CommonUtils.checkParameterNotNull(notification, "notification");
		NotificationPhotoBinding binding = this.binding;
		AppHelper.bindNotification(context, notification, (hp) binding.notificationBase);
		com.hendraanggrian.appcompat.widget.SocialTextView socialTextView = (com.hendraanggrian.appcompat.widget.SocialTextView) ((hp) binding.notificationBase).e0;
		// Unlike the follow rows, this message takes no username argument.
		java.lang.String string = context.getResources().getString(com.talnofen.vanillapp.R.string.user_photo_is_approved);
		socialTextView.setText(string);
		androidx.appcompat.widget.AppCompatImageView notificationPhotoImageView = (androidx.appcompat.widget.AppCompatImageView) binding.notificationPhotoImageView;
		com.talnofen.vanillapp.util.CommonUtils.checkNamedNotNull(notificationPhotoImageView, "binding.notificationPhotoImageView");
		com.talnofen.vanillapp.model.user.photo.approval.UserPhotoApproval userPhotoApproval = notification.getUserPhotoApproval();
		// A notification without a UserPhotoApproval gives a null URL, which is still passed to
		// AppHelper.loadRoundedImage.
		java.lang.String photoURL = userPhotoApproval != null ? userPhotoApproval.getPhotoURL() : null;
		AppHelper.loadRoundedImage(context, notificationPhotoImageView, photoURL);
		((com.google.android.material.card.MaterialCardView) binding.root).setOnClickListener(new ActionClickListener(7, this, notification));
		xyz.schwaab.avvylib.AvatarView notificationBaseUserProfilePhotoImageView = (xyz.schwaab.avvylib.AvatarView) ((hp) binding.notificationBase).d0;
		com.talnofen.vanillapp.util.CommonUtils.checkNamedNotNull(notificationBaseUserProfilePhotoImageView, "binding.notificationBase\u2026UserProfilePhotoImageView");
		// 8 is View.GONE, so the avatar takes no space in the layout.
		notificationBaseUserProfilePhotoImageView.setVisibility(8);
		androidx.appcompat.widget.AppCompatImageView notificationApproveIcon = (androidx.appcompat.widget.AppCompatImageView) ((hp) binding.notificationBase).Y;
		com.talnofen.vanillapp.util.CommonUtils.checkNamedNotNull(notificationApproveIcon, "binding.notificationBase.notificationApproveIcon");
		// 0 is View.VISIBLE; both visibility values are set on every bind, so a recycled holder of
		// this type never keeps an earlier state.
		notificationApproveIcon.setVisibility(0);
	}
}
