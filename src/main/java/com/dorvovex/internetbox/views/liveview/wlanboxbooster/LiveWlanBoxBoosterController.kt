/*
 * Shows the WLAN box booster item and the WLAN box good and poor connection items on the live tab,
 * driven by two streams from HomeBoxController. registerObservers subscribes to each stream only
 * when its support flag is set. Each emission is handled on the main thread, where it toggles the
 * items and writes its values into the view model, and registerObservers also starts the matching
 * refresh timer when requests may be sent. unregisterObservers disposes the stored subscriptions
 * and stops the timers. Each registerObservers call should be matched by unregisterObservers,
 * because a second registration replaces the stored disposable.
 */
package com.dorvovex.internetbox.views.liveview.wlanboxbooster

import com.dorvovex.internetbox.controller.homebox.HomeBoxController
import com.dorvovex.internetbox.controller.homebox.InternetBoosterReplaySubject
import com.dorvovex.internetbox.controller.homebox.WlanBoxReplaySubject
import com.dorvovex.internetbox.controller.tab.LiveTabController
import com.dorvovex.internetbox.utils.IBAppHolder
import com.dorvovex.internetbox.views.liveview.LiveViewItemId
import com.weldenor.commonutilityandroid.log.Log
import com.weldenor.commonutilityandroid.utils.DisposableUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

class LiveWlanBoxBoosterController(private val liveTabController: LiveTabController) {

    /**
     * Null until registerObservers subscribes to the booster stream while booster support is on;
     * it is disposed in unregisterObservers.
     */
    private var boosterStatusDisposable: Disposable? = null

    /**
     * Null until registerObservers subscribes to the WLAN box stream while WLAN box support is on;
     * it is disposed in unregisterObservers.
     */
    private var wlanBoxDisposable: Disposable? = null

    fun registerObservers() {

        val homeboxController = HomeBoxController.getInstance()

        if (homeboxController.isShowWlanBoxBoosterSupported) {

            // Subscription work runs on the computation scheduler, while results are delivered on
            // the main thread because they change tab items and view model values.
            boosterStatusDisposable = homeboxController.internetBoosterReplaySubject.asObservable()
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Consumer<InternetBoosterReplaySubject> {
                    override fun accept(internetBoosterReplaySubject: InternetBoosterReplaySubject) {
                        // The support flag is checked again at each emission, so the item is
                        // hidden if support turns off after subscribing, even when the booster
                        // reports itself visible.
                        liveTabController.setItemPresent(
                                LiveViewItemId.WLAN_BOX_INTERNET_BOOSTER,
                                homeboxController.isShowWlanBoxBoosterSupported
                                        && internetBoosterReplaySubject.isHomeBoxInternetBoosterVisible
                        )

                        // With a null view model these values are skipped, but the item's presence
                        // is still updated.
                        liveTabController.liveView.getViewModel()?.internetBoosterStatusData?.value = internetBoosterReplaySubject.internetBoosterStatus
                        liveTabController.liveView.getViewModel()?.internetBoosterOnData?.value = internetBoosterReplaySubject.isInternetBoosterWorking
                    }
                },
                        object : Consumer<Throwable> {
                            override fun accept(throwable: Throwable) {
                                // In RxJava an error ends the subscription, so no further booster
                                // updates arrive until registerObservers runs again.
                                Log.e(this@LiveWlanBoxBoosterController, "error on observing booster status", throwable)
                            }
                        })

            // The timer only starts when requests are allowed, but unregisterObservers stops it in
            // either case.
            if (IBAppHolder.getApp().canSendNPRequests()) {
                homeboxController.startNHClientWlanBoxBoosterStatusRefreshTimer()
            }
        } else {
            // Without booster support the item is removed outright rather than only hidden.
            liveTabController.removeItem(LiveViewItemId.WLAN_BOX_INTERNET_BOOSTER)
        }

        if (homeboxController.isShowWlanBoxSupported) {

            wlanBoxDisposable = homeboxController.wlanBoxReplaySubject.asObservable()
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Consumer<WlanBoxReplaySubject> {
                    override fun accept(wlanBoxReplaySubject: WlanBoxReplaySubject) {

                        // The good and poor items are set independently, so both can be shown at
                        // once when both visibility flags are true.
                        liveTabController.setItemPresent(
                                LiveViewItemId.WLAN_BOX_GOOD,
                                (homeboxController.isShowWlanBoxSupported && wlanBoxReplaySubject.isHomeBoxGoodConnectionVisible)
                        )

                        liveTabController.setItemPresent(
                                LiveViewItemId.WLAN_BOX_POOR,
                                (homeboxController.isShowWlanBoxSupported && wlanBoxReplaySubject.isHomeBoxPoorConnectionVisible)
                        )

                        // The counts are written even when the matching item has just been hidden.
                        liveTabController.liveView.getViewModel()?.wlanBoxGoodConnectionCountData?.value = wlanBoxReplaySubject.wlanBoxesGoodConnection
                        liveTabController.liveView.getViewModel()?.wlanBoxPoorConnectionCountData?.value = wlanBoxReplaySubject.wlanBoxesPoorConnection
                    }
                },
                        object : Consumer<Throwable> {
                            override fun accept(throwable: Throwable) {
                                // Logged at debug level; as with the booster stream, the error
                                // ends this subscription.
                                Log.d(this@LiveWlanBoxBoosterController, "error observing wlanbox good or poor", throwable)
                            }
                        })

            if (IBAppHolder.getApp().canSendNPRequests()) {
                homeboxController.startNHClientWlanBoxStatusRefreshTimer()
            }
        }
    }

    /**
     * Disposal and timer stops run when the support flag is set or a subscription exists, so they
     * pair up even if those flags have changed since registerObservers.
     */
    fun unregisterObservers() {

        val homeboxController = HomeBoxController.getInstance()

        if (homeboxController.isShowWlanBoxBoosterSupported || boosterStatusDisposable != null) {
            DisposableUtils.dispose(boosterStatusDisposable)
            homeboxController.stopNHClientWlanBoxBoosterRefreshTimer()
        }

        if (homeboxController.isShowWlanBoxSupported || wlanBoxDisposable != null) {
            DisposableUtils.dispose(wlanBoxDisposable)
            homeboxController.stopNHClientWlanBoxRefreshTimer()
        }
    }
}
