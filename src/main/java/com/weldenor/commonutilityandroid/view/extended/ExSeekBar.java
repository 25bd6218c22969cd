/*
 * AppCompat seek bar subclass with no behaviour of its own; its three constructors pass their
 * arguments straight to the superclass.
 */
package com.weldenor.commonutilityandroid.view.extended;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSeekBar;

/**
 * SeekBar of the library's extended view family.
 */
public class ExSeekBar extends AppCompatSeekBar {

    public ExSeekBar(Context context) {
        super(context);
    }

    public ExSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
