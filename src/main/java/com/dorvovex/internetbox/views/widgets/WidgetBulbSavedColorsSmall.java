/*
 * Small variant of the saved-colors widget: it gives the base class its own layout, six slots per
 * row and the circle_saved_color_padding dimension as the gap between circles.
 */
package com.dorvovex.internetbox.views.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.dorvovex.internetbox.R;

public class WidgetBulbSavedColorsSmall extends BaseWidgetBulbSavedColors {


    public WidgetBulbSavedColorsSmall(Context context) {
        super(context);
    }

    public WidgetBulbSavedColorsSmall(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public WidgetBulbSavedColorsSmall(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.widget_bulb_saved_colors_small;
    }

    @Override
    protected int getSlotsInRowNumber() {
        return 6;
    }

    @Override
    protected int getGapBetweenCirclesSize() {
        // Returns a dimension resource id rather than a pixel value.
        return R.dimen.circle_saved_color_padding;
    }
}
