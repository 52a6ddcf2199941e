/*
 * Holder whose item view is the root of a ConnectionParams binding, cast to RelativeLayout; it
 * does nothing but keep that binding.
 */
package ui.adapter;

import androidx.recyclerview.widget.RecyclerView;

import views.ConnectionParams;

public final class PromoViewHolder extends RecyclerView.ViewHolder {
	public final ConnectionParams binding;

	public PromoViewHolder(ConnectionParams binding) {
		super((android.widget.RelativeLayout) binding.root);
		this.binding = binding;
	}
}
