/*
 * Control view for a DeviceDorvovexSwitch that only supplies its layout, with all behaviour
 * inherited from BaseControlDeviceView; build wraps a new instance in BaseRequiredView.
 */
package com.dorvovex.internetbox.views.home

import com.dorvovex.internetbox.R
import com.dorvovex.internetbox.activities.interfaces.DeviceViewContainer
import com.dorvovex.internetbox.tabs.newdesign.base.BaseRequiredView
import com.weldenor.redisconnectionlibrary.models.devices.DeviceDorvovexSwitch

class HueSwitchView(deviceId: String, container: DeviceViewContainer) : BaseControlDeviceView<DeviceDorvovexSwitch?>(deviceId, container) {
    override fun getLayoutId(): Int {
        return R.layout.view_device_control_hue_switch
    }

    companion object {
        fun build(deviceId: String, container: DeviceViewContainer): BaseRequiredView {
            return BaseRequiredView(HueSwitchView(deviceId, container))
        }
    }
}
