/*
 * Lets the normal measurement settle the width, then replaces the height with that width so the
 * view is square whatever height it was offered.
 */
package com.talnofen.vanillapp.customview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Image view whose height always equals its measured width.
 */
public final class SquareImageView extends AppCompatImageView {

    public SquareImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        // For example, a measured width of 320 px gives a 320 by 320 px view.
        setMeasuredDimension(width, width);
    }
}
