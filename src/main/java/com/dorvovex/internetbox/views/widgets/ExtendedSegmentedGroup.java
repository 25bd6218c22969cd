/*
 * Keeps its own copy of the checked-change listener so it can detach and reattach it around a
 * check. The overridden setter stores the listener before handing it to the parent.
 * checkOptionWithoutUpdate checks an option while no listener is attached.
 */
package com.dorvovex.internetbox.views.widgets;

import android.content.Context;
import android.util.AttributeSet;

import info.hoang8f.android.segmented.SegmentedGroup;

/**
 * Segmented group that can check an option without telling its listener.
 */
public class ExtendedSegmentedGroup extends SegmentedGroup {

    private OnCheckedChangeListener onCheckedChangeListener;

    public ExtendedSegmentedGroup(Context context) {
        super(context);
    }

    public ExtendedSegmentedGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        onCheckedChangeListener = listener;
        super.setOnCheckedChangeListener(listener);
    }

    public void checkOptionWithoutUpdate(int id) {
        // Calls the parent's setter directly so the stored listener is kept for reattaching.
        super.setOnCheckedChangeListener(null);
        check(id);
        // Reattaches the last listener given to setOnCheckedChangeListener, or null if none was
        // given.
        super.setOnCheckedChangeListener(onCheckedChangeListener);
    }
}
