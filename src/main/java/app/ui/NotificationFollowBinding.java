/*
 * Inflates a notification layout without attaching it to the parent and resolves two required
 * children, passing the base child through hp.a. The root itself must be a MaterialCardView, since
 * it is cast to one on success.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.internal.ads.hp;
import com.google.android.material.card.MaterialCardView;
import com.talnofen.vanillapp.R;

/** View bindings for notification_follow_request_approved_layout. */
public final class NotificationFollowBinding {
  public final MaterialCardView card;

  public final hp base;

  public final View separator;

  public NotificationFollowBinding(MaterialCardView card, hp base, View separator, int marker) {
    this.card = card;
    this.base = base;
    this.separator = separator;
  }

  public static NotificationFollowBinding inflate(LayoutInflater inflater, android.view.ViewGroup parent) {
    int __id;
    View root = inflater.inflate(R.layout.notification_follow_request_approved_layout, parent, false);
    // When a child is missing, its ID is recorded and control breaks out of this block. The method
    // returns only when both children are found, so reaching the code after the block always means
    // a view was missing.
    __missingId: {
      hp base;
      View baseView = ViewBindings.findChildViewById(root, R.id.notificationBase);
      if (baseView != null) {
        base = hp.a(baseView);
      } else {
        __id = R.id.notificationBase;
        break __missingId;
      }

      View separator;
      separator = ViewBindings.findChildViewById(root, R.id.notificationSeparator);
      if (separator == null) {
        __id = R.id.notificationSeparator;
        break __missingId;
      }

      return new NotificationFollowBinding((MaterialCardView) root, base, separator, 0);
    }
    // Turns the recorded ID into its resource name so the exception message names the view that
    // was not found.
    String resourceName = root.getResources().getResourceName(__id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

}
