/*
 * Extends the divider decoration so that children whose view tag equals the excluded string get no
 * divider, while every other child is drawn as before. An empty string excludes nothing, and the
 * Int constructor reads the string from a string resource.
 */
package com.dorvovex.internetbox.adapters.decorators

import android.content.Context
import android.graphics.Canvas
import android.view.View
import com.weldenor.commonutilityandroid.app.AppHolder

class DividerWithExclusionsItemDecoration(
    context: Context, dividerResId: Int,
    var excludedItemsTagId: String = ""
) : DividerItemDecoration(context, dividerResId) {

    constructor(context: Context, dividerResId: Int, excludedItemsTagId: Int) : this(
        context,
        dividerResId,
        AppHolder.getString(excludedItemsTagId)
    )

    override fun drawDivider(
        c: Canvas,
        left: Int,
        right: Int,
        child: View
    ) {
        if (!excludedItemsTagId.isEmpty() && excludedItemsTagId == child.tag) {
            return
        }
        super.drawDivider(c, left, right, child)
    }
}
