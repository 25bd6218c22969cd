/*
 * Adds nothing to AppCompatImageView: all three constructors pass their arguments straight to the
 * superclass, so the view behaves exactly like it but can be named as its own class in layouts.
 */
package com.dorvovex.internetbox.ngti.internal.util;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Image view of the module's screens.
 */
public class HomeImageView extends AppCompatImageView {

    public HomeImageView(Context context) {
        super(context);
    }

    public HomeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
