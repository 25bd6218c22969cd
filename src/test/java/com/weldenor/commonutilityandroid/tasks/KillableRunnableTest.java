/*
 * Checks that a delayed reset, scheduled from a KillableRunnableOnUI while its work is still
 * running, does not tie up the worker thread. A first KillableRunnable records which thread runs
 * its work. The UI runnable then asks for a reset and spins until that thread is seen waiting
 * inside KillableRunnable's nested code. A fresh KillableRunnable must then still run within ten
 * seconds.
 */
package com.weldenor.commonutilityandroid.tasks;

import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class KillableRunnableTest {

    /**
     * Set by the first task's work and read by resetWaiting to inspect that thread.
     */
    private Thread worker;

    @Test
    public void aDelayedResetWhileAMainThreadTaskRunsLeavesTheWorkerFree() throws Exception {
        CountDownLatch ran = new CountDownLatch(1);
        KillableRunnable onWorker = new KillableRunnable() {
            @Override
            protected void doWork() {
                worker = Thread.currentThread();
                ran.countDown();
            }
        };
        onWorker.resetAndRun();
        assertTrue(ran.await(10, TimeUnit.SECONDS));

        KillableRunnableOnUI onMain = new KillableRunnableOnUI() {
            @Override
            protected void doWork() {
                resetAndRun(1000);
                // the worker takes the reset up while this run is still going
                long end = System.currentTimeMillis() + 10000;
                // Spins for at most 10 s, so a reset that is never seen parked still lets the test
                // go on to its final check.
                while (System.currentTimeMillis() < end && !resetWaiting()) {
                    Thread.yield();
                }
            }
        };
        // runs on the main thread, as the main looper runs it
        onMain.run();

        CountDownLatch ranAgain = new CountDownLatch(1);
        new KillableRunnable() {
            @Override
            protected void doWork() {
                ranAgain.countDown();
            }
        }.resetAndRun();
        // Fails if the worker is still held by the reset after 10 s.
        assertTrue(ranAgain.await(10, TimeUnit.SECONDS));
        onMain.kill();
    }

    private boolean resetWaiting() {
        // Parked means WAITING or BLOCKED with a stack frame in a class nested in
        // KillableRunnable, whose names begin with KillableRunnable$.
        Thread.State state = worker.getState();
        return (state == Thread.State.WAITING || state == Thread.State.BLOCKED)
                && Arrays.stream(worker.getStackTrace()).anyMatch(f -> f.getClassName().startsWith(KillableRunnable.class.getName() + "$"));
    }
}
