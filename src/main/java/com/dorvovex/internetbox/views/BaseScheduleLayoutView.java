package com.dorvovex.internetbox.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.dorvovex.internetbox.interfaces.ScheduleViewListener;

/**
 * Base of the layouts that wrap a schedule view with its labels; it binds the subclass's views once
 * they are inflated and keeps the listener told about schedule changes.
 */
public abstract class BaseScheduleLayoutView extends LinearLayout {

    private ScheduleViewListener scheduleViewListener;

    public BaseScheduleLayoutView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseScheduleLayoutView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this);
    }

    public abstract void setSwipeable(boolean swipeable);

    public ScheduleViewListener getListener() {
        return scheduleViewListener;
    }

    public void setListener(ScheduleViewListener listener) {
        this.scheduleViewListener = listener;
    }
}
