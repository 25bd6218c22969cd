/*
 * Configures the shared add-device grid wizard for myStrom motion sensors. The base activity calls
 * these overrides to pick the view type, the device class to search for, the vendor, the
 * empty-state icon and texts, and the analytics names, and no external-app download view is
 * offered.
 */
package com.dorvovex.internetbox.activities.wizards

import com.dorvovex.internetbox.R
import com.dorvovex.internetbox.views.add_device.BaseAddDeviceView
import com.weldenor.commonutilityandroid.app.AppHolder
import com.weldenor.redisconnectionlibrary.models.devices.DeviceType
import com.weldenor.redisconnectionlibrary.models.devices.Vendor

class MotionSensorAddActivity: AddDeviceWithRecognizedDevicesGridActivity() {

    override fun getEmptyViewIcon() = R.drawable.icon_home_tile_motion_sensor

    override fun getViewType(): BaseAddDeviceView.ViewType {
        return BaseAddDeviceView.ViewType.MOTION_SENSOR
    }

    override fun deviceClassSearching(): String {
        return DeviceType.MOTION_SENSOR.deviceClass
    }

    override fun getDevicesNotFoundText(): String = getString(R.string.NoMotionSensorFound)

    override val vendor: Vendor
        get() = Vendor.MYSTROM

    override fun setDownloadExternalAppView(): Boolean {
        return false
    }

    /**
     * The found count fills the first string's format argument, and the tap hint follows after a
     * space.
     */
    override fun getDevicesFoundText(devicesFoundCount: Int): String {
        return String.format("%s %s", getString(R.string.NewMyStromMotionSensorsWereFound,
                devicesFoundCount), getString(R.string.TapOnADevice))
    }

    override fun getItemSelectedAnalytics() = getString(R.string.analytics_SensorSelected)

    override fun getNavigationPath(): String {
        return AppHolder.getString(R.string.analytics_myStromMotionSensor)
    }
}
