/*
 * Draws a view split horizontally into a top band and a bottom band inside the padding.
 * setColorSet replaces both paints with colours looked up through ColorSetUtils and requests a
 * redraw, and onDraw then paints with them.
 */
package com.dorvovex.internetbox.views.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.dorvovex.internetbox.converter.ColorSetUtils
import com.weldenor.commonutilityandroid.app.AppHolder

open class TwoColorBackground @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Protected so subclasses can draw with, or adjust, the same two paints.
     */
    protected var topPaint = Paint().apply { color = Color.BLACK }
    protected var bottomPaint = Paint().apply { color = Color.WHITE }

    fun setColorSet(colorSet: Int) {
        topPaint = Paint().apply { color = AppHolder.getColor(ColorSetUtils.colorForBack(colorSet)) }
        bottomPaint = Paint().apply { color = AppHolder.getColor(ColorSetUtils.colorForFront(colorSet)) }
        // Without invalidate the new paints would not show until something else triggers a redraw.
        invalidate()
    }

    override fun onDraw(canvas: Canvas?) {
        val left = paddingLeft.toFloat()
        val right = (width - paddingRight).toFloat()
        val top = paddingTop.toFloat()
        val bottom = (height - paddingBottom).toFloat()
        // The split is measured from the view's top edge, not from the top padding. For example,
        // bottom 100 with top padding 10 puts the split at 60, so the top band spans 10 to 60.
        val div = bottom * PROPORTION

        canvas?.drawRect(left, top, right, div, topPaint)
        canvas?.drawRect(left, div, right, bottom, bottomPaint)
    }

    companion object {
        const val PROPORTION = 3f / 5f
    }
}
