/*
 * Drives a control panel for one vacuum-cleaner device, with a rooms row, a battery row, a status
 * row, a recommendation pager and two action buttons. initView binds the fixed click listeners and
 * runs a full refresh. updateView later receives the name of a changed field, or null, and
 * refreshes only the parts that depend on it. The device state decides what button1 does (clean,
 * pause or resume) and whether each button is enabled. Command clicks send the command and then
 * re-run updateState right away, so the panel is redrawn from the device's state as it reads at
 * that moment.
 */
package com.dorvovex.internetbox.views.home

import android.os.Bundle
import android.view.View

import com.dorvovex.internetbox.R
import com.dorvovex.internetbox.activities.interfaces.DeviceViewContainer
import com.dorvovex.internetbox.activities.vacuumcleaner.VacuumCleanerRoomsActivity
import com.dorvovex.internetbox.activities.wizards.rules.NewRuleActivity
import com.dorvovex.internetbox.tabs.newdesign.base.BaseRequiredView
import com.dorvovex.internetbox.utils.IBAppHolder
import com.dorvovex.internetbox.utils.LabelUtils
import com.dorvovex.internetbox.utils.NavigationUtils
import com.dorvovex.internetbox.views.custom_views.SimpleRowItemView
import com.dorvovex.internetbox.views.lists.recycler.listitem.model.RVRecommendationCard
import com.dorvovex.internetbox.views.widgets.tab.RecommendationCardPager
import com.weldenor.commonutilityandroid.analytics.TrackingHelper
import com.weldenor.commonutilityandroid.app.AppHolder
import com.weldenor.commonutilityandroid.view.extended.ExButton
import com.weldenor.redisconnectionlibrary.models.devices.DeviceRoomba
import com.weldenor.redisconnectionlibrary.utils.BaseDeviceUtils

import io.reactivex.disposables.Disposable

import kotlin.jvm.JvmStatic

/**
 * Instances are meant to be created through the companion build method, which wraps the view in a
 * BaseRequiredView.
 */
class VacuumCleanerView(deviceId: String, container: DeviceViewContainer) : BaseControlDeviceView<DeviceRoomba>(deviceId, container) {

    /**
     * Opens the rooms screen for this device, passing its id under the "DEVICE_ID" extra key,
     * after logging the analytics action.
     */
    private val onRoomItemClickListener = View.OnClickListener {
        TrackingHelper.trackAction(AppHolder.getString(R.string.analytics_RoombaRooms))
        val bundle = Bundle()
        bundle.putString("DEVICE_ID", device.id)
        NavigationUtils.changeActivity(VacuumCleanerRoomsActivity::class.java, bundle)
    }

    private val onNewRuleItemClickListener = View.OnClickListener {
        TrackingHelper.trackAction(AppHolder.getString(R.string.analytics_CreateNewRule))
        NewRuleActivity.openAsFromDeviceSecondLayer(device.id, false)
    }

    /**
     * Each command listener calls updateState after the command, so buttons, status text and
     * recommendation are redrawn from device.state as it reads immediately after the call.
     */
    private val onCleanClickListener = View.OnClickListener {
        device.start()
        updateState()
    }

    private val onPauseClickListener = View.OnClickListener {
        device.pause()
        updateState()
    }

    private val onResumeClickListener = View.OnClickListener {
        device.resume()
        updateState()
    }

    private val onReturnToBaseClickListener = View.OnClickListener {
        device.dock()
        updateState()
    }

    private var dockDisposable: Disposable? = null

    /**
     * Full refresh used at init, for a null updateView field and after maps load; rooms first,
     * then state-driven widgets, then battery.
     */
    private fun updateValues() {
        updateRooms()
        updateState()
        updateBattery()
    }

    /**
     * When the battery value is null the row keeps whatever text it had; otherwise the value is
     * converted to Int and formatted as a percentage.
     */
    private fun updateBattery() {
        device.battery?.toInt()?.let {
            findViewById<SimpleRowItemView>(R.id.battery_item).setStateText(BaseDeviceUtils.getFormattedPercentValue(it))
        }
    }

    /**
     * Text falls back in three steps: the names of the last selected regions (null entries
     * filtered out), else the last selection's map name, else the "clean all" string. Does nothing
     * when maps are unsupported, since the row is hidden in that case.
     */
    private fun updateRooms() {
        if (device.isMapsSupported()) {
            val specificRegions = LabelUtils.getRoombaRegionNames(device.lastRoomSelection?.regions?.filterNotNull())
            findViewById<SimpleRowItemView>(R.id.room_item)
                .setStateText(specificRegions ?: device.lastRoomSelection?.mapName
                ?: AppHolder.getString(R.string.RoombaRoomsCleanAll))
        }
    }

