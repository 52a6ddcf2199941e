package ui.adapter;

import androidx.recyclerview.widget.s1_2;

import binding.TabLayoutBinding;
import com.google.android.material.tabs.TabLayout;

public final class TabLayoutViewHolder extends s1_2 {
    public final TabLayoutBinding binding;

    public TabLayoutViewHolder(TabLayoutBinding binding) {
        // The binding's root must be a TabLayout, or this cast fails.
        super((TabLayout) binding.root);
        this.binding = binding;
    }
}
