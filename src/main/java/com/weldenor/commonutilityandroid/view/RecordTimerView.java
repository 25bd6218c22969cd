/*
 * Shows elapsed time as HH:mm:ss next to a dot, redrawn by a task that runs on the UI thread.
 * Setting any visibility other than GONE shows the dot and starts the task, and GONE hides the dot
 * and kills it. The child views are bound in onFinishInflate. Detaching kills a running task but
 * keeps timerRunning set, so re-attaching calls resume(), which keeps the start time already
 * taken. The resetAndRun(long) override is the only place that sets startTime, and doWork reads
 * it.
 */
package com.weldenor.commonutilityandroid.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.weldenor.commonutilityandroid.R2;
import com.weldenor.commonutilityandroid.tasks.KillableRunnable;
import com.weldenor.commonutilityandroid.tasks.KillableRunnableOnUI;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class RecordTimerView extends LinearLayout {
    @BindView(R2.id.record_dot)
    protected View recordDot;
    @BindView(R2.id.record_timer)
    protected TextView recordTimer;

    private KillableRunnable updateTimerTask = new UpdateTimerTask();
    /**
     * True from the last non-GONE setVisibility until the next GONE. Attach and detach read it to
     * decide whether to resume or kill the task.
     */
    private boolean timerRunning;

    public RecordTimerView(Context context) {
        super(context);
    }

    public RecordTimerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RecordTimerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A timer stopped by GONE stays stopped after a re-attach.
        if (timerRunning) {
            ((UpdateTimerTask) updateTimerTask).resume();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (timerRunning) {
            updateTimerTask.kill();
        }
        super.onDetachedFromWindow();
    }

    @Override
    public void setVisibility(int visibility) {
        // Repeating the current visibility does nothing, so an already running count is not
        // restarted.
        if(getVisibility() != visibility) {
            super.setVisibility(visibility);
            // Every value other than GONE takes the else branch, including INVISIBLE, so an
            // invisible view still runs the timer.
            if (visibility == GONE) {
                if (recordDot != null) {
                    recordDot.setVisibility(GONE);
                }
                updateTimerTask.kill();
                timerRunning = false;
            } else {
                if (recordDot != null) {
                    recordDot.setVisibility(VISIBLE);
                }
                updateTimerTask.resetAndRun();
                timerRunning = true;
            }
        }
    }

    public class UpdateTimerTask extends KillableRunnableOnUI {
        private static final String RECORD_TIMER_FORMAT = "HH:mm:ss";
        private static final int DELAY = 500;

        private SimpleDateFormat format;
        private Date startTime;

        public UpdateTimerTask() {
            super(DELAY);
            format = new SimpleDateFormat(RECORD_TIMER_FORMAT);
            // UTC lets a millisecond difference format as a duration with no local offset, e.g.
            // 3,725,000 ms gives "01:02:05". HH is the hour of the day, so 90,000,000 ms (25 h)
            // shows "01:00:00".
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
        }

        @Override
        public void resetAndRun(long delay) {
            startTime = new Date();
            super.resetAndRun(delay);
        }

        /**
         * Runs again from the start time already taken, so the count goes on after a re-attach.
         */
        void resume() {
            // Calling super skips this class's override, so startTime is not replaced.
            super.resetAndRun(0);
        }

        @Override
        protected void doWork() {
            Date currentTime = new Date();
            // startTime must already be set, which happens through the override above.
            long delta = currentTime.getTime() - startTime.getTime();
            Date date = new Date(delta);
            String timeString = format.format(date);
            recordTimer.setText(timeString);
            repeat();
        }
    }
}
