/*
 * Extends the base grid layout manager so smooth scrolling runs at a configurable speed in
 * milliseconds per inch. Each call builds a fresh scroller that takes its direction from this
 * manager.
 */
package com.dorvovex.internetbox.views.grids;

import android.content.Context;
import android.graphics.PointF;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Usage:
 * GridLayoutManager manager = new SmoothGridLayoutManager(context, spanCount);
 * recyclerView.setLayoutManager(manager);
 * manager.smoothScrollToPosition(recyclerView, new RecyclerView.State(), position);
 */
public class SmoothGridLayoutManager extends BaseGridLayoutManager {

    /**
     * Milliseconds needed to scroll one inch when no speed is given.
     */
    private static final float MILLISECONDS_PER_INCH_DEFAULT = 50f;

    private float millisecondsPerInch = MILLISECONDS_PER_INCH_DEFAULT;

    public SmoothGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    public SmoothGridLayoutManager(Context context, int spanCount, float millisecondsPerInch) {
        super(context, spanCount);
        this.millisecondsPerInch = millisecondsPerInch;
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        LinearSmoothScroller smoothScroller = new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            public PointF computeScrollVectorForPosition(int targetPosition) {
                // Direction comes from this layout manager, so the scroller moves toward the
                // target position.
                return SmoothGridLayoutManager.this.computeScrollVectorForPosition(targetPosition);
            }

            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                // Time per pixel is milliseconds per inch divided by screen dpi; 50 at 400 dpi
                // gives 0.125 ms, so 1000 px takes 125 ms, and larger values scroll more slowly.
                return millisecondsPerInch / displayMetrics.densityDpi;
            }
        };
        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }

}
