/*
 * Tracks a small retry budget: callers mark a failed attempt, then ask shouldRetry whether to try
 * again; reset restores the budget and cancel spends it.
 */
package nl.symevan.homengti.internal.network.core;

class Retry {
    private static final int MAX_RETRIES = 2;
    private final SleepStrategy sleepStrategy;
    private boolean cancelled;
    private boolean retry;
    /**
     * Starting at 2, successive mark calls leave 1, 0, then -1, so the first two marks return true
     * and the third returns false.
     */
    private int retries = MAX_RETRIES;

    Retry(SleepStrategy sleepStrategy) {
        this.sleepStrategy = sleepStrategy;
    }

    boolean shouldRetry() {
        boolean shouldRetry = retry && retries >= 0;
        // Clearing the flag means each mark allows at most one true answer.
        retry = false;
        return shouldRetry;
    }

    boolean mark() {
        retry = true;
        return ((--retries) >= 0);
    }

    boolean markAndSleep() {
        boolean shouldRetry = mark();
        sleepStrategy.sleep();
        return shouldRetry;
    }

    public void reset() {
        cancelled = false;
        retries = MAX_RETRIES;
        retry = false;
    }

    public void cancel() {
        retries = 0;
        cancelled = true;
    }

    boolean isCancelled() {
        return cancelled;
    }

    interface SleepStrategy {
        void sleep();
    }
}
