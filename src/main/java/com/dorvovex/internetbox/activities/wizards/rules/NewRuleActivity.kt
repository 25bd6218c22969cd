/*
 * Offers a list of rule kinds the user can create and hands each choice to a coordinator through
 * MainCoordinator. onCreate binds the recycler view and then fills the shared item list, adding
 * each option only when the engine controller reports that feature as supported. Every option
 * carries a click listener that logs an analytics action and builds a coordinator config from
 * secondLayerDeviceId, read in onResume, and the current analytics level. The Gigaset option opens
 * the Gigaset add screen instead when Gigaset is unavailable or has no devices. The geofencing
 * options fall back to the home address screen when no address is set.
 */
package com.dorvovex.internetbox.activities.wizards.rules

import android.os.Bundle
import android.text.TextUtils
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dorvovex.internetbox.R
import com.dorvovex.internetbox.activities.BaseActivity
import com.dorvovex.internetbox.activities.wizards.GigasetAddActivity
import com.dorvovex.internetbox.controller.automation.GigasetRuleCoordinator
import com.dorvovex.internetbox.controller.automation.HolidayModeCoordinator
import com.dorvovex.internetbox.controller.automation.HomeAddressRuleCoordinator
import com.dorvovex.internetbox.controller.automation.MainCoordinator
import com.dorvovex.internetbox.controller.automation.SensorRulesCoordinator
import com.dorvovex.internetbox.controller.automation.TimeBasedRuleCoordinator
import com.dorvovex.internetbox.model.home.items.HomeRuleOptionItem
import com.dorvovex.internetbox.utils.IBAppHolder
import com.dorvovex.internetbox.utils.NavigationUtils
import com.dorvovex.internetbox.utils.RulesUtils
import com.dorvovex.internetbox.views.lists.recycler.adapter.HomeWizardAdapter
import com.weldenor.commonutilityandroid.analytics.AnalyticsAction
import com.weldenor.commonutilityandroid.analytics.TrackState
import com.weldenor.commonutilityandroid.analytics.TrackingHelper
import com.weldenor.commonutilityandroid.app.AppHolder
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItem
import com.weldenor.redisconnectionlibrary.models.devices.Device
import com.weldenor.redisconnectionlibrary.models.devices.DeviceType
import com.weldenor.redisconnectionlibrary.models.devices.Vendor
import com.weldenor.redisconnectionlibrary.models.rules.Rule
import com.weldenor.redisconnectionlibrary.models.rules.RuleType

@TrackState(pathId = R.string.analytics_NewRuleWizard, stateLvl = 1)
class NewRuleActivity : BaseActivity() {

    /**
     * Read in onResume from the "fromSecondLayerDeviceId" extra, which openAsFromDeviceSecondLayer
     * writes. It is null when the screen is opened without that extra, and every listener passes
     * it unchanged into its coordinator config.
     */
    private var secondLayerDeviceId: String? = null
    /**
     * prepareItems clears and refills this list and then notifies the adapter that was built from
     * it.
     */
    private val items = ArrayList<AbstractRecyclerItem>()
    private val homeWizardAdapter = HomeWizardAdapter(items)

    public override fun onCreate(savedInstanceState: Bundle?) {
        // The layout must be set before setupRecyclerView looks up R.id.recyclerView in it.
        super.onCreate(savedInstanceState, R.layout.activity_new_rule)
        setupRecyclerView()
        prepareItems()
        setTitle(R.string.NewRuleTitle)
    }

    override fun onResume() {
        super.onResume()
        // The extra is re-read from the current intent on every resume. Clicks only arrive after
        // this, so each listener sees the value.
        secondLayerDeviceId = intent.getStringExtra("fromSecondLayerDeviceId")
    }

    override fun onBackPressed() {
        // Logs the cancel action before the default back handling closes the screen.
        TrackingHelper.trackAction(AppHolder.getString(R.string.analytics_Cancel))
        super.onBackPressed()
    }

    private fun setupRecyclerView() {
        val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = homeWizardAdapter
    }

