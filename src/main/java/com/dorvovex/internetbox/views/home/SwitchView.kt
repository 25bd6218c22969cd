/*
 * A control page for a DeviceMystromSwitch that shows energy usage, an optional temperature
 * reading and a dismissible tip card. onCreateView decides whether the temperature group is shown
 * and positions the guideline to match. initView creates a DeviceLoadingResolver for the energy
 * usage text, fills that text, and then shows or hides the tip card. updateView refreshes the
 * temperature after each base update, and onPause and onResume detach and reattach the resolver's
 * observer; build wraps a new instance in BaseRequiredView.
 */
package com.dorvovex.internetbox.views.home

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.constraintlayout.widget.Guideline
import com.dorvovex.internetbox.R
import com.dorvovex.internetbox.activities.MainNavigationActivity
import com.dorvovex.internetbox.activities.interfaces.DeviceViewContainer
import com.dorvovex.internetbox.appdata.AppDataManager
import com.dorvovex.internetbox.controller.navigation.NavigationLevel
import com.dorvovex.internetbox.tabs.newdesign.base.BaseRequiredView
import com.dorvovex.internetbox.utils.NavigationUtils
import com.dorvovex.internetbox.utils.Utils
import com.dorvovex.internetbox.utils.devices.DeviceLoadingResolver
import com.dorvovex.internetbox.utils.devices.DeviceUtils
import com.dorvovex.internetbox.views.lists.recycler.listitem.model.RVRecommendationCard
import com.dorvovex.internetbox.views.widgets.tab.RecommendationCardPager
import com.weldenor.commonutilityandroid.analytics.AnalyticsAction
import com.weldenor.redisconnectionlibrary.models.devices.DeviceMystromSwitch

/**
 * The lint warning is suppressed because the constructor takes a device id and a container instead
 * of the standard View constructor arguments.
 */
