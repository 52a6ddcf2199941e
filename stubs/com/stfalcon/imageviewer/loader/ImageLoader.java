// Stand-in for StfalconImageViewer's ImageLoader (com.stfalcon.imageviewer, not served): loads one image into a view.
package com.stfalcon.imageviewer.loader;

import android.widget.ImageView;

/**
 * Puts image (a URL, a file, whatever the caller's list holds) into imageView.
 */
public interface ImageLoader<T> {
    void loadImage(ImageView imageView, T image);
}
