/*
 * Keeps the Internet tab's view model flags for speed test, WLAN box, booster and overheat in step
 * with the provider settings, the home box controller and the recommendations controller. start()
 * fills all four flags once. The base class's attach, detach and page-selection hooks call
 * registerObservers and unregisterObservers, which add and remove the settings observer, the guest
 * WLAN updates, the booster subscription and the booster refresh timer. A provider change
 * recomputes the speed test flag and starts or stops the box timers. The overheat request runs on
 * the io scheduler while the page is selected and is disposed when the page is unselected.
 */
package com.dorvovex.internetbox.controller.tab

import com.dorvovex.internetbox.appdata.AppDataManager
import com.dorvovex.internetbox.controller.homebox.HomeBoxController
import com.dorvovex.internetbox.controller.homebox.InternetBoosterReplaySubject
import com.dorvovex.internetbox.controller.navigation.NavigationController
import com.dorvovex.internetbox.controller.settings.SettingsController
import com.dorvovex.internetbox.controller.settings.SettingsLauncher
import com.dorvovex.internetbox.controller.settings.WLANStateUpdater
import com.dorvovex.internetbox.utils.IBAppHolder
import com.dorvovex.internetbox.views.InternetTabViewInterface
import com.weldenor.commonutilityandroid.app.AppHolder
import com.weldenor.commonutilityandroid.log.Log
import com.weldenor.commonutilityandroid.utils.DisposableUtils

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.Observable
import java.util.Observer

/**
 * The view interface is read for its viewModel each time a flag is written, so while viewModel is
 * null every update is skipped.
 */
class InternetTabController(var internetTabViewInterface: InternetTabViewInterface) : MainTabElementController() {
    /**
     * Reacts only to INTERNET_PROVIDER_CHANGED and ignores every other event arg; one
     * canSendNPRequests result decides both timers, so a provider without NP requests stops
     * whichever timers the box supports.
     */
    private val settingsObserver = object : Observer {
        override fun update(o: Observable, arg: Any?) {
            if (SettingsController.EventType.INTERNET_PROVIDER_CHANGED == arg) {
                updateSpeedtestStatus()
                val homeBoxController = HomeBoxController.getInstance()
                if (homeBoxController.isShowWlanBoxSupported) {
                    if (IBAppHolder.getApp().canSendNPRequests()) {
                        homeBoxController.startNHClientWlanBoxStatusRefreshTimer()
                    } else {
                        homeBoxController.stopNHClientWlanBoxRefreshTimer()
                    }
                }

                if (homeBoxController.isShowWlanBoxBoosterSupported) {
                    if (IBAppHolder.getApp().canSendNPRequests()) {
                        homeBoxController.startNHClientWlanBoxBoosterStatusRefreshTimer()
                    } else {
                        homeBoxController.stopNHClientWlanBoxBoosterRefreshTimer()
                    }
                }
            }
        }
    }
    /**
     * Set in registerObservers and disposed in unregisterObservers, and only for boxes that
     * support the booster.
     */
    private var boosterStatusDisposable: Disposable? = null
    /**
     * Also marks a request in flight: if it is non-null and not disposed,
     * updateOverheatStatusIfNeeded starts nothing new.
     */
    private var mitigationDisposable: Disposable? = null

    /**
     * True only when NP requests can be sent and the current provider supports the speed test; a
     * supporting provider without NP requests gives false.
     */
    private fun updateSpeedtestStatus() {
        AppHolder.runOnUiThread {
            internetTabViewInterface.viewModel?.speedtestStatusData?.value = IBAppHolder.getApp().canSendNPRequests() && AppDataManager.getInstance().provider.isSpeedTestSupported
        }
    }

