/*
 * Adapter that shows at most one card offering a subscription. Its row count depends only on the
 * visible flag. A tap on the card goes to a ClickDispatcher built with the listener and 7.
 */
package ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.talnofen.vanillapp.R;
import com.talnofen.vanillapp.util.CommonUtils;
import com.talnofen.vanillapp.view.fragment.FeedCommentListener;

import app.clicks.ClickDispatcher;
import databinding.ProposeSubscriptionLayoutBinding;

public final class ProposeSubscriptionAdapter extends RecyclerView.Adapter<ProposeSubscriptionViewHolder> {

    public final FeedCommentListener listener;

    /**
     * Inverted in getItemCount: true gives 0 rows, false gives 1. Nothing here notifies the
     * RecyclerView, so a change takes effect only once the caller notifies it.
     */
    public boolean visible;

    public final Context context;

    public ProposeSubscriptionAdapter(Context context, boolean visible, FeedCommentListener listener) {
        this.context = context;
        this.visible = visible;
        this.listener = listener;
    }

    @Override
    public final int getItemCount() {
        return !visible ? 1 : 0;
    }

    @Override
    public final void onBindViewHolder(ProposeSubscriptionViewHolder holder, int i) {
        CommonUtils.checkParameterNotNull(context, "context");
        CardView cardView = (CardView)holder.binding.card;
        // A new dispatcher is set on every bind, replacing the one left on a recycled card.
        cardView.setOnClickListener(new ClickDispatcher(this.listener,7));
    }

    @Override
    public final ProposeSubscriptionViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        CommonUtils.checkParameterNotNull(parent, "parent");
        // Inflated without attaching to parent, which RecyclerView requires for item views.
        return new ProposeSubscriptionViewHolder(ProposeSubscriptionLayoutBinding.bind(LayoutInflater.from(parent.getContext()).inflate(R.layout.propose_subscription_layout, parent, false)));
    }

}
