/*
 * Binds a notification that a user's story was disapproved. bind lets AppHelper.bindNotification
 * fill the shared base views, then replaces the title with a fixed disapproval message. It writes
 * a line built from the reason text and the story's creation date. It then switches the row to a
 * warning look: the tinted card is shown, the profile photo is hidden and the warning icon is
 * shown. Missing disapproval data still produces a line, with an empty reason and whatever
 * DateFormatter.formatDate returns for null.
 */
package ui.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.gms.internal.ads.hp;
import com.google.android.gms.internal.firebase_auth_api.ma_2;
import com.google.android.gms.internal.firebase_auth_api.wa_2;
import com.google.android.material.card.MaterialCardView;
import com.hendraanggrian.appcompat.widget.SocialTextView;
import com.talnofen.vanillapp.R;
import com.talnofen.vanillapp.model.notification.Notification;
import com.talnofen.vanillapp.model.user.story.disapproval.UserStoryDisapproval;
import com.talnofen.vanillapp.util.CommonUtils;
import com.talnofen.vanillapp.view.fragment.NotificationActionHandler;
import app.events.AppHelper;
import app.ui.NotificationFollowBinding;
import formatting.DateFormatter;

import java.lang.ref.WeakReference;

import xyz.schwaab.avvylib.AvatarView;

public final class UserStoryDisapprovalViewHolder extends NotificationHolder {

    public final NotificationFollowBinding binding;

    public UserStoryDisapprovalViewHolder(NotificationFollowBinding binding, NotificationActionHandler listener) {
        super(binding.card);
        CommonUtils.checkParameterNotNull(listener, "listener");
        CommonUtils.checkNamedNotNull(binding.card, "binding.card");
        this.binding = binding;
        new WeakReference<NotificationActionHandler>(listener);
    }

    @Override
    public final void bind(Context context, Notification notification) {
        UserStoryDisapproval userStoryDisapproval;
        String string;
        CommonUtils.checkParameterNotNull(context, "context");
        CommonUtils.checkParameterNotNull(notification, "notification");
        NotificationFollowBinding binding = this.binding;
        hp notificationBase = binding.base;
        CommonUtils.checkNamedNotNull(notificationBase, "binding.base");
        AppHelper.bindNotification(context, notification, notificationBase);
        NotificationFollowBinding binding2 = this.binding;
        hp base = binding2.base;
        ((SocialTextView) base.e0).setText(context.getResources().getString(R.string.user_story_is_disapproved));
        UserStoryDisapproval userStoryDisapproval2 = notification.getUserStoryDisapproval();
        // The reason is boxed, or null when the notification has no disapproval record.
        // getReasonStringId maps it to a string resource id, with 0 meaning no matching text.
        int reasonStringId = DateFormatter.getReasonStringId(userStoryDisapproval2 != null ? Integer.valueOf(userStoryDisapproval2.getReason()) : null);
        // An id of 0 is not a valid resource, so it becomes the empty string instead of a lookup;
        // e.g. an unmapped reason leaves only the date part with content.
        if (reasonStringId != 0) {
            string = context.getResources().getString(reasonStringId);
        } else {
            string = "";
        }
        CommonUtils.checkNamedNotNull(string, "if (reasonStringId != 0)\u2026g(reasonStringId) else \"\"");
        TextView textView = (SocialTextView) base.a0;
        Resources resources = context.getResources();
        // Two format arguments, in order: the reason text, then the formatted creation date of the
        // story.
        Object[] objArr = new Object[2];
        objArr[0] = string;
        userStoryDisapproval = notification.getUserStoryDisapproval();
        objArr[1] = DateFormatter.formatDate(context, userStoryDisapproval != null ? userStoryDisapproval.getUserStoryCreatedAt() : null);
        textView.setText(resources.getString(R.string.user_photo_disapproval_reason_and_date, objArr));
        ma_2.t(textView, R.color.red);
        MaterialCardView materialCardView = (MaterialCardView) base.Z;
        CommonUtils.checkNamedNotNull(materialCardView, "bind$lambda$1");
        wa_2.g(materialCardView, R.color.redTransparent);
        // 0 is View.VISIBLE and 8 is View.GONE; the card, avatar and icon visibilities are all set
        // on every bind rather than left to the layout defaults.
        materialCardView.setVisibility(0);
        AvatarView avatarView = (AvatarView) base.d0;
        CommonUtils.checkNamedNotNull(avatarView, "binding.base…UserProfilePhotoImageView");
        avatarView.setVisibility(8);
        AppCompatImageView appCompatImageView = (AppCompatImageView) base.f0;
        CommonUtils.checkNamedNotNull(appCompatImageView, "binding.base.notificationWarningIcon");
        appCompatImageView.setVisibility(0);
    }
}
