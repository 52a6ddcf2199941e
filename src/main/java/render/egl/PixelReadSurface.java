package render.egl;

import android.graphics.Bitmap;
import android.opengl.EGL14;
import android.opengl.GLES20;

import com.talnofen.vanillapp.util.CommonUtils;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import egl.EglCore;
import egl.GlUtil;
import handles.EglConstants;
import handles.EglContext;
import handles.EglSurface;

/**
 * eglSurface with support for reading pixels from the last frame
 */
public abstract class PixelReadSurface extends EglSurfaceBase {

    public PixelReadSurface(EglCore eglCore, EglSurface eglSurface) {
        super(eglCore, eglSurface);
    }

    /**
     Reads the pixels of the current frame and compresses them into the given stream.
     @param stream - Receives the compressed image.
     @param format - The compression format.
     */
    public final void saveFrame(ByteArrayOutputStream stream, Bitmap.CompressFormat format) {
        EglSurface surface = eglSurface;
        // glReadPixels reads whatever is bound on this thread. This context and draw surface must
        // be current here, or the frame of another surface would be captured.
        boolean isCurrent = CommonUtils.equalsNullSafe(eglCore.context, new EglContext(EGL14.eglGetCurrentContext()))
                && CommonUtils.equalsNullSafe(surface, new EglSurface(EGL14.eglGetCurrentSurface(EglConstants.DRAW)));
        if (!isCurrent) {
            throw new RuntimeException("Expected EGL context/surface is not current");
        }
        // Unknown sizes are queried from the surface itself
        int width = this.width;
        if (width < 0) {
            int[] value = new int[1];
            EGL14.eglQuerySurface(eglCore.display.handle, eglSurface.handle, EglConstants.WIDTH, value, 0);
            width = value[0];
        }
        int height = this.height;
        if (height < 0) {
            int[] value = new int[1];
            EGL14.eglQuerySurface(eglCore.display.handle, eglSurface.handle, EglConstants.HEIGHT, value, 0);
            height = value[0];
        }
        // Four bytes per pixel for GL_RGBA with GL_UNSIGNED_BYTE. For example, 720 x 1280 needs
        // 3,686,400 bytes. A direct buffer is used so GL can write into native memory.
        ByteBuffer buffer = ByteBuffer.allocateDirect(width * height * 4);
        buffer.order(ByteOrder.LITTLE_ENDIAN);
        GLES20.glReadPixels(0, 0, width, height, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, buffer);
        GlUtil.checkGlError("glReadPixels");
        // copyPixelsFromBuffer reads from the buffer's current position, so reset it to the start.
        buffer.rewind();
        // ARGB_8888 keeps its bytes in R, G, B, A order in memory, which matches the GL_RGBA read.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.copyPixelsFromBuffer(buffer);
        // Quality 90 only affects lossy formats; PNG ignores it.
        bitmap.compress(format, 90, stream);
        // Frees the pixel memory at once; the bitmap must not be touched after this.
        bitmap.recycle();
    }
}
