/*
 * Shows the control screen for a Dorvovex switch: energy usage text, an optional dismissible tip
 * card, and firmware update information. initView builds the screen, starts the loading resolver
 * that feeds the energy usage text, and decides whether to show the tip. onPause detaches the
 * resolver and the firmware observer, and onResume attaches them again. Firmware checks register
 * the observer on the shared FirmwareUpdateController before asking it for the version, so the
 * events that result reach this view.
 */
package com.dorvovex.internetbox.views.home

import android.os.Bundle
import android.view.View
import android.widget.TextView

import com.dorvovex.internetbox.R
import com.dorvovex.internetbox.activities.MainNavigationActivity
import com.dorvovex.internetbox.activities.interfaces.DeviceViewContainer
import com.dorvovex.internetbox.appdata.AppDataManager
import com.dorvovex.internetbox.controller.navigation.NavigationLevel
import com.dorvovex.internetbox.controller.update.FirmwareUpdateController
import com.dorvovex.internetbox.tabs.newdesign.base.BaseRequiredView
import com.dorvovex.internetbox.utils.IBAppHolder
import com.dorvovex.internetbox.utils.NavigationUtils
import com.dorvovex.internetbox.utils.Utils
import com.dorvovex.internetbox.utils.devices.DeviceLoadingResolver
import com.dorvovex.internetbox.views.lists.recycler.listitem.model.RVRecommendationCard
import com.dorvovex.internetbox.views.widgets.tab.RecommendationCardPager
import com.weldenor.commonutilityandroid.analytics.AnalyticsAction
import com.weldenor.redisconnectionlibrary.models.devices.DeviceDorvovexSwitch

import java.util.Observable
import java.util.Observer

class DorvovexSwitchView(deviceId: String, container: DeviceViewContainer) : BaseControlDeviceView<DeviceDorvovexSwitch>(deviceId, container) {
    /**
     * Stays null until initView runs, which is why later calls use ?.
     */
    private var deviceLoadingResolver: DeviceLoadingResolver? = null
    companion object {
        /**
         * Callers receive the view already wrapped in a BaseRequiredView rather than the bare
         * view.
         */
        fun build(deviceId: String, container: DeviceViewContainer) =
            BaseRequiredView(DorvovexSwitchView(deviceId, container))
    }

    override fun getLayoutId(): Int = R.layout.view_device_control_dorvovex_switch

    override fun initView() {
        // Set ahead of super.initView(), so any use of the flag during base initialization already
        // sees true.
        supportSmallScreenElements = true
        super.initView()
        // Uses device, so it must run after super.initView().
        deviceLoadingResolver = DeviceLoadingResolver(device, findViewById<TextView>(R.id.tv_energy_usage_value))
        deviceLoadingResolver?.setUpdateOffStatePermitted(true)
        deviceLoadingResolver?.addObserver()

        if (shouldShowTipCard()) {
            findViewById<RecommendationCardPager>(R.id.tab_pager).visibility = View.VISIBLE
            findViewById<RecommendationCardPager>(R.id.tab_pager)
                .addItems(arrayListOf(RVRecommendationCard.createDorvovexSwitchTip()))

            findViewById<RecommendationCardPager>(R.id.tab_pager).setRecommendationCardListener(object : RecommendationCardPager.RecommendationCardListener {

                override fun onCardChanged(newIndex: Int) {}

                override fun onCardDismissed(index: Int, dismissedCard: RVRecommendationCard) {
                    // Saving the dismissal time restarts the 30-day window that shouldShowTipCard
                    // checks.
                    AppDataManager.getInstance().setMyStromSwitchTipDismissedTime(System.currentTimeMillis())
                    hideSmallScreenElements()
                    findViewById<RecommendationCardPager>(R.id.tab_pager).visibility = View.GONE
                }

                override fun onLinkClicked(card: RVRecommendationCard) {
                    AnalyticsAction.build(R.string.analytics_Tip).addLevel(R.string.analytics_OpenLink).send()
                    val navigationBundle = Bundle()
                    // MainNavigationActivity is relaunched with clear-top and told to open the
                    // HOME_RULES level in fast mode.
                    navigationBundle.putString("NAVIGATION_LEVEL", NavigationLevel.HOME_RULES.name)
                    navigationBundle.putBoolean("NAVIGATION_FAST", true)
                    NavigationUtils.changeActivityClearTop(MainNavigationActivity::class.java, navigationBundle)
                }
            })
        } else {
            hideSmallScreenElements()
            findViewById<RecommendationCardPager>(R.id.tab_pager).visibility = View.GONE
        }
        checkFirmwareUpdate()
    }

    /**
     * Suppose the tip was dismissed at 1,000,000,000,000 ms and now is 1,002,592,000,000 ms.
     * Subtracting 2,592,000,000 gives exactly the dismissal time, so >= holds and the tip shows
     * again. Demo mode hides it in every case.
     */
    private fun shouldShowTipCard(): Boolean {
        val dismissedTime = AppDataManager.getInstance().getMyStromSwitchTipDismissedTime()
        val currentTime = System.currentTimeMillis()
        // Show the tip again once 30 days have passed since it was dismissed
        val thirtyDays = 2592000000L
        return currentTime - thirtyDays >= dismissedTime && !Utils.isDemoModeEnabled()
    }

    override fun onPause() {
        super.onPause()
        // Observers are detached while the view is paused and reattached in onResume.
        deviceLoadingResolver?.removeObserver()
        IBAppHolder.getFirmwareUpdateController().deleteObserver(firmwareUpdateObserver)
    }

    override fun onResume() {
        super.onResume()
        deviceLoadingResolver?.addObserver()
        checkFirmwareUpdate()
    }

    private fun checkFirmwareUpdate() {
        // java.util.Observable ignores an observer that is already registered, so calling this
        // from both initView and onResume adds it only once. Registering before the check lets
        // events raised by the check reach this view.
        IBAppHolder.getFirmwareUpdateController().addObserver(firmwareUpdateObserver)
        IBAppHolder.getFirmwareUpdateController().checkFirmwareVersion()
    }

    private val firmwareUpdateObserver: Observer = object : Observer {
        override fun update(o: Observable?, arg: Any?) {
            if (o is FirmwareUpdateController) {
                // A null argument or one of another type becomes null and goes to the else branch,
                // which does nothing.
                val fwEvent = arg as? FirmwareUpdateController.FWUpdateEvent
                when (fwEvent) {
                    FirmwareUpdateController.FWUpdateEvent.READY_FOR_UPDATE,
                    FirmwareUpdateController.FWUpdateEvent.UPDATING_IN_PROGRESS,
                    FirmwareUpdateController.FWUpdateEvent.UPDATE_FAILURE,
                    FirmwareUpdateController.FWUpdateEvent.UPDATE_NOT_NEEDED -> {
                        // Each of the four listed states makes the controller show firmware
                        // information for this switch.
                        IBAppHolder.getFirmwareUpdateController().showInfoDependingOnDeviceFirmwareState(device as DeviceDorvovexSwitch)
                    }
                    else -> {
                    }
                }
            }
        }
    }
}
