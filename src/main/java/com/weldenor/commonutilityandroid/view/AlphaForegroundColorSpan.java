/*
 * Text span that keeps the red, green and blue of its colour but replaces the alpha when the text
 * is drawn.
 */
package com.weldenor.commonutilityandroid.view;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ForegroundColorSpan;

import androidx.annotation.NonNull;

/**
 * Foreground colour span whose colour is drawn with the given alpha (0 to 1).
 */
public class AlphaForegroundColorSpan extends ForegroundColorSpan {
    private final float alpha;

    public AlphaForegroundColorSpan(int color, float alpha) {
        super(color);
        this.alpha = alpha;
    }

    @Override
    public void updateDrawState(@NonNull TextPaint textPaint) {
        int color = getForegroundColor();
        // The colour's own alpha is dropped. Alpha 0.5 gives round(127.5) = 128.
        textPaint.setColor(Color.argb(Math.round(alpha * 255), Color.red(color), Color.green(color), Color.blue(color)));
    }
}
