/*
 * Image view that draws through its own matrix. A pinch scales the matrix around the fingers
 * within a 1× to 4× range, a drag moves it only while zoomed in, and a confirmed single tap goes
 * to the hosting context when that context implements TouchImageInterface. onTouchEvent feeds
 * every event to both gesture detectors, which change the matrix and apply it to the view. A new
 * drawable or view size refits the image and resets the zoom.
 */
package com.weldenor.commonutilityandroid.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * ImageView that zooms with a pinch, pans with a drag and tells a TouchImageInterface context of
 * single taps.
 */
public class TouchImageView extends AppCompatImageView {
    private static final float MIN_SCALE = 1f;
    private static final float MAX_SCALE = 4f;

    public interface TouchImageInterface {
        void handleTap();
    }

    private final Matrix imageMatrix = new Matrix();
    /**
     * Zoom relative to the fitted image, kept in step with the scaling applied to imageMatrix; 1
     * means fitted.
     */
    private float scale = MIN_SCALE;
    private ScaleGestureDetector scaleDetector;
    private GestureDetector gestureDetector;

    public TouchImageView(Context context) {
        super(context);
        init(context);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TouchImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // The MATRIX scale type is needed, or the view would ignore the matrix set in applyMatrix.
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Clamps the target zoom. For example, scale 3.5 times a factor of 1.5 gives 5.25,
                // which is cut to 4.
                float newScale = Math.max(MIN_SCALE, Math.min(MAX_SCALE, scale * detector.getScaleFactor()));
                // The matrix already holds the old zoom, so only the ratio is applied: 4 / 3.5 ≈
                // 1.14 in the example above. At a limit the ratio is 1 and nothing changes.
                float factor = newScale / scale;
                scale = newScale;
                imageMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                applyMatrix();
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // At fitted size a drag does nothing, so the image stays in its fitted place.
                if (scale > MIN_SCALE) {
                    imageMatrix.postTranslate(-distanceX, -distanceY);
                    applyMatrix();
                }
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // A context that does not implement the interface simply drops the tap.
                if (getContext() instanceof TouchImageInterface) {
                    ((TouchImageInterface) getContext()).handleTap();
                }
                return true;
            }
        });
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Both detectors see every event, so a pinch and a drag can act within the same gesture.
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        // Consuming every event keeps the rest of the gesture's events coming to this view.
        return true;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Refits for the new size; resetZoom does nothing while the width or height is 0.
        resetZoom(true);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // A new image starts fitted at 1×.
        resetZoom(true);
    }

    /**
     * Fits the image into the view again; with zoomOut false the current zoom is kept around the
     * view's centre.
     */
    public void resetZoom(boolean zoomOut) {
        Drawable drawable = getDrawable();
        // Without a drawable or a measured size there is nothing to fit, so the matrix is left as
        // it is.
        if (drawable == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        if (zoomOut) {
            scale = MIN_SCALE;
        }
        RectF source = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        RectF target = new RectF(0, 0, getWidth(), getHeight());
        // Rebuilds the matrix from scratch as the whole image scaled to fit and centred, which
        // drops any earlier pan.
        imageMatrix.setRectToRect(source, target, Matrix.ScaleToFit.CENTER);
        // Then reapplies the kept zoom around the view centre; with scale 1 this changes nothing.
        imageMatrix.postScale(scale, scale, getWidth() / 2f, getHeight() / 2f);
        applyMatrix();
    }

    private void applyMatrix() {
        setImageMatrix(imageMatrix);
        invalidate();
    }
}
