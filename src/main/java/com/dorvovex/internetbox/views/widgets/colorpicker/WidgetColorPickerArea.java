/*
 * Hosts the palette image and, once the palette has been laid out with a non-zero width, creates a
 * ColorPicker overlay, sizes it and feeds it the palette bounds and bitmap. Touches on the palette
 * move the indicator and are reported through the listener. Until the picker exists, colors and
 * the palette type given by callers are buffered in the initial fields and applied when it is
 * attached. isPickerReady tells the two phases apart.
 */
package com.dorvovex.internetbox.views.widgets.colorpicker;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorvovex.internetbox.dev.R;
import com.dorvovex.internetbox.interfaces.BulbColorUpdateEvent;
import com.dorvovex.internetbox.views.widgets.TouchExclusiveImageView;
import com.weldenor.commonutilityandroid.analytics.TrackingHelper;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.utils.LayoutUtils;
import com.weldenor.redisconnectionlibrary.models.data.colors.BulbColor;

public class WidgetColorPickerArea extends RelativeLayout {

    public static final int ATTACH_INDICATOR_DELAY = 100;
    /**
     * Picker size as a share of palette width: an 800 px palette gives 360, which ColorPicker
     * scales again to 144.
     */
    public static final double PICKER_RATIO_TO_PALETTE_WIDTH = 0.45;
    public static final int SET_COLOR_DELAY = 50;

    /**
     * Read when the palette is first laid out and whenever the palette type changes, so set it
     * before either.
     */
    public ViewGroup targetToDisallow;

    private BulbColorUpdateEvent bulbColorUpdateEvent;
    protected ColorPicker colorPicker;
    @BindView(R.id.palette) protected TouchExclusiveImageView palette;
    private BulbColor initialBulbColor;
    private Double initialBrightness = 1d;
    private PaletteType currentPaletteType = PaletteType.HSV;
    private boolean useGetHeightInsteadOfMeasuredHeight;
    /**
     * Applied once in init; setPaletteSidesMode later changes the palette directly without
     * updating this field.
     */
    private TouchExclusiveImageView.EqualSidesMode paleteSidesMode = TouchExclusiveImageView.EqualSidesMode.WIDTH;

    /**
     * Custom listener to handle changes
     */
    public void setBulbColorUpdateEvent(BulbColorUpdateEvent bulbColorUpdateEvent) {
        this.bulbColorUpdateEvent = bulbColorUpdateEvent;
    }

    public WidgetColorPickerArea(Context context) {
        super(context);
    }

