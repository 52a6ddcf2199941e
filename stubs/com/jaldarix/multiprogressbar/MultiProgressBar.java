// Stand-in for MultiProgressBar (com.jaldarix.multiprogressbar, not served): a story progress bar of equal segments, one filling at a time.
package com.jaldarix.multiprogressbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

/**
 * Draws one segment per step. While running, the current step fills over singleDisplayTime
 * seconds; then the step listener hears the next step, or the finish listener hears the end.
 */
public class MultiProgressBar extends View {

    public interface ProgressStepChangeListener {
        void onProgressStepChange(int newStep);
    }

    public interface ProgressFinishListener {
        void onProgressFinished();
    }

    /** Whether the current step is filling. */
    public boolean m0;
    /** Overall progress in steps (step index plus the filled part of it). */
    public float k0;
    /** Filled part of the current step, 0 to 1. */
    public float l0;
    /** Current step, -1 before the first start. */
    public int n0 = -1;

    private int steps = 1;
    private float singleDisplayTime = 5f;
    private long lastFrame;
    private ProgressStepChangeListener stepListener;
    private ProgressFinishListener finishListener;
    private final Paint track = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fill = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final Runnable ticker = new Runnable() {
        @Override
        public void run() {
            if (!m0) {
                return;
            }
            long now = SystemClock.uptimeMillis();
            float elapsed = (now - lastFrame) / 1000f;
            lastFrame = now;
            l0 = Math.min(1f, l0 + elapsed / Math.max(0.001f, singleDisplayTime));
            k0 = n0 + l0;
            invalidate();
            if (l0 >= 1f) {
                if (n0 + 1 < steps) {
                    n0++;
                    l0 = 0f;
                    k0 = n0;
                    if (stepListener != null) {
                        stepListener.onProgressStepChange(n0);
                    }
                } else {
                    m0 = false;
                    if (finishListener != null) {
                        finishListener.onProgressFinished();
                    }
                    return;
                }
            }
            postOnAnimation(this);
        }
    };

    public MultiProgressBar(Context context) {
        this(context, null);
    }

    public MultiProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        track.setColor(0x66FFFFFF);
        fill.setColor(0xFFFFFFFF);
    }

    public void setProgressStepsCount(int count) {
        steps = Math.max(1, count);
        invalidate();
    }

    /** Seconds one step takes to fill. */
    public void setSingleDisplayTime(float seconds) {
        singleDisplayTime = seconds;
    }

    public void setListener(ProgressStepChangeListener listener) {
        stepListener = listener;
    }

    public void setFinishListener(ProgressFinishListener listener) {
        finishListener = listener;
    }

    /** Starts filling; before the first step it moves to step 0. */
    public void start() {
        if (n0 < 0) {
            n0 = 0;
            l0 = 0f;
            k0 = 0f;
        }
        if (!m0) {
            m0 = true;
            lastFrame = SystemClock.uptimeMillis();
            postOnAnimation(ticker);
        }
    }

    /** Pauses filling, keeping the progress. */
    public void e() {
        m0 = false;
        removeCallbacks(ticker);
    }

    /** Sets the filled part of the current step; the second value is a flag word and is not read. */
    public void setProgress(float progress, int flags) {
        l0 = Math.max(0f, Math.min(1f, progress));
        k0 = Math.max(0, n0) + l0;
        invalidate();
    }

    /** Jumps to a step, which starts empty. */
    public void setStep(int step) {
        n0 = Math.max(0, Math.min(step, steps - 1));
        l0 = 0f;
        k0 = n0;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float gap = 4f * getResources().getDisplayMetrics().density;
        float width = (getWidth() - gap * (steps - 1)) / steps;
        float height = getHeight();
        for (int i = 0; i < steps; i++) {
            float left = i * (width + gap);
            canvas.drawRect(left, 0, left + width, height, track);
            float part = i < n0 ? 1f : (i == n0 ? l0 : 0f);
            if (part > 0f) {
                canvas.drawRect(left, 0, left + width * part, height, fill);
            }
        }
    }
}
