/*
 * Helpers for views and layouts: detaching a view, measuring a group from its own layout params,
 * building a clipped-corner path, reading drawables, colors and booleans from styled attributes,
 * removing a layout listener and setting a background tint. Resource lookups go through AppHolder,
 * and no state is kept between calls.
 */
package com.weldenor.commonutilityandroid.utils

import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.Path
import android.graphics.drawable.Drawable
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver

import androidx.core.view.ViewCompat

import com.weldenor.commonutilityandroid.app.AppHolder
import com.weldenor.commonutilityandroid.log.Log

object LayoutUtils {

    @JvmStatic
    fun removeViewFromParent(view: View?) {
        if (view != null) {
            // A view without a parent is left alone; the parent is cast to ViewGroup before
            // removal.
            val parent = view.parent
            if (parent != null) {
                Log.i("LayoutUtils", "Will call removeView...");
                (parent as ViewGroup).removeView(view)
            }
        }
    }

    @JvmStatic
    fun forceMeasure(parent: ViewGroup) {
        val layoutParams = parent.layoutParams
        layoutParams?.let {
            // A pixel size is measured exactly; MATCH_PARENT (-1), WRAP_CONTENT (-2) and 0 (a
            // constraint layout's match constraint) have no size known here, so they measure unbounded.
            fun spec(size: Int) = if (size > 0) View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY)
                    else View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            parent.measure(spec(it.width), spec(it.height))
        }
    }

    /**
     * Get a path with a top-right corner cut off
     * @param width A width of the result path
     * @param height Height of the result path
     * @param cornerWidth Width of the cut corner
     */
    @JvmStatic
    fun getCornerPath(width: Int, height: Int, cornerWidth: Int): Path {
        val path = Path()
        // With width 100, height 50 and cornerWidth 20, the points run (0,0), (80,0), (100,20),
        // (100,50), (0,50), then close back to the start.
        path.moveTo(0f, 0f)
        path.lineTo((width - cornerWidth).toFloat(), 0f)
        path.lineTo(width.toFloat(), cornerWidth.toFloat())
        path.lineTo(width.toFloat(), height.toFloat())
        path.lineTo(0f, height.toFloat())
        path.close()
        return path
    }

    @JvmStatic
    fun getDrawableFromStylable(attributes: TypedArray, styleable: Int): Drawable? {
        val resID = attributes.getResourceId(styleable, 0)
        // A resource id of 0 means the attribute was absent or not a reference, so null is
        // returned.
        if (resID != 0) {
            return AppHolder.getDrawable(resID)
        }
        return null
    }

    @JvmStatic
    fun getColorFromStylable(attributes: TypedArray, styleable: Int): Int {
        val resID = attributes.getResourceId(styleable, 0)
        // 0 is returned when no resource id is set, and 0 is also the value of a fully transparent
        // color.
        return if (resID != 0) {
            AppHolder.getColor(resID)
        } else 0

    }

    @JvmStatic
    fun getBooleanFromStylable(attributes: TypedArray, styleable: Int): Boolean {
        return attributes.getBoolean(styleable, false)
    }

    @JvmStatic
    fun removeGlobalOnLayoutListener(view: View, listener: ViewTreeObserver.OnGlobalLayoutListener) {
        // API 16 renamed the removal method, so older releases use the earlier name.
        if (Build.VERSION.SDK_INT < 16) {
            view.viewTreeObserver.removeGlobalOnLayoutListener(listener)
        } else {
            view.viewTreeObserver.removeOnGlobalLayoutListener(listener)
        }
    }

    @JvmStatic
    fun setBackgroundTintColor(view: View, bgTintColorId: Int) {

        // One empty state set matches every view state, so the tint is the same color whatever the
        // state.
        ViewCompat.setBackgroundTintList(
            view,
            ColorStateList(
                arrayOf(intArrayOf()),
                intArrayOf(AppHolder.getColor(bgTintColorId))
            )
        )
    }
}
