package com.dorvovex.internetbox.views.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Helper class allowing
 * you to disable parent communication completely when touching this view,
 * allowing it behave like it is not in center of your lonely universe
 */
public class TouchExclusiveImageView extends AppCompatImageView {
    /**
     * Parent asked not to intercept touches while this view receives them; null leaves the normal
     * interception.
     */
    private ViewGroup disallowTouchInterceptionTarget;
    private EqualSidesMode snapToMode = EqualSidesMode.NONE;

    public void setDisallowTouchInterceptionTarget(ViewGroup disallowTouchInterceptionTarget) {
        this.disallowTouchInterceptionTarget = disallowTouchInterceptionTarget;
    }

    public TouchExclusiveImageView(Context context) {
        super(context);
    }

    public TouchExclusiveImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TouchExclusiveImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (disallowTouchInterceptionTarget != null) {
            // This is requested on every dispatched event, so a parent cannot take over a gesture
            // that started here.
            disallowTouchInterceptionTarget.requestDisallowInterceptTouchEvent(true);
        }
        return super.dispatchTouchEvent(event);
    }

    public void setEqualSidesMode(EqualSidesMode snapToMode) {
        this.snapToMode = snapToMode;
        // Only a layout request remeasures the view; postInvalidate redraws without calling
        // onMeasure again.
        postInvalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        switch (snapToMode) {
            /**
             * REMARK: we can add more mods here if necessary
             */
            case HEIGHT:
                // The height spec is passed for both sides, so the measured view is square at the
                // height.
                super.onMeasure(heightMeasureSpec, heightMeasureSpec);
                break;
            case WIDTH:
                super.onMeasure(widthMeasureSpec, widthMeasureSpec);
                break;
            default:
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    public enum EqualSidesMode {
        /**
         * When we want to make width=height
         */
        HEIGHT,

        /**
         * When we want to make height=width
         */
        WIDTH,

        /**
         * To leave everything as it was before
         */
        NONE;
    }
}
