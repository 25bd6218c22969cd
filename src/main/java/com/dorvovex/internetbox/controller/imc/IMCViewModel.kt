/*
 * Exposes two mutable LiveData boolean flags for observers; this class never writes them.
 */
package com.dorvovex.internetbox.controller.imc

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class IMCViewModel : ViewModel() {

    val isIMCPossible = MutableLiveData<Boolean>()
    val isIMCActive = MutableLiveData<Boolean>()

}
