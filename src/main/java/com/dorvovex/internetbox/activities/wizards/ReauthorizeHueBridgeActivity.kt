/*
 * Runs a Philips Hue bridge re-authorization screen that ends by returning a result code. onCreate
 * builds a DeviceBridgeController with an AddBridgeTask whose listener is this activity, and
 * onResume asks the controller to start adding the bridge. The task then calls addBridge to send
 * the authorize message and polls handleIfPaired. The screen finishes with RESULT_OK once no
 * relogin is needed, with RESULT_TIMEOUT when the task reports no device, or without setting a
 * result on Cancel.
 */
package com.dorvovex.internetbox.activities.wizards

import android.app.Activity
import android.os.Bundle
import com.dorvovex.internetbox.R
import com.dorvovex.internetbox.activities.HAEngineSingleChildActivity
import com.dorvovex.internetbox.controller.devicebridge.DeviceBridgeController
import com.dorvovex.internetbox.views.add_device.AddNewDeviceStep1View
import com.dorvovex.internetbox.views.add_device.BaseAddDeviceView
import com.weldenor.commonutilityandroid.analytics.TrackState
import com.weldenor.commonutilityandroid.analytics.TrackingHelper
import com.weldenor.commonutilityandroid.app.AppHolder
import com.weldenor.commonutilityandroid.view.tabs.AbstractViewSingleChildLayout
import com.weldenor.redisconnectionlibrary.models.devices.Device
import com.weldenor.redisconnectionlibrary.models.devices.DeviceBridge
import com.weldenor.redisconnectionlibrary.models.devices.Vendor
import java.util.Observer

@TrackState(pathId = R.string.analytics_AuthorizeBridge, stateLvl = 3)
class ReauthorizeHueBridgeActivity: HAEngineSingleChildActivity(),
        BaseAddDeviceView.AddDeviceViewClient, AddBridgeTask.AddBridgeTaskListener {

    companion object {
        /**
         * A custom result code for the caller, distinct from RESULT_OK (-1) and RESULT_CANCELED
         * (0).
         */
        const val RESULT_TIMEOUT = 50
    }

    private var bridgeController: DeviceBridgeController? = null

    override fun inflateYourself(): AbstractViewSingleChildLayout {
        return AddNewDeviceStep1View.build(this)
    }

    override fun getHAEObserver(): Observer? {
        return null
    }

    override fun getViewType(): BaseAddDeviceView.ViewType {
        return BaseAddDeviceView.ViewType.HUE_BULB
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Because this activity is the task's listener, the task's callbacks land in the overrides
        // below.
        this.bridgeController = DeviceBridgeController(Vendor.PHILIPS, AddBridgeTask(this))
        super.onCreate(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so coming back to the screen starts the adding flow again.
        bridgeController?.startAddingBridge(0)
    }

    override fun hasRightActionBarButton(): Boolean {
        return true
    }

    override fun getRightActionBarButtonTitle(): String? {
        return AppHolder.getString(R.string.Cancel)
    }

    override fun onRightActionBarButtonClick() {
        TrackingHelper.trackAction(AppHolder.getString(R.string.analytics_Cancel))
        finish()
    }

    override fun nextButtonClicked() {
        return
    }

    override fun cancelButtonClicked() {
        return
    }

    override fun getBridge(): Device? {
        return bridgeController?.getBridge()
    }

    override fun addBridge() {
        // If there is no bridge, no authorize message is sent.
        val bridge = getBridge() as DeviceBridge?
        bridge?.sendAuthorize()
    }

    override fun clearAddingBridge() {
        return
    }

    override fun handleIfPaired(): Boolean {
        // With a null controller this is false and the safe call below does nothing, so the task
        // keeps polling until its timeout.
        val isAlreadyPaired = bridgeController != null && !bridgeController!!.reloginNeeded
        if (isAlreadyPaired) {
            setResult(Activity.RESULT_OK)
            finish()
        } else {
            bridgeController?.continueAddingBridge()
        }
        return isAlreadyPaired
    }

    /**
     * AddBridgeTask uses this to wait 60000 ms rather than 30000 ms before reporting no device.
     */
    override fun isPairDeviceSupported() = true

    override fun forcePairDevicesIfSupported() {
        return
    }

    /**
     * The reason is dropped, so the caller only sees RESULT_TIMEOUT.
     */
    override fun handleDeviceNotFound(reason: String?) {
        setResult(RESULT_TIMEOUT)
        finish()
    }

    override fun isRightActionBarButtonVisible(): Boolean {
        return true
    }

    override fun checkIfDeviceFound() = false

    override fun setCustomEnterTransition() {
        setCustomEnterSlideTransition(false)
    }

    override fun setCustomExitTransition() {
        setupCustomExitSlideTransition(false)
    }
}
