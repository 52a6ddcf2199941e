/*
 * Holds the CreatePostBinding for the create-post row and makes its root FrameLayout the item
 * view, so the adapter can reach both buttons at bind time.
 */
package ui.adapter;

import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import posts.CreatePostBinding;

public final class CreatePostViewHolder extends RecyclerView.ViewHolder {
    public final CreatePostBinding binding;

    public CreatePostViewHolder(CreatePostBinding binding) {
        super((FrameLayout) binding.root);
        this.binding = binding;
    }
}
