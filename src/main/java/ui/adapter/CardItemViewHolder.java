/*
 * Holds one card row: the item view is binding.W cast to MaterialCardView, and the binding is kept
 * so the card can be filled later.
 */
package ui.adapter;

import androidx.compose.ui.node.r0_2;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

public final class CardItemViewHolder extends RecyclerView.ViewHolder {
    public static final int DEFAULT;
    public final r0_2 binding;

    static {
        DEFAULT = 0;
    }

    public CardItemViewHolder(r0_2 binding) {
        super((MaterialCardView) binding.W);
        this.binding = binding;
    }
}
