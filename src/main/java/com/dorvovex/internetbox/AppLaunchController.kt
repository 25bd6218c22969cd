/*
 * Runs a caller-supplied launch action on the computation scheduler, then on the main thread marks
 * the app as launched and notifies observers. Only one launch is pending at a time, because
 * scheduling again or onAppDestroy disposes the previous subscription. Errors are only logged, so
 * the app then stays unlaunched and observers hear nothing.
 */
package com.dorvovex.internetbox

import com.dorvovex.internetbox.utils.IBAppHolder
import com.weldenor.commonutilityandroid.log.Log
import com.weldenor.commonutilityandroid.utils.DisposableUtils
import com.weldenor.commonutilityjava.utils.CustomObservable

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.Callable

class AppLaunchController : CustomObservable() {

	private var launchDisposable: Disposable? = null

	fun scheduleLaunch(launchAction: Callable<Boolean>) {
		DisposableUtils.dispose(launchDisposable)
		launchDisposable =  Observable.fromCallable(launchAction)
				.subscribeOn(Schedulers.computation())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(
						{
							// The Boolean the action returns is ignored: any result, true or
							// false, finishes the launch.
							finishLaunch()
						}
						,{ e ->
							Log.e(this, e)
						}
				)
	}

	private fun finishLaunch() {
		val app = IBAppHolder.getApp()
		app.setLaunched(true)
		notifyObservers()
	}

	fun onAppDestroy(){
		DisposableUtils.dispose(launchDisposable)
	}

}
