package listener;

import com.talnofen.vanillapp.customview.UserPhotoView;

/**
 * Receives taps on a UserPhotoView tile.
 */
public interface PhotoClickListener {
    void onPhotoClick(UserPhotoView userPhotoView);
}