    /**
     * Groups the refreshes that depend on device state; both command clicks and state-related
     * field updates go through here.
     */
    private fun updateState() {
        updateButtonsStates()
        updateStatusItem()
        updateRecommendation()
    }

    /**
     * Only the stuck-or-error state shows the pager, with the stuck tip card added and a listener
     * whose callbacks all do nothing; every other state hides it.
     */
    private fun updateRecommendation() {
        if (device.state == DeviceRoomba.State.STUCK_OR_ERROR) {
            findViewById<RecommendationCardPager>(R.id.recommendation_pager)
                .apply {
                    visibility = View.VISIBLE
                    addItems(arrayListOf(RVRecommendationCard.createRoombaStuckErrorTip()))
                }
            findViewById<RecommendationCardPager>(R.id.recommendation_pager)
                .setRecommendationCardListener(object : RecommendationCardPager.RecommendationCardListener {
                    override fun onCardChanged(newIndex: Int) {
                    }

                    override fun onCardDismissed(index: Int, dismissedCard: RVRecommendationCard) {
                    }

                    override fun onLinkClicked(card: RVRecommendationCard) {
                    }
                })
        } else {
            findViewById<RecommendationCardPager>(R.id.recommendation_pager)
                .apply {
                    visibility = View.GONE
                }
        }
    }

    /**
     * The text and its colour are both derived from the whole device object, so any field change
     * that affects the description must route here.
     */
    private fun updateStatusItem() {
        with(findViewById<SimpleRowItemView>(R.id.status_item)) {
            setStateText(LabelUtils.roombaSettingsDescription(device))
            setStateTextColor(AppHolder.getColor(LabelUtils.roombaSettingsDescriptionColorResId(device)))
        }
    }

    /**
     * Maps the state to button1's role and to both buttons' enablement; button2 is always the
     * return-to-base action. For example, PAUSED with a full bin shows Resume disabled and leaves
     * return-to-base enabled. States not listed fall into the empty else and leave both buttons as
     * they were.
     */
    private fun updateButtonsStates() {
        when (device.state) {
            DeviceRoomba.State.CHARGING_WITH_CLEANING,
            DeviceRoomba.State.RETURNING_TO_BASE_WITH_CLEANING -> {
                setButton1State(ButtonState.PAUSE)
                findViewById<ExButton>(R.id.button1).isEnabled = true
                findViewById<ExButton>(R.id.button2).isEnabled = false
            }
            DeviceRoomba.State.NO_CONNECTION,
            DeviceRoomba.State.RETURNING_TO_BASE -> {
                setButton1State(ButtonState.CLEAN)
                findViewById<ExButton>(R.id.button1).isEnabled = false
                findViewById<ExButton>(R.id.button2).isEnabled = false
            }
            DeviceRoomba.State.CHARGING -> {
                setButton1State(ButtonState.CLEAN)
                // Clean is offered while charging only once the battery is no longer below the low
                // level.
                findViewById<ExButton>(R.id.button1).isEnabled = !device.isBatteryBelowLevelLow()
                findViewById<ExButton>(R.id.button2).isEnabled = false
            }
            DeviceRoomba.State.CLEANING ->  {
                setButton1State(ButtonState.PAUSE)
                findViewById<ExButton>(R.id.button1).isEnabled = true
                findViewById<ExButton>(R.id.button2).isEnabled = true
            }
            DeviceRoomba.State.READY_TO_CLEAN,
            DeviceRoomba.State.READY_TO_CLEAN_FULLY_CHARGED -> {
                setButton1State(ButtonState.CLEAN)
                findViewById<ExButton>(R.id.button1).isEnabled = true
                // Sending the device to base only makes sense when it is not already docked.
                findViewById<ExButton>(R.id.button2).isEnabled = !device.isDocked()
            }
            DeviceRoomba.State.STUCK_OR_ERROR -> {
                setButton1State(ButtonState.PAUSE)
                findViewById<ExButton>(R.id.button1).isEnabled = false
                findViewById<ExButton>(R.id.button2).isEnabled = false
            }
            DeviceRoomba.State.PAUSED -> {
                setButton1State(ButtonState.RESUME)
                findViewById<ExButton>(R.id.button1).isEnabled = !device.isBatteryBelowLevelLow() && !device.isBinFull()
                findViewById<ExButton>(R.id.button2).isEnabled = true
            }
            DeviceRoomba.State.LOW_BATTERY -> {
                setButton1State(ButtonState.CLEAN)
                findViewById<ExButton>(R.id.button1).isEnabled = false
                findViewById<ExButton>(R.id.button2).isEnabled = !device.isDocked()
            }
            DeviceRoomba.State.BIN_FULL -> {
                setButton1State(ButtonState.CLEAN)
                findViewById<ExButton>(R.id.button1).isEnabled = false
                findViewById<ExButton>(R.id.button2).isEnabled = !device.isDocked()
            }
            else -> {
            }
        }
    }

