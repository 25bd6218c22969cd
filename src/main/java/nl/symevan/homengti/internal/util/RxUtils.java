/*
 * Provides a transformer that delays emissions on the computation scheduler, and a dispose helper
 * that accepts null.
 */
package nl.symevan.homengti.internal.util;

import android.os.SystemClock;

import androidx.annotation.NonNull;

import io.reactivex.ObservableTransformer;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class RxUtils {

  private static final int DEFAULT_DELAY_MILLIS = 1000;

  @NonNull
  public static <T> ObservableTransformer<T, T> delay() {
    return delay(DEFAULT_DELAY_MILLIS);
  }

  @NonNull
  public static <T> ObservableTransformer<T, T> delay(int milliseconds) {
    // Delay passes errors through without waiting, so doOnError sleeps the delivering thread for
    // the same time; the default is 1000 ms.
    return upstream -> upstream.delay(milliseconds, TimeUnit.MILLISECONDS, Schedulers.computation())
        .doOnError(throwable -> SystemClock.sleep(milliseconds));
  }

  public static void dispose(Disposable disposable) {
    if (disposable != null && !disposable.isDisposed()) {
      disposable.dispose();
    }
  }
}
