/*
 * Draws a dot badge: a filled circle in the configured colour over a slightly larger white circle.
 * configure stores the colour and size and marks the badge configured. calculateSize then makes
 * the view a 2*minSize square and centres the circle in it. Setting shouldDraw re-measures and
 * redraws. NumbersBadge overrides shouldDraw() and calculateSize to draw a count instead.
 */
package com.dorvovex.internetbox.views.bottomnavigation

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.FrameLayout

import com.dorvovex.internetbox.R

open class SimpleBadge : FrameLayout {
    val foregroundBgPaint: Paint = Paint().apply {
        style = Paint.Style.FILL
        isAntiAlias = true
    }
    val backgroundBgPaint: Paint = Paint().apply {
        style = Paint.Style.FILL
        isAntiAlias = true
    }
    protected var minSize = 0f
    var wholeHeight = 0f
    var wholeWidth = 0f
    var cx = 0f
    var cy = 0f
    var bgBounds = RectF()
    protected var isConfigured = false
    /**
     * Null counts as hidden, the same as false.
     */
    var shouldDraw: Boolean? = null
        set(value) {
            field = value
            calculateSize()
            invalidate()
        }

    constructor(context: Context) : super(context)
    @JvmOverloads constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr)

    override fun onDraw(canvas: Canvas) {
        if (shouldDraw()) {
            drawBackground(canvas)
        }
    }

    open fun shouldDraw() = shouldDraw == true

    private fun drawBackground(canvas: Canvas) {
        if (!shouldDraw()) return

        val offset = (context.resources.getDimension(R.dimen.bottomBadgeSideMargin) * 0.6).toFloat()
        val bg2 = RectF(bgBounds)
        bg2.left -= offset
        bg2.top -= offset
        bg2.right += offset
        bg2.bottom += offset
        canvas.drawOval(bg2, backgroundBgPaint)
        canvas.drawOval(bgBounds, foregroundBgPaint)
    }

    fun configure(bgColor: Int, size: Float) {
        isConfigured = true
        minSize = size
        foregroundBgPaint.color = bgColor
        // The outer ring is always white, whatever colour is passed in.
        backgroundBgPaint.color = Color.WHITE
        calculateSize()
        invalidate()
    }

    protected open fun calculateSize() {
        if (!isConfigured) return
        // While hidden or not yet configured, the earlier size and bounds are kept.
        if (!shouldDraw()) return
        val offset = context.resources.getDimension(R.dimen.bottomBadgeSideMargin)
        val bounds = Rect()

        wholeHeight = 2 * minSize
        // Example: minSize 10 with a margin of 4 gives a 20 by 20 view and a 14-wide circle
        // centred at (10,10), with its left edge at 3.
        wholeWidth = 2 * minSize
        cx = wholeWidth / 2
        cy = wholeHeight / 2

        // A fresh RectF starts at top 0, so setting right and bottom gives the full width and
        // height before the shape is centred.
        bgBounds = RectF()
        bgBounds.left = 0f
        bgBounds.right = minSize + offset
        bgBounds.bottom = minSize + offset
        bgBounds.offsetTo(cx - bgBounds.width() / 2, cy - bgBounds.height() / 2)

        layoutParams.height = wholeHeight.toInt()
        layoutParams.width = wholeWidth.toInt()
        layoutParams = layoutParams
    }
}
