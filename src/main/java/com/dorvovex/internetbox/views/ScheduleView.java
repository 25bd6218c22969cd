/*
 * Draws the hour markings of a 24-hour dial on the BaseScheduleView ring: a tick every 15 degrees,
 * a half-hour tick between each pair, and eight labels taken from hours. Angle 0 points right and
 * angles grow clockwise on screen, so hour index i sits i·15 degrees clockwise from the 3 o'clock
 * position. drawHoursSection loops over the hours and hands each tick end to drawDetailedHours for
 * the four diagonal labels, while drawMainHours places the four axis labels. The hours array is
 * read clockwise from the top: 0 top, 2 right, 4 bottom, 6 left, odd indices on the diagonals.
 */
package com.dorvovex.internetbox.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

public class ScheduleView extends BaseScheduleView {

    public ScheduleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 24 hours over 360 degrees gives the 15-degree step used below.
        hours_num = 24;
    }

    @Override
    protected void drawMainHours(Canvas canvas) {
        labelPaint.setTextAlign(Paint.Align.CENTER);
        // The bottom label's baseline is pushed a full text height below the tick end so the text
        // sits under the ring.
        canvas.drawText(hours[4], this.circleCenterX, this.circleCenterY + diameter / 2f + textBounds.height() + shadowLineLenght
                + labelMargin, labelPaint);
        // The top label's baseline sits above the ring top by the shadow length plus margin, so
        // the text rests on it.
        canvas.drawText(hours[0], this.circleCenterX, this.outerRingPadTop - shadowLineLenght - labelMargin, labelPaint);

        labelPaint.setTextAlign(Paint.Align.RIGHT);
        // Adding half the text height lowers the baseline so the side labels look vertically
        // centred on the ring's middle.
        canvas.drawText(hours[6], this.outerRingPadLeft - labelMargin - shadowLineLenght, this.circleCenterY + textBounds.height() / 2f, labelPaint);
        labelPaint.setTextAlign(Paint.Align.LEFT);
        canvas.drawText(hours[2], this.circleCenterX + diameter / 2f + shadowLineLenght + labelMargin, this.circleCenterY + textBounds.height() / 2f, labelPaint);
    }

    @Override
    protected void drawHoursSection(Canvas canvas) {
        /*
         * Draw Line every hour (every 15 degree)
         */
        for (int i = 0; i < hours_num; i++) {
            // For i = 6 this is 90 degrees, π/2: cos is 0 and sin is 1, so the tick points
            // straight down.
            double rad = (double) (i * 15) / 180 * Math.PI;
            // Half-hour ticks sit 7.5 degrees past each hour, e.g. 22.5 degrees for i = 1.
            double rad_half_section = (i * 15 + 7.5) / 180 * Math.PI;

            // large border major lines
            float stopX = circleCenterX + (float) (Math.cos(rad) * (diameter / 2f));
            float stopY = circleCenterY + (float) (Math.sin(rad) * (diameter / 2f));
            float startX = circleCenterX + (float) (Math.cos(rad) * (diameter / 2f - ringThickness * 2));
            float startY = circleCenterY + (float) (Math.sin(rad) * (diameter / 2f - ringThickness * 2));
            float shodowStopX = circleCenterX + (float) (Math.cos(rad) * (diameter / 2f + shadowLineLenght));
            float shadowStopY = circleCenterY + (float) (Math.sin(rad) * (diameter / 2f + shadowLineLenght));
            // The shadow line is drawn first and runs further out, so the hour line drawn over it
            // covers its inner part and the shadow shows only beyond the ring.
            canvas.drawLine(startX, startY, shodowStopX, shadowStopY, shadowHourLinePaint);
            canvas.drawLine(startX, startY, stopX, stopY, hourLinePaint);

            // large border minor lines
            startX = circleCenterX + (float) (Math.cos(rad_half_section) * (diameter / 2f));
            startY = circleCenterY + (float) (Math.sin(rad_half_section) * (diameter / 2f));
            stopX = circleCenterX + (float) (Math.cos(rad_half_section) * (diameter / 2f - ringThickness * 2));
            stopY = circleCenterY + (float) (Math.sin(rad_half_section) * (diameter / 2f - ringThickness * 2));
            canvas.drawLine(startX, startY, stopX, stopY, halfHourLinePaint);

            // Passes the outer end of the shadow line as the anchor for any label at this hour.
            drawDetailedHours(i, canvas, shodowStopX, shadowStopY);
        }
    }

    @Override
    protected void drawDetailedHours(int i, Canvas canvas, float shodowStopX, float shadowStopY) {
        // draw text for major lines
        if (i == 3) {
            float finalX = shodowStopX + labelMargin;
            labelPaint.setTextAlign(Paint.Align.LEFT);
            canvas.drawText(hours[3], finalX, shadowStopY + textBounds.height(), labelPaint);
        } else if (i == 9) {
            float finalX = shodowStopX - labelMargin;
            labelPaint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(hours[5], finalX, shadowStopY + textBounds.height(), labelPaint);
        } else if (i == 15) {
            float finalX = shodowStopX - labelMargin;
            // No alignment is set here: RIGHT, set at i = 9 earlier in the same loop, is still in
            // effect.
            canvas.drawText(hours[7], finalX, shadowStopY, labelPaint);
        } else if (i == 21) {
            float finalX = shodowStopX + labelMargin;
            labelPaint.setTextAlign(Paint.Align.LEFT);
            canvas.drawText(hours[1], finalX, shadowStopY, labelPaint);
        }
    }
}
