/*
 * Draws a numeric badge on top of SimpleBadge's two-layer background and hides itself when the
 * count is null or 0. Setting count rebuilds the text, re-measures and redraws. Size comes from
 * the text bounds once configure has set the font and marked the badge configured. Single digits
 * sit in a circle and longer numbers in a rounded rectangle, each with a white margin behind it.
 */
package com.dorvovex.internetbox.views.bottomnavigation

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.text.TextPaint
import android.util.AttributeSet
import kotlin.math.max

import com.dorvovex.internetbox.R

class NumbersBadge : SimpleBadge {
    private var text: String = ""
    /**
     * Example: setting 12 makes text "12", widens the badge to fit it and switches to the rounded
     * rectangle.
     */
    var count: Int? = null
        set(value) {
            field = value
            text = "$value"
            calculateSize()
            invalidate()
        }
    private val fontPaint: TextPaint = TextPaint().apply {
        style = Paint.Style.FILL
        isAntiAlias = true
        textAlign = Paint.Align.CENTER
    }
    private var textBounds = RectF()

    constructor(context: Context) : super(context)
    @JvmOverloads constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr)

    override fun onDraw(canvas: Canvas) {
        if (shouldDraw()) {
            drawBackground(canvas)
            drawText(canvas, text)
        }
    }

    /**
     * Replaces the base rule, so the inherited shouldDraw property has no effect on this badge.
     */
    override fun shouldDraw() = count != null && count != 0

    private fun drawBackground(canvas: Canvas) {
        if (!shouldDraw()) return

        val r = resources.getDimension(R.dimen.bottomBadgeRoundness)
        count?.let { count ->
            val offset = (context.resources.getDimension(R.dimen.bottomBadgeSideMargin) * 0.6).toFloat()
            val bg2 = RectF(bgBounds)
            bg2.left -= offset
            bg2.top -= offset
            bg2.right += offset
            bg2.bottom += offset
            // Single digits get a round badge, anything else a rounded rectangle
            if (1 <= count && 9 >= count) {
                canvas.drawOval(bg2, backgroundBgPaint)
                canvas.drawOval(bgBounds, foregroundBgPaint)
            } else {
                canvas.drawRoundRect(bg2, r, r, backgroundBgPaint)
                canvas.drawRoundRect(bgBounds, r, r, foregroundBgPaint)
            }
        }
    }

    private fun drawText(canvas: Canvas, text: String) {
        if (!shouldDraw()) return
        // textBounds was moved to (0,0), so its bottom equals its height and the baseline lands
        // half the text height below cy; height 10 with cy 20 gives a baseline of 25.
        canvas.drawText(text, cx + 0f, textBounds.bottom + cy - textBounds.height() / 2, fontPaint)
    }

    /**
     * The font is set before the base configure runs, because that call measures the text through
     * calculateSize.
     */
    fun configure(bgColor: Int, fontColor: Int, fontSize: Float, size: Float) {
        fontPaint.color = fontColor
        fontPaint.textSize = fontSize
        configure(bgColor, size)
    }

    override fun calculateSize() {
        if (!isConfigured) return
        if (!shouldDraw()) return
        val offset = context.resources.getDimension(R.dimen.bottomBadgeSideMargin)
        val bounds = Rect()
        fontPaint.getTextBounds(text, 0, text.length, bounds)
        textBounds = RectF(bounds)
        wholeHeight = 2 * minSize
        // The width is at least 2*minSize and grows to twice the text width; minSize 8 with text
        // 20 wide gives 40, so cx is 20.
        wholeWidth = max(2 * minSize, textBounds.width() * 2)
        cx = wholeWidth / 2
        cy = wholeHeight / 2
        textBounds.offsetTo(0f, 0f)

        bgBounds = RectF(textBounds)
        bgBounds.left = 0f
        // The background is at least minSize+offset wide, or the text width plus one margin on
        // each side.
        bgBounds.right = max(minSize + offset, textBounds.width() + offset * 2)
        bgBounds.bottom = minSize + offset
        bgBounds.offsetTo(cx - bgBounds.width() / 2, cy - bgBounds.height() / 2)

        layoutParams.height = wholeHeight.toInt()
        layoutParams.width = wholeWidth.toInt()
        // Assigning layoutParams back to itself makes the view apply the new size and lay out
        // again.
        layoutParams = layoutParams
    }
}
