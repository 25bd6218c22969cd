/*
 * Paints a circular badge. The whole circle is filled in the top colour, then its lower part is
 * covered by a filled segment in the bottom colour. The segment's size comes from angle(), and
 * both colours still come from the parent's setColorSet.
 */
package com.dorvovex.internetbox.views.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.util.AttributeSet
import kotlin.math.asin
import kotlin.math.sqrt

class TwoColorCircleBackground @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : TwoColorBackground(context, attrs, defStyleAttr) {

    init {
        bottomPaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_OVER)
    }

    override fun onDraw(canvas: Canvas?) {
        val left = paddingLeft.toFloat()
        val right = (width - paddingRight).toFloat()
        val top = paddingTop.toFloat()
        val bottom = (height - paddingBottom).toFloat()
        val radius = (bottom - top) / 2
        canvas?.drawCircle((right - left) / 2, (bottom - top) / 2, radius, topPaint)
        val angle = angle()
        // Canvas angles run clockwise from three o'clock, so starting at angle and sweeping 180
        // minus twice that keeps the arc symmetric about the bottom. With useCenter false and a
        // fill paint, the area between the arc and its chord is filled.
        canvas?.drawArc(left, top, right, bottom, angle, 180f - 2 * angle, false, bottomPaint)
    }

    private fun angle(): Float {
        val p1x = 1
        val p1y = 0

        val p2y = -0.20000005f
        val p2x = sqrt(1 - p2y * p2y)

        val distance = sqrt((p1x - p2x) * (p1x - p2x) + (p1y - p2y) * (p1y - p2y))
        // The chord length d between two points on a unit circle gives their central angle as
        // 2·asin(d/2), converted here to degrees.
        return Math.toDegrees(2 * asin(distance / 2.0)).toFloat()
    }
}
