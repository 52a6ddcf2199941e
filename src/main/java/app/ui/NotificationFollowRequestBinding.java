/*
 * Binds an already inflated follow-request notification card. bind checks its three required
 * children in order, binds the nested base layout through hp.a, and wraps them with the card root,
 * which m returns.
 */
package app.ui;

import android.view.View;

import androidx.viewbinding.ViewBindings;

import com.google.android.gms.internal.ads.hp;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.talnofen.vanillapp.R;

/**
 * View binding of layout notification_follow_request_layout: b0 the notification base, Y the
 * approve button, Z the cancel button.
 */
public final class NotificationFollowRequestBinding {
    private final MaterialCardView rootView;
    public final hp b0;
    public final MaterialButton Y;
    public final MaterialButton Z;

    public NotificationFollowRequestBinding(MaterialCardView rootView, hp base, MaterialButton approveButton, MaterialButton cancelButton) {
        this.rootView = rootView;
        this.b0 = base;
        this.Y = approveButton;
        this.Z = cancelButton;
    }

    public MaterialCardView m() {
        return this.rootView;
    }

    public static NotificationFollowRequestBinding bind(View root) {
        // missingId moves forward before each lookup, so the exception names the first child that
        // was not found. For example, a present base with no approve button reports
        // followRequestFromUserApproveButton.
        int missingId = R.id.notificationBase;
        View baseView = ViewBindings.findChildViewById(root, R.id.notificationBase);
        if (baseView != null) {
            missingId = R.id.followRequestFromUserApproveButton;
            MaterialButton approveButton = ViewBindings.findChildViewById(root, R.id.followRequestFromUserApproveButton);
            if (approveButton != null) {
                missingId = R.id.followRequestFromUserCancelButton;
                MaterialButton cancelButton = ViewBindings.findChildViewById(root, R.id.followRequestFromUserCancelButton);
                if (cancelButton != null) {
                    // Reached only when all three children exist. The root is cast to
                    // MaterialCardView, and hp.a then requires the base's own children, throwing
                    // its own NullPointerException if one is missing.
                    return new NotificationFollowRequestBinding((MaterialCardView) root, hp.a(baseView), approveButton, cancelButton);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }
}
