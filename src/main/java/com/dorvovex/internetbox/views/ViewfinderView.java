/*
 * Draws a barcode-scanner viewfinder over a camera preview: it darkens everything outside the
 * preview's framing rectangle and strokes a border along that rectangle's edges. Colours and
 * border thickness come from the ViewfinderView styleable attributes read once in the constructor.
 * Nothing is drawn until setCameraPreview supplies a preview and that preview reports a framing
 * rectangle.
 */
package com.dorvovex.internetbox.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.journeyapps.barcodescanner.CameraPreview;
import com.dorvovex.internetbox.R;

public class ViewfinderView extends View {
    private Paint maskPaint;
    private Paint borderPaint;
    private int borderThickness;
    /**
     * Set through setCameraPreview, which does not call invalidate, so the new preview is used
     * from the next draw onward.
     */
    private CameraPreview cameraPreview;

    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.maskPaint = new Paint();
        this.borderPaint = new Paint();

        TypedArray typedArray = context.getTheme().obtainStyledAttributes(
                attrs,
                R.styleable.ViewfinderView,
                0, 0
        );

        try {
            // Missing attributes default to 0, giving a transparent mask and border, and a zero
            // thickness, which makes the border rectangles empty.
            this.maskPaint.setColor(typedArray.getColor(R.styleable.ViewfinderView_maskColor, 0));
            this.borderPaint.setColor(typedArray.getColor(R.styleable.ViewfinderView_borderColor, 0));
            this.borderThickness = typedArray.getDimensionPixelSize(R.styleable.ViewfinderView_borderThickness, 0);
        } finally {
            // The TypedArray is recycled in finally, so it is released even if reading an
            // attribute throws.
            typedArray.recycle();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (cameraPreview == null) {
            return;
        }

        Rect outerRect = cameraPreview.getFramingRect();
        // With no framing rectangle yet, neither the mask nor the border is drawn.
        if (outerRect == null) {
            return;
        }

        // The four mask rectangles tile the area around the frame. With a frame of
        // (100,200,300,400), the masks leave x 100 to 301 and y 200 to 401 uncovered. The +1 keeps
        // the pixel column at right and the row at bottom unmasked.
        int containerWidth = canvas.getWidth();
        int containerHeight = canvas.getHeight();

        // top
        canvas.drawRect(0, 0, containerWidth, outerRect.top, maskPaint);
        // left
        canvas.drawRect(0, outerRect.top, outerRect.left, outerRect.bottom + 1, maskPaint);
        // right
        canvas.drawRect(outerRect.right + 1, outerRect.top, containerWidth, outerRect.bottom + 1, maskPaint);
        // bottom
        canvas.drawRect(0, outerRect.bottom + 1, containerWidth, containerHeight, maskPaint);


        // Half the thickness on each side centres the border on each frame edge. A thickness of 8
        // gives an offset of 4, so the top edge spans y 196 to 204 for top 200 and extends 4 px
        // past each corner, which fills the corners. Float division keeps odd thicknesses exact,
        // for example 5 gives 2.5.
        float innerRectOffset = borderThickness / 2.f;

        // top edge
        canvas.drawRect(outerRect.left - innerRectOffset, outerRect.top - innerRectOffset, outerRect.right + innerRectOffset, outerRect.top + innerRectOffset, borderPaint);
        // left edge
        canvas.drawRect(outerRect.left - innerRectOffset, outerRect.top - innerRectOffset, outerRect.left + innerRectOffset, outerRect.bottom + innerRectOffset, borderPaint);
        // right edge
        canvas.drawRect(outerRect.right - innerRectOffset, outerRect.top - innerRectOffset, outerRect.right + innerRectOffset, outerRect.bottom + innerRectOffset, borderPaint);
        // bottom edge
        canvas.drawRect(outerRect.left - innerRectOffset, outerRect.bottom - innerRectOffset, outerRect.right + innerRectOffset, outerRect.bottom + innerRectOffset, borderPaint);
    }

    public void setCameraPreview(CameraPreview cameraPreview) {
        this.cameraPreview = cameraPreview;
    }
}
