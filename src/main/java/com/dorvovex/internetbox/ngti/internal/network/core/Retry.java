/*
 * Tracks a bounded retry budget. mark flags that another attempt is wanted and spends one unit,
 * shouldRetry reports and clears that flag, and reset restores the budget.
 */
package com.dorvovex.internetbox.ngti.internal.network.core;

class Retry {

  private static final int MAX_RETRIES = 2;

  private final SleepStrategy sleepStrategy;
  private int retries = MAX_RETRIES;
  private boolean retry;
  private boolean cancelled;

  Retry(SleepStrategy sleepStrategy) {
    this.sleepStrategy = sleepStrategy;
  }

  boolean shouldRetry() {
    final boolean shouldRetry = retry && retries >= 0;

    retry = false;

    return shouldRetry;
  }

  boolean mark() {
    retry = true;
    // Starting from 2, the first two marks leave 1 and 0 and return true, while the third leaves
    // -1 and returns false.
    return --retries >= 0;
  }

  boolean markAndSleep() {
    final boolean mark = mark();
    sleepStrategy.sleep();

    return mark;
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
