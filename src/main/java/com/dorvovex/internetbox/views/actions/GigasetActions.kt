/*
 * Builds the action list for a Gigaset base station, with one item per intrusion mode. Each item
 * is labelled by CommandDescription and carries the matching command, icon and analytics label.
 * After the base class sets up its unique actions, each item whose command value equals the
 * station's reported current mode is marked selected, so the list opens on the active mode. The
 * summary joins the device name with the first selected item's title.
 */
package com.dorvovex.internetbox.views.actions

import com.dorvovex.internetbox.R
import com.dorvovex.internetbox.model.actions.AbstractActionItem
import com.dorvovex.internetbox.model.actions.ActionCommands
import com.dorvovex.internetbox.model.actions.CommandAction
import com.dorvovex.internetbox.model.actions.CommandDescription
import com.dorvovex.internetbox.model.actions.RVActionSimpleItem
import com.dorvovex.internetbox.tabs.newdesign.base.BaseRequiredView
import com.weldenor.commonutilityandroid.app.AppHolder
import com.weldenor.redisconnectionlibrary.models.devices.DeviceGigaset
import com.weldenor.redisconnectionlibrary.models.devices.DeviceGigaset.IntrusionMode

class GigasetActions : BaseDeviceActions<DeviceGigaset>() {

    override fun setupActions() {
        super.setupActions()

        addItem(RVActionSimpleItem(
                CommandDescription.getDescriptionForIntrusionMode(IntrusionMode.HOME),
                CommandAction.getActionForGigasetIntrusionMode(IntrusionMode.HOME),
                false).apply {
                    setIconLeft(R.drawable.icon_home_home_mode)
                    analyticsInfo = AppHolder.getString(R.string.analytics_GigasetBaseStationRule_HomeMode)
                })

        addItem(RVActionSimpleItem(
                CommandDescription.getDescriptionForIntrusionMode(IntrusionMode.AWAY),
                CommandAction.getActionForGigasetIntrusionMode(IntrusionMode.AWAY),
                false).apply {
                    setIconLeft(R.drawable.icon_home_away_mode)
                    analyticsInfo = AppHolder.getString(R.string.analytics_GigasetBaseStationRule_AwayMode)
                })

        addItem(RVActionSimpleItem(
                CommandDescription.getDescriptionForIntrusionMode(IntrusionMode.NIGHT),
                CommandAction.getActionForGigasetIntrusionMode(IntrusionMode.NIGHT),
                false).apply {
                    setIconLeft(R.drawable.icon_home_night_mode)
                    analyticsInfo = AppHolder.getString(R.string.analytics_GigasetBaseStationRule_NightMode)
                })

        // CUSTOM is the last mode and the only one with a full separator.
        addItem(RVActionSimpleItem(
                CommandDescription.getDescriptionForIntrusionMode(IntrusionMode.CUSTOM),
                CommandAction.getActionForGigasetIntrusionMode(IntrusionMode.CUSTOM),
                false,
                AbstractActionItem.SeparatorType.Full).apply {
                    setIconLeft(R.drawable.icon_home_custom_mode)
                    analyticsInfo = AppHolder.getString(R.string.analytics_GigasetBaseStationRule_CustomMode)
                })
    }

    override fun actionsUpdate(shouldHideOtherActions: Boolean) {
    }

    override fun setupUniqueActions() {
        super.setupUniqueActions()

        // Maps each command name to the device's command data; an item whose name has no entry is
        // left unselected.
        val commandsMap = commandsByCommandName

        // Only RVActionSimpleItem entries are checked; other item types in items are skipped.
        for (item in items) {
            if (item is RVActionSimpleItem) {
                val name = item.actionCommandName
                val uniqueActionIntrusionCommand = commandsMap[name]
                // get current mode
                if(  uniqueActionIntrusionCommand != null ) {
                    // The mode is read from the command's JSON under the key "currentMode" and
                    // compared with this item's command value. On a match the item is flagged
                    // selected and also registered through selectItem.
                    val currentMode =
                            ActionCommands.getValueByKeyFromJsonCommand(uniqueActionIntrusionCommand, "currentMode") as String?
                    if (currentMode == item.actionCommandValue) {
                        item.selected = true
                        selectItem(item)
                    }
                }
            }
        }
    }

    override fun actionInfoDescription(): String {
        // A null or empty selection gives an empty string. Otherwise the result is the name, one
        // space and the first item's title, with no trailing space: "Base" and "Home" give "Base
        // Home".
        if (selectedActions == null || selectedActions.size == 0) {
            return ""
        }

        val action = selectedActions[0] as RVActionSimpleItem
        return device.name + " " + action.title
    }

    companion object {
        fun build(): BaseRequiredView {
            return BaseRequiredView(GigasetActions())
        }
    }
}
