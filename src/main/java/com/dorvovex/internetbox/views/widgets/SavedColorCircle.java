package com.dorvovex.internetbox.views.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.utils.ColorUtils;
import com.weldenor.commonutilityandroid.app.AppHolder;

/**
 * Circle slot showing a saved bulb color.
 */
public class SavedColorCircle extends FrameLayout {
    /**
     * Shown in onDraw only while isColorSet is true; clearColor keeps this value but hides it.
     */
    protected int savedColor = Color.WHITE;
    protected Paint paint = new Paint();
    protected boolean isColorSet;
    protected boolean isClicked;
    protected int strokeColor = AppHolder.getColor(R.color.bulb_circle_stroke_color);
    protected int selectColor = AppHolder.getColor(R.color.water_blue);
    protected int additionalSelectColor = AppHolder.getColor(R.color.white);
    /**
     * One width serves as the stroke width of every border and as the gap between the outer edge
     * and the inner circle.
     */
    protected int optionalBorderWidth = (int) AppHolder.getDimension(R.dimen.bulb_saved_slot_border_width);
    private int selectedColorIndex;

    public SavedColorCircle(Context context) {
        super(context);
        init();
    }

    public SavedColorCircle(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SavedColorCircle(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Initializes all necessary data
     */
    protected void init() {
        paint.setAntiAlias(true);
        setBackgroundColor(AppHolder.getColor(android.R.color.transparent));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Computed even when no color is set, but only used for a filled circle that is not
        // selected.
        boolean needStroke = needStroke(savedColor);
        // Both center coordinates come from the width, so the drawing assumes a square view.
        final int px = (int) (0.5 * getWidth());
        final int py = (int) (0.5 * getWidth());
        // Both paddings are taken from the half width; with 100px width and 10px padding on each
        // side the radius is 50 - 20 = 30.
        int radiusOfOuterBorder = px - getPaddingRight() - getPaddingLeft();
        // A stroke is centered on its path, so shrinking by the border width keeps it inside the
        // view, e.g. a radius of 30 with a border of 4 gives 26.
        int radiusOfInnerCircle = radiusOfOuterBorder - optionalBorderWidth;

        // The shared paint may still carry the dash effect from the last empty-slot draw; it is
        // reset so solid borders stay solid.
        paint.setPathEffect(null);
        if (isColorSet) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(savedColor);
            canvas.drawCircle(px, py, radiusOfInnerCircle, paint);
            if (isClicked) {
                drawCircleBorder(px, py, radiusOfInnerCircle, selectColor, false, canvas);
                drawAdditionalSelectMark(px, py, radiusOfInnerCircle, canvas);
            } else if (needStroke) {
                drawCircleBorder(px, py, radiusOfInnerCircle, strokeColor, false, canvas);
            }
        } else {
            // An empty slot is shown as a dashed outline only.
            drawCircleBorder(px, py, radiusOfInnerCircle, strokeColor, true, canvas);
        }
    }

    /**
     * Draw additional selection mark in inner circle
     *
     * @param px     X position of center of circle
     * @param py     Y position of center of circle
     * @param radius Radius of circle
     * @param canvas canvas object
     */
    protected void drawAdditionalSelectMark(int px, int py, int radius, Canvas canvas) {
        // The inner ring sits one border width inside the selection border, so both rings show
        // side by side.
        drawCircleBorder(px, py, radius - optionalBorderWidth, additionalSelectColor, false, canvas);
    }

    /**
     * Draw circles border
     *
     * @param x           x position of circle
     * @param y           y position of circle
     * @param radius      radius of circle
     * @param strokeColor stroke color
     * @param isDotted    if the border is drawn dashed
     * @param canvas      canvas object
     */
    protected void drawCircleBorder(int x, int y, int radius, int strokeColor, boolean isDotted, Canvas canvas) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(strokeColor);
        paint.setStrokeWidth(optionalBorderWidth);
        if (isDotted) {
            // Dashes of 10px with gaps of 20px; the effect stays on the paint until onDraw clears
            // it.
            paint.setPathEffect(new DashPathEffect(new float[]{10, 20}, 0f));
        }
        canvas.drawCircle(x, y, radius, paint);
    }

    /**
     * Set clicked
     *
     * @param isClicked clicked
     */
    public void setIsClicked(boolean isClicked) {
        this.isClicked = isClicked;
        invalidate();
    }

    /**
     * Set circle color
     *
     * @param newColor new color
     */
    public void setCircleColor(int newColor) {
        savedColor = newColor;
        isColorSet = true;
        // Invalidation is posted so it may be called before the view is attached or off the layout
        // pass.
        post(() -> {
            invalidate();
        });
    }

    /**
     * Set size and margins
     *
     * @param size  width/height
     * @param left  lef margin
     * @param right right margin
     */
    public void setSizeAndMargins(int size, int left, int right) {

        // setting size and dynamic margins
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) getLayoutParams();
        params.width = size;
        params.height = size;
        params.leftMargin = left;
        params.rightMargin = right;
        setLayoutParams(params);

        postInvalidate();
    }

    /**
     * Clear all color information
     */
    public void clearColor() {
        // The saved color stays in savedColor; only the flag is dropped, so the dashed empty
        // outline is drawn.
        isColorSet = false;
        invalidate();
    }

    /**
     * Check if stroke needed (for whiteish colors)
     *
     * @param savedColor saved color
     * @return true if needs stroke
     */
    protected boolean needStroke(int savedColor) {
        double br = ColorUtils.getRGBColorBrightness(savedColor);
        // The threshold is 5% below 256, so 256 - 12.8 = 243.2; colors brighter than that get a
        // stroke so they stay visible on a light background.
        double c = 256 - (256 * 0.05);
        return br > c;
    }

    public int getSelectedColorIndex() {
        return selectedColorIndex;
    }

    /**
     * Remember index of color choosed
     *
     * @param selectedColorIndex index of the chosen color
     */
    public void setSelectedColorIndex(int selectedColorIndex) {
        this.selectedColorIndex = selectedColorIndex;
    }
}
