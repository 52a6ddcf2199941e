package ui.adapter;

import androidx.recyclerview.widget.RecyclerView;

import bindings.RootBinding;

/**
 * Holder of the active-filters row; binding.content is its ChipGroup.
 */
public final class ActiveFiltersViewHolder extends RecyclerView.ViewHolder {
    public final RootBinding binding;

    public ActiveFiltersViewHolder(RootBinding binding) {
        super(binding.root);
        this.binding = binding;
    }
}
