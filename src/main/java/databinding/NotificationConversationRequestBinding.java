/*
 * Binds an already inflated conversation-request notification card: the approve and cancel
 * buttons, their container, the notification base, a separator and a story image. bind looks the
 * six children up in a fixed order and builds the binding only when all are present. The
 * constructor just stores what it is given, and getRoot exposes the card as the ViewBinding root.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.internal.ads.hp;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.talnofen.vanillapp.R;

/** View bindings for notification_conversation_request_layout. */
public final class NotificationConversationRequestBinding implements ViewBinding {
    public final MaterialCardView root;
    public final MaterialButton conversationRequestFromUserApproveButton;
    public final MaterialButton conversationRequestFromUserCancelButton;
    public final LinearLayout notificationActionButtonsLayout;
    public final hp notificationBase;
    public final View notificationSeparator;
    public final AppCompatImageView notificationStoryImageView;

    public NotificationConversationRequestBinding(MaterialCardView root, MaterialButton approveButton,
                                                  MaterialButton cancelButton, LinearLayout actionButtonsLayout,
                                                  hp notificationBase, View separator, AppCompatImageView storyImageView) {
        this.root = root;
        this.conversationRequestFromUserApproveButton = approveButton;
        this.conversationRequestFromUserCancelButton = cancelButton;
        this.notificationActionButtonsLayout = actionButtonsLayout;
        this.notificationBase = notificationBase;
        this.notificationSeparator = separator;
        this.notificationStoryImageView = storyImageView;
    }

    /** Binds an inflated notification_conversation_request_layout; the first missing view is named. */
    public static NotificationConversationRequestBinding bind(View rootView) {
        // id always holds the id currently being searched. When a lookup returns null, the nested
        // ifs fall through with id still naming that view, and the exception message reports it.
        // Example: if both buttons are found but notificationActionButtonsLayout is not, id holds
        // that layout's id when the throw runs.
        int id = R.id.conversationRequestFromUserApproveButton;
        MaterialButton approve = ViewBindings.findChildViewById(rootView, id);
        if (approve != null) {
            id = R.id.conversationRequestFromUserCancelButton;
            MaterialButton cancel = ViewBindings.findChildViewById(rootView, id);
            if (cancel != null) {
                id = R.id.notificationActionButtonsLayout;
                LinearLayout buttons = ViewBindings.findChildViewById(rootView, id);
                if (buttons != null) {
                    id = R.id.notificationBase;
                    // Found as a plain View and passed to hp.a only at construction, after every
                    // lookup has succeeded.
                    View base = ViewBindings.findChildViewById(rootView, id);
                    if (base != null) {
                        id = R.id.notificationSeparator;
                        View separator = ViewBindings.findChildViewById(rootView, id);
                        if (separator != null) {
                            id = R.id.notificationStoryImageView;
                            AppCompatImageView story = ViewBindings.findChildViewById(rootView, id);
                            if (story != null) {
                                // The root cast needs rootView to be a MaterialCardView; any other
                                // root throws ClassCastException here even when all six children
                                // exist.
                                return new NotificationConversationRequestBinding((MaterialCardView) rootView, approve,
                                        cancel, buttons, hp.a(base), separator, story);
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; getResourceName turns the numeric id back
        // into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }

    @Override
    public MaterialCardView getRoot() {
        return root;
    }
}
