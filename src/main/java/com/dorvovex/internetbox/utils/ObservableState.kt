package com.dorvovex.internetbox.utils

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

class ObservableState<T>(
    value: T
) {
    /**
     * Holds the latest state even when observers were not informed.
     */
    var value: T = value
        private set

    // THe status is a live data
    private val status: MutableLiveData<T> = MutableLiveData(value)

    // This method emits a new state. The initial one is the one passed in the constructor.
    fun change(inform: Boolean = true, onUi: Boolean = true, transformer: T.() -> T) {
        // The field is updated synchronously; with onUi false, observers see it later through
        // postValue, and rapid posts may be merged into the last value.
        value = transformer(value)
        if (inform) {
            if (onUi) {
                // Setting value directly must happen on the main thread.
                status.value = value
            } else {
                status.postValue(value)
            }
        }
    }

    val observable: LiveData<T>
        get() = status

}
