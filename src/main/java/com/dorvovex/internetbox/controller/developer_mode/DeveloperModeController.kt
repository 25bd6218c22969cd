/*
 * Derives a developer mode state from the auth token of one DeviceDorvovexSwitch and publishes it
 * to observers as a DeveloperModeState. A caller attaches a device with
 * addListenersAndResolveState and detaches it with removeListeners; while attached, every auth
 * token change on the device is re-resolved and published again. Turning the mode on clears the
 * token through the HAEngineController and asks the device over its IP to update it. Turning it
 * off sets a new random token locally. Every toggle attempt blocks further toggles for a short
 * period, and the app lifecycle hooks pause that unlock and roll back an unfinished request.
 */
package com.dorvovex.internetbox.controller.developer_mode

import com.dorvovex.internetbox.R
import com.dorvovex.internetbox.dialog.utils.DialogInterface
import com.dorvovex.internetbox.dialog.utils.DialogListener
import com.dorvovex.internetbox.httpclient.DorvovexSwitchAPIHelper
import com.dorvovex.internetbox.utils.IBAppHolder
import com.weldenor.commonutilityandroid.analytics.AnalyticsAction
import com.weldenor.commonutilityandroid.app.AppHolder
import com.weldenor.commonutilityandroid.log.Log
import com.weldenor.commonutilityandroid.utils.DisposableUtils
import com.weldenor.commonutilityjava.utils.BaseTextUtils
import com.weldenor.commonutilityjava.utils.CustomObservable
import com.weldenor.redisconnectionlibrary.models.devices.DeviceDorvovexSwitch
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.util.Observer
import java.util.concurrent.TimeUnit

/**
 * Extending CustomObservable means every notifyObservers call in this class sends a
 * DeveloperModeState to the registered observers.
 */
class DeveloperModeController : CustomObservable() {

    /**
     * Holds the token from just before the on-request clears it, so it can be written back if the
     * request fails or the app goes to the background mid-request.
     */
    internal var lastKnownAuthToken: String? = null
    private var setTokenDisposable: Disposable? = null
    /**
     * Stays false for LOCK_INTERACTION_DURATION_IN_SEC after any toggle attempt, and only the
     * delayed subscription in lockInteractionForFixedPeriod sets it back to true.
     */
    private var isDeveloperModeInteractionPermited = true
    private var delayUnlockDeveloperModeClick: Disposable? = null

    var currentDorvovexSwitch: DeviceDorvovexSwitch? = null

    enum class DeveloperModeState {
        ON, OFF, NOT_PRESENT
    }

    /**
     * Call this before toggling, because both toggle methods and resolveCurrentState do nothing
     * while currentDorvovexSwitch is null. Pair it with removeListeners so the observer is not
     * left attached to a previous device.
     */
    fun addListenersAndResolveState(dorvovexSwitch: DeviceDorvovexSwitch) {
        currentDorvovexSwitch = dorvovexSwitch
        currentDorvovexSwitch?.addObserver(dorvovexSwitchObserver)
        resolveCurrentState()
    }

    fun removeListeners() {
        currentDorvovexSwitch?.deleteObserver(dorvovexSwitchObserver)
        currentDorvovexSwitch = null
    }

    /**
     * Reacts only to the "meta:auth_token" key and re-resolves on the UI thread, so the state is
     * always recomputed and published there whatever thread reported the change.
     */
    private val dorvovexSwitchObserver = Observer { observable, arg ->
        if (observable is DeviceDorvovexSwitch && arg == "meta:auth_token") {
            AppHolder.runOnUiThread(Runnable { resolveCurrentState() })
        }
    }

    fun turnOnDeveloperMode() {
        currentDorvovexSwitch?.let { device ->
            val app = IBAppHolder.getApp()
            // With remote access or an offline device nothing is changed, and dismissing the
            // dialog sends OFF so that the toggle shown to the user flips back.
            if (app.isRemoteAccess || !device.isOnline) {
                Log.d(this, "DevModeONFailed, remoteAccess : ${app.isRemoteAccess} isOnline : ${device.isOnline}")
                AnalyticsAction.build(R.string.analytics_DeviceInformation, R.string
                        .analytics_DeveloperModeToggleOnFailed).send()
                IBAppHolder.getDialogAPI()
                        .showDeveloperModeNotAccessibleDialog(object : DialogListener {
                            override fun onClick(it: DialogInterface) {
                                notifyObservers(DeveloperModeState.OFF)
                            }
                        })
            } else {
                // Publishes the current state first, so a blocked attempt still leaves observers
                // matching the device; a blocked attempt also restarts the lock timer.
                resolveCurrentState()
                if (!isDeveloperModeInteractionPermited) {
                    Log.d(this, "DevModeONFailed, interactionNotPermited")
                    lockInteractionForFixedPeriod()
                    return
                }

                // A null token means the mode is not present and nothing is done; the empty check
                // below stops when the mode is already on.
                val currentAuthToken = device.authToken ?: return

                if (currentAuthToken.isEmpty()) {
                    Log.d(this, "DevModeONFailed, " +
                            "currentAuthTokenIsEmpty : ${currentAuthToken.isEmpty()}" +
                            " desiredMode :ON")
                    return
                }

                lockInteractionForFixedPeriod()
                val haeController = IBAppHolder.getHAEngineController()
                AnalyticsAction.build(R.string.analytics_DeviceInformation, R.string
                        .analytics_DeveloperModeToggleOn).send()
                DisposableUtils.dispose(setTokenDisposable)
                // Without an IP address no request is sent, and only the lock set above takes
                // effect.
                device.ipAddress?.let { deviceIP ->
                    lastKnownAuthToken = device.authToken
                    // The token is cleared locally right away, before the device has answered.
                    haeController.setAuthToken(device, "")

                    // The earlier request was disposed just above, so only one token request is
                    // pending at a time, and its callbacks run on the main thread.
                    setTokenDisposable = DorvovexSwitchAPIHelper.instance
                            .setToken(deviceIP)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(Consumer {
                                Log.d(this, "update success")
                                haeController.setAuthToken(device, "")
                            }, Consumer {
                                Log.d(this, "error while updating token: ${it.message}")
                                // restore the token that was active before the request
                                lastKnownAuthToken?.let { haeController.setAuthToken(device, it) }
                                AnalyticsAction.build(R.string.analytics_DeviceInformation, R.string.analytics_DeveloperModeToggleOnFailed).send()
                                IBAppHolder.getDialogAPI().showDeveloperModeNotAccessibleDialog(object : DialogListener {
                                    override fun onClick(it: DialogInterface) {
                                        resolveCurrentState()
                                    }
                                })
                            })
                }
            }
        }
    }