    private fun updateOverheatStatusIfNeeded() {
        val recommendationsController = IBAppHolder.getRecommendationsController()
        // Only start a new request when no previous one is still running
        if (mitigationDisposable == null || mitigationDisposable!!.isDisposed) {
            Log.d(this, "updateOverheatStatusIfNeeded recommendationsController.getOverheatSingle")
            // Observing on the main thread lets the result be written directly, without
            // AppHolder.runOnUiThread; the flag is true when at least one recommendation arrives,
            // and an error only logs and leaves the flag unchanged.
            mitigationDisposable = recommendationsController.overheatSingle
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { recommendations ->
                        Log.d(this, "recommendations ${recommendations.size}")
                        internetTabViewInterface.viewModel?.apply {
                            overheatStatusData?.value = recommendations.isNotEmpty()
                        }
                    },
                    { throwable ->
                        Log.d(this, "throwable ${throwable.message}")
                    }
                )
        }
    }

    private fun updateWlanBoxAndBoosterStatus() {
        val homeBoxController = HomeBoxController.getInstance()
        internetTabViewInterface.viewModel?.apply {
            // Unlike the booster flag, this one is written on the calling thread.
            wlanboxStatusData?.value = homeBoxController.isShowWlanBoxSupported
        }
        val internetBoosterReplaySubject = homeBoxController.internetBoosterReplaySubject
        updateBoosterStatus(homeBoxController, internetBoosterReplaySubject)
    }

    /**
     * Shows the booster only when the box supports it and the replay subject reports it visible;
     * the booster subscription has no observeOn, so the write is moved to the UI thread.
     */
    private fun updateBoosterStatus(
        homeBoxController: HomeBoxController,
        internetBoosterReplaySubject: InternetBoosterReplaySubject
    ) {
        AppHolder.runOnUiThread {
            internetTabViewInterface.viewModel?.apply {
                boosterStatusData?.value =
                    homeBoxController.isShowWlanBoxBoosterSupported && internetBoosterReplaySubject.isHomeBoxInternetBoosterVisible
            }
        }
    }

    override fun registerObservers() {
        IBAppHolder.getSettingsController().addObserver(settingsObserver)
        // the guest tile follows the box while the tab is shown
        SettingsLauncher.getInstance(NavigationController.getInstance().settingsHandler).startGuestWLANUpdate()
        val homeBoxController = HomeBoxController.getInstance()
        if (homeBoxController.isShowWlanBoxBoosterSupported) {
            // Each emission is the replay subject itself, so every item re-reads its current
            // visibility.
            boosterStatusDisposable =
                homeBoxController.internetBoosterReplaySubject.asObservable().subscribeOn(Schedulers.io()).subscribe(
                    { internetBoosterReplaySubject ->
                        updateBoosterStatus(homeBoxController, internetBoosterReplaySubject)
                    },
                    { error ->
                        Log.e(this, "error on observing booster status", error)
                    }
                )
            // Without NP requests the timer stays off here; the settings observer starts or stops
            // it when the provider changes.
            if (IBAppHolder.getApp().canSendNPRequests()) {
                homeBoxController.startNHClientWlanBoxBoosterStatusRefreshTimer()
            }
        }
    }

    override fun unregisterObservers() {
        IBAppHolder.getSettingsController().deleteObserver(settingsObserver)
        // the Live tab's guest card follows the same guest updates
        if (!NavigationController.isLiveVisible()) {
            SettingsLauncher.getInstance(NavigationController.getInstance().settingsHandler).stopGuestWLANUpdate()
        }
        val homeBoxController = HomeBoxController.getInstance()
        // Mirrors registerObservers, which creates the disposable and the timer only for
        // booster-capable boxes.
        if (homeBoxController.isShowWlanBoxBoosterSupported) {
            DisposableUtils.dispose(boosterStatusDisposable)
            homeBoxController.stopNHClientWlanBoxBoosterRefreshTimer()
        }
    }

    /**
     * The base class registers observers first; the overheat check then starts unless a request is
     * still running.
     */
    override fun onTabViewPageSelected() {
        super.onTabViewPageSelected()
        updateOverheatStatusIfNeeded()
    }

    override fun onTabViewPageUnselected() {
        super.onTabViewPageUnselected()
        // Disposing here also clears the in-flight guard, so the next selection can start a fresh
        // overheat request.
        DisposableUtils.dispose(mitigationDisposable)
    }

    override fun isTabVisible(): Boolean {
        return NavigationController.isInternetVisible()
    }

    /**
     * Forces a guest WLAN refresh on each resume, apart from observer registration.
     */
    fun onTabViewResume() {
        WLANStateUpdater.getInstance().forceGuestWLANUpdate()
    }

    /**
     * Refreshes all four flags once but registers nothing; registration stays with the tab
     * lifecycle hooks.
     */
    fun start() {
        WLANStateUpdater.getInstance().forceGuestWLANUpdate()
        updateSpeedtestStatus()
        updateWlanBoxAndBoosterStatus()
        updateOverheatStatusIfNeeded()
    }
}
