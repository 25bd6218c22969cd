/*
 * Factory giving access to the package-private MutableLiveDataSingleObserver constructor.
 */
package com.dorvovex.internetbox.ngti.internal.util;

import androidx.lifecycle.MutableLiveData;

public class LiveDatas {

    public static <T> MutableLiveData<T> singleObserver() {
        return new MutableLiveDataSingleObserver<>();
    }
}
