/*
 * Holds a RelativeBinding and makes its root RelativeLayout the item view, giving an adapter typed
 * access to that layout's views.
 */
package ui.adapter;

import android.widget.RelativeLayout;

import app.bridge2.RelativeBinding;

public final class RelativeViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public final RelativeBinding binding;

    public RelativeViewHolder(RelativeBinding binding) {
        super((RelativeLayout) binding.root);
        this.binding = binding;
    }
}
