/*
 * Exposes the package-private single-observer live data through a public factory method.
 */
package nl.symevan.homengti.internal.util;

import androidx.lifecycle.MutableLiveData;

public class LiveDatas {

  public static <T> MutableLiveData<T> singleObserver() {
    return new MutableLiveDataSingleObserver<>();
  }
}