@SuppressLint("ViewConstructor")
class SwitchView(deviceId: String, container: DeviceViewContainer) :
    BaseControlDeviceView<DeviceMystromSwitch>(deviceId, container) {
    /**
     * This is null until initView runs, so the safe calls in onPause and onResume do nothing
     * before then.
     */
    private var deviceLoadingResolver: DeviceLoadingResolver? = null

    override fun getLayoutId(): Int {
        return R.layout.view_device_control_switch
    }

    override fun updateView(updatedField: String?) {
        super.updateView(updatedField)
        // Runs after the base update whatever updatedField holds, including null, so the
        // temperature text is refreshed on every update.
        setTemperature()
    }

    override fun onCreateView() {
        super.onCreateView()
        val isTemperatureVisible = device.isTemperatureSensorSupported
        findViewById<Group>(R.id.group_temperature)
            .visibility =
            if (isTemperatureVisible) View.VISIBLE else GONE
        val g = findViewById<Guideline>(R.id.guideline)
        // A percent of 1f places the guideline at the far edge when there is no temperature; 0.5f
        // splits the width in half when the temperature group is shown.
        g.setGuidelinePercent(if (isTemperatureVisible) 0.5f else 1f)
    }

    override fun initView() {
        // This is set before super.initView() so it is already true when the base initialization
        // runs.
        supportSmallScreenElements = true
        super.initView()
        deviceLoadingResolver = DeviceLoadingResolver(
            device,
            findViewById<View>(R.id.tv_energy_usage_value) as TextView?
        )
        // The resolver is tied to the energy usage TextView and is allowed to update it even while
        // the switch is in its off state.
        deviceLoadingResolver?.setUpdateOffStatePermitted(true)
        deviceLoadingResolver?.addObserver()
        // The text is filled directly from device.power, so a value is shown before any update
        // arrives.
        val energyUsage: String = DeviceUtils.getFormattedPowerConsumtion(device.power)
        (findViewById<View>(R.id.tv_energy_usage_value) as TextView).text = energyUsage
        if (shouldShowTipCard()) {
            findViewById<RecommendationCardPager>(R.id.tab_pager).setVisibility(VISIBLE)
            findViewById<RecommendationCardPager>(R.id.tab_pager)
                .addItems(ArrayList(listOf(RVRecommendationCard.createMystromSwitchTip())))
            findViewById<RecommendationCardPager>(R.id.tab_pager)
                .setRecommendationCardListener(object : RecommendationCardPager.RecommendationCardListener {
                    override fun onCardChanged(newIndex: Int) {}
                    override fun onCardDismissed(
                        index: Int,
                        dismissedCard: RVRecommendationCard
                    ) {
                        AnalyticsAction.build(R.string.analytics_myStromSwitch)
                            .addLevel(R.string.analytics_Tip).addLevel(R.string.analytics_Dismiss)
                            .send()
                        val appDataManager = AppDataManager.getInstance()
                        // Storing the dismiss time makes shouldShowTipCard return false for the
                        // next 30 days.
                        appDataManager.myStromSwitchTipDismissedTime = System.currentTimeMillis()
                        // The card's small-screen elements are hidden at the same time as the
                        // pager, matching the branch taken when the card is not shown at all.
                        hideSmallScreenElements()
                        findViewById<RecommendationCardPager>(R.id.tab_pager).visibility = GONE
                    }

                    override fun onLinkClicked(card: RVRecommendationCard) {
                        AnalyticsAction.build(R.string.analytics_myStromSwitch)
                            .addLevel(R.string.analytics_Tip)
                            .addLevel(R.string.analytics_OpenLink).send()
                        // The link restarts MainNavigationActivity with the top cleared, passing
                        // the home rules navigation level and the fast-navigation flag in the
                        // bundle.
                        val bundle = Bundle()
                        bundle.putString(
                            "NAVIGATION_LEVEL",
                            NavigationLevel.HOME_RULES.name
                        )
                        bundle.putBoolean("NAVIGATION_FAST", true)
                        NavigationUtils.changeActivityClearTop(MainNavigationActivity::class.java, bundle)
                    }
                })
        } else {
            hideSmallScreenElements()
            findViewById<RecommendationCardPager>(R.id.tab_pager).visibility = GONE
        }
    }

    private fun shouldShowTipCard(): Boolean {
        val dismissedTime = AppDataManager.getInstance().myStromSwitchTipDismissedTime
        // 30 × 24 × 60 × 60 × 1000 = 2,592,000,000 ms, which exceeds Int's 2,147,483,647, so the
        // 30L literal keeps the arithmetic in Long.
        val threshold: Long = 30L * 24 * 60 * 60 * 1000
        val currentTime = System.currentTimeMillis()
        // This is true once now minus 30 days has reached the stored dismiss time. For example, a
        // dismissal at time T brings the card back from T + 2,592,000,000 ms onward.
        val passed30days = (currentTime - threshold) >= dismissedTime
        // Demo mode suppresses the card however long ago it was dismissed.
        return passed30days && !Utils.isDemoModeEnabled()
    }

    /**
     * Sets the temperature value if the device has a temperature sensor.
     */
    private fun setTemperature() {
        if (device.isTemperatureSensorSupported) {
            val temperature = device.temperature
            // The text stays empty when the reading is null, so a stale value is cleared instead
            // of kept.
            var temp: String = ""
            if (temperature != null) {
                temp = DeviceUtils.getFormattedTemperature(temperature)
            }
            findViewById<TextView>(R.id.tv_temperature_value).text = temp
        }
    }

    override fun onPause() {
        super.onPause()
        // The observer is detached while paused and reattached in onResume, so the resolver stops
        // updating the energy text while this view is paused.
        deviceLoadingResolver?.removeObserver()
    }

    override fun onResume() {
        super.onResume()
        deviceLoadingResolver?.addObserver()
    }

    companion object {
        /**
         * The static constructor for this custom view.
         * @param deviceId              The ID related to the device.
         * @param container             The container of the view.
         * @return                      The view that will be shown by the view pagers.
         */
        fun build(deviceId: String, container: DeviceViewContainer): BaseRequiredView {
            // The view is wrapped in BaseRequiredView because the pagers consume BaseRequiredView
            // instances.
            return BaseRequiredView(SwitchView(deviceId, container))
        }
    }
}
