package ui.adapter;

import android.view.View;

import androidx.compose.ui.node.r0_2;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder of one nearby_user_layout card; the binding's W is the card itself.
 */
public final class NearbyUserViewHolder extends RecyclerView.ViewHolder {
    public final r0_2 binding;

    public NearbyUserViewHolder(r0_2 binding) {
        super((View) binding.W);
        this.binding = binding;
    }
}
