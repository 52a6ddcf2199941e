/*
 * ViewHolder wrapping a ProposeSubscriptionLayoutBinding, whose root must be a FrameLayout.
 * viewType is a static constant, set to 0 in the static initializer.
 */
package ui.adapter;

import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import databinding.ProposeSubscriptionLayoutBinding;

public final class ProposeSubscriptionViewHolder extends RecyclerView.ViewHolder {

    public static final int viewType;

    public final ProposeSubscriptionLayoutBinding binding;

    public ProposeSubscriptionViewHolder(ProposeSubscriptionLayoutBinding binding) {
        super((FrameLayout) binding.root);
        this.binding = binding;
    }

    static {
        viewType = 0;
    }
}
