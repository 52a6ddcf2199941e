package app.ui;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.talnofen.vanillapp.R;

/**
 * View binding of a pending request card (layout request_card): the follow request and the
 * conversation request the viewed user sent to the current user.
 */
public final class RequestCardBinding {
    private final MaterialCardView rootView;
    public final TextView titleTextView;
    public final TextView messageTextView;
    public final MaterialButton approveButton;
    public final MaterialButton declineButton;

    public RequestCardBinding(View root) {
        this.rootView = (MaterialCardView) root;
        this.titleTextView = root.findViewById(R.id.requestTitleTextView);
        this.messageTextView = root.findViewById(R.id.requestMessageTextView);
        this.approveButton = root.findViewById(R.id.requestApproveButton);
        this.declineButton = root.findViewById(R.id.requestDeclineButton);
    }

    public MaterialCardView getRoot() {
        return this.rootView;
    }
}
