/*
 * A Drawable that draws a short text from a provider, using an anti-aliased paint of the given
 * size and colour. The text is read at every draw, so it can change without building a new
 * drawable.
 */
package com.dorvovex.internetbox.ngti.internal.util;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

/**
 * Draws a short text, such as a list number, as a bullet. The text is asked for on every draw.
 */
class TextDrawable extends Drawable {

    interface TextProvider {
        String getText();
    }

    private final TextProvider textProvider;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    TextDrawable(TextProvider textProvider, float textSize, int color) {
        this.textProvider = textProvider;
        paint.setTextSize(textSize);
        paint.setColor(color);
    }

    @Override
    public void draw(Canvas canvas) {
        final String text = textProvider.getText();
        // A null text draws nothing, leaving the bounds empty.
        if (text != null) {
            // The text starts at the left edge with its baseline on the bottom edge of the bounds,
            // so descenders fall below the bounds.
            canvas.drawText(text, getBounds().left, getBounds().bottom, paint);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // Reported as translucent because the text leaves most of its bounds uncovered.
        return PixelFormat.TRANSLUCENT;
    }
}
