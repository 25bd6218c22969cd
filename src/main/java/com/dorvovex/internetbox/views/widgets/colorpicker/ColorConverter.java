package com.dorvovex.internetbox.views.widgets.colorpicker;

import android.graphics.Bitmap;

import com.weldenor.redisconnectionlibrary.models.data.colors.BulbColor;

/**
 * Maps between positions on a palette and bulb colors; cX and cY are half the palette size and are
 * rewritten by ColorPicker.updateBounds.
 */
public abstract class ColorConverter  {
    protected int cX;
    protected int cY;

    public ColorConverter(int centerX, int centerY) {
        cX = centerX;
        cY = centerY;
    }

    /**
     * Converts the BulbColor to its position on the palette
     */
    public abstract float[] getPositionFromBulb(BulbColor bulbColor);

    /**
     * Get rgb color according to position using custom converter
     */
    public abstract int getRgbFromPosition(float x, float y, int percentToMove);

    /**
     * Convert x and y position to bulb color
     */
    public abstract BulbColor getBulbColorFromPosition(float x, float y, double brightness);

    /**
     * Get the required rgb color from bitmap
     */
    public int getRgbFromPositionUsingBitmap(float x, float y, Bitmap bitmap) {
        // The position is scaled to 0..1 of the full palette width and height (2 * centre), e.g. x
        // = 150 with cX = 150 gives 0.5.
        float xPercent = x / (2 * (float) cX);
        float yPercent = y / (2 * (float) cY);

        // Scaling by size - 1 keeps a touch on the far edge inside the bitmap; x = 2 * cX on a 300
        // px bitmap gives pixel 299. A zero centre divides by zero, so updateBounds must run
        // first.
        int pixelX = (int) ((bitmap.getWidth() - 1) * xPercent);
        int pixelY = (int) ((bitmap.getHeight() - 1) * yPercent);

        return bitmap.getPixel(pixelX, pixelY);
    }
}
