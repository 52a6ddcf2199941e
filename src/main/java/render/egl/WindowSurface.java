package render.egl;

import android.graphics.SurfaceTexture;
import android.opengl.EGL14;
import android.view.Surface;

import egl.EglCore;
import handles.EglConstants;

/**
 * EGL window surface.
 * <p>
 * It's good practice to explicitly release() the surface, preferably from a "finally" block.
 */
public final class WindowSurface extends PixelReadSurface {
    public Surface surface;
    public boolean releaseSurface;
    public WindowSurface(EglCore eglCore, Surface surface,
                boolean releaseSurface) {
        // The EGL surface is created from the Surface before the base fields are set.
        super(eglCore, eglCore.createWindowSurface(surface));
        this.surface = surface;
        this.releaseSurface = releaseSurface;
    }

    /**
     * Releases the EGL surface and, if requested, the Surface it was created from.
     */
    public final void release() {
        // After destroying the surface, reset to NO_SURFACE and unknown sizes so the object no
        // longer refers to the old handle.
        EGL14.eglDestroySurface(eglCore.display.handle, eglSurface.handle);
        eglSurface = EglConstants.NO_SURFACE;
        height = -1;
        width = -1;
        // The Surface is released only when the caller passed ownership in with releaseSurface.
        if (releaseSurface) {
            Surface s = this.surface;
            if (s != null) {
                s.release();
            }
            this.surface = null;
        }
    }

    /**
     * Creates an WindowSurface from a SurfaceTexture.
     */
    public WindowSurface(EglCore eglCore, SurfaceTexture surfaceTexture) {
        // This constructor leaves surface null and releaseSurface false, so release() only
        // destroys the EGL surface.
        super(eglCore, eglCore.createWindowSurface(surfaceTexture));
    }
}
