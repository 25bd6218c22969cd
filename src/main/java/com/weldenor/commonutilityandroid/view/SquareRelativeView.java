/*
 * RelativeLayout that measures itself and its children against the width spec alone.
 */
package com.weldenor.commonutilityandroid.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * RelativeLayout that is always as high as it is wide.
 */
public class SquareRelativeView extends RelativeLayout {

    public SquareRelativeView(Context context) {
        super(context);
    }

    public SquareRelativeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareRelativeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Passing the width spec as the height spec makes the height follow the width's mode and
        // size. For example, an exact width of 300 px gives a 300×300 view.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
