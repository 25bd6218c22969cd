/*
 * Registers itself as the framework's change listener and keeps the caller's listener in a field.
 * Each callback is forwarded to that field and then triggers a redraw. Touch start and stop toggle
 * tracking, and onDraw paints the hint above the thumb only while tracking. The hint text comes
 * from getHintText and its colour from the theme's textColorPrimary.
 */
package com.weldenor.seekbarhint;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.SeekBar;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatSeekBar;

/**
 * SeekBar that shows a hint text above its thumb while the user drags it. The text comes from an
 * OnSeekBarHintChangeListener, or is the progress itself.
 */
public class SeekBarHint extends AppCompatSeekBar implements SeekBar.OnSeekBarChangeListener {
    private static final float HINT_TEXT_SIZE_SP = 12f;

    private final Paint hintPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnSeekBarChangeListener listener;
    private boolean tracking;

    public SeekBarHint(Context context) {
        this(context, null);
    }

    public SeekBarHint(Context context, AttributeSet attrs) {
        // Uses appcompat's seekBarStyle as the default style, as a plain SeekBar would.
        this(context, attrs, androidx.appcompat.R.attr.seekBarStyle);
    }

    public SeekBarHint(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        hintPaint.setTextAlign(Paint.Align.CENTER);
        // 12 sp is converted to pixels with the display metrics, so the hint follows the user's
        // font scale.
        hintPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, HINT_TEXT_SIZE_SP, getResources().getDisplayMetrics()));
        // The super setter is called because the overridden one only stores into the field and
        // would leave the framework with no listener.
        super.setOnSeekBarChangeListener(this);
    }

    @Override
    public void setOnSeekBarChangeListener(OnSeekBarChangeListener listener) {
        // Only the forwarding target changes, so the hint keeps working; a null target just means
        // callbacks are not forwarded.
        this.listener = listener;
    }

    public String getHintText() {
        // A plain OnSeekBarChangeListener gets the progress number as hint text.
        if (listener instanceof OnSeekBarHintChangeListener) {
            return ((OnSeekBarHintChangeListener) listener).onHintTextChanged(this, getProgress());
        }
        return String.valueOf(getProgress());
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (listener != null) {
            listener.onProgressChanged(seekBar, progress, fromUser);
        }
        // Redraws on every progress change so the hint follows the thumb and shows the new text.
        invalidate();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        tracking = true;
        if (listener != null) {
            listener.onStartTrackingTouch(seekBar);
        }
        invalidate();
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        tracking = false;
        if (listener != null) {
            listener.onStopTrackingTouch(seekBar);
        }
        invalidate();
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn when the user is not dragging or when there is no thumb drawable.
        if (!tracking || getThumb() == null) {
            return;
        }
        Rect thumb = getThumb().getBounds();
        hintPaint.setColor(getCurrentHintColor());
        // Thumb bounds are relative to the track, which the framework shifts by left padding minus
        // thumb offset; adding the same shift gives canvas coordinates.
        float x = getPaddingLeft() - getThumbOffset() + thumb.exactCenterX();
        // The baseline sits one descent above the thumb's top. The max keeps it at least one text
        // height down, so the text is not cut off at the top of the view.
        float y = Math.max(hintPaint.getTextSize(), thumb.top + getPaddingTop() - hintPaint.descent());
        canvas.drawText(getHintText(), x, y, hintPaint);
    }

    private int getCurrentHintColor() {
        TypedValue value = new TypedValue();
        // Passing true resolves references, so value holds either a colour or a resource id.
        if (getContext().getTheme().resolveAttribute(android.R.attr.textColorPrimary, value, true)) {
            if (value.type >= TypedValue.TYPE_FIRST_COLOR_INT && value.type <= TypedValue.TYPE_LAST_COLOR_INT) {
                return value.data;
            }
            if (value.resourceId != 0) {
                ColorStateList colors = AppCompatResources.getColorStateList(getContext(), value.resourceId);
                if (colors != null) {
                    // Picks the colour for the view's current drawable state, falling back to the
                    // list's default.
                    return colors.getColorForState(getDrawableState(), colors.getDefaultColor());
                }
            }
        }
        // Opaque black when the theme gives no usable colour.
        return 0xff000000;
    }
}
