/*
 * Holds four observable boolean status flags in one ViewModel that the internet box tab views
 * share and observe.
 */
package com.dorvovex.internetbox.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class InternetTabViewModel: ViewModel() {
    val speedtestStatusData = MutableLiveData<Boolean>()
    val boosterStatusData = MutableLiveData<Boolean>()
    val wlanboxStatusData = MutableLiveData<Boolean>()
    val overheatStatusData = MutableLiveData<Boolean>()
}
