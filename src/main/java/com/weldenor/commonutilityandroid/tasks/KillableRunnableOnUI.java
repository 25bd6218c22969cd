package com.weldenor.commonutilityandroid.tasks;

/**
 * <p>
 * Task execution.<br>
 * The implementation does not change the priority of the task.<br>
 * The task runs on the main thread {@link android.os.Handler}.
 * </p>
 * <p>
 * Must be {@link #kill()} every time to destroy the task.<br>
 *
 * @see KillableRunnable
 * @see RunOnUIThread
 * @see #doWork()
 */
@Deprecated
public abstract class KillableRunnableOnUI extends KillableRunnable {
    public KillableRunnableOnUI() {
        // ALL makes every run and every reschedule go through the main-thread Handler. It is set
        // after the super constructor, before any run is possible.
        runOnUIThread = RunOnUIThread.ALL;
    }

    public KillableRunnableOnUI(long repeatPeriod) {
        super(repeatPeriod);
        runOnUIThread = RunOnUIThread.ALL;
    }
}
