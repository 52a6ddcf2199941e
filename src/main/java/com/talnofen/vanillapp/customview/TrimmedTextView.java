/*
 * Shrinks a text view's measured width to its widest laid-out line plus left and right padding, so
 * wrapped text leaves no empty band on the right. The height stays as the superclass measured it.
 */
package com.talnofen.vanillapp.customview;

import android.content.Context;
import android.text.Layout;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public final class TrimmedTextView extends AppCompatTextView {


    
    public TrimmedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        Layout layout = this.getLayout();
        int linesCount = layout.getLineCount();
        float maxWidth = 0.0F;

        for(int i = 0; i < linesCount; ++i) {
            float lineWidth = layout.getLineWidth(i);
            if (!(lineWidth < maxWidth)) {
                maxWidth = lineWidth;
            }
        }

        // Rounds up, so a widest line of 120.3 px gives 121 and the last glyph is not clipped.
        int cusWidth = (int) (float) Math.ceil((double)maxWidth);
        int paddingRight = this.getPaddingRight();
        this.setMeasuredDimension(this.getPaddingLeft() + paddingRight + cusWidth, this.getMeasuredHeight());
    }
}
