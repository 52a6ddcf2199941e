/*
 * Holds a PerkBinding and uses its root, cast to LinearLayout, as the row's item view.
 */
package ui.adapter;

import bindings.PerkBinding;

public final class PerkViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
	public final PerkBinding binding;

	public PerkViewHolder(PerkBinding binding) {
		super((android.widget.LinearLayout) binding.root);
		this.binding = binding;
	}
}
