/*
 * Looks up addresses with Android's Geocoder, either forward from a home address's full name or in
 * reverse from coordinates, and reports one result to a listener on the main thread. Both request
 * methods follow the same path: the pending request of the same kind is disposed, the blocking
 * lookup runs on the computation scheduler, I/O failures are retried a limited number of times,
 * and the outcome becomes the first address or null plus a flag telling the caller whether trying
 * again later makes sense. The synchronous lookup methods can also be called directly and share
 * one lazily created Geocoder.
 */
package com.dorvovex.internetbox.controller.geofencing

import android.location.Address
import android.location.Geocoder
import com.google.android.gms.maps.model.LatLng
import com.weldenor.commonutilityandroid.app.AppHolder
import com.weldenor.commonutilityandroid.log.Log
import com.weldenor.commonutilityandroid.utils.DisposableUtils
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.Observables
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import java.util.Locale
import java.util.concurrent.TimeUnit

class GeocodeRequester {
    /**
     * One disposable per request kind, so a forward and a reverse lookup can run together, but a
     * second call of the same kind cancels the first and its listener is never called.
     */
    private var requestAddressFromLatLngDisposable: Disposable? = null
    private var requestAddressFromLocationNameDisposable: Disposable? = null
    private var geocoder: Geocoder? = null

    fun requestAddressFromLocationName(homeAddressData: HomeAddressData, listener: (address: Address?, retryNeeded: Boolean) -> Unit) {
        DisposableUtils.dispose(requestAddressFromLocationNameDisposable)
        requestAddressFromLocationNameDisposable = Observable.fromCallable { getAddressFromLocationName(homeAddressData.getFullName()) }
            .subscribeOn(Schedulers.computation())
            // Retries I/O failures every RETRY_DELAY ms, giving up after RETRY_MAX_COUNT retries
            .retryWhen {
                // Each error is zipped with the next interval tick, numbered from 0: with
                // RETRY_MAX_COUNT 2, failures paired with ticks 0 and 1 resubscribe, and the third
                // IOException meets tick 2 and is rethrown, so at most three attempts run.
                Observables.zip(it.map { throwable: Throwable? ->
                    if (throwable is IOException) {
                        throwable
                    } else {
                        // Any other throwable ends the retry stream at once and reaches the error
                        // callback unchanged.
                        throw throwable!!
                    }
                }, Observable.interval(RETRY_DELAY, TimeUnit.MILLISECONDS)).map { t -> if (t.second >= RETRY_MAX_COUNT) throw t.first }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { addresses -> listener(if (addresses?.isNotEmpty() == true) addresses[0] else null, false) },
                { throwable ->
                    if (throwable is IOException) {
                        // An IOException left after the retries run out yields retryNeeded true.
                        Log.e(this, throwable.message.toString())
                        listener(null, true)
                    } else {
                        // Other errors, including the NullPointerException that RxJava 2 raises
                        // when the callable returns null, yield retryNeeded false.
                        Log.e(this, throwable.toString())
                        listener(null, false)
                    }
                }
            )
    }

    /**
     * Blocks the calling thread and asks for at most one result.
     */
    fun getAddressFromLocationName(fullName: String?): List<Address>? {
        return getGeocoder()?.getFromLocationName(fullName, 1)
    }

    fun requestAddressFromLatLng(latLng: LatLng, listener: (address: Address?, retryNeeded: Boolean) -> Unit) {
        DisposableUtils.dispose(requestAddressFromLatLngDisposable)
        requestAddressFromLatLngDisposable = Observable.fromCallable { getAddressFromLatLng(latLng) }
            .subscribeOn(Schedulers.computation())
            // Retries I/O failures every RETRY_DELAY ms, giving up after RETRY_MAX_COUNT retries
            .retryWhen {
                // Same pairing as the forward lookup: two retries, then the IOException reaches
                // the error callback.
                Observables.zip(it.map { throwable: Throwable? ->
                    if (throwable is IOException) {
                        throwable
                    } else {
                        throw throwable!!
                    }
                }, Observable.interval(RETRY_DELAY, TimeUnit.MILLISECONDS)).map { t -> if (t.second >= RETRY_MAX_COUNT) throw t.first }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { addresses -> listener(if (addresses?.isNotEmpty() == true) addresses[0] else null, false) },
                { throwable ->
                    if (throwable is IOException) {
                        Log.e(this, throwable.message.toString())
                        // Retrying later may succeed, so the caller is told to retry.
                        listener(null, true)
                    } else {
                        Log.e(this, throwable.toString())
                        listener(null, false)
                    }
                }
            )
    }

    fun getAddressFromLatLng(latLng: LatLng): List<Address>? {
        // Blocking reverse lookup limited to one result.
        return getGeocoder()?.getFromLocation(latLng.latitude, latLng.longitude, 1)
    }

    private fun getGeocoder(): Geocoder? {
        // Built on first use with the default locale at that moment, and then reused by both
        // lookups.
        if (geocoder == null) {
            geocoder = Geocoder(AppHolder.getContext(), Locale.getDefault())
        }
        return geocoder
    }

    companion object {
        /**
         * Period in milliseconds of the interval ticks; a retry waits for its paired tick.
         */
        const val RETRY_DELAY = 200L
        const val RETRY_MAX_COUNT = 2
    }
}
