/*
 * Builds the control panel for a Gigaset main station, which has three parts: a list of four
 * intrusion modes, a list of the sensors attached to that station, and an entry that either
 * creates or opens the station's alarm rule. initView builds the mode items and wires both lists.
 * It also registers this view as an Observer on every sensor, and onDetachedFromWindow removes
 * those registrations again. Sensor notifications redraw only the sensor list, while updateView
 * re-selects the device's current mode and refreshes the alarm entry. Both tapping a mode and
 * device updates go through selectedMode, which keeps at most one mode item selected.
 */
package com.dorvovex.internetbox.views.home

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dorvovex.internetbox.R
import com.dorvovex.internetbox.activities.interfaces.DeviceViewContainer
import com.dorvovex.internetbox.controller.automation.GigasetRuleCoordinator
import com.dorvovex.internetbox.controller.automation.MainCoordinator
import com.dorvovex.internetbox.model.actions.AbstractActionItem
import com.dorvovex.internetbox.model.actions.AbstractActionItem.ActionSelectListener
import com.dorvovex.internetbox.model.actions.AbstractActionItem.SeparatorType
import com.dorvovex.internetbox.model.actions.RVActionSimpleItem
import com.dorvovex.internetbox.recyclerview.LineItemDecoration
import com.dorvovex.internetbox.tabs.newdesign.base.BaseRequiredView
import com.dorvovex.internetbox.utils.IBAppHolder
import com.dorvovex.internetbox.utils.RulesUtils
import com.dorvovex.internetbox.views.lists.recycler.adapter.DeviceActionsListAdapter
import com.dorvovex.internetbox.views.lists.recycler.adapter.GigasetViewSensorsAdapter
import com.weldenor.commonutilityandroid.analytics.AnalyticsAction
import com.weldenor.commonutilityandroid.app.AppHolder
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItem
import com.weldenor.redisconnectionlibrary.models.devices.Device
import com.weldenor.redisconnectionlibrary.models.devices.DeviceGigaset
import com.weldenor.redisconnectionlibrary.models.devices.DeviceGigaset.IntrusionMode
import com.weldenor.redisconnectionlibrary.models.devices.DeviceGigasetSensor
import com.weldenor.redisconnectionlibrary.models.rules.AutomationInterface
import com.weldenor.redisconnectionlibrary.models.rules.RuleType

import java.text.Collator
import java.util.Observable
import java.util.Observer

class GigasetView(deviceId: String?, container: DeviceViewContainer?) : BaseControlDeviceView<DeviceGigaset?>(deviceId, container), Observer {
    /**
     * Stays null until initView runs; selectedMode uses safe calls, so calling it earlier changes
     * nothing on screen.
     */
    private var gigasetModeAdapter: DeviceActionsListAdapter? = null
    /**
     * The four mode items are created in initView and only have their selection toggled
     * afterwards.
     */
    private var activateAwayModeItem: RVActionSimpleItem? = null
    private var activateNightModeItem: RVActionSimpleItem? = null
    private var activateHomeModeItem: RVActionSimpleItem? = null
    private var activateCustomModeItem: RVActionSimpleItem? = null
    private val sensorsListAdapter = GigasetViewSensorsAdapter()
    /**
     * The same list is handed to the sensor adapter and observed, and it is kept here so
     * onDetachedFromWindow can unregister from exactly these sensors.
     */
    private var sensorsList: ArrayList<Device>? = null

    override fun getLayoutId(): Int {
        return R.layout.view_device_control_gigaset
    }

