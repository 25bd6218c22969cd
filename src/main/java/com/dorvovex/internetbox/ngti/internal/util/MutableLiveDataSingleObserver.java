/*
 * LiveData that keeps at most one observer for each lifecycle owner.
 */
package com.dorvovex.internetbox.ngti.internal.util;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

public class MutableLiveDataSingleObserver<T> extends MutableLiveData<T> {

    MutableLiveDataSingleObserver() {
    }

    @Override
    public void observe(LifecycleOwner owner, Observer<? super T> observer) {
        // Removes every observer this owner registered before adding the new one, while observers
        // of other owners stay in place.
        removeObservers(owner);
        super.observe(owner, observer);
    }
}
