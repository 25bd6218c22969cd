/*
 * Null-tolerant helpers for RxJava disposables: disposing several at once, clearing a composite,
 * and asking whether a subscription is still live.
 */
package com.weldenor.commonutilityandroid.utils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class DisposableUtils {

    public static void dispose(Disposable... disposables) {
        // An explicit null argument arrives here as a null array and is ignored; null entries
        // inside the array are skipped below.
        if (disposables == null) {
            return;
        }
        for (Disposable disposable : disposables) {
            if (disposable != null && !disposable.isDisposed()) {
                disposable.dispose();
            }
        }
    }

    public static void clear(CompositeDisposable disposables) {
        if (disposables != null) {
            disposables.clear();
        }
    }

    public static boolean isEmitting(Disposable disposable) {
        // Null counts as not emitting, so a subscription that was never made and one already
        // disposed are treated alike.
        return disposable != null && !disposable.isDisposed();
    }

    public static boolean notEmitting(Disposable disposable) {
        return !isEmitting(disposable);
    }
}
