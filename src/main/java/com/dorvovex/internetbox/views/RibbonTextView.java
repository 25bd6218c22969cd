/*
 * Draws the view's text across a diagonal band: the canvas is turned 45 degrees about the point
 * half the width in from the top-left corner, a rectangle about width·√2 long and half the view's
 * height deep is filled with the ribbon colour, and the text is centred on that band with its own
 * paint. The constructor builds both paints and measures the text once. The setText and
 * setTextColor overrides keep that paint and the cached bounds in step afterwards.
 */
package com.dorvovex.internetbox.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.dorvovex.internetbox.R;
import com.weldenor.commonutilityandroid.utils.TypefaceUtils;

public class RibbonTextView extends AppCompatTextView {
    Paint textPaint;
    Paint ribbonPaint;
    Rect textBounds;
    Rect ribbonBounds;

    public RibbonTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupPaint(attrs);
    }

    private void setupPaint(AttributeSet attrs) {
        textPaint = new Paint();
        // This paint, not TextView's own, draws the ribbon text, so the typeface, colour and size
        // are copied onto it here.
        textPaint.setTypeface(TypefaceUtils.getTypeface(R.font.the_sans_b4_semilight));
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setColor(getCurrentTextColor());
        textPaint.setTextSize(getTextSize());

        textBounds = new Rect();
        // textBounds holds the measured size of the current text; onDraw centres with it and
        // setText measures it again.
        String text = getText().toString();
        textPaint.getTextBounds(text, 0, text.length(), textBounds);

        ribbonPaint = new Paint();
        ribbonPaint.setStyle(Paint.Style.FILL);
        // The attribute gives a colour resource id rather than a colour value; setRibbonColor
        // resolves the id to a colour.
        setRibbonColor(getRibbonColorIdFromAttributes(attrs));
        ribbonBounds = new Rect();
        ribbonBounds.left = 0;
    }

    private int getRibbonColorIdFromAttributes(AttributeSet attrs) {
        TypedArray a = getContext().obtainStyledAttributes(attrs,
                R.styleable.RibbonTextView);
        // Index 0 is the first attribute of the RibbonTextView styleable; when the layout leaves
        // it unset, main_red_color is used.
        int color = a.getResourceId(0, R.color.main_red_color);
        a.recycle();
        return color;
    }

    public void setRibbonColor(int colorId) {
        ribbonPaint.setColor(getContext().getResources().getColor(colorId));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(heightMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        canvas.rotate(45f, width/2f, width/2f);
        // For width 100 the band is (int)141.42 = 141 long, left is -(141-100)/2 = -20 by integer
        // division, and right is 141.
        int ribbonHeight = (int) (width * Math.sqrt(2));
        ribbonBounds.left = 0 - (ribbonHeight - width) / 2;
        ribbonBounds.right = ribbonHeight;
        ribbonBounds.top = 0;
        ribbonBounds.bottom = getHeight() / 2;
        canvas.drawRect(ribbonBounds, ribbonPaint);
        float textLeft = (width - textBounds.width()) / 2f;
        // Baseline: band bottom minus half the spare height, e.g. height 100 gives bottom 50, and
        // text 20 high gives 50 - (50-20)/2 = 35.
        float textTop = ribbonBounds.bottom - (ribbonBounds.height() - textBounds.height()) / 2f;
        canvas.drawText(getText().toString(), textLeft, textTop, textPaint);
    }

    @Override
    public void setTextColor(int color) {
        super.setTextColor(color);
        // TextView's constructor can call these overrides before setupPaint has run, so the paint
        // may still be null here.
        if(textPaint != null)
            textPaint.setColor(color);
    }

    @Override
    public void setText(CharSequence text, TextView.BufferType type) {
        super.setText(text, type);
        // Re-measures the text so the next onDraw centres the new string.
        if(textPaint != null)
            textPaint.getTextBounds(getText().toString(), 0, getText().length(), textBounds);
    }
}
