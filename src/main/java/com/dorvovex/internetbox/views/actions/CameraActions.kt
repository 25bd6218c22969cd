/*
 * Builds the action list for a camera device: surveillance on, off and toggle items are added
 * after the base class's own setup. The first selected item's title becomes a short summary next
 * to the device name. build wraps a fresh instance in BaseRequiredView.
 */
package com.dorvovex.internetbox.views.actions

import android.annotation.SuppressLint

import com.dorvovex.internetbox.R
import com.dorvovex.internetbox.model.actions.AbstractActionItem
import com.dorvovex.internetbox.model.actions.CommandAction
import com.dorvovex.internetbox.model.actions.RVActionSimpleItem
import com.dorvovex.internetbox.tabs.newdesign.base.BaseRequiredView
import com.weldenor.commonutilityandroid.app.AppHolder
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItem
import com.weldenor.redisconnectionlibrary.models.devices.DeviceCamera

@SuppressLint("ViewConstructor")
class CameraActions : BaseDeviceActions<DeviceCamera>() {

    override fun setupActions() {
        super.setupActions()

        // Each item carries an analytics label beside its title and command; also hands the
        // configured item on to addItem.
        addItem(RVActionSimpleItem(
                    AppHolder.getString(R.string.ActionSurveillanceOn),
                    CommandAction.getActionMotionOn(),
                    false).also { it.analyticsInfo = AppHolder.getString(R.string.analytics_SurveillanceOn) })

        addItem(RVActionSimpleItem(
                    AppHolder.getString(R.string.ActionSurveillanceOff),
                    CommandAction.getActionMotionOff(),
                    false).also { it.analyticsInfo = AppHolder.getString(R.string.analytics_SurveillanceOff) })

        // Only the toggle item has a full separator, which closes the group of three.
        addItem(RVActionSimpleItem(
                AppHolder.getString(R.string.ActionSurveillanceToggle),
                CommandAction.getActionMotionToggle(),
                false,
                AbstractActionItem.SeparatorType.Full).also { it.analyticsInfo = AppHolder.getString(R.string.analytics_ToggleSurveillanceOnOff) })
    }

    override fun actionsUpdate(shouldHideOtherActions: Boolean) {
    }

    override fun actionInfoDescription(): String {
        // A null or empty selection yields an empty string. Otherwise only the first selected item
        // counts: device "Cam" with first title "On" gives "Cam On ", trailing space included. If
        // the first item is not an RVActionSimpleItem, the result is just the name and a space.
        if (selectedActions == null || selectedActions.size == 0) {
            return ""
        }

        val sb = StringBuilder()
        sb.append(device.name)
        sb.append(" ")
        val item: AbstractRecyclerItem = selectedActions[0]
        if (item is RVActionSimpleItem) {
            sb.append(item.title)
            sb.append(" ")
        }
        return sb.toString()
    }

    companion object {
        fun build(): BaseRequiredView {
            return BaseRequiredView(CameraActions())
        }
    }
}
