/*
 * ViewPager that neither intercepts nor handles touches while paging is disabled, so swiping
 * cannot change the page.
 */
package com.weldenor.commonutilityandroid.view.tabs;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager whose swiping between pages can be switched off.
 */
public class TabViewPager extends ViewPager {

    /**
     * Paging starts enabled, and the flag is read on every touch event.
     */
    private boolean pagingEnabled = true;

    public TabViewPager(Context context) {
        super(context);
    }

    public TabViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPagingEnabled(boolean pagingEnabled) {
        this.pagingEnabled = pagingEnabled;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // With paging off the event is refused, and the short-circuit skips the superclass call
        // entirely.
        return pagingEnabled && super.onTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Not intercepting lets the children of the pages keep receiving their touches.
        return pagingEnabled && super.onInterceptTouchEvent(ev);
    }
}
