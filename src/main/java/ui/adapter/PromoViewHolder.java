package ui.adapter;

import params.ConnectionParams;

/**
 * Holds a promo row whose root is the binding's RelativeLayout.
 */
public final class PromoViewHolder extends androidx.recyclerview.widget.s1_2 {
	public final ConnectionParams binding;

	public PromoViewHolder(ConnectionParams binding) {
		super((android.widget.RelativeLayout) binding.root);
		this.binding = binding;
	}
}
