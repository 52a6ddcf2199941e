/*
 * Inflates dialog_claim_subscription and holds typed references to its title, the three state
 * blocks, the status text and the two buttons. inflate creates the view tree and attaches it only
 * if asked. The private constructor then looks each child up once, so callers read fields instead
 * of searching the tree again.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.talnofen.vanillapp.R;

/** View bindings for dialog_claim_subscription: one content block per claim state. */
public final class DialogClaimSubscriptionBinding implements ViewBinding {
    public final LinearLayout root;
    public final TextView titleTV;
    public final LinearLayout initialContent;
    public final LinearLayout successContent;
    public final LinearLayout failureContent;
    public final TextView subscriptionStatusText;
    public final MaterialButton continueButton;
    public final MaterialButton skipButton;

    /**
     * The root cast requires the layout's top element to be a LinearLayout. Children are found
     * with findViewById, which returns null for an id not in the tree, so an absent view becomes a
     * null field here rather than an exception.
     */
    private DialogClaimSubscriptionBinding(View view) {
        this.root = (LinearLayout) view;
        this.titleTV = view.findViewById(R.id.titleTV);
        this.initialContent = view.findViewById(R.id.initialContent);
        this.successContent = view.findViewById(R.id.successContent);
        this.failureContent = view.findViewById(R.id.failureContent);
        this.subscriptionStatusText = view.findViewById(R.id.subscriptionStatusText);
        this.continueButton = view.findViewById(R.id.continueButton);
        this.skipButton = view.findViewById(R.id.skipButton);
    }

    public static DialogClaimSubscriptionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false while still passing parent lets the root take layout
        // params from parent without being added. Adding it only when attachToParent is true means
        // parent must be non-null in that case.
        View view = inflater.inflate(R.layout.dialog_claim_subscription, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return new DialogClaimSubscriptionBinding(view);
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