    fun turnOffDeveloperMode() {
        currentDorvovexSwitch?.let { device ->
            val currentAuthToken = device.authToken ?: return
            // Built before the checks below, so a new random value is generated on every call,
            // including calls that return early.
            val newAuthToken = BaseTextUtils.getRandomString(16, 4, 5)

            resolveCurrentState()
            if (!isDeveloperModeInteractionPermited) {
                Log.d(this, "DevModeOFFFailed, interactionNotPermited")
                lockInteractionForFixedPeriod()
                return
            }

            // A non-empty token means the mode is already off, so nothing is changed. Unlike
            // turning on, switching off only updates the token through the HAEngineController and
            // sends no request to the device.
            if (currentAuthToken.isNotEmpty()) {
                Log.d(this, "DevModeOFFFailed, " +
                        "currentAuthTokenIsEmpty : ${currentAuthToken.isEmpty()} " +
                        "desiredMode: OFF")
                return
            }

            lockInteractionForFixedPeriod()
            AnalyticsAction.build(R.string.analytics_DeviceInformation, R.string.analytics_DeveloperModeToggleOff).send()
            IBAppHolder.getHAEngineController().setAuthToken(device, newAuthToken)
        }
    }

    /**
     * Example: token "" publishes ON, "abc" publishes OFF and a null token publishes NOT_PRESENT.
     * Observers are notified on every call, even when the state has not changed.
     */
    internal fun resolveCurrentState() {
        currentDorvovexSwitch?.let { switch ->
            // an empty auth token means developer mode is on
            var devModeState: DeveloperModeState? = switch.authToken?.let { authToken ->
                when (authToken.isEmpty()) {
                    true -> DeveloperModeState.ON
                    false -> DeveloperModeState.OFF
                }
            }
            // The run block executes only when the token was null and no state was derived.
            devModeState?.let {} ?: run {
                Log.d(this, "DevMode not present")
                devModeState = DeveloperModeState.NOT_PRESENT
            }
            notifyObservers(devModeState)
        }
    }

    /**
     * Each call disposes the pending unlock and starts a new timer, so with repeated calls the
     * lock ends two seconds after the last call.
     */
    private fun lockInteractionForFixedPeriod() {
        isDeveloperModeInteractionPermited = false
        DisposableUtils.dispose(delayUnlockDeveloperModeClick)
        delayUnlockDeveloperModeClick = Observable
                .just(this)
                .delay(LOCK_INTERACTION_DURATION_IN_SEC, TimeUnit.SECONDS, Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer { isDeveloperModeInteractionPermited = true }, Consumer { Log.d(this, it) })
    }


    /**
     * Schedules a new unlock to replace the one that onApplicationMovedToBackground disposed.
     */
    fun onApplicationMovedFromBackground() {
        if (!isDeveloperModeInteractionPermited) {
            lockInteractionForFixedPeriod()
        }
    }

    /**
     * Disposing the pending unlock here leaves interaction blocked until the app returns to the
     * foreground and a new unlock is scheduled.
     */
    fun onApplicationMovedToBackground() {
        DisposableUtils.dispose(delayUnlockDeveloperModeClick)
        // A request that is still running means the token was cleared locally but not yet
        // confirmed, so the saved token is written back before the request is dropped.
        if (setTokenDisposable?.isDisposed == false) {
            currentDorvovexSwitch?.let { device ->
                lastKnownAuthToken?.let { IBAppHolder.getHAEngineController().setAuthToken(device, it) }
            }
        }
        DisposableUtils.dispose(setTokenDisposable)
    }

    fun disconnect() {
    }

    companion object {
        /**
         * Length of the toggle lock, read in seconds through TimeUnit.SECONDS.
         */
        private const val LOCK_INTERACTION_DURATION_IN_SEC = 2L
    }
}
