package com.dorvovex.internetbox.views.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorvovex.internetbox.R;

/**
 * Bigger saved color circle with a pencil icon shown when selected.
 */
public class SavedColorCircleBig extends SavedColorCircle {
    /**
     * Share of the inner radius filled white when selected, e.g. a radius of 30 gives a white disc
     * of radius 18.
     */
    public static final double WHITE_AREA_WHEN_SELECTED = 0.6;

    @BindView(R.id.iv_pencil)
    protected View pencilImage;

    public SavedColorCircleBig(Context context) {
        super(context);
    }

    public SavedColorCircleBig(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SavedColorCircleBig(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Initializes all necessary data
     */
    @Override
    protected void init() {
        // finding views
        setWillNotDraw(false);
        // FrameLayout skips onDraw by default, hence setWillNotDraw(false) before the pencil
        // layout is inflated; the binding must follow inflation, since iv_pencil has to exist.
        inflate(getContext(), R.layout.view_saved_color_circle_layout, this);
        ButterKnife.bind(this);
        // The parent init runs last, after the child views are bound.
        super.init();
    }

    @Override
    public void setIsClicked(boolean isClicked) {
        // pencilImage is bound during init, so this is only valid after construction finishes.
        pencilImage.setVisibility(isClicked ? VISIBLE : GONE);
        super.setIsClicked(isClicked);
    }

    /**
     * Draw additional selection mark in inner circle
     *
     * @param px     X position of center of circle
     * @param py     Y position of center of circle
     * @param radius Radius of circle
     * @param canvas canvas object
     */
    @Override
    protected void drawAdditionalSelectMark(int px, int py, int radius, Canvas canvas) {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.WHITE);
        canvas.drawCircle(px, py, (float) (radius * WHITE_AREA_WHEN_SELECTED), paint);
    }
}
