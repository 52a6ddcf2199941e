/*
 * Extends the pull-to-refresh container so that a gesture drifting sideways past the system touch
 * slop is no longer intercepted. The down event records the starting x, each move is checked
 * against it, and anything else defers to the parent's own interception.
 */
package com.talnofen.vanillapp.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * SwipeRefreshLayout that stops intercepting touches once a drag moves
 * horizontally further than the touch slop.
 */
public class MySwipeToRefreshLayout extends SwipeRefreshLayout {

    public final int touchSlop;
    public float downX;


    public MySwipeToRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE: {
                // Returning false leaves a sideways drag, for example 40 px against a 24 px slop,
                // with the child views.
                if (Math.abs(ev.getX() - downX) > touchSlop) {
                    return false;
                }
                break;
            }
            case MotionEvent.ACTION_DOWN: {
                downX = MotionEvent.obtain(ev).getX();
                break;
            }
        }
        return super.onInterceptTouchEvent(ev);
    }
}
