/*
 * Holds the latest Internet Booster status and republishes itself through a ReplaySubject whenever
 * a status or an error arrives. successConsumer and errorConsumer are meant for a subscription.
 * Both of them clear isLoading and emit this object. Only success stores the status, so after an
 * error the previous status stays in place. Subscribers reach it through asObservable and then
 * read the derived properties.
 */
package com.dorvovex.internetbox.controller.homebox

import com.dorvovex.internetbox.R
import com.dorvovex.internetbox.ngti.NHBoosterStatus
import com.weldenor.commonutilityandroid.app.AppHolder
import io.reactivex.Observable
import io.reactivex.functions.Consumer
import io.reactivex.subjects.ReplaySubject

class InternetBoosterReplaySubject {
    private var mNHBoosterStatus: NHBoosterStatus? = null

    /**
     * Stays true until the first success or error is received.
     */
    var isLoading = true

    /**
     * Hidden while no status has arrived, and also when the status is error or not provisioned.
     */
    val isHomeBoxInternetBoosterVisible: Boolean
        get() = mNHBoosterStatus != null && mNHBoosterStatus != NHBoosterStatus.NHBoosterStatusError && mNHBoosterStatus != NHBoosterStatus.NHBoosterStatusNotProvisioned

    /**
     * The ReplaySubject has no size bound, so a late subscriber gets every past emission. Each
     * emission is this same object, so every replay shows the current state.
     */
    private val notifier = ReplaySubject.create<InternetBoosterReplaySubject>()

    val successConsumer: Consumer<NHBoosterStatus?> = Consumer {
        isLoading = false
        mNHBoosterStatus = it
        notifier.onNext(this)
    }

    val errorConsumer: Consumer<Throwable?> = Consumer{
        isLoading = false
        notifier.onNext(this)
    }

    val internetBoosterStatus: String?
        get() {
            val status = mNHBoosterStatus
            return if(status == null) {
                null
            } else {
                when (status) {
                    // Working connections map to an empty string, which keeps them distinct from
                    // the null returned before any status arrives.
                    NHBoosterStatus.NHBoosterStatusGoodConnection, NHBoosterStatus.NHBoosterStatusWeakConnection -> ""
                    NHBoosterStatus.NHBoosterStatusNoCellularSignal, NHBoosterStatus.NHBoosterStatusError -> AppHolder.getString(R.string.InternetBoosterStatusNoSignal)
                    NHBoosterStatus.NHBoosterStatusProvisioned, NHBoosterStatus.NHBoosterStatusOffline, NHBoosterStatus.NHBoosterStatusNotProvisioned -> AppHolder.getString(R.string.InternetBoosterStatusNotConnected)
                    NHBoosterStatus.NHBoosterStatusServiceUnavailable -> AppHolder.getString(R.string.InternetBoosterStatusUnavailable)
                    NHBoosterStatus.NHBoosterStatusNotSupported -> AppHolder.getString(R.string.InternetBoosterStatusNotSupported)
                }
            }
        }

    val isInternetBoosterWorking: Boolean
        get() = mNHBoosterStatus == NHBoosterStatus.NHBoosterStatusGoodConnection || mNHBoosterStatus == NHBoosterStatus.NHBoosterStatusWeakConnection

    fun asObservable(): Observable<InternetBoosterReplaySubject> {
        return notifier
    }
}
