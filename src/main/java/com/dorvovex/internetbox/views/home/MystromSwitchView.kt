/*
 * Shows the control screen for a myStrom switch device: energy usage from the device's power
 * reading, an optional temperature block, and a dismissible tip card. onCreateView sizes the
 * layout around temperature support. initView wires up the loading resolver and the tip card. Each
 * call to updateView refreshes the temperature text. The DeviceLoadingResolver created in initView
 * is shared with onPause and onResume, which detach and reattach its observer. A dismissal
 * timestamp stored in AppDataManager decides, across app sessions, whether the tip appears again.
 */
package com.dorvovex.internetbox.views.home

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

class MystromSwitchView(deviceId: String, container: DeviceViewContainer) : BaseControlDeviceView<DeviceMystromSwitch>(deviceId, container) {

    override fun getLayoutId(): Int = R.layout.view_device_control_mystrom_switch

    /**
     * Null until initView finds a device, so the safe calls in onPause and onResume do nothing
     * before that.
     */
    private var deviceLoadingResolver: DeviceLoadingResolver? = null

    companion object {
        /**
         * Callers receive the new instance wrapped in BaseRequiredView rather than the raw view.
         */
        fun build(deviceId: String, container: DeviceViewContainer): BaseRequiredView {
            return BaseRequiredView(MystromSwitchView(deviceId, container))
        }
    }

    override fun updateView(updatedField: String?) {
        super.updateView(updatedField)
        // Runs after the base update and ignores updatedField, so the temperature text is
        // rewritten whichever field changed.
        setTemperature()
    }

    override fun onCreateView() {
        super.onCreateView()

        // A missing device counts as having no sensor, so the temperature group stays hidden.
        val showTemperature = device?.isTemperatureSensorSupported ?: false

        findViewById<Group>(R.id.group_temperature).visibility = if (showTemperature) View.VISIBLE else View.GONE
        // With a sensor the guideline sits at 50 percent and shares the row with the temperature
        // group; without one it moves to 100 percent, so the remaining content takes the full
        // extent.
        findViewById<Guideline>(R.id.guideline).setGuidelinePercent(if (showTemperature) 0.5f else 1f)
    }

    override fun initView() {
        // Set before super.initView(), so the flag is already in place when the base setup runs.
        supportSmallScreenElements = true
        super.initView()
        // Without a device nothing below is set up: no resolver, no power text and no tip card.
        val device = device ?: return

        deviceLoadingResolver = DeviceLoadingResolver(device,
                findViewById(R.id.tv_energy_usage_value) as TextView)
        // The resolver is bound to the energy usage text and starts observing at once; onPause and
        // onResume later toggle that observation.
        deviceLoadingResolver?.setUpdateOffStatePermitted(true)
        deviceLoadingResolver?.addObserver()

        // Fills the energy value from the device's current power reading at setup time.
        val formattedPower = DeviceUtils.getFormattedPowerConsumtion(device.power)
        (findViewById(R.id.tv_energy_usage_value) as TextView).text = formattedPower

        // In demo mode, or within 30 days of a dismissal, the pager is hidden and
        // hideSmallScreenElements runs instead.
        if (shouldShowTipCard()) {
            (findViewById(R.id.tab_pager) as RecommendationCardPager).visibility = View.VISIBLE
            (findViewById(R.id.tab_pager) as RecommendationCardPager).addItems(
                    ArrayList(listOf(RVRecommendationCard.createMystromSwitchTip())))

            (findViewById(R.id.tab_pager) as RecommendationCardPager).setRecommendationCardListener(object : RecommendationCardPager.RecommendationCardListener {
                override fun onCardChanged(newIndex: Int) {
                }

                override fun onCardDismissed(index: Int, dismissedCard: RVRecommendationCard) {
                    AnalyticsAction.build(R.string.analytics_myStromSwitch)
                            .addLevel(R.string.analytics_Tip).addLevel(R.string.analytics_X)
                            .send()
                    // Storing the current time restarts the 30-day window checked by
                    // shouldShowTipCard, so the card also stays hidden on later visits.
                    AppDataManager.getInstance().setMyStromSwitchTipDismissedTime(System.currentTimeMillis())
                    hideSmallScreenElements()
                    (findViewById(R.id.tab_pager) as RecommendationCardPager).visibility = View.GONE
                }

                override fun onLinkClicked(card: RVRecommendationCard) {
                    AnalyticsAction.build(R.string.analytics_myStromSwitch)
                            .addLevel(R.string.analytics_Tip).addLevel(R.string.analytics_OpenLink)
                            .send()

                    val bundle = Bundle()
                    bundle.putString("NAVIGATION_LEVEL", NavigationLevel.HOME_RULES.name)
                    bundle.putBoolean("NAVIGATION_FAST", true)
                    // Restarts MainNavigationActivity with the top of the stack cleared, passing
                    // the home rules level and the fast-navigation flag as extras.
                    NavigationUtils.changeActivityClearTop(MainNavigationActivity::class.java, bundle)
                }
            })
        } else {
            hideSmallScreenElements()
            (findViewById(R.id.tab_pager) as RecommendationCardPager).visibility = View.GONE
        }
    }

    // The tip is shown again once 30 days have passed since it was dismissed
    private fun shouldShowTipCard(): Boolean {
        val lastDismissTime = AppDataManager.getInstance().myStromSwitchTipDismissedTime
        val currentTime = System.currentTimeMillis()
        // 30 * 86400000L is 2,592,000,000 ms. For a dismissal at time T, the card returns once now
        // >= T + 2,592,000,000, and it never returns in demo mode.
        return (currentTime - 30 * 86400000L) >= lastDismissTime && !Utils.isDemoModeEnabled()
    }

    private fun setTemperature() {
        val myStrom = device ?: return

        if (myStrom.isTemperatureSensorSupported) {
            // Starts empty, so a supported sensor with no reading clears any earlier value instead
            // of leaving it on screen.
            var temperatureString = ""
            val temperature = myStrom.temperature
            if (temperature != null) {
                temperatureString = DeviceUtils.getFormattedTemperature(temperature)
            }
            (findViewById(R.id.tv_temperature_value) as TextView).text = temperatureString
        }
    }

    override fun onPause() {
        super.onPause()
        // Stops device observation while paused; onResume registers it again.
        deviceLoadingResolver?.removeObserver()
    }

    override fun onResume() {
        super.onResume()
        deviceLoadingResolver?.addObserver()
    }
}
