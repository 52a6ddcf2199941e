package photos;

import android.widget.FrameLayout;

import com.talnofen.vanillapp.customview.UserPhotoView;

/**
 * View binding of layout user_photo_layout: one tile of the profile's photo grid.
 */
public final class UserPhotoBinding {
    public final FrameLayout root;
    public final UserPhotoView photo;

    public UserPhotoBinding(FrameLayout root, UserPhotoView photo) {
        this.root = root;
        this.photo = photo;
    }
}
