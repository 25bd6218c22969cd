/*
 * Span that sets the typeface on the paint both when text is measured and when it is drawn, so
 * line widths match the drawn glyphs.
 */
package com.weldenor.commonutilityandroid.view;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

import androidx.annotation.NonNull;

/**
 * Span that draws its text with the given typeface.
 */
public class TypefaceSpan extends MetricAffectingSpan {
    private final Typeface typeface;

    public TypefaceSpan(Typeface typeface) {
        this.typeface = typeface;
    }

    @Override
    public void updateDrawState(@NonNull TextPaint textPaint) {
        apply(textPaint);
    }

    @Override
    public void updateMeasureState(@NonNull TextPaint textPaint) {
        apply(textPaint);
    }

    private void apply(Paint paint) {
        // A null typeface leaves the paint as it is.
        if (typeface != null) {
            paint.setTypeface(typeface);
            // Subpixel positioning is added to the paint's existing flags rather than replacing
            // them.
            paint.setFlags(paint.getFlags() | Paint.SUBPIXEL_TEXT_FLAG);
        }
    }
}