    override fun initView() {
        super.initView()
        val rVActionsList = ArrayList<AbstractRecyclerItem>()
        // The initial selection comes from the device's current mode; with no device this is null,
        // so no item starts selected.
        val intrusionMode: IntrusionMode? = device?.getIntrusionMode()

        activateHomeModeItem = RVActionSimpleItem(getResources().getString(R.string.GigasetHomeMode), null, intrusionMode == IntrusionMode.HOME)
        activateHomeModeItem!!.setIconLeft(R.drawable.icon_home_home_mode)
        activateHomeModeItem!!.setAnalyticsInfo(AppHolder.getString(R.string.analytics_GigasetChangeIntrusionMode_HomeMode))
        activateAwayModeItem = RVActionSimpleItem(getResources().getString(R.string.GigasetAwayMode), null, intrusionMode == IntrusionMode.AWAY)
        activateAwayModeItem!!.setIconLeft(R.drawable.icon_home_away_mode)
        activateAwayModeItem!!.setAnalyticsInfo(AppHolder.getString(R.string.analytics_GigasetChangeIntrusionMode_AwayMode))
        activateNightModeItem = RVActionSimpleItem(getResources().getString(R.string.GigasetNightMode), null, intrusionMode == IntrusionMode.NIGHT)
        activateNightModeItem!!.setIconLeft(R.drawable.icon_home_night_mode)
        activateNightModeItem!!.setAnalyticsInfo(AppHolder.getString(R.string.analytics_GigasetChangeIntrusionMode_NightMode))
        // Custom is the last item in the list and is the only one given SeparatorType.Non; the
        // other three use the constructor's default.
        activateCustomModeItem = RVActionSimpleItem(getResources().getString(R.string.GigasetCustomMode), null, intrusionMode == IntrusionMode.CUSTOM, SeparatorType.Non)
        activateCustomModeItem!!.setIconLeft(R.drawable.icon_home_custom_mode)
        activateCustomModeItem!!.setAnalyticsInfo(AppHolder.getString(R.string.analytics_GigasetChangeIntrusionMode_CustomMode))
        // Each listener passes sendNewValue = true, so the mode is sent to the device and the
        // selection is updated locally straight away, without waiting for a device update.
        activateHomeModeItem!!.setActionSelectListener(object : ActionSelectListener {
            public override fun selectItemAction(`object`: AbstractActionItem?) {
                selectedMode(IntrusionMode.HOME, true)
            }
        })
        activateAwayModeItem!!.setActionSelectListener(object : ActionSelectListener {
            public override fun selectItemAction(`object`: AbstractActionItem?) {
                selectedMode(IntrusionMode.AWAY, true)
            }
        })
        activateNightModeItem!!.setActionSelectListener(object : ActionSelectListener {
            public override fun selectItemAction(`object`: AbstractActionItem?) {
                selectedMode(IntrusionMode.NIGHT, true)
            }
        })
        activateCustomModeItem!!.setActionSelectListener(object : ActionSelectListener {
            public override fun selectItemAction(`object`: AbstractActionItem?) {
                selectedMode(IntrusionMode.CUSTOM, true)
            }
        })
        // The order of insertion is the display order: Home, Away, Night, Custom.
        rVActionsList.add(activateHomeModeItem!!)
        rVActionsList.add(activateAwayModeItem!!)
        rVActionsList.add(activateNightModeItem!!)
        rVActionsList.add(activateCustomModeItem!!)
        gigasetModeAdapter = DeviceActionsListAdapter(rVActionsList)
        var recyclerView: RecyclerView? = findViewById(R.id.rv_modes)
        initializeRecyclerView(recyclerView, gigasetModeAdapter!!)

        // The variable is reused for the sensor list; initializeRecyclerView skips a list that is
        // missing from the layout.
        recyclerView = findViewById(R.id.rv_sensor_devices)
        initializeRecyclerView(recyclerView, sensorsListAdapter)
        // This must run after the adapter is attached, because it fills the adapter and starts
        // observing each sensor.
        initSensorList()

        setupAlarmRuleView()
    }

    public override fun update(o: Observable, arg: Any?) {
        // Sensor changes only refresh the sensor list
        if (o is DeviceGigasetSensor) {
            // The refresh is posted as a Runnable through AppHolder.runOnUiThread instead of
            // running inside the observer callback.
            AppHolder.runOnUiThread(object : Runnable {
                override fun run() {
                    sensorsListAdapter.notifyDataSetChanged()
                }
            })
        } else {
            super.update(o, arg)
        }
    }

    /**
     * java.util.Observable keeps a reference to each observer, so without this loop the sensors
     * would keep holding this view after it leaves the window.
     */
    protected override fun onDetachedFromWindow() {
        if (sensorsList != null) {
            for (sensor in sensorsList!!) {
                sensor.deleteObserver(this)
            }
        }

        super.onDetachedFromWindow()
    }

    /**
     * Passes sendNewValue = false, so a mode that was read from the device is only displayed and
     * is not sent back to it.
     */
    public override fun updateView(updatedField: String?) {
        super.updateView(updatedField)
        val device: DeviceGigaset? = device
        if (device != null) {
            val intrusionMode: IntrusionMode = device.getIntrusionMode()
            selectedMode(intrusionMode, false)
        }
        updateAlarmRuleView()
    }

    /**
     * For example, mode NIGHT selects the Night item, deselects Home, Away and Custom, and redraws
     * the list; a mode that matches none of the four leaves all of them deselected.
     */
    private fun selectedMode(mode: IntrusionMode, sendNewValue: Boolean) {
        if (sendNewValue) {
            run {
                device?.sendCurrentIntrusionMode(mode)
            }
        }
        activateHomeModeItem?.setSelected(mode == IntrusionMode.HOME)
        activateAwayModeItem?.setSelected(mode == IntrusionMode.AWAY)
        activateNightModeItem?.setSelected(mode == IntrusionMode.NIGHT)
        activateCustomModeItem?.setSelected(mode == IntrusionMode.CUSTOM)
        gigasetModeAdapter?.notifyDataSetChanged()
    }

