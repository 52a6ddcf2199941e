/*
 * Wraps a tab strip row: the item view is binding.root cast to TabLayout, and the binding is kept
 * for callers.
 */
package ui.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import nearby.CaseTabBinding;

public final class TabLayoutViewHolder extends RecyclerView.ViewHolder {
    public final CaseTabBinding binding;

    public TabLayoutViewHolder(CaseTabBinding binding) {
        super((TabLayout) binding.root);
        this.binding = binding;
    }
}
