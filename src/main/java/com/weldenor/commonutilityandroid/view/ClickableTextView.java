/*
 * Text view with its own timed long click. A touch down schedules performLongClick on a Handler
 * after a set delay, and the gesture ending removes it. The setters turn off the platform long
 * click so that only this delay applies.
 */
package com.weldenor.commonutilityandroid.view;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

public class ClickableTextView extends AppCompatTextView {
    /**
     * Five seconds in milliseconds, for callers of the two-argument setter.
     */
    public static final long CUSTOM_LONG_CLICK_TIMEOUT = 5000;
    /**
     * Two seconds; the one-argument setter restores it.
     */
    private final long DEFAULT_LONG_CLICK_TIMEOUT = 2000L;
    private long timeout = DEFAULT_LONG_CLICK_TIMEOUT;
    /**
     * Bound to the looper of the thread that builds the view.
     */
    private final Handler handler = new Handler();
    private final Runnable actionOnLongClick = this::performLongClick;

    public ClickableTextView(Context context) {
        super(context);
        setClickable(true);
    }

    public ClickableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }

    public ClickableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setClickable(true);
    }

    @Override
    public void setOnLongClickListener(View.OnLongClickListener l) {
        super.setOnLongClickListener(l);
        // Must follow super, because the platform setter marks the view long-clickable again.
        setLongClickable(false);
        timeout = DEFAULT_LONG_CLICK_TIMEOUT;
    }

    public void setOnLongClickListener(View.OnLongClickListener l, long timeout) {
        super.setOnLongClickListener(l);
        setLongClickable(false);
        this.timeout = timeout;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A lifted or cancelled gesture removes the pending long click.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Delay in milliseconds; ACTION_MOVE does not remove it, so a held or sliding
                // finger both fire.
                handler.postDelayed(actionOnLongClick, timeout);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                handler.removeCallbacks(actionOnLongClick);
                break;
        }
        // The superclass handles clicks; its own long click is off (setLongClickable(false) in the setters).
        return super.onTouchEvent(event);
    }
}
