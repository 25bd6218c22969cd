/*
 * An image view kept square by measuring with one measure spec for both width and height.
 * adjustSizeMode picks which incoming spec is used: the height spec by default, or the width spec
 * for TO_WIDTH. The other dimension's constraint is ignored, so the side length follows only the
 * chosen one.
 */
package com.dorvovex.internetbox.views.widgets.samesize;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An image that have the same height and width
 */

public class RectangleImageView extends ImageView {

    private AdjustSizeMode adjustSizeMode = AdjustSizeMode.TO_HEIGHT;

    public enum AdjustSizeMode {
        TO_HEIGHT,
        TO_WIDTH
    }

    public RectangleImageView(Context context) {
        super(context);
    }

    public RectangleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RectangleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public RectangleImageView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }


    public void adjustSizeMode(AdjustSizeMode adjustSizeMode) {
        this.adjustSizeMode = adjustSizeMode;
    }


    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final int specToAdjustTo;

        // For enum constants compareTo returns zero only for the same constant, so this is an
        // equality test.
        if (adjustSizeMode.compareTo(AdjustSizeMode.TO_WIDTH) == 0) {
            specToAdjustTo = widthMeasureSpec;
        } else {
            specToAdjustTo = heightMeasureSpec;
        }
        // Handing the same spec for both axes constrains them alike; an exact 300 px width in
        // TO_WIDTH mode, for example, also limits the height to 300 px.
        super.onMeasure(specToAdjustTo, specToAdjustTo);
    }
}
