/*
 * Binds an inflated propose_subscription_layout, requiring its card child and throwing
 * NullPointerException with the resource name when it is missing.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.cardview.widget.CardView;

/**
 * Binding of propose_subscription_layout: the upsell card shown above the feed.
 */
public final class ProposeSubscriptionLayoutBinding {
    public final FrameLayout root;
    public final CardView card;

    public ProposeSubscriptionLayoutBinding(FrameLayout root, CardView card) {
        this.root = root;
        this.card = card;
    }

    public static ProposeSubscriptionLayoutBinding bind(View view) {
        CardView card = view.findViewById(com.talnofen.vanillapp.R.id.card);
        if (card == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(com.talnofen.vanillapp.R.id.card));
        }
        // The card is checked before the root cast, so a missing card is reported even if the root
        // is not a FrameLayout. A root that has the card but is not a FrameLayout throws
        // ClassCastException here.
        return new ProposeSubscriptionLayoutBinding((FrameLayout) view, card);
    }
}
