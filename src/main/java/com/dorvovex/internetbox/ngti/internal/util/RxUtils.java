/*
 * Rx helpers that stretch a Single to at least a fixed time, with a default of 1000 ms, and that
 * dispose subscriptions safely.
 */
package com.dorvovex.internetbox.ngti.internal.util;

import android.os.SystemClock;

import io.reactivex.Single;
import io.reactivex.SingleTransformer;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class RxUtils {

    private static final int DEFAULT_DELAY_MILLIS = 1000;

    public static <T> SingleTransformer<T, T> delay() {
        return delay(DEFAULT_DELAY_MILLIS);
    }

    /**
     * Returns a raw Single that emits 0L after the default time.
     */
    public static Single timer() {
        return timer(DEFAULT_DELAY_MILLIS);
    }

    /**
     * Success is delayed by time ms on the computation scheduler. An error is not delayed by delay
     * here; doOnError instead blocks the thread delivering it for time ms, so a failing source
     * also takes at least that long.
     */
    public static <T> SingleTransformer<T, T> delay(int time) {
        return single -> single
                .delay(time, TimeUnit.MILLISECONDS, Schedulers.computation())
                .doOnError(throwable -> SystemClock.sleep(time));
    }

    public static Single<Long> timer(int time) {
        return Single.timer(time, TimeUnit.MILLISECONDS, Schedulers.computation())
                .doOnError(throwable -> SystemClock.sleep(time));
    }

    public static void dispose(Disposable disposable) {
        // Skips null and already disposed handles, so it can be called repeatedly.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }
}
