/*
 * Draws a chat-style message bubble: a filled rounded rectangle with a pointed tail at the bottom
 * left, a wrapped main text, and a small info text pinned to the bottom-right corner. Both texts
 * live in StaticLayouts. The init block, setText and setInfo build them at their natural one-line
 * width. onMeasure then rebuilds the main layout for the width it is offered and decides whether
 * the info text fits on the last text row or needs extra height below it. onDraw only paints the
 * layouts that the latest onMeasure left behind, so a text change shows only after the next
 * measure and draw pass.
 */
package com.dorvovex.internetbox.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.util.AttributeSet
import android.view.View
import android.view.View.MeasureSpec.AT_MOST
import android.view.View.MeasureSpec.EXACTLY
import android.view.View.MeasureSpec.UNSPECIFIED
import android.view.View.MeasureSpec.getMode
import android.view.View.MeasureSpec.getSize
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.dorvovex.internetbox.R
import com.weldenor.commonutilityandroid.utils.DpUtils
import com.weldenor.commonutilityandroid.utils.TypefaceUtils
import kotlin.math.min

class VoiceAssistantMessageView @JvmOverloads constructor(context: Context,
                                                           attributeSet: AttributeSet? = null,
                                                           defStyle: Int = 0) : View(context, attributeSet, defStyle) {
    /*
     * Constants
     */
    private val margin = DpUtils.convertDpToPixel(8f)
    /**
     * Height of the strip under the bubble that only the tail reaches; the rounded rectangle stops
     * this far above the view's bottom edge.
     */
    private val bottomMargin = DpUtils.convertDpToPixel(7f)
    private val radius = DpUtils.convertDpToPixel(12f)
    /**
     * Length of the tail's flat top edge along the bubble bottom, measured from the left edge of
     * the view.
     */
    private val triangleXSize = DpUtils.convertDpToPixel(10f)
    private val infoStartMargin = DpUtils.convertDpToPixel(2f)
    /**
     * Measured from the view's bottom edge, so it includes the bottomMargin strip under the
     * bubble.
     */
    private val infoBottomMargin = DpUtils.convertDpToPixel(12f)
    private val infoTopMargin = DpUtils.convertDpToPixel(2f)
    /**
     * Horizontal padding on each side of the main text; onMeasure also adds it once to the height
     * as bottom padding, while margin serves as the top padding.
     */
    private val textMargin = DpUtils.convertDpToPixel(16f)
    /*
     * Reusable objects
     */
    private val backgroundPaint: Paint
    private val textPaint: TextPaint
    private val infoPaint: TextPaint
    private var textLayout: StaticLayout
    private var infoLayout: StaticLayout
    /**
     * Refilled on every onDraw instead of being allocated there.
     */
    private val rect = RectF()
    private var leftF = 0f
    private var topF = 0f
    private var rightF = 0f
    private var bottomF = 0f
    private val triangleWithRadiusCover = Path()

    /**
     * Reads the optional text and info attributes, falling back to empty strings, and builds both
     * layouts here because the layout properties have no other initial value.
     */
    init {
        backgroundPaint = Paint().apply {
            color = ContextCompat.getColor(context, R.color.water_blue)
        }
        textPaint = TextPaint().apply {
            color = ContextCompat.getColor(context, R.color.white)
            textSize = context.resources.getDimension(R.dimen.normal_font_size)
            typeface = TypefaceUtils.getTypeface(R.font.the_sans_b6_semibold)
        }
        infoPaint = TextPaint().apply {
            color = ContextCompat.getColor(context, R.color.white)
            textSize = context.resources.getDimension(R.dimen.tiny_font_size)
            typeface = TypefaceUtils.getTypeface(R.font.the_sans_b4_semilight)
        }
        var text = ""
        var info = ""
        attributeSet?.let {
            context.obtainStyledAttributes(it, R.styleable.VoiceAssistantMessageView).run {
                text = getString(R.styleable.VoiceAssistantMessageView_text) ?: ""
                info = getString(R.styleable.VoiceAssistantMessageView_info) ?: ""
                // The TypedArray goes back to the shared pool here, so it is read before this
                // call.
                recycle()
            }
        }
        textLayout = setupTextLayout(text)
        infoLayout = setupInfoLayout(info)
    }

    /**
     * With a text and no width, the text is laid out at its measured single-line width, so it
     * stays on one line unless it holds line breaks. With only a width, the current text is
     * rewrapped to that width, as onMeasure does for an exact width. Because the elvis is lazy,
     * measureText runs only when no width is given.
     */
    private fun setupTextLayout(text: String? = null, width: Int? = null): StaticLayout {
        return StaticLayout(text ?: textLayout.text, textPaint,
                width ?: textPaint.measureText(text).toInt(), Layout.Alignment.ALIGN_NORMAL, 1f, 0f, true)
    }

    /**
     * Always laid out at its natural width, so its width and height are those of one line for
     * single-line info text.
     */
    private fun setupInfoLayout(text: String): StaticLayout {
        return StaticLayout(text, infoPaint, infoPaint.measureText(text).toInt(),
                Layout.Alignment.ALIGN_NORMAL, 1f, 0f, true)
    }

    fun setText(@StringRes text: Int) = setText(context.getString(text))

    /**
     * Only replaces the layout; the next onMeasure keeps this text and rebuilds its width.
     */
    fun setText(text: String) {
        textLayout = setupTextLayout(text)
    }

    fun setInfo(text: String) {
        infoLayout = setupInfoLayout(text)
    }

    /**
     * Width is worked out first because the width case fills heightToAdd, which the height case
     * then adds below the text.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthM = getMode(widthMeasureSpec)
        val widthS = getSize(widthMeasureSpec)
        var measuredWidth = 0
        var measuredHeight = 0
        var heightToAdd = 0
        when (widthM) {
            EXACTLY -> {
                measuredWidth = widthS
                // Wraps to the space between the two side margins, clamped at zero so a spec
                // narrower than both margins gives no negative width; e.g. with widthS 300 and
                // textMargin 32 px the text wraps at 236.
                textLayout = setupTextLayout(width = (widthS - 2 * textMargin.toInt()).coerceAtLeast(0))
                // The info goes below the text when the last line plus the left margin leaves too
                // little room; only then does the height grow, by the info height less
                // infoTopMargin.
                if (infoLayout.text.isNotEmpty() && !hasSpaceInRowToAddInfo(widthS,
                                textLayout.getLineWidth(textLayout.lineCount - 1).toInt() + textMargin.toInt())) {
                    heightToAdd += infoLayout.height - infoTopMargin.toInt()
                }
            }
            AT_MOST, UNSPECIFIED -> {
                // Starts again from the text at its full one-line width, so wrapping from an
                // earlier pass does not carry over.
                textLayout = setupTextLayout(textLayout.text.toString())
                measuredWidth = textLayout.width + 2 * textMargin.toInt()
                if (widthM == AT_MOST && measuredWidth > widthS) {
                    // Too wide for the parent, so the text is wrapped again at the space left
                    // after both text margins. Each pass starts again from the one-line layout
                    // above, so a later pass with more space widens it back.
                    textLayout = StaticLayout(textLayout.text, textPaint, widthS - 2 * textMargin.toInt(),
                            Layout.Alignment.ALIGN_NORMAL, 1f, 0f, true)
                    // Shrinks the bubble to the widest wrapped line: e.g. widthS 300 and
                    // textMargin 32 px wrap at 236, and lines of 220 and 140 px give a width of
                    // 284 rather than 300.
                    measuredWidth = getWidestTextLineWidth() + 2 * textMargin.toInt()
                }
                if (infoLayout.text.isNotEmpty()) {
                    // There are four cases. One line with room puts the info beside the text and
                    // widens the view. One line without room adds height for the info below.
                    // Several lines whose last line leaves no room also add that height. Several
                    // lines whose last line has room keep the info beside that line with no change
                    // in size.
                    if (isSingleLine() && hasSpaceInRowToAddInfo(widthS, measuredWidth)) {
                        measuredWidth += infoLayout.width + infoStartMargin.toInt()
                    } else if (!isSingleLine() && !hasSpaceInRowToAddInfo(widthS,
                                    textLayout.getLineWidth(textLayout.lineCount - 1).toInt())) {
                        heightToAdd += infoLayout.height - infoTopMargin.toInt()
                    } else if (isSingleLine()) {
                        heightToAdd += infoLayout.height - infoTopMargin.toInt()
                    }
                }
            }
        }
        val heightM = getMode(heightMeasureSpec)
        val heightS = getSize(heightMeasureSpec)
        when (heightM) {
            EXACTLY -> {
                measuredHeight = heightS
            }
            AT_MOST, UNSPECIFIED -> {
                // Top padding margin, text height, bottom padding textMargin, plus any extra row
                // for the info; with AT_MOST the sum is clipped to the limit.
                measuredHeight = textLayout.height + margin.toInt() + textMargin.toInt() + heightToAdd
                if (heightM == AT_MOST) {
                    measuredHeight = min(measuredHeight, heightS)
                }
            }
        }
        setMeasuredDimension(measuredWidth, measuredHeight)
    }

    /**
     * True when what remains of the row after width still holds the info plus a margin on each
     * side; e.g. widthS 400, width 250, info 100 and margin 16 px leave 150, which is at least
     * 132.
     */
    private fun hasSpaceInRowToAddInfo(widthS: Int, width: Int) = widthS - width >=
            infoLayout.width + 2 * margin

    private fun isSingleLine(): Boolean {
        return textLayout.lineCount == 1
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        canvas?.let {
            // The bubble spans the full width and stops bottomMargin above the bottom, leaving
            // that strip for the tail.
            leftF = 0f
            topF = 0f
            rightF = width.toFloat()
            bottomF = height.toFloat()
            rect.left = leftF
            rect.right = rightF
            rect.top = topF
            rect.bottom = bottomF - bottomMargin
            canvas.drawRoundRect(rect, radius, radius, backgroundPaint)
            // Draw a triangle to replace the round edges on bottom left
            triangleWithRadiusCover.reset()
            // The filled path is closed back to its start, so it covers the rounded bottom-left
            // corner from radius above the bubble bottom and extends as a point down to the view's
            // bottom-left corner.
            triangleWithRadiusCover.moveTo(0f, bottomF)
            triangleWithRadiusCover.lineTo(0f, bottomF - bottomMargin - radius)
            triangleWithRadiusCover.lineTo(0f + radius, bottomF - bottomMargin)
            triangleWithRadiusCover.lineTo(0f + triangleXSize, bottomF - bottomMargin);
            triangleWithRadiusCover.moveTo(0f, bottomF);
            canvas.drawPath(triangleWithRadiusCover, backgroundPaint)

            canvas.save()
            // The text origin is inset by textMargin horizontally and by margin from the top,
            // matching the padding onMeasure reserved.
            canvas.translate(textMargin, margin)
            textLayout.draw(canvas)
            canvas.restore()
            canvas.save()
            // Anchors the info to the bottom-right, so it lands beside the last text line or in
            // the extra row onMeasure added, depending on how the view was measured.
            canvas.translate(canvas.width - margin - infoLayout.width,
                    canvas.height - infoBottomMargin - infoLayout.height)
            infoLayout.draw(canvas)
            canvas.restore()
            canvas.save()
        }
    }

    /**
     * Can be less than the wrap width, because StaticLayout breaks lines at word boundaries.
     */
    private fun getWidestTextLineWidth(): Int {
        var width = 0
        for (i in 0 until textLayout.lineCount) {
            width = Math.max(width, textLayout.getLineWidth(i).toInt())
        }
        return width
    }
}
