/*
 * Wraps LinearLayoutManager so horizontal scrolling can be switched off at run time; setLocked
 * stores a flag that canScrollHorizontally checks first.
 */
package com.weldenor.commonutilityandroid.recyclers.layoutmanagers;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;

public class ExLayoutManager extends LinearLayoutManager {

    private boolean isLocked;

    public ExLayoutManager(Context context) {
        super(context);
    }

    public ExLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public ExLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public boolean canScrollHorizontally() {
        // Only horizontal scrolling is blocked; vertical scrolling, and the unlocked case, keep
        // the base class behaviour.
        return !isLocked && super.canScrollHorizontally();
    }

    public void setLocked(boolean lock) {
        isLocked = lock;
    }
}
