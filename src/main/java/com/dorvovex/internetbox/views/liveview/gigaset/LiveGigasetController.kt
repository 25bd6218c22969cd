/*
 * Decides whether the live tab shows the GIGASET item, based on the first device of that type
 * reported by the HA engine controller, and routes user actions to that device.
 * handleGigasetVisibility must run first: it stores the device, adds or removes the item through
 * LiveTabController and pushes the intrusion mode and name into the live view model. The other two
 * methods act on the stored device and do nothing while it is null.
 */
package com.dorvovex.internetbox.views.liveview.gigaset

import com.dorvovex.internetbox.R
import com.dorvovex.internetbox.controller.navigation.NavigationController
import com.dorvovex.internetbox.controller.tab.LiveTabController
import com.dorvovex.internetbox.utils.IBAppHolder
import com.dorvovex.internetbox.views.liveview.LiveViewItemId
import com.weldenor.commonutilityandroid.analytics.TrackingHelper
import com.weldenor.commonutilityandroid.app.AppHolder
import com.weldenor.commonutilityandroid.log.Log
import com.weldenor.redisconnectionlibrary.models.devices.Device
import com.weldenor.redisconnectionlibrary.models.devices.DeviceGigaset
import com.weldenor.redisconnectionlibrary.models.devices.DeviceType

class LiveGigasetController(private val liveTabController: LiveTabController) {
    /**
     * This is replaced on each visibility check that has a non-empty list, set to null when the
     * first device is not a DeviceGigaset, and left as it is when the list is null or empty.
     */
    private var deviceGigaset: DeviceGigaset? = null

    fun handleGigasetVisibility() {
        val gigasetDevices: List<Device>? = IBAppHolder.getHAEngineController().getDevicesByType(DeviceType.GIGASET)
        var isGigasetVisible = false

        // A list whose first device is offline or not a Gigaset removes the item, just as an
        // absent or empty list does.
        if (gigasetDevices != null && gigasetDevices.isNotEmpty()) {
            // This only feeds the log line; the add or remove choice rests on the cast device
            // below.
            isGigasetVisible = gigasetDevices[0].isOnline()
            deviceGigaset = gigasetDevices[0] as? DeviceGigaset
            if (deviceGigaset != null && deviceGigaset!!.isOnline()) {
                liveTabController.addItem(LiveViewItemId.GIGASET)

                // A null view model still adds the item but pushes no mode or name.
                liveTabController.liveView.getViewModel()?.let { model ->
                    model.intrusionModeAndDeviceNameToViewData?.value = Pair<DeviceGigaset.IntrusionMode, String>(
                        deviceGigaset!!.getIntrusionMode(), deviceGigaset!!.getName()
                    )
                }
            } else {
                liveTabController.removeItem(LiveViewItemId.GIGASET)
            }
        } else {
            liveTabController.removeItem(LiveViewItemId.GIGASET)
        }

        Log.d(this, "handleGigasetVisibility:", isGigasetVisible)
    }

    fun handleIntrusionModeChangedByUser(intrusionMode: DeviceGigaset.IntrusionMode?) {
        deviceGigaset?.setIntrusionMode(intrusionMode)
    }

    fun handleWholeLiveGigasetItemClick() {
        if (deviceGigaset == null) return
        TrackingHelper.trackActionAtLevel(
            AppHolder.getString(R.string.Live),
            AppHolder.getString(R.string.analytics_GigasetBaseStationDetails)
        )
        NavigationController.getInstance().openDeviceWithoutTransition(deviceGigaset)
    }
}
