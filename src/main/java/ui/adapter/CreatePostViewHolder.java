package ui.adapter;

import android.widget.FrameLayout;

import posts.CreatePostBinding;

public final class CreatePostViewHolder extends androidx.recyclerview.widget.s1_2 {
    public final CreatePostBinding binding;

    public CreatePostViewHolder(CreatePostBinding binding) {
        // The binding's root FrameLayout becomes the item view.
        super((FrameLayout) binding.root);
        this.binding = binding;
    }
}
