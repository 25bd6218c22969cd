/*
 * Keeps one IMCFeatureStatus up to date from router requests, and notifies observers only when an
 * update reports a change. fetchBaseIMCStatusData zips four requests into one base snapshot.
 * fetchConnectionProblemData refreshes only the WAN connection part. Each runs either once or
 * every ten seconds until cancelled. A new call disposes the earlier request of its kind. Changing
 * tethering is followed by a single base refresh, and moving to the background cancels both
 * requests.
 */
package com.dorvovex.internetbox.controller.imc

import com.dorvovex.internetbox.http.responses.INTFResponse
import com.dorvovex.internetbox.http.responses.NMCResponse
import com.dorvovex.internetbox.http.responses.WANInfoResponse
import com.dorvovex.internetbox.httpclient.NPClientRetrofitAPIHelper
import com.weldenor.commonutilityandroid.log.Log
import com.weldenor.commonutilityandroid.utils.DisposableUtils
import com.weldenor.commonutilityjava.utils.CustomObservable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Function4
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

/**
 * Reads the state of the box's mobile (4G) internet backup from the router and tells its observers
 * the IMCFeatureStatus whenever it changes. The WWAN state is required; the interface, NMC and WAN
 * parts are optional and a failure of one of them keeps what was known before.
 */
class InternetMobileConnectController : CustomObservable(), InternetMobileConnectInterface {

    /**
     * Both request chains update this object on io threads, and getIMCStatus returns it as is, so
     * observers always receive this same instance.
     */
    private val imcStatus = IMCFeatureStatus(isIMCSupported = true)
    private var baseDataDisposable: Disposable? = null
    private var connectionProblemDisposable: Disposable? = null

    override fun fetchBaseIMCStatusData(fetchMode: InternetMobileConnectInterface.FetchMode) {
        DisposableUtils.dispose(baseDataDisposable)
        // RxJava forbids null items, so the optional answers are wrapped. A failed INTF, NMC or
        // WAN request becomes an empty wrapper, while a WWAN failure fails the whole zip.
        val request = Single.zip(
            NPClientRetrofitAPIHelper.getINTF().map { Optional(it) }.onErrorReturnItem(Optional<INTFResponse>(null)),
            NPClientRetrofitAPIHelper.getWWAN(),
            NPClientRetrofitAPIHelper.getNMC().map { Optional(it) }.onErrorReturnItem(Optional<NMCResponse>(null)),
            NPClientRetrofitAPIHelper.getConnectionType().map { Optional(it) }.onErrorReturnItem(Optional<WANInfoResponse>(null)),
            Function4 { intf: Optional<INTFResponse>, wwan, nmc: Optional<NMCResponse>, wanInfo: Optional<WANInfoResponse> ->
                BaseIMCData(intf.value, wwan, nmc.value, wanInfo.value)
            })
            .map { imcStatus.setFieldsFromBaseIMCDataResponse(it) }
        // The mapped value says whether the status changed, so polls that change nothing send no
        // notification.
        baseDataDisposable = repeatIfLoop(request, fetchMode)
            .subscribeOn(Schedulers.io())
            .subscribe({ changed -> if (changed) notifyObservers(imcStatus) },
                { error -> Log.e(this, "fetchBaseIMCStatusData", error) })
    }

    override fun cancelIMCStatusDataRequest() {
        DisposableUtils.dispose(baseDataDisposable)
    }

    override fun fetchConnectionProblemData(fetchMode: InternetMobileConnectInterface.FetchMode) {
        DisposableUtils.dispose(connectionProblemDisposable)
        val request = NPClientRetrofitAPIHelper.getConnectionType()
            .map { imcStatus.setFieldsFromWanInfoResponse(it) }
        connectionProblemDisposable = repeatIfLoop(request, fetchMode)
            .subscribeOn(Schedulers.io())
            .subscribe({ changed -> if (changed) notifyObservers(imcStatus) },
                { error -> Log.e(this, "fetchConnectionProblemData", error) })
    }

    override fun cancelConnectionProblemDataRequest() {
        DisposableUtils.dispose(connectionProblemDisposable)
    }

    override fun setGatewayTetheringFunctionalityEnabled(isEnabled: Boolean) {
        // Only on success is the base status read once more, to pick up the new tethering state.
        NPClientRetrofitAPIHelper.setEnableTethering(isEnabled)
            .subscribeOn(Schedulers.io())
            .subscribe({ fetchBaseIMCStatusData(InternetMobileConnectInterface.FetchMode.ONLY_ONCE) },
                { error -> Log.e(this, "setGatewayTetheringFunctionalityEnabled", error) })
    }

    override fun getIMCStatus(): IMCFeatureStatus = imcStatus

    override fun onApplicationMovedToBackground() {
        cancelIMCStatusDataRequest()
        cancelConnectionProblemDataRequest()
    }

    /**
     * IN_LOOP asks again REFRESH_INTERVAL_SECONDS after each answer until cancelled.
     */
    private fun repeatIfLoop(request: Single<Boolean>, fetchMode: InternetMobileConnectInterface.FetchMode) =
        if (fetchMode == InternetMobileConnectInterface.FetchMode.IN_LOOP) {
            // Errors are logged and the request is retried after the same delay, so in loop mode a
            // failure never reaches the subscriber's error handler. repeatWhen starts the next
            // round 10 seconds after each success.
            request.retryWhen { errors ->
                errors.doOnNext { error -> Log.e(this, "repeatIfLoop", error) }
                    .delay(REFRESH_INTERVAL_SECONDS, TimeUnit.SECONDS)
            }
                .repeatWhen { it.delay(REFRESH_INTERVAL_SECONDS, TimeUnit.SECONDS) }.toObservable()
        } else {
            request.toObservable()
        }

    /**
     * A small holder, unrelated to java.util.Optional, that lets a non-null item carry a null
     * value.
     */
    private class Optional<T>(val value: T?)

    companion object {
        private const val REFRESH_INTERVAL_SECONDS = 10L
    }
}
