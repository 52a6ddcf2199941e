/*
 * Wraps another drawable but reports the given width and height as its intrinsic size, in place of
 * the wrapped drawable's own.
 */
package app.drawable;

import android.graphics.drawable.Drawable;

import androidx.appcompat.graphics.drawable.DrawableWrapperCompat;

public final class SizedDrawable extends DrawableWrapperCompat {
	public final int height;
	public final int width;

	/**
	 * Both sizes are stored unchecked, so zero or negative values reach the getters as given.
	 */
	public SizedDrawable(Drawable drawable, int width, int height) {
		super(drawable);
		this.width = width;
		this.height = height;
	}

	@Override
	public final int getIntrinsicHeight() {
		return this.height;
	}

	@Override
	public final int getIntrinsicWidth() {
		return this.width;
	}
}
