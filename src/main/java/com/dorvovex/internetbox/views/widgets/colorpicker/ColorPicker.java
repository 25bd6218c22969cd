/*
 * Draws a circular indicator over a palette bitmap and turns the indicator's position into a bulb
 * color. The host must call updateBounds before the first draw or refresh, because onDraw offsets
 * by the palette bounds and the converters need the palette center. A position becomes a color
 * through the converter for the current palette type. The last HSV and Kelvin results are kept
 * separately, and the last color passed to setBulbColor decides whether getBulbColor returns an
 * XYZ-style color or the plain one.
 */
package com.dorvovex.internetbox.views.widgets.colorpicker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import com.dorvovex.internetbox.BuildConfig;
import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.interfaces.BulbColorUpdateEvent;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.redisconnectionlibrary.models.data.colors.BulbColor;
import com.weldenor.redisconnectionlibrary.models.data.colors.HSVColor;
import com.weldenor.redisconnectionlibrary.models.data.colors.KelvinColor;
import com.weldenor.redisconnectionlibrary.models.data.colors.XYZColor;
import com.weldenor.redisconnectionlibrary.models.data.colors.XYZKelvin;
import com.weldenor.redisconnectionlibrary.utils.XYZColorConverter;

import java.util.HashMap;
import java.util.Map;

/**
 * The color picker.
 */
public class ColorPicker extends View {
    /**
     * Stroke width is a fraction of the size passed to init, not of the scaled size: a size of 400
     * gives a 40 px ring.
     */
    private static final float STROKE_RATIO = 0.1f;

    // Data
    private PaletteType currentPaletteType = PaletteType.HSV;
    /**
     * Palette center relative to the palette. It is zero until updateBounds runs, so the
     * converters built in init start with a 0,0 center.
     */
    private int centerX;
    private int centerY;
    private int size;
    private int sizeBig;
    private int sizeSmall;
    private float SHADOW_OFFSET;
    private int currentRgbColor;
    private BulbColorUpdateEvent bulbColorUpdateEvent;
    private Bitmap paletteBitmap;
    private Map<PaletteType, ColorConverter> paletteColorConverters;
    private Rect paletteBounds;
    /**
     * Last color picked on each palette; setBulbColor and refreshIndicator overwrite whichever one
     * matches the color or palette type.
     */
    public BulbColor hsvColor = new HSVColor();
    public BulbColor kelvinColor = KelvinColor.createFromTemp(0, false);
    private Double brightness = 1d;
    // Initial bulb color
    private BulbColor entryBulbColor;

    /**
     * True while a finger is down; onDraw then shows a large ring instead of a small filled dot.
     */
    private boolean isUserTouchActive;

    public PaletteType getCurrentPaletteType() {
        return currentPaletteType;
    }

    public void setCurrentPaletteType(PaletteType currentPaletteType) {
        this.currentPaletteType = currentPaletteType;
    }

    // Paints
    private Paint shadowPaint;
    private Paint mainColorPaint;
    private Paint wholeColorPaint;

    // The position on the palette
    private float x;
    private float y;

    public ColorPicker(Context context, int size) {
        super(context);

        // Init
        init(size);
    }

    public Double getBrightness() {
        return brightness;
    }

    public void setBrightness(Double brightness) {
        this.brightness = brightness;
    }

    // Listener
    public void setBulbColorUpdateEvent(BulbColorUpdateEvent bulbColorUpdateEvent) {
        this.bulbColorUpdateEvent = bulbColorUpdateEvent;
    }

    public void setUserTouchActive(boolean userTouchActive) {
        isUserTouchActive = userTouchActive;
    }

