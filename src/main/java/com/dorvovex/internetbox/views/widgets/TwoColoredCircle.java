/*
 * Draws a circle split along a diagonal into two halves, each filled with a color resource id
 * given to the constructor that takes two ids, over the circle_selector background. onDraw insets
 * the circle by a tenth of the height on every side and draws each half as a 180-degree wedge
 * starting at -45 degrees, one sweeping counterclockwise and one clockwise.
 */
package com.dorvovex.internetbox.views.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;

import com.dorvovex.internetbox.R;

public class TwoColoredCircle extends View {
    /**
     * The attribute-set constructors leave both ids at 0, and a half whose id is 0 is not drawn.
     */
    private int upperColorResId;
    private int lowerColorResId;

    public TwoColoredCircle(Context context, int upperColorResId, int lowerColorResId) {
        super(context);
        this.upperColorResId = upperColorResId;
        this.lowerColorResId = lowerColorResId;
        init();
    }


    public TwoColoredCircle(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TwoColoredCircle(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public TwoColoredCircle(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        setBackgroundResource(R.drawable.circle_selector);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        final Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        canvas.save();
        int rotationToTheLeft = 45;
        float spaceBetweenSelectorInPercent = 0.1f;
        int h = getHeight();
        // Example: a height of 100 gives bounds from 10 to 90, a circle 80 across; the width is
        // not used, so in a non-square view the circle is sized by the height alone.
        int offxetPos = (int) (spaceBetweenSelectorInPercent * h);
        int offsetNeg = (int) (h * (1.0f - spaceBetweenSelectorInPercent));
        final Rect bounds = new Rect(offxetPos, offxetPos, offsetNeg, offsetNeg);
        final RectF rectF = new RectF(bounds);
        if (upperColorResId != 0) {
            p.setColor(ResourcesCompat.getColor(getResources(), upperColorResId, null));
            // A sweep of -180 from -45 runs counterclockwise over the top, so the upper color
            // fills the upper-left half and the +180 sweep below fills the lower-right half.
            canvas.drawArc(rectF, -rotationToTheLeft, -180, true, p);
        }
        if (lowerColorResId != 0) {
            p.setColor(ResourcesCompat.getColor(getResources(), lowerColorResId, null));
            canvas.drawArc(rectF, -rotationToTheLeft, 180, true, p);
        }
        canvas.restore();
        super.onDraw(canvas);
    }
}
