package com.dorvovex.internetbox.activities.speedtest

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.dorvovex.internetbox.activities.speedtest.usecase.SpeedTester
import com.dorvovex.internetbox.injection.singleton.ApplicationHolder
import com.dorvovex.internetbox.utils.IBAppHolder
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

/**
 * Runs the speed tests of SpeedTestActivity through SpeedTester and hands their events to the
 * screen. The first test starts when the model is created; a running test is aborted when the
 * screen is left for good.
 */
class SpeedTestViewModel(private val speedTester: SpeedTester) : ViewModel() {

    private val mutableEvents = MutableLiveData<SpeedTestEvents>()
    val events: LiveData<SpeedTestEvents> = mutableEvents

    private var testDisposable: Disposable? = null

    init {
        startNewTest()
    }

    fun startNewTest() {
        testDisposable?.dispose()
        testDisposable = speedTester.startNewTest()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ mutableEvents.value = it }, { mutableEvents.value = SpeedTestEvents.SpeedTestException(it) })
    }

    override fun onCleared() {
        testDisposable?.dispose()
        speedTester.abortTest()
    }
}

/**
 * Builds the SpeedTestViewModel with a SpeedTester on the application and its NAS controller.
 */
class SpeedTestViewModelFactory : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
            SpeedTestViewModel(SpeedTester(ApplicationHolder(IBAppHolder.getApp()), IBAppHolder.getNASController())) as T
}