    /**
     * Initialize the color picker.
     */
    public void init(int size) {
        // Measure
        this.size = (int) (size * 0.4f);
        // For size 1000: this.size is 400, sizeBig 380, sizeSmall 176 and SHADOW_OFFSET 30.4.
        sizeBig = (int) (this.size * 0.95f);
        sizeSmall = (int) (this.size * 0.44);
        SHADOW_OFFSET = sizeBig * 0.08f;

        mainColorPaint = new Paint();
        mainColorPaint.setStyle(Paint.Style.STROKE);
        mainColorPaint.setStrokeWidth(size * STROKE_RATIO);
        wholeColorPaint = new Paint();
        wholeColorPaint.setStyle(Paint.Style.FILL);

        shadowPaint = new Paint();
        shadowPaint.setStyle(Paint.Style.STROKE);
        shadowPaint.setStrokeWidth(size * STROKE_RATIO);
        shadowPaint.setColor(AppHolder.getColor(R.color.picker_shadow_color));

        paletteColorConverters = new HashMap<>();
        // Converters receive the center as it is now, which is zero on a fresh picker;
        // updateBounds pushes the real center later.
        paletteColorConverters.put(PaletteType.HSV, new HSVColorConverter(centerX, centerY));
        paletteColorConverters.put(PaletteType.KELVIN_TEMPERATURE, new KelvinColorConverter(centerX, centerY));
    }

    /**
     * Stores the palette bounds and bitmap and recomputes the center from the bounds size: bounds
     * 100..700 wide give centerX 300. Indicator coordinates are palette-local, and onDraw adds
     * left and top back.
     */
    public void updateBounds(Rect bounds, Bitmap paletteBitmap) {
        // Center
        paletteBounds = bounds;

        centerX = bounds.width() / 2;
        centerY = bounds.height() / 2;

        this.paletteBitmap = paletteBitmap;

        // Each converter keeps its own copy of the center, so both must be updated here.
        for (Map.Entry<PaletteType, ColorConverter> entry : paletteColorConverters.entrySet()) {
            ColorConverter converter = entry.getValue();
            converter.cX = centerX;
            converter.cY = centerY;
        }
    }

    /**
     * Places the indicator for a given color without notifying the listener. A null color is
     * ignored, and a null brightness is taken from the color.
     */
    public void setBulbColor(BulbColor bulbColor, Double brightness) {
        if (bulbColor == null) {
            return;
        }

        this.brightness = brightness == null ? Double.valueOf(bulbColor.getBrigthness()) : brightness;

        // Works on a copy so the caller's object is not shared with picker state; the copy is also
        // kept as the entry color that getBulbColor checks.
        BulbColor inputColor = bulbColor.clone();

        // Set position depending of the bulb color
        float[] origin = {0, 0};

        entryBulbColor = inputColor;

        // XYZ colors are shown on the HSV palette by converting them. The converter is chosen from
        // the color's class, not from the current palette type.
        if (bulbColor instanceof XYZColor) {
            hsvColor = XYZColorConverter.convertXYZColorToHSVColor((XYZColor) inputColor);
            origin = getPositionFromBulbColorUsingColorConverter(hsvColor);
        }
        else if (inputColor instanceof HSVColor) {
            hsvColor = inputColor.clone();
            origin = getPositionFromBulbColorUsingColorConverter(hsvColor);

        }
        else if (inputColor instanceof KelvinColor) {
            kelvinColor = inputColor.clone();
            origin = getPositionFromBulbColorUsingColorConverter(kelvinColor);
        }
        else {
            // Other color types throw only in debug builds; otherwise the indicator goes to 0,0.
            if (BuildConfig.DEBUG) {
                throw new Error("Unsuported color passed to color picker");
            }
        }

        x = origin[0];
        y = origin[1];

        // Refresh
        refreshIndicator();
    }

    /**
     * Draws indicator based on user touch
     */
    public void positionPickerAcordingToUserTouch(final float posX, final float posY) {
        x = posX;
        y = posY;
        refreshIndicator(true);
    }

    /**
     * Convert position to bulb color
     */
    public void refreshIndicator() {
        refreshIndicator(false);
    }

    /**
     * Convert position to bulb color
     */
    public void refreshIndicator(boolean setBulbColor) {
        // Recomputes both the displayed RGB and the bulb color from x,y using the current palette
        // type's converter.
        currentRgbColor = getRgbColorFromConverter(x, y);

        BulbColor bulbColor = getCurrentConverterFromPaleteType().getBulbColorFromPosition(x, y, brightness);

        // Save last values
        if (currentPaletteType.equals(PaletteType.HSV)) {
            hsvColor = bulbColor;
        }
        else if (currentPaletteType.equals(PaletteType.KELVIN_TEMPERATURE)) {
            if (entryBulbColor instanceof XYZKelvin) {
                KelvinColor entryKelvinColor = (KelvinColor) entryBulbColor;
                kelvinColor = KelvinColor.createFromTempAndBri(entryKelvinColor.getTemp(), entryKelvinColor.getBrigthness(), true);
            }
            kelvinColor = bulbColor;
        }

        // Schedules a redraw; postInvalidate may be called off the UI thread.
        postInvalidate();

        // The listener is notified only when the caller asks for it, as touch handling and palette
        // switching do.
        if (setBulbColor) {
            dispatchColorChangedEvent();
        }
    }

