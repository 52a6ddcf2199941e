/*
 * Renders a notification telling the user that one of their photos was disapproved. The shared
 * notification layout is bound first by AppHelper.bindNotification, and the title, secondary line,
 * text card, avatar and warning icon are then set for this case. The secondary line combines a
 * localized reason and the formatted creation date of the disapproved photo, both read from the
 * notification's UserPhotoDisapproval when it is present.
 */
package ui.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import app.events.AppHelper;
import app.ui.NotificationFollowBinding;
import com.google.android.gms.internal.ads.hp;
import com.google.android.gms.internal.firebase_auth_api.ma_2;
import com.google.android.gms.internal.firebase_auth_api.wa_2;
import com.google.android.material.card.MaterialCardView;
import com.hendraanggrian.appcompat.widget.SocialTextView;
import com.talnofen.vanillapp.R;
import com.talnofen.vanillapp.model.notification.Notification;
import com.talnofen.vanillapp.model.user.photo.disapproval.UserPhotoDisapproval;
import com.talnofen.vanillapp.view.fragment.NotificationActionHandler;

import formatting.DateFormatter;

import java.lang.ref.WeakReference;

import xyz.schwaab.avvylib.AvatarView;

public final class DisapprovedPhotoViewHolder extends NotificationHolder {
    public final NotificationFollowBinding binding;

    public DisapprovedPhotoViewHolder(NotificationFollowBinding binding, NotificationActionHandler listener) {
        super(binding.card);
        this.binding = binding;
        new WeakReference<>(listener);
    }

    /**
     * Called with each notification; every value shown comes from the notification and the
     * context's resources.
     */
    @Override
    public final void bind(Context context, Notification notification) {
        NotificationFollowBinding binding = this.binding;
        hp notificationBase = binding.base;
        // The shared binding runs first, so the title, text and visibility changes made below take
        // precedence over anything it set on the same views.
        AppHelper.bindNotification(context, notification, notificationBase);
        hp notificationBaseBinding = binding.base;
        ((SocialTextView) notificationBaseBinding.e0)
                .setText(context.getResources().getString(R.string.user_photo_is_disapproved));
        UserPhotoDisapproval userPhotoDisapproval = notification.getUserPhotoDisapproval();
        // A missing disapproval passes null to getReasonStringId. A returned id of 0 means no
        // string resource, and the branch below turns it into an empty reason instead of calling
        // getString with 0, which would throw Resources.NotFoundException.
        int reasonId = DateFormatter.getReasonStringId(
                userPhotoDisapproval != null ? Integer.valueOf(userPhotoDisapproval.getReason()) : null);
        String reason;
        if (reasonId != 0) {
            reason = context.getResources().getString(reasonId);
        } else {
            reason = "";
        }
        TextView secondaryTextView = (SocialTextView) notificationBaseBinding.a0;
        Resources resources = context.getResources();
        // Two format arguments are passed in order, reason first and date second, to
        // R.string.user_photo_disapproval_reason_and_date.
        Object[] formatArgs = new Object[2];
        formatArgs[0] = reason;
        UserPhotoDisapproval disapproval = notification.getUserPhotoDisapproval();
        // Uses the disapproved photo's creation time rather than the notification's own time; null
        // is passed to formatDate when there is no disapproval.
        formatArgs[1] = DateFormatter.formatDate(context,
                disapproval != null ? disapproval.getUserPhotoCreatedAt() : null);
        secondaryTextView.setText(resources.getString(R.string.user_photo_disapproval_reason_and_date, formatArgs));
        ma_2.t(secondaryTextView, R.color.red);
        MaterialCardView textContainer = (MaterialCardView) notificationBaseBinding.Z;
        wa_2.g(textContainer, R.color.redTransparent);
        // The text card is shown, the avatar is hidden and the warning icon is shown, so the row
        // displays a warning in place of a profile photo.
        textContainer.setVisibility(View.VISIBLE);
        View profilePhotoImageView = (AvatarView) notificationBaseBinding.d0;
        profilePhotoImageView.setVisibility(View.GONE);
        View warningIcon = (AppCompatImageView) notificationBaseBinding.f0;
        warningIcon.setVisibility(View.VISIBLE);
    }
}
