// Stand-in for avvylib (xyz.schwaab.avvylib, not served): a round avatar ImageView whose border
// settings are kept and drawn as a plain ring.
package xyz.schwaab.avvylib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The image is not clipped to a circle, and borderColorEnd and distanceToBorder are stored but
 * never drawn, so the border is one solid ring over the image's edge, unlike the library's
 * gradient border.
 */
public class AvatarView extends AppCompatImageView {
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int borderColor = Color.GRAY;
    private int borderColorEnd = Color.GRAY;
    private int highlightBorderColor = Color.YELLOW;
    private float borderThickness = 2f;
    private float distanceToBorder = 0f;
    private boolean highlighted;

    public AvatarView(Context context) {
        this(context, null);
    }

    public AvatarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.CENTER_CROP);
        borderPaint.setStyle(Paint.Style.STROKE);
    }

    public void setBorderColor(int color) {
        borderColor = color;
        invalidate();
    }

    public void setBorderColorEnd(int color) {
        borderColorEnd = color;
        invalidate();
    }

    public int getHighlightBorderColor() {
        return highlightBorderColor;
    }

    public void setHighlightBorderColor(int color) {
        highlightBorderColor = color;
        invalidate();
    }

    public void setBorderThickness(float thickness) {
        borderThickness = thickness;
        invalidate();
    }

    public void setBorderThickness(int thickness) {
        setBorderThickness((float) thickness);
    }

    public void setDistanceToBorder(float distance) {
        distanceToBorder = distance;
        invalidate();
    }

    public void setDistanceToBorder(int distance) {
        setDistanceToBorder((float) distance);
    }

    public boolean isHighlighted() {
        return highlighted;
    }

    public void setHighlighted(boolean highlighted) {
        this.highlighted = highlighted;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (borderThickness <= 0) {
            return;
        }
        borderPaint.setStrokeWidth(borderThickness);
        borderPaint.setColor(highlighted ? highlightBorderColor : borderColor);
        // Insets the stroke by half its width so the ring stays inside the view, e.g. a 100x80
        // view with thickness 2 gives radius 40 - 1 = 39.
        float radius = Math.min(getWidth(), getHeight()) / 2f - borderThickness / 2f;
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, borderPaint);
    }
}
