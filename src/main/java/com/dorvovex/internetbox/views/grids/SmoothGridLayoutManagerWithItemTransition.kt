/*
 * Smooth-scrolling grid layout manager that turns predictive item animations on for item
 * transitions.
 */
package com.dorvovex.internetbox.views.grids

import android.content.Context

class SmoothGridLayoutManagerWithItemTransition(
    context: Context,
    spanCount: Int,
    millisecondsPerInch: Float
) : SmoothGridLayoutManager(context, spanCount, millisecondsPerInch) {

    override fun supportsPredictiveItemAnimations(): Boolean = true
}
