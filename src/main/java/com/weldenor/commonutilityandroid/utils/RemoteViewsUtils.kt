/*
 * Extends RemoteViews with an image setter that, on pre-Lollipop devices, renders the drawable to
 * a bitmap at its intrinsic size instead of passing the resource id.
 */
package com.weldenor.commonutilityandroid.utils

import android.widget.RemoteViews

import com.weldenor.commonutilityandroid.app.AppHolder

object RemoteViewsUtils {

    /**
     * Sets an image resource, rendering it to a bitmap on pre-Lollipop devices.
     */
    @JvmStatic
    fun RemoteViews.setImageViewResource(viewId: Int, imageResId: Int, imageKey: String) {
        if (AndroidUtils.isPreLollipop()) {
            val drawable = AppHolder.getDrawable(imageResId)
            setImageViewBitmap(viewId,
                    DrawableUtils.generateBitmap(drawable, drawable.intrinsicWidth, drawable.intrinsicHeight, imageKey))
        } else {
            // This two-argument call resolves to RemoteViews' own member, not back to this
            // extension.
            setImageViewResource(viewId, imageResId)
        }
    }
}