    private fun prepareItems() {
        // Clearing first means a repeated call rebuilds the list instead of appending duplicates.
        items.clear()

        // Schedule rule
        var title = getString(R.string.TimeBasedRuleSchedulerType)
        val haEngineController = IBAppHolder.getHAEngineController()
        // The schedule option is added unconditionally and is always first. Only its example text
        // depends on sunrise/sunset trigger support.
        val descriptionId =
            if (haEngineController.isSunriseSunsetSchedulerTriggerSupported()) R.string.TimeBasedRuleSchedulerExampleWithSunrise else R.string.TimeBasedRuleSchedulerExample
        var description = getString(descriptionId)
        var listener: View.OnClickListener = OnTimeBasedRuleClickListener()
        var icon = R.drawable.icon_home_time
        items.add(HomeRuleOptionItem(title, description, icon, onClickListener = listener))

        // Holiday mode
        if (IBAppHolder.getHAEngineController().isHolidayModeSupported()) {
            title = getString(R.string.DuringMyHolidays)
            description = getString(R.string.PresenceSimulation)
            listener = OnHolidayRuleClickListener()
            icon = R.drawable.ic_home_palmtree
            items.add(HomeRuleOptionItem(title, description, icon, onClickListener = listener))
        }

        // Gigaset support
        if (IBAppHolder.getHAEngineController().isGigasetSupported()) {
            // Gigaset intrusion
            title = getString(R.string.AtGigasetAlarm)
            description = getString(R.string.Intrusion)
            listener = OnGigasetIntrusionClickListener()
            icon = R.drawable.icon_home_gigaset_small
            // Set no need to tint for gigaset vector icon
            items.add(HomeRuleOptionItem(title, description, icon, onClickListener = listener).apply { iconTint = null })

            // Sensor detection
            title = getString(R.string.SensorDetectsSomething)
            // The sensor option sits under the same Gigaset check as the alarm option, so both
            // appear or neither does. If every feature check is false, the list holds only the
            // schedule item. At most six items are shown.
            description = getString(R.string.SensorRuleDescriptionExample)
            listener = OnSensorDetectionClickListener()
            icon = R.drawable.icon_sensor
            items.add(HomeRuleOptionItem(title, description, icon, onClickListener = listener))
        }

        // geofencing in
        if (IBAppHolder.getHAEngineController().isHomeAddressFeatureSupported()) {
            title = getString(R.string.ComingHomeLabel)
            description = getString(R.string.EnterHomeAddress)
            icon = R.drawable.ic_home_coming_home
            // These listener properties are declared further down the class. prepareItems runs
            // from onCreate, after construction has initialized all properties, so they are
            // already set here.
            listener = onComingHomeAddressRuleClick
            items.add(HomeRuleOptionItem(title, description, icon, onClickListener = listener))

            // geofencing out
            title = getString(R.string.LeavingHomeLabel)
            description = getString(R.string.LeaveHomeAddress)
            icon = R.drawable.ic_home_leaving_home
            listener = onLeavingHomeAddressRuleClick
            items.add(HomeRuleOptionItem(title, description, icon, onClickListener = listener))
        }

        // A full refresh is used because the whole list may have changed.
        homeWizardAdapter.notifyDataSetChanged()
    }

    /**
     * As an inner class it reads secondLayerDeviceId when clicked, not when the item is built.
     */
    private inner class OnTimeBasedRuleClickListener : View.OnClickListener {
        override fun onClick(v: View) {
            TrackingHelper.trackAction(getString(R.string.analytics_TimeBasedRule))
            MainCoordinator.startCoordinator(
                TimeBasedRuleCoordinator.createNewConfig(
                    secondLayerDeviceId,
                    getAnalyticsLevel()
                )
            )
        }
    }

    private inner class OnHolidayRuleClickListener : View.OnClickListener {
        override fun onClick(v: View) {
            TrackingHelper.trackAction(getString(R.string.analytics_HolidayMode))
            val haeController = IBAppHolder.getHAEngineController()
            // The existing-config flow is used only when a holiday mode exists and at least one
            // device is added to it. A holiday mode with zero devices starts the new-config flow.
            if (haeController.getHolidayMode() != null && haeController.countDevicesAddedToHolidayMode() > 0) {
                // holiday mode enabled
                MainCoordinator.startCoordinator(
                    HolidayModeCoordinator.createExistingConfig(
                        secondLayerDeviceId,
                        getAnalyticsLevel()
                    )
                )
            } else {
                // holiday mode disabled
                MainCoordinator.startCoordinator(
                    HolidayModeCoordinator.createNewConfig(
                        secondLayerDeviceId,
                        getAnalyticsLevel()
                    )
                )
            }
        }
    }

