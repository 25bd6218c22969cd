/*
 * Attaches Android text spans (typeface, foreground colour, alpha colour, underline and click
 * handling) to a CharSequence and returns it as a Spannable. The public helpers return null or
 * empty input as it is; otherwise they all end in the four-argument applySpan, which clamps the
 * range and calls setSpan. The shorter applySpan overloads default the range to the whole text or
 * to 0..spanEnd. The ...ToText helpers find the first occurrence of a substring and style only
 * that range. applyLinkToText chains a colour, an underline and a click span onto the same
 * Spannable.
 */
package com.weldenor.commonutilityandroid.utils

import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan

import com.weldenor.commonutilityandroid.app.AppHolder
import com.weldenor.commonutilityandroid.view.AlphaForegroundColorSpan
import com.weldenor.commonutilityandroid.view.TypefaceSpan
import com.weldenor.commonutilityjava.utils.BaseTextUtils

import kotlin.jvm.JvmStatic

class CharSequenceUtils : BaseTextUtils() {

    companion object {

        private fun applySpan(sequence: CharSequence, span: Any): Spannable {
            return applySpan(sequence, sequence.length, span)
        }

        private fun applySpan(sequence: CharSequence, spanEnd: Int, span: Any): Spannable {
            return applySpan(sequence, 0, spanEnd, span)
        }

        private fun applySpan(sequence: CharSequence, spanStart: Int, spanEnd: Int, span: Any): Spannable {
            var start = spanStart
            var end = spanEnd
            val spannable = getSpannable(sequence)

            // The range is clamped into the text before it is set: start is pulled into
            // 0..length-1 and end into start..length. For a text of length 5, a request of -3..9
            // becomes 0..5, and 7..2 becomes 4..4. Callers have already rejected empty text, so
            // length-1 is at least 0.
            if (start < 0) start = 0
            else if (start >= sequence.length) start = sequence.length - 1

            if (end < start) end = start
            else if (end > sequence.length) end = sequence.length

            // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge of the range outside the
            // span.
            spannable.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            return spannable
        }

        /**
         * A Spannable input is returned itself, so spans are added to the caller's object; any
         * other sequence is copied into a new SpannableString.
         */
        private fun getSpannable(sequence: CharSequence): Spannable {
            return if (sequence is Spannable) {
                sequence
            } else {
                SpannableString(sequence)
            }
        }

        @Suppress("unused")
        @JvmStatic
        fun applyTypefaceSpan(sequence: CharSequence?, type: Int): CharSequence? {
            // TextUtils.isEmpty is true for null as well as for a zero-length sequence, so the
            // NullPointerException branch below is never reached.
            return if (TextUtils.isEmpty(sequence))
                sequence
            else
                applySpan(sequence ?: throw NullPointerException(), TypefaceSpan(TypefaceUtils.getTypeface(type)))
        }

        @JvmStatic
        fun applyTypefaceSpan(
                sequence: CharSequence?,
                spanStart: Int,
                spanEnd: Int,
                type: Int
        ): CharSequence? {
            return if (TextUtils.isEmpty(sequence))
                sequence
             else
                applySpan(
                    sequence ?: throw NullPointerException(),
                    spanStart, spanEnd,
                    TypefaceSpan(TypefaceUtils.getTypeface(type))
                )
        }

        @JvmStatic
        fun applyForegroundColorSpan(sequence: CharSequence?, colorId: Int): CharSequence? {
            return if (TextUtils.isEmpty(sequence))
                sequence
            else
              applySpan(sequence ?: throw NullPointerException(), ForegroundColorSpan(AppHolder.getColor(colorId)))
        }

        @JvmStatic
        fun applyLinkToText(
            text: CharSequence,
            textToLink: String,
            link: String,
            colorId: Int,
            clickListener: ClickableSpan
        ): CharSequence {
            return if (!TextUtils.isEmpty(text) && !TextUtils.isEmpty(textToLink) && !TextUtils.isEmpty(link) && text.contains(textToLink)) {
                // Only the first match is styled; text without textToLink comes back unchanged.
                var start = text.indexOf(textToLink)
                // For the text "Read the terms" and the textToLink "terms", start is 9 and end is
                // 14.
                var end = start + textToLink.length
                // After the first call has created the Spannable, each helper returns that same
                // object, so the colour, the underline and clickListener all land on one Spannable
                // over the same start..end range.
                val colored = applyForegroundColorSpan(text, start, end, colorId) ?: text
                val underlined = applyUnderlineSpan(colored, start, end) ?: colored
                applySpan(underlined, start, end, clickListener)
            } else text
        }

        @JvmStatic
        fun applyForegroundColorSpanToText(
            text: CharSequence,
            textToColor: String,
            colorId: Int
        ): CharSequence? {
            return if (!TextUtils.isEmpty(text) && !TextUtils.isEmpty(textToColor) && text.contains(textToColor)) {
                // Only the first match is coloured; a miss behaves as in applyLinkToText, leaving
                // the text unchanged.
                var start = text.indexOf(textToColor)
                var end = start + textToColor.length
                applyForegroundColorSpan(text, start, end, colorId)
            } else text
        }

        @JvmStatic
        fun applyUnderlineSpanToText(text: CharSequence, textToUnderline: String): CharSequence? {
            return if (!TextUtils.isEmpty(text) && !TextUtils.isEmpty(textToUnderline) && text.contains(textToUnderline)) {
                // Only the first match is underlined; a miss leaves the text unchanged too.
                var start = text.indexOf(textToUnderline)
                var end = start + textToUnderline.length
                applyUnderlineSpan(text, start, end)
            } else text
        }

        @JvmStatic
        fun applyForegroundColorSpan(text: CharSequence?, start: Int, end: Int, colorId: Int): CharSequence? {
            return if (TextUtils.isEmpty(text))
                text
            else {
                applySpan(text ?: throw NullPointerException(), start, end, ForegroundColorSpan(AppHolder.getColor(colorId)))
            }
        }

        @JvmStatic
        fun applyAlphaForegroundColorSpan(sequence: CharSequence?, colorId: Int, alpha: Float): CharSequence? {
            return if (TextUtils.isEmpty(sequence))
                sequence
            else
               applySpan(sequence ?: throw NullPointerException(), AlphaForegroundColorSpan(AppHolder.getColor(colorId), alpha))
        }

        @JvmStatic
        fun applyUnderlineSpan(sequence: CharSequence?, firstCharSpan: Int, lastCharSpan: Int): CharSequence? {
            return if (TextUtils.isEmpty(sequence))
                sequence
            else
            applySpan(sequence ?: throw NullPointerException(), firstCharSpan, lastCharSpan, UnderlineSpan())
        }

        /**
         * Definition of a [ClickableSpan] class that removes the text underlining
         */
        abstract class ClickableSpanWithoutUnderline : ClickableSpan() {

            /**
             * ClickableSpan's own updateDrawState applies the link colour and turns underlining
             * on; clearing isUnderlineText afterwards keeps the colour but drops the underline, so
             * these two lines must stay in this order.
             */
            override fun updateDrawState(textPaint: TextPaint) {
                super.updateDrawState(textPaint)
                textPaint.isUnderlineText = false
            }
        }
    }
}
