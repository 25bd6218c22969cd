/*
 * Builds the action list for a motion sensor: on, off and toggle commands are added after the base
 * class's setup. The selection is summarised as the device name followed by each selected title.
 * build wraps a fresh instance in BaseRequiredView.
 */
package com.dorvovex.internetbox.views.actions

import android.annotation.SuppressLint

import com.dorvovex.internetbox.R
import com.dorvovex.internetbox.model.actions.AbstractActionItem
import com.dorvovex.internetbox.model.actions.CommandAction
import com.dorvovex.internetbox.model.actions.RVActionSimpleItem
import com.dorvovex.internetbox.tabs.newdesign.base.BaseRequiredView
import com.weldenor.commonutilityandroid.app.AppHolder
import com.weldenor.redisconnectionlibrary.models.devices.DeviceMotionSensor

@SuppressLint("ViewConstructor")
class MotionSensorActions : BaseDeviceActions<DeviceMotionSensor>() {

    override fun setupActions() {
        super.setupActions()

        // Each item's analytics label is set inside also, so addItem receives the already
        // configured item.
        addItem(RVActionSimpleItem(
                AppHolder.getString(R.string.ActionSwitchOn),
                CommandAction.getActionOn(),
                false).also { it.analyticsInfo = AppHolder.getString(R.string.analytics_SwitchOn) })

        addItem(RVActionSimpleItem(
                AppHolder.getString(R.string.ActionSwitchOff),
                CommandAction.getActionOff(),
                false).also { it.analyticsInfo = AppHolder.getString(R.string.analytics_SwitchOff) })

        // The toggle item alone has a full separator, ending the group.
        addItem(RVActionSimpleItem(
                    AppHolder.getString(R.string.ActionSwitchToggle),
                    CommandAction.getActionToggle(),
                    false,
                    AbstractActionItem.SeparatorType.Full).also { it.analyticsInfo = AppHolder.getString(R.string.analytics_ToggleOnOff) })
    }

    override fun actionsUpdate(shouldHideOtherActions: Boolean) {
    }

    override fun actionInfoDescription(): String {
        // With nothing selected the loop does not run, and the result is just the name plus a
        // space. Each selected RVActionSimpleItem adds its title and a space: name "Hall" with
        // titles "On" and "Off" gives "Hall On Off ". Other item types are skipped.
        val sb = StringBuilder()
        sb.append(device.name)
        sb.append(" ")
        for (action in selectedActions.filterIsInstance<RVActionSimpleItem>()) {
            sb.append(action.title)
            sb.append(" ")
        }
        return sb.toString()
    }

    companion object {
        fun build(): BaseRequiredView {
            return BaseRequiredView(MotionSensorActions())
        }
    }
}
