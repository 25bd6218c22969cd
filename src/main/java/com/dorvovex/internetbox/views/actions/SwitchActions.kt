/*
 * Builds the action list for a switch device from relay on, off and toggle commands, added after
 * the base class's setup. The selection is summarised as the device name followed by each selected
 * item's title. build wraps a fresh instance in BaseRequiredView.
 */
package com.dorvovex.internetbox.views.actions

import android.annotation.SuppressLint

import com.dorvovex.internetbox.R
import com.dorvovex.internetbox.model.actions.AbstractActionItem
import com.dorvovex.internetbox.model.actions.CommandAction
import com.dorvovex.internetbox.model.actions.RVActionSimpleItem
import com.dorvovex.internetbox.tabs.newdesign.base.BaseRequiredView
import com.weldenor.commonutilityandroid.app.AppHolder
import com.weldenor.redisconnectionlibrary.models.devices.DeviceSwitch

@SuppressLint("ViewConstructor")
class SwitchActions : BaseDeviceActions<DeviceSwitch>() {

    override fun setupActions() {
        super.setupActions()

        // apply sets the analytics label on the new item and returns that item, so addItem
        // receives it already configured.
        addItem(RVActionSimpleItem(
                    AppHolder.getString(R.string.ActionSwitchOn),
                    CommandAction.getActionRelayOn(),
                    false).apply { analyticsInfo = AppHolder.getString(R.string.analytics_SwitchOn) })

        addItem(RVActionSimpleItem(
                    AppHolder.getString(R.string.ActionSwitchOff),
                    CommandAction.getActionRelayOff(),
                    false).apply { analyticsInfo = AppHolder.getString(R.string.analytics_SwitchOff) })

        // Only the toggle item has a full separator.
        addItem(RVActionSimpleItem(
                    AppHolder.getString(R.string.ActionSwitchToggle),
                    CommandAction.getActionRelayToggle(),
                    false,
                    AbstractActionItem.SeparatorType.Full).apply { analyticsInfo = AppHolder.getString(R.string.analytics_ToggleOnOff) })
    }

    override fun actionsUpdate(shouldHideOtherActions: Boolean) {
    }

    override fun actionInfoDescription(): String {
        // The name and a space always come first. Then each selected RVActionSimpleItem appends
        // its title and a space: "Lamp" with "On" selected gives "Lamp On ". With no selection the
        // result is "Lamp ".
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
            return BaseRequiredView(SwitchActions())
        }
    }
}
