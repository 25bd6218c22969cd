/*
 * Sends each analytics event to a proxy server through a Retrofit helper, running the request on
 * the IO scheduler and logging the result on the main thread. The subscription of every request is
 * held in one CompositeDisposable, so dispose() can drop all requests still in flight at once.
 */
package com.dorvovex.internetbox.analytics

import com.dorvovex.internetbox.httpclient.AnalyticsToolProxyRetrofitAPIHelper
import com.weldenor.commonutilityandroid.analytics.AnalyticsProxyInterface
import com.weldenor.commonutilityandroid.log.Log
import com.weldenor.commonutilityandroid.utils.DisposableUtils

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class AnalyticsToolProxy : AnalyticsProxyInterface {

    /**
     * Collects the subscription of every trackAnalytics call until dispose() hands them to
     * DisposableUtils.clear.
     */
    private val disposables = CompositeDisposable()

    /**
     * Returns at once without waiting; a failed request is only logged and never reaches the
     * caller.
     */
    override fun trackAnalytics(user: String, type: String, path: String) {
        disposables.add(
                AnalyticsToolProxyRetrofitAPIHelper
                        .getInstance()
                        .sendAnalytics(user, type, path)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                {
                                    Log.d(this, "Analytics proxy request succeed: user:$user type:$type path:$path")
                                },
                                { error ->
                                    Log.e(
                                            this,
                                            "Analytics proxy request error: user:$user type:$type path:$path\"",
                                            error.message
                                    )
                                }
                        )
        )
    }

    /**
     * IBAnalyticsManager calls this when the app moves to the background.
     */
    fun dispose() {
        DisposableUtils.clear(disposables)
    }
}
