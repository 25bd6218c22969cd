/*
 * Shows the tail of the shared log in a scrollable text view and refreshes it while updating is
 * on. enableFieldUpdate starts or stops an RxJava interval that reads the last lines on the
 * computation scheduler and sets them on the main thread. The interval keeps running until it is
 * disabled. Bottom gravity keeps the newest lines in view.
 */
package com.dorvovex.internetbox.views.widgets.logger;

import android.content.Context;
import android.text.method.ScrollingMovementMethod;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.commonutilityandroid.utils.DisposableUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class LoggerTextView extends AppCompatTextView {

    private static final int MAX_LINES_TO_SHOW = 100;
    /**
     * Period of the refresh interval in milliseconds; a change applies only from the next start.
     */
    private int logRefreshDelay = 500;
    private Disposable logsUpdater;

    public LoggerTextView(Context context) {
        super(context);
        init();
    }

    public LoggerTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LoggerTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setGravity(Gravity.BOTTOM | Gravity.LEFT);
        setVerticalScrollBarEnabled(true);
        setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        setMovementMethod(ScrollingMovementMethod.getInstance());
    }

    public void setDisallowTouchTarget(ViewGroup vg) {
        // Returning false leaves the event to the text view's own scrolling; the ancestor is only
        // asked not to intercept it.
        this.setOnTouchListener((view, motionEvent) -> {
            vg.requestDisallowInterceptTouchEvent(true);
            return false;
        });
    }

    /**
     * Clears both the visible text and the stored log, so the next refresh does not bring the old
     * lines back.
     */
    public void clearLogs() {
        setText("");
        DebugModeLogsHelper.clearLogs();
    }

    public void enableFieldUpdate(boolean isEnabled) {
        if (isEnabled)
            startLogsUpdater();
        else
            stopLogsUpdater();
    }

    private void startLogsUpdater() {
        // Disposes any running interval first, so repeated enables do not stack subscriptions.
        DisposableUtils.dispose(logsUpdater);
        // With the default 500 ms, the first read comes after half a second and then every half
        // second; an error is logged and ends the stream.
        logsUpdater = Observable.interval(logRefreshDelay, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.computation())
                .map((aLong) -> DebugModeLogsHelper.getLastLogLines(MAX_LINES_TO_SHOW))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((logs) -> LoggerTextView.this.setText(logs), (error) -> Log.e(this, error));
    }

    private void stopLogsUpdater() {
        DisposableUtils.dispose(logsUpdater);
    }

    public void setLogRefreshDelay(int logRefreshDelay) {
        this.logRefreshDelay = logRefreshDelay;
    }
}
