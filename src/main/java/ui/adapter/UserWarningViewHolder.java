/*
 * Binds a notification that the user received a warning. After AppHelper.bindNotification fills
 * the shared base views, bind sets a fixed warning title. It maps the warning's reason code to a
 * reason text and inserts it into R.string.reason_and_value. It gives the row a warning look by
 * showing the tinted card and the warning icon and hiding the profile photo.
 */
package ui.adapter;

import android.content.Context;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.gms.internal.ads.hp;
import com.google.android.gms.internal.firebase_auth_api.ma_2;
import com.google.android.gms.internal.firebase_auth_api.wa_2;
import com.google.android.material.card.MaterialCardView;
import com.hendraanggrian.appcompat.widget.SocialTextView;
import com.talnofen.vanillapp.R;
import com.talnofen.vanillapp.model.notification.Notification;
import com.talnofen.vanillapp.model.user.UserWarning;
import com.talnofen.vanillapp.util.CommonUtils;
import com.talnofen.vanillapp.view.fragment.NotificationActionHandler;
import app.events.AppHelper;
import app.ui.NotificationFollowBinding;

import java.lang.ref.WeakReference;

import xyz.schwaab.avvylib.AvatarView;

public final class UserWarningViewHolder extends NotificationHolder {

    public final NotificationFollowBinding binding;

    public UserWarningViewHolder(NotificationFollowBinding binding, NotificationActionHandler listener) {
        super(binding.card);
        CommonUtils.checkParameterNotNull(listener, "listener");
        CommonUtils.checkNamedNotNull(binding.card, "binding.card");
        this.binding = binding;
        new WeakReference<NotificationActionHandler>(listener);
    }

    @Override
    public final void bind(Context context, Notification notification) {
        CommonUtils.checkParameterNotNull(context, "context");
        CommonUtils.checkParameterNotNull(notification, "notification");
        NotificationFollowBinding binding = this.binding;
        hp notificationBase = binding.base;
        CommonUtils.checkNamedNotNull(notificationBase, "binding.base");
        AppHelper.bindNotification(context, notification, notificationBase);
        hp base = binding.base;
        ((SocialTextView) base.e0).setText(context.getResources().getString(R.string.user_got_warning));
        UserWarning userWarning = notification.getUserWarning();
        String string = "";
        // The reason is null both when there is no UserWarning and when its reason is unset.
        Integer reason = userWarning != null ? userWarning.getReason() : null;
        int i = 0;
        // Only codes 1 and 2 have texts: 1 picks user_warning_reason_1 and 2 picks
        // user_warning_reason_2. Null or any other code, such as 3, leaves i at 0.
        if (reason == null || reason.intValue() != 1) {
            if (reason != null && reason.intValue() == 2) {
                i = R.string.user_warning_reason_2;
            }
        } else {
            i = R.string.user_warning_reason_1;
        }

        // With i at 0 no resource is looked up and the reason is empty, so the line still shows
        // the format text with an empty value.
        String str = i != 0 ? context.getResources().getString(i) : string;
        CommonUtils.checkNamedNotNull(str, "if (reasonStringId != 0)\u2026g(reasonStringId) else \"\"");
        TextView textView = (SocialTextView) base.a0;
        textView.setText(context.getResources().getString(R.string.reason_and_value, str));
        ma_2.t(textView, R.color.red);
        MaterialCardView materialCardView = (MaterialCardView) base.Z;
        CommonUtils.checkNamedNotNull(materialCardView, "bind$lambda$1");
        wa_2.g(materialCardView, R.color.redTransparent);
        materialCardView.setVisibility(0);
        AvatarView avatarView = (AvatarView) base.d0;
        CommonUtils.checkNamedNotNull(avatarView, "binding.base…UserProfilePhotoImageView");
        // 8 is View.GONE and 0 is View.VISIBLE; all three visibilities are set on each bind rather
        // than left to the layout defaults.
        avatarView.setVisibility(8);
        AppCompatImageView appCompatImageView = (AppCompatImageView) base.f0;
        CommonUtils.checkNamedNotNull(appCompatImageView, "binding.base.notificationWarningIcon");
        appCompatImageView.setVisibility(0);
    }
}
