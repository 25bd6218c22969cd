/*
 * A button that carries a day number from its XML attributes and, when selected, draws a green
 * underline under its centred text. The text is measured once with a bold typeface, and onDraw
 * uses that size to place a 4 pixel line below the text, extended on both sides.
 */
package com.dorvovex.internetbox.views.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import com.dorvovex.internetbox.R;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.utils.AttributeSetUtils;
import com.weldenor.commonutilityandroid.utils.TypefaceUtils;

public class WidgetSelectDayButton extends AppCompatButton {

    protected int day;
    private Paint underlinePaint;
    private Rect textBounds;
    private float underlinePadding;
    private float underlineSpaceLeftRight;

    public WidgetSelectDayButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public WidgetSelectDayButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        // The day number comes from the WidgetSelectDayButton styleable attributes;
        // WidgetSelectDay uses it as a ScheduleDay position.
        day = AttributeSetUtils.getInt(attrs, R.styleable.WidgetSelectDayButton);
        setupPaint();
    }

    public int getDay() {
        return  day;
    }

    private void setupPaint() {
        Paint paint = new Paint();
        paint.setTypeface(TypefaceUtils.getTypeface(R.font.the_sans_b7_bold));
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(getTextSize());

        textBounds = new Rect();

        // Measured only once here, so the underline follows the text and text size that were set
        // at construction.
        String text = getText().toString();
        paint.getTextBounds(text, 0, text.length(), textBounds);

        underlinePaint = new Paint();
        underlinePaint.setStyle(Paint.Style.STROKE);
        underlinePaint.setStrokeWidth(4);
        underlinePaint.setColor(AppHolder.getColor(R.color.jade_green));

        underlinePadding = AppHolder.getDimension(R.dimen.widget_select_day_underline_padding);
        underlineSpaceLeftRight = AppHolder.getDimension(R.dimen.widget_select_day_underline_space_left_right);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if(isSelected()) {
            // Despite their names, these hold the full width and height; they are halved below.
            int centerX = getWidth();
            int centerY = getHeight();

            // Centres the text box: width 100 and text width 40 give 30; with a side space of 5,
            // the line runs from 25 to 75.
            float xPos = (centerX - textBounds.width()) / 2f;
            // Height 60 and text height 20 give 20 + 20 = 40, the bottom of the centred text, plus
            // underlinePadding.
            float yPos = ((centerY - textBounds.height()) / 2f) + textBounds.height() + underlinePadding;

            canvas.drawLine(xPos - underlineSpaceLeftRight,
                    yPos,
                    xPos + textBounds.width() + underlineSpaceLeftRight,
                    yPos,
                    underlinePaint);
        }
    }
}
