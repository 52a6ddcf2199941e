/*
 * Inflates notification_photo_layout and binds its notification base, photo and separator under a
 * MaterialCardView root. inflate looks the three children up in order and tracks the id being
 * searched, so a missing one is named in the thrown message. Once all are found it builds the
 * binding, and the constructor only stores the views.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.internal.ads.hp;
import com.google.android.material.card.MaterialCardView;
import com.talnofen.vanillapp.R;

/** View bindings for a notification row with a photo (notification_photo_layout and
 * notification_photo_approval_layout). */
public final class NotificationPhotoBinding implements ViewBinding {
    public final MaterialCardView root;
    public final hp notificationBase;
    public final AppCompatImageView notificationPhotoImageView;
    public final View notificationSeparator;

    /** The trailing int is not read. */
    public NotificationPhotoBinding(MaterialCardView root, hp notificationBase, AppCompatImageView notificationPhotoImageView,
                                    View notificationSeparator, int marker) {
        this.root = root;
        this.notificationBase = notificationBase;
        this.notificationPhotoImageView = notificationPhotoImageView;
        this.notificationSeparator = notificationSeparator;
    }

    public static NotificationPhotoBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // There is no attachToParent option: the row is inflated with parent for layout params but
        // never added, so the caller must attach getRoot itself.
        View root = inflater.inflate(R.layout.notification_photo_layout, parent, false);
        int id = R.id.notificationBase;
        View base = ViewBindings.findChildViewById(root, id);
        if (base != null) {
            id = R.id.notificationPhotoImageView;
            AppCompatImageView photo = ViewBindings.findChildViewById(root, id);
            if (photo != null) {
                id = R.id.notificationSeparator;
                View separator = ViewBindings.findChildViewById(root, id);
                if (separator != null) {
                    // Any int would do as the last argument. The root cast requires the layout's
                    // top element to be a MaterialCardView.
                    return new NotificationPhotoBinding((MaterialCardView) root, hp.a(base), photo, separator, 0);
                }
            }
        }
        // Only reached after a null lookup. Example: base and photo found but no separator leaves
        // id at R.id.notificationSeparator, so that name appears in the message.
        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }

    @Override
    public MaterialCardView getRoot() {
        return root;
    }
}
