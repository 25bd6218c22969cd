/*
 * Wizard step that builds a device-specific actions screen for the device whose id comes in the
 * "DEVICE_ID" extra, and registers with the current MainCoordinator as SELECT_ACTIONS. Whether the
 * right action-bar button is shown, what it says and whether it is greyed out are all read from
 * the coordinator. Clicking that button or pressing back hands control to the coordinator, unless
 * a Roomba cleaning action has a map but no rooms, in which case a dialog is shown instead. The
 * selected commands and their validity are pulled from the child BaseActionsScreen's data adapter.
 */
package com.dorvovex.internetbox.activities.wizards.rules

import android.os.Bundle

import com.dorvovex.internetbox.activities.HAEngineSingleChildActivity
import com.dorvovex.internetbox.controller.automation.AutomationScreen
import com.dorvovex.internetbox.controller.automation.AutomationScreenType
import com.dorvovex.internetbox.controller.automation.MainCoordinator
import com.dorvovex.internetbox.tabs.newdesign.base.BaseRequiredView
import com.dorvovex.internetbox.utils.IBAppHolder
import com.dorvovex.internetbox.views.actions.newactions.screens.BaseActionsScreen
import com.dorvovex.internetbox.views.actions.newactions.screens.BulbActionsScreen
import com.dorvovex.internetbox.views.actions.newactions.screens.CameraActionsScreen
import com.dorvovex.internetbox.views.actions.newactions.screens.GigasetActionsScreen
import com.dorvovex.internetbox.views.actions.newactions.screens.IRobotActionsScreen
import com.dorvovex.internetbox.views.actions.newactions.screens.MotionSensorActionsScreen
import com.dorvovex.internetbox.views.actions.newactions.screens.SonosActionsScreen
import com.dorvovex.internetbox.views.actions.newactions.screens.WifiSwitchActionsScreen
import com.weldenor.commonutilityandroid.view.tabs.AbstractViewSingleChildLayout
import com.weldenor.redisconnectionlibrary.models.devices.DeviceRoomba
import com.weldenor.redisconnectionlibrary.models.devices.DeviceType
import com.weldenor.redisconnectionlibrary.models.rules.ICommand
import com.weldenor.redisconnectionlibrary.models.rules.actions.StartCleaningAction

class SelectedDeviceActionsActivity : HAEngineSingleChildActivity(), AutomationScreen {

    /**
     * Read lazily on first access; null when the intent has no extras or no such key.
     */
    private val deviceId by lazy { intent?.extras?.getString("DEVICE_ID") }


    /**
     * The lookup runs once, on first access, and the result is kept for the life of this activity.
     */
    private val device by lazy { IBAppHolder.getHAEngineController().getAddedDeviceByID(deviceId) }

    override fun inflateYourself(): BaseRequiredView? {
        // The screen is chosen by device type, e.g. an IKEA_BULB gets BulbActionsScreen; other
        // types or a device that was not found return null.
        return when (device?.deviceType) {
            DeviceType.HUE_SWITCH, DeviceType.MYSTROM_SWITCH, DeviceType.DORVOVEX_SWITCH -> WifiSwitchActionsScreen.build(deviceId!!)
            DeviceType.MYSTROM_BULB, DeviceType.HUE_BULB, DeviceType.IKEA_BULB -> BulbActionsScreen.build(deviceId!!)
            DeviceType.SONOS -> SonosActionsScreen.build(deviceId!!)
            DeviceType.QBEE_CAMERA, DeviceType.LOGITECH_CAMERA -> CameraActionsScreen.build(deviceId!!)
            DeviceType.GIGASET -> GigasetActionsScreen.build(deviceId!!)
            DeviceType.MOTION_SENSOR -> MotionSensorActionsScreen.build(deviceId!!)
            DeviceType.ROOMBA -> IRobotActionsScreen.build(deviceId!!)
            else -> null
        }
    }

    override fun setOnCreate(savedInstanceState: Bundle?) {
        super.setOnCreate(savedInstanceState)
        setCustomEnterTransition()
        MainCoordinator.currentCoordinator()?.screenCreate(AutomationScreenType.SELECT_ACTIONS)
    }

    override fun onResume() {
        super.onResume()
        // Unlike screenCreate, the resume call also passes the resolved device, which may be null.
        MainCoordinator.currentCoordinator()?.screenResume(AutomationScreenType.SELECT_ACTIONS, device)
    }

    override fun screenUpdate() {
        title = device?.name
    }

    override fun hasRightActionBarButton(): Boolean {
        // Shares its answer with isRightActionBarButtonVisible; with no current coordinator there
        // is no button.
        return MainCoordinator.currentCoordinator()?.isNextActionVisible ?: false
    }

    override fun isRightActionBarButtonVisible(): Boolean {
        return MainCoordinator.currentCoordinator()?.isNextActionVisible ?: false
    }

    override fun getRightActionBarButtonTitle(): String {
        // With no current coordinator the title falls back to an empty string.
        return MainCoordinator.currentCoordinator()?.let { getString(it.rightButtonTitleResID) }
                ?: ""
    }

    override fun isRightActionBarButtonGreyedOut(): Boolean {
        // The button counts as enabled only when a coordinator exists and permits the next step;
        // no coordinator means greyed out.
        return !(MainCoordinator.currentCoordinator()?.isNextActionPermitted(false) ?: false)
    }

    override fun onRightActionBarButtonClick() {
        // This is the same guard as onBackPressed, so with a map chosen but no rooms the screen
        // cannot be left by either path.
        if (isNoRoomSelectedInCaseOfRoomba()) {
            showNoRoomsSelectedPopup()
        } else {
            MainCoordinator.currentCoordinator()?.proceedToNextStepAndSendAnalyticsIfNeeded()
        }
    }

    override fun onBackPressed() {
        if (isNoRoomSelectedInCaseOfRoomba()) {
            showNoRoomsSelectedPopup()
        } else {
            MainCoordinator.currentCoordinator()?.handleBackAction()
        }
    }

    override fun finish() {
        super.finish()
        setupCustomExitSlideTransition(true)
    }

    override fun refreshActionBar() {
        updateRightActionBarButton()
    }

    override fun getDeviceIdOfTriggeredActions(): String? {
        return deviceId
    }

    override fun grabSelectedActionsList(): List<ICommand>? {
        // Casts the root view to BaseRequiredView, which throws ClassCastException if it is
        // anything else; returns null when the child layout is not a BaseActionsScreen or has no
        // adapter.
        return ((view as BaseRequiredView).childLayout as? BaseActionsScreen<*, *>)?.dataAdapter?.getConvertedViewsToCommands()
    }

    override fun areDeviceActionsValid(): Boolean {
        // Unlike grabSelectedActionsList, a missing screen or adapter counts as valid here.
        return ((view as BaseRequiredView).childLayout as? BaseActionsScreen<*, *>)?.dataAdapter?.areActionsValid()
                ?: true
    }

    /**
     * True only for a Roomba whose first StartCleaningAction has a mapId but null regions. With no
     * such action, action is null and the result is false; with both mapId and regions set, it is
     * false too.
     */
    private fun isNoRoomSelectedInCaseOfRoomba() =
            device is DeviceRoomba && (grabSelectedActionsList()?.find { it is StartCleaningAction } as? StartCleaningAction).let { action ->
                action?.mapId != null && action.regions == null
            }

    private fun showNoRoomsSelectedPopup() {
        IBAppHolder.getDialogAPI().showNoRoomsSelectedDialog()
    }

}
