package com.weldenor.commonutilityandroid.utils

import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.TextAppearanceSpan
import android.text.style.URLSpan
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.widget.TextViewCompat
import com.weldenor.commonutilityandroid.app.AppHolder
import com.weldenor.commonutilityandroid.view.AsteriskPasswordTransformationMethod
import com.weldenor.commonutilityandroid.view.URLNoUnderlineSpan

object TextViewUtils {

    @JvmStatic
    fun underlineText(textView: TextView) {
        textView.paintFlags = textView.paintFlags or Paint.UNDERLINE_TEXT_FLAG
    }

    @JvmStatic
    fun setCustomTypeface(textView: TextView, fontResId: Int) {
        textView.typeface = TypefaceUtils.getTypeface(fontResId)
    }

    @JvmStatic
    fun setAsteriskPasswordTransformationMethod(textView: TextView) {
        textView.transformationMethod = AsteriskPasswordTransformationMethod()
    }

    /**
     * Sets mText and enables autoresize
     *
     * @param textView target TextView
     * @param stringID id of resource
     */
    @JvmStatic
    fun setTextAndAutoresize(textView: TextView, stringID: Int) {
        setTextAndAutoresize(textView, AppHolder.getString(stringID))
    }

    /**
     * Sets mText and enables autoresize
     *
     * @param textView target TextView
     * @param text target String
     */
    @JvmStatic
    fun setTextAndAutoresize(textView: TextView, text: String) {
        textView.text = text
        TextViewCompat.setAutoSizeTextTypeWithDefaults(textView, TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM)
    }

    /**
     * Converts text length to size int pixels.
     * Works properly only when setMaxWidth NOT called
     * @param textView where text appears
     * @param text which appears
     * @return text width
     */
    @JvmStatic
    fun getTextWidth(textView: TextView, text: CharSequence): Int {
        // Measures with a fresh Paint that copies only the text size, so the typeface and other
        // paint settings of textView are not used.
        val bounds = Rect()
        val textPaint = Paint()
        textPaint.textSize = textView.textSize
        textPaint.getTextBounds(text.toString(), 0, text.length, bounds)
        return Math.ceil(bounds.width().toDouble()).toInt()
    }

    /**
     * Sets text and enables uniform autoresize up to the max text size
     *
     * @param textView target TextView
     * @param text target String
     * @param maxTextSizeSp max available text size
     */
    @JvmStatic
    fun setTextAndAutoresizeWithMaxTextSize(textView: TextView, text: String, maxTextSizeSp: Int) {
        // Text size may shrink in 1 sp steps, from 1 sp up to maxTextSizeSp.
        textView.text = text
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(textView,
            1,
            maxTextSizeSp,
            1,
            TypedValue.COMPLEX_UNIT_SP)
    }

    /**
     * Method removes underline from URLSpan and sets no underline custom span
     *
     * @param textView target textView
     */
    @JvmStatic
    fun removeUrlUnderline(textView: TextView) {
        // URL spans are swapped in a copy at the same start and end, and the copy then replaces
        // the text.
        val text = textView.text
        val spannable = SpannableString(text)
        val urlSpans = spannable.getSpans(0, spannable.length, URLSpan::class.java)
        for (span in urlSpans) {
            val start = spannable.getSpanStart(span)
            val end = spannable.getSpanEnd(span)
            spannable.removeSpan(span)
            spannable.setSpan(
                URLNoUnderlineSpan(span.url), start, end, 0)
        }
        textView.text = spannable
    }

    /**
     * Make some words of text [textView] clickable with[android.text.style.ClickableSpan]
     *
     * [wordToClick] - word to make clickable - the SAME WORD AS IN TEXT [textView] mText
     * [callback] - callback to call when word is clicked
     */
    @JvmStatic
    fun addOnOneWordClickListener(textView: TextView,
                                   wordToClick: String,
                                   callback: View.OnClickListener,
                                   withUnderline: Boolean,
                                   @ColorRes linkColorRes: Int) {
        val textToSet = textView.text.toString()
        val ss: SpannableString = createSpanIfNeeded(textView)
        val resources = textView.context.resources
        // Only the first occurrence of wordToClick is made clickable. If the word is absent,
        // indexOf returns -1 and the text is left unchanged.
        val from = textToSet.indexOf(wordToClick)
        val to = from + wordToClick.length
        if (from >= 0 && to >= 0) {
            var clickableSpan: ClickableSpan
            if (withUnderline) {
                clickableSpan = object : ClickableSpan() {
                    override fun onClick(p0: View) {
                        callback.onClick(p0)
                    }
                }
            } else {
                clickableSpan = object : CharSequenceUtils.Companion.ClickableSpanWithoutUnderline() {
                    override fun onClick(widget: View) {
                        callback.onClick(widget)
                    }
                }
            }
            ss.setSpan(clickableSpan, from, to, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            //custom link color
            if (linkColorRes != 0) {
                val foregroundSpan = ForegroundColorSpan(resources.getColor(linkColorRes))
                ss.setSpan(foregroundSpan, from, to, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            textView.text = ss
            // Spans receive clicks only with LinkMovementMethod. The transparent highlight hides
            // the press color.
            textView.movementMethod = LinkMovementMethod.getInstance()
            textView.highlightColor = Color.TRANSPARENT
        }
    }

    /**
     * Appends text to the [textView] and applies the given style to the appended part
     */
    @JvmStatic
    fun appendTextWithStyle(textView: TextView, textToModify: String, styleId: Int) {
        // The text is appended first, so the styled range is the last textToModify.length
        // characters of the new text.
        textView.append(textToModify)
        val ss: SpannableString = createSpanIfNeeded(textView)
        val currentTextInField: String = textView.text.toString()
        val endTextForFontEdit = currentTextInField.length
        val startTextForFontEdit = endTextForFontEdit - textToModify.length
        ss.setSpan(TextAppearanceSpan(textView.context, styleId),
            startTextForFontEdit,
            endTextForFontEdit,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        textView.text = ss
    }

    /**
     * A cast failure means the text is not a SpannableString. The text is then wrapped and set
     * back, so later setSpan calls change the text the view shows.
     */
    private fun createSpanIfNeeded(textView: TextView): SpannableString {
        return try {
            textView.text as SpannableString
        } catch (e: Exception) {
            val spannableText = SpannableString(textView.text)
            textView.text = spannableText
            spannableText
        }
    }
}
