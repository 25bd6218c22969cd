/*
 * A RelativeLayout that shrinks or grows its children to fit a declared design canvas (canvasWidth
 * × canvasHeight), keeping the aspect ratio. The scaling runs inside draw: whenever the measured
 * size differs from the size at the last scaling, it computes a uniform factor and applies it
 * through ScaleUtils.scaleViewAndChildren. After the first pass, each new factor is relative to
 * the previous one, because the children were already resized. The layout then skips drawing for
 * that frame.
 */
package com.weldenor.commonutilityandroid.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.weldenor.commonutilityandroid.R;
import com.weldenor.commonutilityandroid.utils.ScaleUtils;

public class ScalingRelativeLayout extends RelativeLayout {

    /**
     * expectedWidth and expectedHeight hold the view size at the last scaling, and scale holds the
     * last factor applied. alreadyScaled marks whether any scaling has happened yet.
     */
    int expectedWidth;
    int expectedHeight;
    int baseWidth;
    int baseHeight;
    float scale;
    boolean alreadyScaled;

    private boolean scaleFont;

    public ScalingRelativeLayout(Context context) {
        super(context);
        // A ViewGroup skips its own draw by default; turning that off makes the draw override run.
        this.setWillNotDraw(false);
        alreadyScaled = false;
    }

    @Override
    public void onFinishInflate() {
        if (alreadyScaled) {
            ScaleUtils.scaleViewAndChildren(this, scale, 0, scaleFont);
        }
    }

    /**
     * Only this constructor reads the attributes. The one-argument form leaves baseWidth and
     * baseHeight at 0, and draw then never scales.
     */
    public ScalingRelativeLayout(Context context, AttributeSet attr) {
        super(context, attr);
        extractAttribute(context, attr);
        this.setWillNotDraw(false);
        alreadyScaled = false;
    }

    private void extractAttribute(Context context, AttributeSet attr) {
        TypedArray array = context.getTheme().obtainStyledAttributes(
                attr,
                R.styleable.ScalingLinearLayout,
                0, 0);

        try {
            baseWidth = array.getInt(R.styleable.ScalingLinearLayout_canvasWidth, -1);
            baseHeight = array.getInt(R.styleable.ScalingLinearLayout_canvasHeight, -1);
            scaleFont = array.getBoolean(R.styleable.ScalingLinearLayout_scaleFont, false);
            // -1 is the marker for an absent attribute, so omitting either canvas size fails at
            // inflation.
            if (baseWidth == -1 || baseHeight == -1)
                throw new IllegalStateException("You must declare canvasWidth and canvasHeight");
        } finally {
            // Recycling in finally releases the TypedArray even when the missing-size exception is
            // thrown.
            array.recycle();
        }
    }

    @Override
    public void draw(Canvas canvas) {
        if (baseWidth <= 0 || baseHeight <= 0) {
            super.draw(canvas);
            return;
        }
        int currentWidth = this.getWidth();
        int currentHeight = this.getHeight();

        // Rescaling replaces this frame's drawing; super.draw runs only when the size is unchanged
        // since the last scale or when no canvas size is declared.
        if (!alreadyScaled || currentWidth != expectedWidth || currentHeight != expectedHeight) {
            float widthScale = ((float) currentWidth) / baseWidth;
            float heightScale = ((float) currentHeight) / baseHeight;
            // Taking the smaller factor makes the content fit both axes. Example: a 360×640 canvas
            // in a 720×1000 view gives 2.0 and 1.5625, so 1.5625 is used.
            scale = Math.min(widthScale, heightScale);
            //already scaled before, we need that previous calculation
            if (alreadyScaled) {
                // After the first pass children are already scaled, so the factor is relative to
                // the scale of the last size, e.g. halving both sizes gives 0.5.
                scale /= Math.min(((float) expectedWidth) / baseWidth,
                        ((float) expectedHeight) / baseHeight);
            }
            ScaleUtils.scaleViewAndChildren(this, scale, 0, scaleFont);
            alreadyScaled = true;
            // Recording the size means the next frame at the same size draws normally instead of
            // rescaling.
            expectedWidth = currentWidth;
            expectedHeight = currentHeight;
        } else {
            super.draw(canvas);
        }
    }

    /**
     * After the first pass this is the last incremental factor, not the total scale relative to
     * the canvas.
     */
    public float getScale() {
        return scale;
    }
}
