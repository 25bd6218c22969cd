/*
 * Adapts the device add/remove screen to one step of an automation wizard. Most lifecycle,
 * selection, title, button and back events are forwarded to MainCoordinator.currentCoordinator(),
 * which holds the wizard state and decides navigation. The coordinator pushes data back through
 * screenUpdate, setExcludedDeviceTypeList and setEmptyScreenInfo. The activity keeps the excluded
 * types and the empty-screen info in fields, which the grid's device filter and the empty-view
 * getters read later. When there is no current coordinator, calls fall back to empty strings,
 * zero, false or doing nothing.
 */
package com.dorvovex.internetbox.activities.wizards.rules

import android.os.Bundle

import com.dorvovex.internetbox.R
import com.dorvovex.internetbox.activities.home.AddRemoveDevicesActivity
import com.dorvovex.internetbox.controller.automation.AutomationScreen
import com.dorvovex.internetbox.controller.automation.AutomationScreenType
import com.dorvovex.internetbox.controller.automation.BaseAutomationCoordinator
import com.dorvovex.internetbox.controller.automation.ButtonRuleCoordinator
import com.dorvovex.internetbox.controller.automation.EmptyScreenInfo
import com.dorvovex.internetbox.controller.automation.MainCoordinator
import com.dorvovex.internetbox.controller.automation.ScenesCoordinator
import com.dorvovex.internetbox.dialog.utils.DialogListener
import com.dorvovex.internetbox.tabs.newdesign.base.BaseRequiredView
import com.dorvovex.internetbox.utils.IBAppHolder
import com.dorvovex.internetbox.views.grids.AddRemoveDevicesGridView
import com.weldenor.commonutilityandroid.app.AppHolder
import com.weldenor.redisconnectionlibrary.models.devices.Device
import com.weldenor.redisconnectionlibrary.models.devices.DeviceType

/**
 * [AddRemoveDevicesActivity] subclass that handles navigation related to automation
 *
 */
open class AutomationAddRemoveDevicesActivity : AddRemoveDevicesActivity(), AutomationScreen {
    /**
     * Device types that deviceProvider filters out of the grid; null means no type is excluded.
     */
    private var excludedTypesFromList: List<DeviceType>? = null
    /**
     * Empty-state texts and icon supplied by the coordinator; while this is null, most getters
     * below return an empty string or 0.
     */
    private var mEmptyScreenInfo: EmptyScreenInfo? = null

    override fun setOnCreate(savedInstanceState: Bundle?) {
        super.setOnCreate(savedInstanceState)
        setCustomEnterTransition()
    }


    override fun finish() {
        super.finish()
        setCustomExitTransition()
    }

    /**
     * Does not call super; it only registers this screen with the coordinator as the
     * target-selection step.
     */
    override fun baseOnCreate() {
        MainCoordinator.currentCoordinator()?.apply {
            screenCreate(AutomationScreenType.SELECT_TARGETS)
        }
    }

    override fun baseOnResume() {
        super.baseOnResume()
        MainCoordinator.currentCoordinator()?.apply {
            screenResume(AutomationScreenType.SELECT_TARGETS)
        }
    }

    /**
     * Copies the wizard's selection from the coordinator into this screen so the grid reflects it,
     * then refreshes the title.
     */
    override fun screenUpdate() {
        val coordinator = MainCoordinator.currentCoordinator()
        selectedDevicesIds = coordinator?.selectedDevicesIds
        updateTitle()
    }

    fun updateTitle() {
        val coordinator = MainCoordinator.currentCoordinator()
        title = coordinator?.getScreenTitle()
    }

    /**
     * Pushes the grid's current selection back to the coordinator, the reverse direction of
     * screenUpdate.
     */
    override fun handleItemsSelectionHasBeenUpdated() {
        MainCoordinator.currentCoordinator()?.updateSelectedDeviceIds(selectedDevicesIds)
    }

    override fun onRightActionBarButtonClick() {
        MainCoordinator.currentCoordinator()?.proceedToNextStepAndSendAnalyticsIfNeeded()
    }

    /**
     * Back is fully delegated and super is not called, so with no current coordinator the back
     * press does nothing.
     */
    override fun onBackPressed() {
        MainCoordinator.currentCoordinator()?.handleBackAction()
    }

    /**
     * Resolves the coordinator's string resource id; with no coordinator or no id the button title
     * is empty.
     */
    override fun getRightActionBarButtonTitle(): String = MainCoordinator.currentCoordinator()?.rightButtonTitleResID?.let { AppHolder.getString(it) } ?: ""

    override fun isRightActionBarButtonGreyedOut(): Boolean {
        // Greyed out unless the coordinator permits the next action; a missing coordinator counts
        // as not permitted.
        return !(MainCoordinator.currentCoordinator()?.isNextActionPermitted(false) ?: false)
    }

    override fun getGridTitle(): String = MainCoordinator.currentCoordinator()?.gridTitle ?: ""

    override fun setCustomEnterTransition() {
        // New configurations and edits get different slide variants; a missing coordinator is
        // treated like an edit.
        if (MainCoordinator.currentCoordinator()?.isNewConfiguration == true) {
            setCustomEnterSlideTransition(true)
        } else {
            setCustomEnterSlideTransition(false)
        }
    }

