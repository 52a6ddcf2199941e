package ui.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import tabbinding.TabLayoutBinding;

public final class TabLayoutViewHolder extends RecyclerView.ViewHolder {

    public final TabLayoutBinding binding;

    public TabLayoutViewHolder(TabLayoutBinding binding) {
        // The binding root must be a TabLayout, or this cast throws.
        super((TabLayout)binding.root);
        this.binding = binding;
    }
}
