package nl.symevan.homengti.internal.util;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

/**
 * <p>
 * Keeps at most one observer per lifecycle owner: observing again replaces the owner's previous observers.
 * </p>
 */
public class MutableLiveDataSingleObserver<T> extends MutableLiveData<T> {

  MutableLiveDataSingleObserver() {
  }

  @Override
  public void observe(@NonNull LifecycleOwner owner, @NonNull Observer<? super T> observer) {
    // Without this, repeated observe calls from a recreated view would stack duplicate observers.
    removeObservers(owner);
    super.observe(owner, observer);
  }
}