    private inner class OnGigasetIntrusionClickListener : View.OnClickListener {
        override fun onClick(v: View) {
            TrackingHelper.trackAction(getString(R.string.analytics_GigasetAlarmRule))
            // Check Gigaset installed/logged in
            val gigasetController = IBAppHolder.getGigasetController()
            val isGigasetAvailable = gigasetController.isAvailable()
            // Gigaset devices are queried only when Gigaset is available. The comparison with
            // false makes a null list count as having devices. Examples: null gives true, an empty
            // list gives false, and one device gives true.
            val devicesByVendor = isGigasetAvailable && IBAppHolder.getHAEngineController()
                .getDevicesByVendor(Vendor.GIGASET, true)
                ?.isNotEmpty() != false
            // If either condition fails, the else branch opens the Gigaset add screen.
            if (isGigasetAvailable && devicesByVendor) {
                // Create or edit the Gigaset alarm rule
                val gigasets =
                    IBAppHolder.getHAEngineController().getDevicesByType(DeviceType.GIGASET)
                // Only the first GIGASET-type device is used. A null or empty list, or a device
                // with an empty id, ends the click with no navigation.
                val selectedGigaset: Device? = gigasets?.firstOrNull()
                selectedGigaset?.let {
                    if (!TextUtils.isEmpty(it.getId())) {
                        // The wrong-version dialog replaces the rule flow entirely when the single
                        // alarm rule reports an invalid version.
                        if (hasInvalidGigasetIntrusionRule(it)) {
                            IBAppHolder.getDialogAPI().showWrongVersionDialog()
                            return
                        }
                        val gigasetAlarmList = RulesUtils.getUnbrokenDeviceRulesByType(it, RuleType.GIGASET_ALARM)
                        when {
                            // With more than one unbroken alarm rule on the device, the click
                            // returns without starting any coordinator.
                            gigasetAlarmList.size > 1 -> {
                                return
                            }
                            // Exactly one rule opens it for editing. The element is cast to Rule,
                            // which throws if it is another item type.
                            gigasetAlarmList.size == 1 -> MainCoordinator.startCoordinator(
                                GigasetRuleCoordinator.createExistingConfig(
                                    gigasetAlarmList[0] as Rule,
                                    it.getId(),
                                    secondLayerDeviceId,
                                    getAnalyticsLevel()
                                )
                            )
                            // No existing alarm rule starts creation of a new one for this device.
                            gigasetAlarmList.size == 0 -> MainCoordinator.startCoordinator(
                                GigasetRuleCoordinator.createNewConfig(
                                    it.getId(),
                                    secondLayerDeviceId,
                                    getAnalyticsLevel()
                                )
                            )
                        }
                    }
                }
            } else {
                // open Gigaset add screen
                val bundle = Bundle()
                // The add screen gets a fromRules flag and a navigation level one deeper than this
                // screen's. For example, level 1 becomes 2. The level is omitted when the
                // analytics level is null.
                bundle.putBoolean("fromRules", true)
                if (getAnalyticsLevel() != null) {
                    getAnalyticsLevel()?.let { lvl ->
                        bundle.putInt(
                            "NAVIGATION_LEVEL",
                            lvl + 1
                        )
                    }
                }
                NavigationUtils.changeActivity(GigasetAddActivity::class.java, bundle)
            }
        }
    }

    private inner class OnSensorDetectionClickListener : View.OnClickListener {
        override fun onClick(v: View) {
            TrackingHelper.trackAction(getString(R.string.analytics_SensorRule))
            MainCoordinator.startCoordinator(
                SensorRulesCoordinator.createNewConfig(
                    secondLayerDeviceId,
                    initialAnalyticsLevel = getAnalyticsLevel()
                )
            )
        }
    }

    /**
     * Returns true only when the device has exactly one unbroken alarm rule, that rule is a Rule,
     * and it reports an invalid version. Zero rules, two or more rules, or a non-Rule item give
     * false.
     */
    private fun hasInvalidGigasetIntrusionRule(device: Device): Boolean {
        val gigasetAlarmList = RulesUtils.getUnbrokenDeviceRulesByType(device, RuleType.GIGASET_ALARM)
        if (gigasetAlarmList.size == 1 && gigasetAlarmList[0] is Rule) {
            val rule: Rule = gigasetAlarmList[0] as Rule
            return rule.isInvalidVersion()
        }
        return false
    }

    private val onComingHomeAddressRuleClick = View.OnClickListener {
        AnalyticsAction.build(R.string.analytics_ComingHomeRule).send()
        handleCreateNewGeofencingRuleClick(RuleType.GEOFENCING_IN)
    }

    private val onLeavingHomeAddressRuleClick = View.OnClickListener {
        AnalyticsAction.build(R.string.analytics_LeavingHomeRule).send()
        handleCreateNewGeofencingRuleClick(RuleType.GEOFENCING_OUT)
    }

    /**
     * Both geofencing listeners share this path and differ only in the rule type. When no home
     * address is set, that type is handed to the home address screen instead of a coordinator.
     */
    private fun handleCreateNewGeofencingRuleClick(geofencingRuleType: RuleType) {
        val haController = IBAppHolder.getHomeAddressController()
        if (haController.isHomeAddressSet()) {
            MainCoordinator.startCoordinator(
                HomeAddressRuleCoordinator.createNewConfig(
                    geofencingRuleType,
                    secondLayerDeviceId,
                    getAnalyticsLevel()
                )
            )
        } else {
            // No home address set in App, try to open the home address screen
            haController.tryOpenHomeAddressScreen(geofencingRuleType)
        }
    }

    /**
     * Enter and exit both use the base class's slide transitions with the same false flag.
     */
    override fun setCustomEnterTransition() {
        setCustomEnterSlideTransition(false)
    }

    override fun setCustomExitTransition() {
        setupCustomExitSlideTransition(false)
    }

    companion object {

        /**
         * Opens this screen at a fixed navigation level of 2, with the device id under the key
         * onResume reads. clearTop selects the clear-top navigation variant.
         */
        fun openAsFromDeviceSecondLayer(deviceId: String, clearTop: Boolean) {
            val bundle = Bundle()
            bundle.putInt("NAVIGATION_LEVEL", 2)
            bundle.putString("fromSecondLayerDeviceId", deviceId)
            if (clearTop) {
                NavigationUtils.changeActivityClearTop(NewRuleActivity::class.java, bundle)
            } else {
                NavigationUtils.changeActivity(NewRuleActivity::class.java, bundle)
            }
        }
    }
}
