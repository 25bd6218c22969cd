package com.weldenor.commonutilityandroid.tasks;

import android.os.Handler;
import android.os.Looper;

import com.weldenor.commonutilityandroid.log.Log;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * <p>
 * Task execution.<br>
 * The implementation does not change the priority of the task.<br>
 * If the task is running, a call to {@code resetAndRun} with {@code timeToGo == 0} is ignored.<br>
 * If {@code kill} is called, further execution is stopped.
 * </p>
 * <p>
 * NOT thread-safe<br>
 * Must be {@link #kill()} every time to destroy the task.
 * </p>
 */
@Deprecated
public abstract class KillableRunnable implements Runnable {
    /**
     * One thread is shared by every instance, so a long doWork delays all other non-UI tasks and
     * resets.
     */
    private static final ScheduledExecutorService worker = Executors.newSingleThreadScheduledExecutor();
    private static Handler handler = new Handler(Looper.getMainLooper());
    protected boolean isKilled;
    protected RunOnUIThread runOnUIThread = RunOnUIThread.NONE;
    private ScheduledFuture schedule;
    private boolean repeat;
    private long repeatDelay;
    private boolean isStarted;
    private boolean isRunning;

    /**
     * Nie powtarzające się zadanie {@code this}.
     */
    public KillableRunnable() {
    }

    /**
     * Powtarzające się zadanie {@code this}.
     *
     * @param repeatDelay : Period of inactivity.
     */
    public KillableRunnable(long repeatDelay) {
        this.repeatDelay = repeatDelay;
    }

    /**
     * Rozpoczyna, lub wznawia wykonywanie natychmiast.
     * <p>
     * Odpowiada poleceniu {@code resetAndRun(0l)}
     */
    public void resetAndRun() {
        resetAndRun(0l);
    }

    /**
     * Rozpoczyna lub wznawia wykonywanie z opóźnieniem {@code timeToGo}.<br>
     * Jeśli zadanie jest w toku:<br>
     * {@code timeToGo == 0} - polecenie jest ignorowane.<br>
     * {@code timeToGo > 0} - czeka na zakończenie bieżącego zadania, a potem wykona zadanie po podanym czasie.
     *
     * @param timeToGo : deferred time to start.
     */
    public void resetAndRun(final long timeToGo) {
        // All resets are queued on the shared single worker thread, so they run one at a time in
        // call order, after any task run already queued there.
        worker.execute(new Runnable() {
            @Override
            public void run() {
                Log.v(this, "resetAndRun start");
                // Drops the pending run before checking state, so a queued run cannot start while
                // this reset waits for the current one.
                cancel();
                synchronized (KillableRunnable.this) {
                    // A run in progress already covers an immediate request, so only delayed
                    // requests wait for it to finish.
                    if (isRunning && timeToGo == 0) return;

                    while (isRunning) {
                        try {
                            Log.v(this, "waiting for task running end");
                            // Waits on the task, which the run method notifies when it ends.
                            KillableRunnable.this.wait();
                        } catch (InterruptedException e) {
                            Log.v(this, "waiting interrupted");
                        }
                    }

                    Log.v(this, "resetAndRun");
                    // Cancelled again because a run finishing during the wait may have scheduled
                    // its own repeat.
                    cancel();
                    isStarted = true;
                    isKilled = false;
                    execute(timeToGo);
                }
            }
        });
    }

    @Override
    public final void run() {
        // Checked outside the lock, so a run that is killed or already running returns at once
        // instead of queueing behind the monitor.
        if (isKilled || isRunning) {
            return;
        } else {
            isStarted = true;
        }

        synchronized (this) {
            isRunning = true;
            Log.d(this, "started");
            doWork();

            // A repeat needs both repeat() called during doWork and repeatDelay greater than 0.
            // For example, repeat(0) does not reschedule.
            if (shouldRepeat()) {
                execute(repeatDelay);
                // The flag is cleared so each repeat must be requested again from within the next
                // doWork.
                repeat = false;
            } else {
                isStarted = false;
            }

            isRunning = false;
            notifyAll();
            Log.v(this, "finished");
        }
    }

    protected abstract void doWork();

    /**
     * Kill this runnable.
     */
    public void kill() {
        // Only blocks runs that have not started yet. A doWork in progress still finishes, and a
        // later resetAndRun clears this flag.
        isKilled = true;
        isStarted = false;
    }

    private void execute(long timeToGo) {
        if (runOnUIThread.equals(RunOnUIThread.ALL)) {
            // The task goes to the main looper. The worker is not used, so schedule stays unset
            // and cancel removes callbacks instead.
            handler.postDelayed(this, timeToGo);
        } else {
            schedule = worker.schedule(this, timeToGo, TimeUnit.MILLISECONDS);
        }
    }

    private void cancel() {
        if (runOnUIThread.equals(RunOnUIThread.ALL)) {
            handler.removeCallbacks(this);
        } else if (schedule != null) {
            schedule.cancel(false);
        }
    }

    /**
     * Powoduje powtórzenie wykonywania zadnai po zakończeniu wykonywanej czynności.
     * <p>
     * NIE przerywa wykonywanego zadania. Działa tylko w trakcie wykonywania zadania,
     * a powtórzenie nastąpi tylko przy {@code repeatDelay > 0}.
     * <p>
     * Jeśli wykonywanie zadania powinno się przerwać należy użyć polecenia {@code kill} w ciele metody.
     */
    protected void repeat() {
        // Outside of doWork this does nothing, so a repeat cannot be requested ahead of time.
        if (isRunning) repeat = true;
    }

    /**
     * Powoduje powtórzenie wykonywania zadnai po zakończeniu wykonywanej czynności.
     * <p>
     * NIE przerywa wykonywanego zadania, równoznaczne z poleceniem:
     * <p>
     * {@code repeat(); repeatDelay = repeatDelay_;}
     * <p>
     * Jeśli wykonywanie zadania powinno się przerwać należy użyć polecenia {@code kill} w ciele metody.
     *
     * @param repeatDelay_ it is a repeat delay
     * @see #repeat()
     */
    protected void repeat(long repeatDelay_) {
        repeat();
        this.repeatDelay = repeatDelay_;
    }

    private boolean shouldRepeat() {
        // The 0l default from the no-argument constructor makes that form non-repeating unless
        // repeat(long) sets a positive delay.
        return repeat && repeatDelay > 0l;
    }

    public boolean isKilled() {
        return isKilled;
    }

    public boolean isStarted() {
        return isStarted;
    }

    public boolean isRepeat() {
        return repeat;
    }

    protected enum RunOnUIThread {
        NONE, PART, ALL
    }


}
