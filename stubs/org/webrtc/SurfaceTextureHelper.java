// Stand-in for WebRTC (org.webrtc, not served): the capture surface helper, with the size the capturer asked for.
package org.webrtc;

public class SurfaceTextureHelper {
    public final String threadName;
    public final EglBase.Context sharedContext;
    public int textureWidth;
    public int textureHeight;

    private SurfaceTextureHelper(String threadName, EglBase.Context sharedContext) {
        this.threadName = threadName;
        this.sharedContext = sharedContext;
    }

    public static SurfaceTextureHelper create(String threadName, EglBase.Context sharedContext) {
        return new SurfaceTextureHelper(threadName, sharedContext);
    }

    public void setTextureSize(int width, int height) {
        textureWidth = width;
        textureHeight = height;
    }

    /** Posted size change, as the capturer hands it on. */
    public static void c(SurfaceTextureHelper helper, int width, int height) {
        helper.setTextureSize(width, height);
    }

    public void dispose() {
    }
}
