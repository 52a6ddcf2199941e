package posts;

import android.widget.FrameLayout;

import com.google.android.material.button.MaterialButton;

/**
 * Binding of create_user_post_adapter_layout: the bar above the feed with the create-post and the
 * add-more buttons.
 */
public final class CreatePostBinding {
    public final FrameLayout root;
    public final MaterialButton addMoreButton;
    public final MaterialButton createUserPostButton;

    public CreatePostBinding(FrameLayout root, MaterialButton addMoreButton, MaterialButton createUserPostButton) {
        this.root = root;
        this.addMoreButton = addMoreButton;
        this.createUserPostButton = createUserPostButton;
    }
}