    override fun setCustomExitTransition() {
        if (MainCoordinator.currentCoordinator()?.isNewConfiguration == true) {
            setupCustomExitSlideTransition(true)
        } else {
            setupCustomExitSlideTransition(false)
        }
    }

    /**
     * Re-setting the provider makes an existing grid filter again with the new list; if the grid
     * is not inflated yet, only the field changes and the provider reads it later.
     */
    override fun setExcludedDeviceTypeList(excludedDeviceTypeList: List<DeviceType>) {
        excludedTypesFromList = excludedDeviceTypeList
        gridView?.apply {
            setDeviceProvider(deviceProvider)
        }
    }

    protected val gridView: AddRemoveDevicesGridView?
        get() {
            // The grid is found as the child layout of a BaseRequiredView root; any other root
            // yields null.
            return (view as? BaseRequiredView)?.childLayout as? AddRemoveDevicesGridView
        }

    /**
     * Keeps a device unless its type is excluded, so with excluded types [X] every X device is
     * hidden, and a null list shows all devices.
     */
    private val deviceProvider = object : AddRemoveDevicesGridView.DeviceProvider {
        override fun canDeviceBeOnList(device: Device): Boolean =
                !(excludedTypesFromList?.contains(device.deviceType) ?: false)
    }

    override fun setEmptyScreenInfo(emptyScreenInfo: EmptyScreenInfo?) {
        mEmptyScreenInfo = emptyScreenInfo
    }

    override fun getEmptyViewText(): String? {
        return mEmptyScreenInfo?.description
    }

    /**
     * 0 stands for no icon resource.
     */
    override fun getEmptyViewIconResId(): Int {
        return mEmptyScreenInfo?.iconResId ?: 0
    }

    override fun getEmptyViewIconText(): String {
        return mEmptyScreenInfo?.iconText ?: ""
    }

    override fun getEmptyButtonText(): String {
        return mEmptyScreenInfo?.buttonText ?: ""
    }

    override fun getEmptyButton2Text(): String {
        return mEmptyScreenInfo?.button2Text ?: ""
    }

    override fun setEmptyViewTitle() {
        title = mEmptyScreenInfo?.title ?: ""
    }

    /**
     * Derived from the coordinator type on each call rather than stored.
     */
    override fun isHolidayMode(): Boolean = MainCoordinator.coordinatorType() == BaseAutomationCoordinator.CoordinatorType.HOLIDAY

    override fun retrieveData() {
    }

    override fun getAnalyticsNavigationLevel(): Int {
        // Reports navigation level 3 while isNew is true and 2 otherwise.
        return if (isNew) 3 else 2
    }

    override fun getAnalyticsViewInfo(): String? {
        return null
    }

    /**
     * Forwards the holiday-mode device lookup outcome to the coordinator, which decides what
     * happens next.
     */
    fun handleHolidayModeDevicesReady() {
        MainCoordinator.currentCoordinator()?.onHolidayModeDevicesReady()
    }

    fun handleHolidayModeNoDevices() {
        MainCoordinator.currentCoordinator()?.onHolidayModeNoDevices()
    }

    override fun showDeleteConfirmationPopup(onDelete: () -> Unit) {

        // Scene wording takes precedence over button-rule wording; any other coordinator, or none,
        // gets the generic rule wording.
        val isScenes = MainCoordinator.currentCoordinator() is ScenesCoordinator
        val isButtons = MainCoordinator.currentCoordinator() is ButtonRuleCoordinator

        val title = if (isScenes) R.string.DeleteScenePopupTitle
        else if (isButtons) R.string.DeleteActionPopupTitle
        else R.string.DeleteRulePopupTitle

        val deleteDescriptionPart1 = when {
            isScenes -> getString(R.string.AreYouSureYouWantToDeleteThisScene)
            isButtons -> getString(R.string.AreYouSureYouWantToDeleteThisAction)
            else -> getString(R.string.AreYouSureYouWantToDeleteThisItem)
        }

        // The follow-up sentence mentions scenes only when the coordinator supports scenes in
        // rules; with no coordinator it falls back to the device-only text.
        val deleteDescriptionPart2 = MainCoordinator.currentCoordinator()?.run {
            if (scenesInRulesSupported) getString(R.string.DeleteRulePopupSelectDeviceOrScene)
            else getString(R.string.DeleteRulePopupSelectDevice)
        } ?: getString(R.string.DeleteRulePopupSelectDevice)
        // Joins both sentences with a single space, for example "part1 part2".
        val message = "%s %s".format(deleteDescriptionPart1, deleteDescriptionPart2)

        val confirmButtonText = if (isScenes) R.string.RemoveScene else if (isButtons) R.string.RemoveAction else R.string.RemoveRule
        // The second button offers adding devices instead; only the first button runs onDelete.
        val rejectButtonText = R.string.AddDevices
        IBAppHolder.getDialogAPI().showDeleteAutomationConfirmationDialog(
                headerId = title,
                description = message,
                okButtonId = confirmButtonText,
                cancelButtonId = rejectButtonText,
                onFirstButton = DialogListener { onDelete() }
        )
    }

}
