package ui.adapter;

import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import databinding.StoryItemBinding;

public final class ProposeSubscriptionViewHolder extends RecyclerView.ViewHolder {

    /**
     * Fixed at 0 in the static block below.
     */
    public static final int viewType;

    public final StoryItemBinding binding;

    public ProposeSubscriptionViewHolder(StoryItemBinding binding) {
        // The binding root must be a FrameLayout, or this cast throws.
        super((FrameLayout) binding.root);
        this.binding = binding;
    }

    static {
        viewType = 0;
    }
}
