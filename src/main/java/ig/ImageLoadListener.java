package ig;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import callback.CompletionListener;

/**
 * Glide listener that reports the end of an image load to a CompletionListener and lets Glide
 * show the result (or the error drawable) as usual.
 */
public final class ImageLoadListener implements RequestListener<Drawable> {
    public final CompletionListener listener;

    public ImageLoadListener(CompletionListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        this.listener.onComplete(false);
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        this.listener.onComplete(true);
        return false;
    }
}
