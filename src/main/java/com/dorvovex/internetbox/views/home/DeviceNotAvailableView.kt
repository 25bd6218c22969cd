/*
 * Shown for a device that is offline. For a Hue bulb whose bridge is not authorized, it replaces
 * the offline text with a reauthorize button that launches ReauthorizeHueBridgeActivity with
 * request code 134. An OK result reloads the container. RESULT_TIMEOUT sets a flag, and the next
 * onResume turns that flag into a failure dialog whose click relaunches reauthorization. onPause
 * clears the flag, so the dialog appears for one resume only; the flag only takes effect if
 * onActivityResult arrives before that onResume.
 */
package com.dorvovex.internetbox.views.home

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.dorvovex.internetbox.R
import com.dorvovex.internetbox.activities.interfaces.DeviceViewContainer
import com.dorvovex.internetbox.activities.wizards.ReauthorizeHueBridgeActivity
import com.dorvovex.internetbox.dialog.utils.DialogInterface
import com.dorvovex.internetbox.dialog.utils.DialogListener
import com.dorvovex.internetbox.tabs.newdesign.base.BaseRequiredView
import com.dorvovex.internetbox.utils.IBAppHolder
import com.dorvovex.internetbox.utils.NavigationUtils
import com.dorvovex.internetbox.utils.devices.DeviceUtils
import com.weldenor.commonutilityandroid.app.AppHolder
import com.weldenor.redisconnectionlibrary.models.devices.Device
import kotlinx.android.synthetic.main.view_device_control_not_available.view.*

class DeviceNotAvailableView(deviceId: String?, container: DeviceViewContainer?) :
    BaseControlDeviceView<Device>(deviceId, container) {

    private var shouldShowBridgeReauthorizationFailedPopup: Boolean = false

    override fun getLayoutId() = R.layout.view_device_control_not_available

    override fun initView() {
        super.initView()
        // The bridge check runs only for a non-null Hue bulb; other devices keep the layout's
        // plain offline text.
        if (device!= null && DeviceUtils.isDeviceTypeHueBulb(device)) {
            val app = IBAppHolder.getApp()
            val controller = app.philipsController
            if (!controller.isBridgeAuthorized) {
                setBridgeReauthorizationView()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The dialog is shown from onResume rather than straight from the result callback, so it
        // appears once the screen is active again.
        if (shouldShowBridgeReauthorizationFailedPopup) {
            IBAppHolder.getDialogAPI().showBridgeReauthorizationFailedDialog(object : DialogListener {
                override fun onClick(dialog: DialogInterface) {
                    showBridgeReauthorizationView()
                }
            })
        }
    }

    override fun onPause() {
        // Clearing the flag before the super call means a later resume shows no dialog unless a
        // new timeout result arrives.
        shouldShowBridgeReauthorizationFailedPopup = false
        super.onPause()
    }

    // The view counts as correct while the device is offline.
    override fun isDeviceCorrectState() = !device.isOnline

    // The view has no device fields to refresh.
    override fun updateView(updatedField: String?) {}

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results with other request codes are ignored, and so are result codes other than OK and
        // RESULT_TIMEOUT for this request.
        if (requestCode == HUE_BRIDGE_AUTHORIZED_RESULT) {
            if (resultCode == Activity.RESULT_OK) {
                container.reload()
            } else if (resultCode == ReauthorizeHueBridgeActivity.RESULT_TIMEOUT) {
                // reauthorization of the bridge failed
                shouldShowBridgeReauthorizationFailedPopup = true
            }
        }
    }

    private fun setBridgeReauthorizationView() {
        reauthorizeButton.visibility = View.VISIBLE
        reauthorizeButton.setOnClickListener {
            showBridgeReauthorizationView()
        }
        offline_title.text = AppHolder.getString(R.string.ReauthorizeBridgeTitle)
        offline_description.text = AppHolder.getString(R.string.ReauthorizeBridgeDescription)
    }

    private fun showBridgeReauthorizationView() {
        val bundle = Bundle()
        // The result comes back through onActivityResult with this request code.
        NavigationUtils.changeActivityForResults(ReauthorizeHueBridgeActivity::class.java, bundle, HUE_BRIDGE_AUTHORIZED_RESULT)
    }

    companion object {
        private const val HUE_BRIDGE_AUTHORIZED_RESULT = 134
        private const val SHOW_REAUTHORIZATION_FAILED_POPUP_DELAY_MS = 400L

        @JvmStatic
        fun build(deviceId: String?, container: DeviceViewContainer?): BaseRequiredView =
            BaseRequiredView(DeviceNotAvailableView(deviceId, container))
    }

}
