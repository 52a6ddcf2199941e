package imageloader;

import android.widget.ImageView;

/**
 * Loads one image of an image viewer into the view it shows it in.
 */
public interface ImageViewLoader {
    void loadImage(ImageView imageView, Object image);
}
