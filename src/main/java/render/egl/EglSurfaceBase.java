package render.egl;

import android.opengl.EGL14;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLSurface;
import android.util.Log;

import egl.EglCore;
import handles.EglConstants;
import handles.EglSurface;

/**
 * Common base class for EGL surfaces.
 * <p>
 * There can be multiple surfaces associated with a single context.
 */
public abstract class EglSurfaceBase {
    // EglCore object we're associated with.  It may be associated with multiple surfaces.
    public final EglCore eglCore;

    /**
     * Holds the EGL surface to draw into, or NO_SURFACE once released.
     */
    public EglSurface eglSurface;
    public int width, height;

    /**
     * Create a base class for things that draw on surfaces.
     * @param eglCore - The EglCore that will draw into this surface.
     * @param eglSurface - The EGLSurface to draw into. or NO_SURFACE
     */
    public EglSurfaceBase(EglCore eglCore,
                           EglSurface eglSurface) {
        this.eglCore = eglCore;
        this.eglSurface = eglSurface;
        // -1 marks a size as unknown. PixelReadSurface.saveFrame then asks the surface itself for
        // the real size.
        width = -1;
        height = -1;
    }

    /*
     * Makes our EGL context and surface current.
     */
    public final void makeCurrent() {
        if (eglCore.display == EglConstants.NO_DISPLAY) {
            Log.v("EglCore", "NOTE: makeSurfaceCurrent w/o display");
        }
        EGLDisplay display = eglCore.display.handle;
        EGLContext context = eglCore.context.handle;
        EGLSurface surface = eglSurface.handle;
        // The same surface is bound for both draw and read, so glReadPixels reads back what was
        // drawn. A false result is turned into an exception.
        if (!EGL14.eglMakeCurrent(display, surface, surface, context)) {
            throw new RuntimeException("eglMakeCurrent failed");
        }
    }
}
