/*
 * Grid layout manager that turns off predictive item animations.
 */
package com.dorvovex.internetbox.views.grids

import android.content.Context

import androidx.recyclerview.widget.GridLayoutManager

open class BaseGridLayoutManager(context: Context, spanCount: Int) : GridLayoutManager(context, spanCount) {

    /**
     * Predictive item animations are disabled.
     */
    override fun supportsPredictiveItemAnimations(): Boolean {
        // With false, RecyclerView runs no predictive animations for these grids.
        return false
    }
}
