/*
 * Turns on uniform auto-sizing for this TextView, so the compat helper scales the text size to fit
 * the view's bounds. Each of the three constructors runs the same setup after the superclass has
 * built the view.
 */
package com.weldenor.commonutilityandroid.components;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.TextViewCompat;

/**
 * TextView whose text size shrinks so that the text fits the view.
 */
public class ScalingTextView extends AppCompatTextView {

    public ScalingTextView(Context context) {
        super(context);
        init();
    }

    public ScalingTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ScalingTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Applies the library's default minimum size, maximum size and step, because no values are
        // passed in.
        TextViewCompat.setAutoSizeTextTypeWithDefaults(this, TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM);
    }
}