    /**
     * Nested scrolling is turned off, so the list does not scroll on its own inside the panel, and
     * fixed size tells RecyclerView that changes to the content do not resize it.
     */
    private fun initializeRecyclerView(recyclerView: RecyclerView?, listAdapter: RecyclerView.Adapter<*>) {
        if (recyclerView == null) return
        recyclerView.setLayoutManager(LinearLayoutManager(recyclerView.getContext()))
        recyclerView.setAdapter(listAdapter)
        recyclerView.setNestedScrollingEnabled(false)
        recyclerView.setHasFixedSize(true)
    }

    /**
     * Sensors are looked up by the station's address; with no device, a null address is passed to
     * the lookup.
     */
    private fun initSensorList() {
        val sensorsRecyclerView: RecyclerView? = findViewById(R.id.rv_sensor_devices)
        sensorsRecyclerView?.addItemDecoration(LineItemDecoration(getContext(), LineItemDecoration.Type.LEFT_PADDED))

        val haEngineController = IBAppHolder.getHAEngineController()

        // If the lookup returns null, the adapter receives null and no observers are registered.
        sensorsList = haEngineController.getSensorsFromMainStation(device?.getAddress())
        val collator = Collator.getInstance()
        // Sort sensors by name using the default locale's collation
        sensorsList?.sortWith(object : Comparator<Device> {
            public override fun compare(d1: Device, d2: Device): Int {
                return collator.compare(d1.getName(), d2.getName())
            }
        })
        sensorsListAdapter.setItems(sensorsList)

        if (sensorsList != null) {
            for (sensor in sensorsList!!) {
                sensor.addObserver(this)
            }
        }
    }

    /**
     * Click handlers are attached once here, and then updateAlarmRuleView sets which entry is
     * visible at first.
     */
    private fun setupAlarmRuleView() {
        findViewById<View>(R.id.create_alarm_rule).setOnClickListener(object : View.OnClickListener {
            public override fun onClick(view: View?) {
                AnalyticsAction.build(R.string.analytics_CreateNewRule).send()

                // A new rule flow starts only when the device has an id; otherwise the tap only
                // sends analytics.
                val deviceID = device?.getId()
                if (deviceID != null) {
                    MainCoordinator.startCoordinator(GigasetRuleCoordinator.createNewConfig(deviceID, deviceID))
                }
            }
        })
        findViewById<View>(R.id.existing_alarm_rule).setOnClickListener(object : View.OnClickListener {
            public override fun onClick(view: View?) {
                AnalyticsAction.build(R.string.analytics_OpenExistingRule).send()

                val deviceID = device?.getId()
                if (deviceID != null) {
                    val intrusionRuleList = RulesUtils.getUnbrokenDeviceRulesByType(device, RuleType.GIGASET_ALARM)
                    // The first unbroken alarm rule, the one shown in the entry, is opened;
                    // with none, the tap sends analytics but opens nothing.
                    if (intrusionRuleList.isNotEmpty()) {
                        val intrusionRule = intrusionRuleList.get(0)
                        MainCoordinator.startCoordinator(GigasetRuleCoordinator.createExistingConfig(intrusionRule, deviceID, deviceID))
                    }
                }
            }
        })
        updateAlarmRuleView()
    }

    /**
     * Exactly one of the two entries is shown: "create" when the device has no unbroken
     * GIGASET_ALARM rule, and "existing" otherwise. The existing entry shows the first rule's name
     * and icon, each only when it is non-null, so a null value leaves the previously shown text or
     * image in place.
     */
    private fun updateAlarmRuleView() {
        val rules = RulesUtils.getUnbrokenDeviceRulesByType(device, RuleType.GIGASET_ALARM)
        if (rules.isEmpty()) {
            findViewById<View>(R.id.create_alarm_rule).setVisibility(VISIBLE)
            findViewById<View>(R.id.existing_alarm_rule).setVisibility(GONE)
        } else {
            findViewById<View>(R.id.create_alarm_rule).setVisibility(GONE)
            findViewById<View>(R.id.existing_alarm_rule).setVisibility(VISIBLE)
            val alarmRule = rules.first()
            if (alarmRule.name != null) {
                val heading: TextView = findViewById(R.id.existing_rule_title)
                heading.setText(alarmRule.name)
            }
            if (alarmRule.icon != null) {
                val icon = findViewById<ImageView>(R.id.rule_image)
                icon.setImageDrawable(AppHolder.getDrawable(RulesUtils.getIconResId(alarmRule.icon)))
            }
        }
    }

    companion object {
        @JvmStatic
        fun build(deviceId: String?, container: DeviceViewContainer?): BaseRequiredView {
            return BaseRequiredView(GigasetView(deviceId, container))
        }
    }
}
