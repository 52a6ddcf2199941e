package binding;

import android.widget.LinearLayout;
import android.widget.TextView;

import databinding.ProposeSubscriptionLayoutBinding;

/**
 * View binding of layout dialog_conversation_request_cooldown_layout: the time left until a new
 * conversation request may be sent, and the subscription offer below it.
 */
public final class DialogConversationRequestCooldownBinding {
    public final LinearLayout root;
    public final ProposeSubscriptionLayoutBinding proposeSubscriptionLayout;
    public final TextView timeLeftTextView;

    public DialogConversationRequestCooldownBinding(LinearLayout root, ProposeSubscriptionLayoutBinding proposeSubscriptionLayout, TextView timeLeftTextView) {
        this.root = root;
        this.proposeSubscriptionLayout = proposeSubscriptionLayout;
        this.timeLeftTextView = timeLeftTextView;
    }
}