    /**
     * Replaces button1's click listener, top drawable, label and content description together, so
     * the four always match one role. The resource ids start at 0, but the when covers all three
     * enum values, so each is assigned before use.
     */
    private fun setButton1State(state: ButtonState) {
        var button1ImageRes = 0
        var button1AnalyticsRes = 0
        var button1TextRes = 0
        when (state) {
            ButtonState.CLEAN -> {
                button1ImageRes = R.drawable.icon_irobot_clean
                button1AnalyticsRes = R.string.analytics_Clean
                button1TextRes = R.string.IRobotCleanAction
                findViewById<ExButton>(R.id.button1).setOnClickListener(onCleanClickListener)
            }
            ButtonState.PAUSE -> {
                button1ImageRes = R.drawable.icon_irobot_pause
                button1AnalyticsRes = R.string.analytics_Pause
                button1TextRes = R.string.SpeakerActionPause
                findViewById<ExButton>(R.id.button1).setOnClickListener(onPauseClickListener)
            }
            ButtonState.RESUME -> {
                button1ImageRes = R.drawable.icon_irobot_clean
                button1AnalyticsRes = R.string.analytics_Continue
                button1TextRes = R.string.Continue
                findViewById<ExButton>(R.id.button1).setOnClickListener(onResumeClickListener)
            }
        }
        findViewById<ExButton>(R.id.button1).setCompoundDrawablesWithIntrinsicBounds(null, AppHolder.getDrawable(button1ImageRes), null, null)
        findViewById<ExButton>(R.id.button1).text = AppHolder.getString(button1TextRes)
        // The content description is set from the analytics string resource, not from the label.
        findViewById<ExButton>(R.id.button1).contentDescription = AppHolder.getString(button1AnalyticsRes)
    }

    /**
     * The base class handles the update first. Unrecognised field names are ignored.
     */
    override fun updateView(updatedField: String?) {
        super.updateView(updatedField)
        if (updatedField == null) {
            updateValues()
        } else {
            when (updatedField) {
                "state:last_room_selection" -> {
                    updateRooms()
                }
                "state:cleaned_area" -> {
                    // Cleaned area and cleaning time feed only the status description, so the
                    // buttons are left untouched.
                    updateStatusItem()
                }
                "state:cleaning_time" -> {
                    updateStatusItem()
                }
                "state:bin",
                "state:no_ongoing_cleaning_simulated",
                "state:phase",
                "state:position_state",
                "state:phase_simulated"-> {
                    updateState()
                }
                "state:battery" -> {
                    updateBattery()
                    updateState()
                }
            }
        }
    }

    /**
     * Runs on every attach. With maps supported, a blocking progress dialog is shown while maps
     * load. On success the dialog is dismissed and everything is refreshed. On failure the dialog
     * is dismissed and an error notice is shown, leaving the values from initView in place.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (device.isMapsSupported()) {
            findViewById<SimpleRowItemView>(R.id.room_item).visibility = View.VISIBLE
            IBAppHolder.getDialogAPI().showPleaseWaitProgress()
            IBAppHolder.getApp().iRobotController.loadMaps(device,
                {
                    IBAppHolder.getDialogAPI().dismissAndRemoveCurrentProgressDialog()
                    updateValues()
                },
                {
                    IBAppHolder.getDialogAPI().dismissAndRemoveCurrentProgressDialog()
                    IBAppHolder.getDialogAPI().showUnexpectedErrorNotice()
                })
        } else {
            findViewById<SimpleRowItemView>(R.id.room_item).visibility = View.GONE
        }
    }

    override fun getLayoutId() = R.layout.view_device_control_vacuum_cleaner

    /**
     * supportSmallScreenElements is set before super.initView, so it is already in place when the
     * base initialisation runs. button1's listener is not bound here; updateValues assigns it
     * through setButton1State according to the current state.
     */
    override fun initView() {
        supportSmallScreenElements = true
        super.initView()

        findViewById<SimpleRowItemView>(R.id.room_item).setOnClickListener(onRoomItemClickListener)
        findViewById<SimpleRowItemView>(R.id.new_rule_item).setOnClickListener(onNewRuleItemClickListener)
        findViewById<ExButton>(R.id.button2).setOnClickListener(onReturnToBaseClickListener)
        updateValues()
    }

    /**
     * The three roles button1 can take.
     */
    private enum class ButtonState {
        CLEAN, PAUSE, RESUME
    }

    companion object {
        @JvmStatic
        fun build(deviceId: String, container: DeviceViewContainer): BaseRequiredView {
            return BaseRequiredView(VacuumCleanerView(deviceId, container))
        }
    }
}