    public WidgetColorPickerArea(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WidgetColorPickerArea(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public PaletteType getCurrentPaletteType() {
        return currentPaletteType;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // Binding must come first because init uses the palette field it fills.
        ButterKnife.bind(this);

        init();
    }

    private void init() {
        palette.setEqualSidesMode(paleteSidesMode);

        palette.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Ignores layout passes with zero width and removes itself after the first usable
                // one, so the picker is attached only once.
                if (palette.getWidth() > 0) {
                    LayoutUtils.removeGlobalOnLayoutListener(palette, this);

                    if (targetToDisallow != null) {
                        palette.setDisallowTouchInterceptionTarget(targetToDisallow);
                    }

                    // The picker is attached before the touch listener, whose handler calls into
                    // it.
                    attachColorIndicator();

                    bindListeners();
                }
            }
        });

    }

    public void setPaletteSidesMode(TouchExclusiveImageView.EqualSidesMode paleteSidesMode) {
        this.palette.setEqualSidesMode(paleteSidesMode);
    }

    private void attachColorIndicator() {
        int currentPaletteWidth = getAreaWidth();

        int colorPickerSize = (int) (currentPaletteWidth * PICKER_RATIO_TO_PALETTE_WIDTH);

        colorPicker = new ColorPicker(getContext(), colorPickerSize);
        // Stays hidden until setColor makes it visible.
        colorPicker.setVisibility(View.INVISIBLE);
        this.addView(colorPicker);
        resizePicker();
        // Loads the palette image for the buffered type so the bounds and bitmap passed next
        // belong to it. Its repick notifies no one, because the picker receives the listener only
        // afterwards.
        setCurrentPaletteType(currentPaletteType);
        updateColorPickerPaletteInfo();

        colorPicker.setBulbColorUpdateEvent(bulbColorUpdateEvent);
        // Applies any color buffered before attachment; the picker ignores a null color.
        colorPicker.setBulbColor(initialBulbColor, initialBrightness);

        if (bulbColorUpdateEvent != null) {
            bulbColorUpdateEvent.pickerIsReady();
        }
    }

    /**
     * Binds the touch listener of the palette
     */
    private void bindListeners() {
        // Every event moves the indicator. Up or cancel ends the touch with a small dot, a
        // selection callback and a refresh that does not notify again; any other action shows the
        // large ring. Returning true consumes all palette touches.
        palette.setOnTouchListener((v, event) -> {
            drawIndicatorFromUserTouch(event.getX(), event.getY());

            // Publish values
            if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                TrackingHelper.trackAction(AppHolder.getString(com.dorvovex.internetbox.R.string.analytics_ColorPicker));

                colorPicker.setUserTouchActive(false);
                if (bulbColorUpdateEvent != null) {
                    bulbColorUpdateEvent.onColorSelected();
                }
                colorPicker.refreshIndicator();
            }
            else {
                colorPicker.setUserTouchActive(true);
            }

            return true;
        });
    }

    /**
     * Public interface
     */
    public void setColor(final BulbColor bulbColor, final Double brightness) {
        // When the picker is ready, the color is applied after a short delay, which also makes the
        // picker visible and resizes it. Before that, the color is only buffered for
        // attachColorIndicator.
        if (isPickerReady()) {
            // Used delay to set up proper sizes before drawing
            colorPicker.postDelayed(() -> {
                colorPicker.setVisibility(View.VISIBLE);
                resizePicker();

                initialBrightness = brightness;
                // A copy is passed so the caller's colour is not tied to picker state; a null
                // bulbColor is passed on as null, which setBulbColor ignores.
                colorPicker.setBulbColor(bulbColor != null ? bulbColor.clone() : null, brightness);
            }, SET_COLOR_DELAY);
        }
        else {
            initialBulbColor = bulbColor;
            initialBrightness = brightness;
        }
    }

    /**
     * HACK that will measure and set proper size of the picker
     */
    private void resizePicker() {
        // Zeroes the picker's height and measures this layout unconstrained. It then gives the
        // picker this layout's measured height, or its current height when that option is set, and
        // refreshes the bounds the picker draws against.
        ViewGroup.LayoutParams params = colorPicker.getLayoutParams();
        ((RelativeLayout.LayoutParams) params).height = 0;
        colorPicker.setLayoutParams(params);

        // Update picker view size
        int widthSpec = View.MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);

        measure(widthSpec, heightSpec);
        ((RelativeLayout.LayoutParams) params).height = useGetHeightInsteadOfMeasuredHeight ? getHeight() : getMeasuredHeight();
        colorPicker.setLayoutParams(params);

        updateColorPickerPaletteInfo();
    }

    /**
     * Plain setter so we may communicate with the outside world
     */
    public void setInitialValues(BulbColor bulbColor, PaletteType paletteType) {
        // Will drop initial bulb color if already set
        if (!isPickerReady()) {
            // Calls made after the picker exists are ignored, so neither value replaces the live
            // state.
            initialBulbColor = bulbColor;
            currentPaletteType = paletteType;
        }
    }

    private int getAreaWidth() {
        return palette.getWidth();
    }

    /**
     * API
     */
    public void setCurrentPaletteType(PaletteType currentPaletteType) {
        // Order matters: the image is swapped first so the bitmap passed to the picker is the new
        // palette's. The color is then reread at the same position with the new converter and sent
        // to the listener.
        this.currentPaletteType = currentPaletteType;

        if (palette != null) {
            palette.setDisallowTouchInterceptionTarget(targetToDisallow);

            switch (currentPaletteType) {
                case HSV:
                    palette.setImageResource(com.dorvovex.internetbox.R.drawable.color_bitmap);
                    break;
                case KELVIN_TEMPERATURE:
                    palette.setImageResource(com.dorvovex.internetbox.R.drawable.color_temperature_bitmap);
                    break;
            }
        }

        // Setting type of the palette
        if (colorPicker != null) {
            colorPicker.setCurrentPaletteType(currentPaletteType);
        }

        updateColorPickerPaletteInfo();

        // Pick the same color but on new type parameter
        repickColorAtCurrentPosition();
    }

    private void updateColorPickerPaletteInfo() {
        if (isPickerReady()) {
            Rect paletteBounds = new Rect();
            paletteBounds.left = palette.getLeft();
            paletteBounds.right = palette.getRight();
            paletteBounds.top = palette.getTop();
            paletteBounds.bottom = palette.getBottom();

            // The palette drawable must be a BitmapDrawable for this cast to succeed.
            colorPicker.updateBounds(paletteBounds, ((BitmapDrawable) palette.getDrawable()).getBitmap());
        }
    }

    private void repickColorAtCurrentPosition() {
        if (isPickerReady()) {
            colorPicker.refreshIndicator(true);
        }
    }

    /**
     * The core
     */
    private void drawIndicatorFromUserTouch(float x, float y) {
        // Coordinates are palette-local; a touch outside the palette, such as x = -5, leaves the
        // indicator where it was.
        if (x < 0 || y < 0 || x > palette.getWidth() || y > palette.getHeight()) {
            return;
        }
        colorPicker.positionPickerAcordingToUserTouch(x, y);
    }

    /**
     * Returns null before the picker exists; otherwise returns the picker's color with the
     * picker's brightness written into it.
     */
    public BulbColor getCurrentBulbColor() {
        if (isPickerReady()) {
            BulbColor color = colorPicker.getBulbColor();
            // Set brightness from when it was transfered
            color.setBrightness(colorPicker.getBrightness());

            return color;
        }
        else {
            return null;
        }
    }

    public boolean isPickerReady() {
        return colorPicker != null;
    }

    /**
     * Unlike setInitialValues, this always writes the buffer, but the buffer is only read when the
     * picker is attached.
     */
    public void setInitialBulbColor(BulbColor initialBulbColor) {
        this.initialBulbColor = initialBulbColor;
    }

    public Double getInitialBrightness() {
        return initialBrightness;
    }

    /**
     * Sometimes for some reason this is zero
     */
    public void setUseGetHeightInsteadOfMeasuredHeight(boolean useGetHeightInsteadOfMeasuredHeight) {
        this.useGetHeightInsteadOfMeasuredHeight = useGetHeightInsteadOfMeasuredHeight;
    }
}
