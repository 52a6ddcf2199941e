// Stand-in for CameraButton (com.hluhovskyi.camerabutton, not served): a round shutter button; a tap takes a photo, a hold records video.
package com.hluhovskyi.camerabutton;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * A press shorter than the long-press timeout is a photo click. A longer press starts a video,
 * which finishes on release or when the video duration is reached.
 */
public class CameraButton extends View {

    public interface OnPhotoEventListener {
        void onClick();
    }

    public interface OnVideoEventListener {
        void onStart();

        void onFinish();

        void onCancel();
    }

    private OnPhotoEventListener photoListener;
    private OnVideoEventListener videoListener;
    private long videoDuration = 10000L;
    private boolean recording;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final Runnable startVideo = new Runnable() {
        @Override
        public void run() {
            if (videoListener != null) {
                recording = true;
                invalidate();
                videoListener.onStart();
                postDelayed(finishVideo, videoDuration);
            }
        }
    };

    private final Runnable finishVideo = new Runnable() {
        @Override
        public void run() {
            if (recording) {
                recording = false;
                invalidate();
                videoListener.onFinish();
            }
        }
    };

    public CameraButton(Context context) {
        this(context, null);
    }

    /**
     * In this stub attrs reach only the superclass, so the library's XML attributes for colours
     * and sizes are ignored.
     */
    public CameraButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }

    public void setOnPhotoEventListener(OnPhotoEventListener listener) {
        photoListener = listener;
    }

    public void setOnVideoEventListener(OnVideoEventListener listener) {
        videoListener = listener;
    }

    /** Longest video in milliseconds. */
    public void setVideoDuration(long durationMillis) {
        videoDuration = durationMillis;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                postDelayed(startVideo, ViewConfiguration.getLongPressTimeout());
                return true;
            case MotionEvent.ACTION_UP:
                removeCallbacks(startVideo);
                if (recording) {
                    removeCallbacks(finishVideo);
                    finishVideo.run();
                } else {
                    performClick();
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                removeCallbacks(startVideo);
                if (recording) {
                    removeCallbacks(finishVideo);
                    recording = false;
                    invalidate();
                    videoListener.onCancel();
                }
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        boolean handled = super.performClick();
        if (photoListener != null) {
            photoListener.onClick();
            return true;
        }
        return handled;
    }

    /**
     * This stub draws only two fixed-colour circles, while the library also draws a progress arc
     * while a video records.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        paint.setColor(0xFFFFFFFF);
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, paint);
        paint.setColor(recording ? 0xFFE53935 : 0xFFBDBDBD);
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius * 0.7f, paint);
    }
}
