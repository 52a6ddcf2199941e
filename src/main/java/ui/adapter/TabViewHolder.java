package ui.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.mlkit_translate.w9_2;

/**
 * Row holding a tab strip; binding.X is the TabLayout.
 */
public final class TabViewHolder extends RecyclerView.ViewHolder {
    public final w9_2 binding;

    public TabViewHolder(w9_2 binding) {
        super((View) binding.W);
        this.binding = binding;
    }
}
