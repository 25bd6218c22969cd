/*
 * Adds nothing to RecyclerView: all three constructors pass their arguments straight to the
 * superclass, so the view behaves exactly like it but can be named as its own class in layouts.
 */
package com.dorvovex.internetbox.ngti.internal.util;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Recycler view of the module's screens.
 */
public class HomeRecyclerView extends RecyclerView {

    public HomeRecyclerView(Context context) {
        super(context);
    }

    public HomeRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