    private int getRgbColorFromConverter(float x, float y) {
        // Until updateBounds supplies a bitmap, the indicator color falls back to red.
        return paletteBitmap != null ? getCurrentConverterFromPaleteType().getRgbFromPositionUsingBitmap(x, y, paletteBitmap) : Color.RED;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        mainColorPaint.setColor(currentRgbColor);
        wholeColorPaint.setColor(currentRgbColor);

        // While touched, draws a large ring with a shadow ring outside it; otherwise draws a small
        // filled dot over a shadow ring of slightly smaller radius.
        if (isUserTouchActive) {
            canvas.drawCircle(x + paletteBounds.left, y + paletteBounds.top, sizeBig + SHADOW_OFFSET, shadowPaint);
            canvas.drawCircle(x + paletteBounds.left, y + paletteBounds.top, sizeBig, mainColorPaint);
        }
        else {
            canvas.drawCircle(x + paletteBounds.left, y + paletteBounds.top, (sizeSmall * 0.96f), shadowPaint);
            canvas.drawCircle(x + paletteBounds.left, y + paletteBounds.top, (sizeSmall + 3), wholeColorPaint);
        }
    }

    /**
     * Private API
     */
    private void dispatchColorChangedEvent() {
        // Sends the result of getBulbColor, so the listener gets the same XYZ-style or plain color
        // a caller would.
        if (bulbColorUpdateEvent != null)
            bulbColorUpdateEvent.onColorHasBeenUpdatedByUserTouch(getBulbColor());
    }

    private float[] getPositionFromBulbColorUsingColorConverter(BulbColor bulbColor) {
        return getCurrentConverter(bulbColor).getPositionFromBulb(bulbColor);
    }

    /**
     * Chooses by the color's class: Kelvin colors use the Kelvin converter and everything else
     * uses the HSV one.
     */
    private ColorConverter getCurrentConverter(BulbColor bulbColor) {
        return paletteColorConverters.get(bulbColor instanceof KelvinColor ? PaletteType.KELVIN_TEMPERATURE : PaletteType.HSV);
    }

    private ColorConverter getCurrentConverterFromPaleteType() {
        return paletteColorConverters.get(currentPaletteType);
    }

    /**
     *  NEVER TOUCH THIS CODE
     */

    public BulbColor getBulbColor() {
        // When the entry color was XYZ, the stored HSV color is converted back to XYZ whatever
        // palette is active. An XYZKelvin entry is rebuilt from the stored Kelvin temperature and
        // brightness. Otherwise the result follows the current palette type.
        if (entryBulbColor != null) {
            // Special rule for XYZ and KelvinXYZ
            if (entryBulbColor instanceof XYZColor) {
                XYZColor xyzColor = XYZColorConverter.convertHSVToXYZ((HSVColor) hsvColor.clone());

                return xyzColor;
            }
            else if (entryBulbColor instanceof XYZKelvin) {
                KelvinColor kelvin = (KelvinColor) kelvinColor;
                BulbColor xyzKelvin = KelvinColor.createFromTempAndBri(kelvin.getTemp(), kelvin.getBrigthness(), true);

                return xyzKelvin;
            }
        }

        return currentPaletteType.equals(PaletteType.HSV) ? hsvColor : kelvinColor;
    }

    /**
     * Overrides View's own position getters and setters: these report and set the indicator's
     * palette-local position, not the view's placement, and setting them does not redraw until
     * refreshIndicator is called.
     */
    @Override
    public float getX() {
        return x;
    }

    @Override
    public void setX(float x) {
        this.x = x;
    }

    @Override
    public float getY() {
        return y;
    }

    @Override
    public void setY(float y) {
        this.y = y;
    }
}
