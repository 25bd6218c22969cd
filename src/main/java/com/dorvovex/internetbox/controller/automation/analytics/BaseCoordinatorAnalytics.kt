/*
 * Maps automation-editor screens and buttons to analytics events for one coordinator. The
 * constructor derives a fixed set of path levels from the coordinator's initial level and from
 * whether the configuration is new. Each onResume or onShow method writes one screen title at one
 * of those levels through AppImmersionTrackingHelper and then calls TrackingHelper.trackState.
 * Button and toggle handlers send one-off AnalyticsAction events instead and write no level.
 * Subclasses override the open hooks to change titles or levels for their rule kind, and
 * coordinatorCreated is the one hook the base runs during construction.
 */
package com.dorvovex.internetbox.controller.automation.analytics

import com.dorvovex.internetbox.R
import com.dorvovex.internetbox.analytics.DeviceAnalytics
import com.dorvovex.internetbox.controller.automation.AutomationScreenType
import com.dorvovex.internetbox.controller.automation.BaseAutomationCoordinator
import com.dorvovex.internetbox.controller.automation.HolidayModeCoordinator
import com.dorvovex.internetbox.controller.automation.HomeAddressRuleCoordinator
import com.dorvovex.internetbox.controller.automation.ScenesCoordinator
import com.weldenor.commonutilityandroid.analytics.AnalyticsAction
import com.weldenor.commonutilityandroid.analytics.AppImmersionTrackingHelper
import com.weldenor.commonutilityandroid.analytics.TrackingHelper
import com.weldenor.commonutilityandroid.app.AppHolder
import com.weldenor.redisconnectionlibrary.models.devices.Device

/**
 * The coordinator's flags, such as isNewConfiguration, currentType and the right-button title, are
 * read at call time, so each event reflects the coordinator's state when it fires; the levels are
 * the exception, being fixed once in init.
 */
open class BaseCoordinatorAnalytics(val coordinator: BaseAutomationCoordinator) {

    /**
     * Levels are assigned only in init, and after that none of them changes; the two protected
     * ones can be read by subclasses.
     */
    protected var baseAnalyticsLevel: Int
    private var selectUsersPopupAnalyticsLevel: Int
    protected var editPushNotificationAnalyticsLevel: Int
    private var settingsAnalyticsLevel: Int
    private var selectTargetsAnalyticsLevel: Int
    private var selectActionsAnalyticsLevel: Int
    private var testActionsAnalyticsLevel: Int

    init {
        // Example: with no initial level on the coordinator, initial is 1 and level is 2, so base,
        // edit-push, settings, select-targets and test-actions all sit at 2, while the
        // select-users popup and select-actions sit one level deeper at 3.
        val initialAnalyticsLevel = getInitialAnalyticsLevel()

        val level = initialAnalyticsLevel + 1

        baseAnalyticsLevel = level
        selectUsersPopupAnalyticsLevel = level + 1
        editPushNotificationAnalyticsLevel = level
        settingsAnalyticsLevel = level
        selectTargetsAnalyticsLevel = settingsAnalyticsLevel
        selectActionsAnalyticsLevel = selectTargetsAnalyticsLevel + 1
        testActionsAnalyticsLevel = selectTargetsAnalyticsLevel

        // For a new configuration the subclass hook runs; for an existing one baseAnalyticsLevel
        // moves one deeper (2 to 3 in the example above) and every other level stays as set. The
        // hook runs from the superclass constructor, so overrides must not depend on subclass
        // properties with initializers, which are not yet assigned at that point.
        if (coordinator.isNewConfiguration)
            coordinatorCreated()
        else
            baseAnalyticsLevel++
    }

    protected open fun coordinatorCreated() {}

    /**
     * Falls back to 1 when the coordinator gives no level; subclasses use this same value as the
     * level of their root path entry.
     */
    protected fun getInitialAnalyticsLevel(): Int {
        return coordinator.initialAnalyticsLevel ?: 1
    }

    /**
     * The title follows the coordinator's scenes flag at call time, so it matches whichever option
     * is currently picked for select-targets.
     */
    protected fun getSelectTargetScreenPath(): Int {
        return if (coordinator.scenesOptionSelectedForSelectTargets)
            R.string.analytics_SelectScene
        else
            R.string.analytics_SelectDevices
    }

    // DURATIONS:

    fun onDurationActivateAction(active: Boolean) {
        activeOnOffAction(active)
    }

    open fun onResumeSelectTargetsScreen() {
        AppImmersionTrackingHelper.setAtLevel(selectTargetsAnalyticsLevel, getSelectTargetScreenPath())
        TrackingHelper.trackState()
    }

    open fun onFinishPath() {}

    open fun onResumeMainScreen() {}

    open fun onResumeSettingsScreen() {
        AppImmersionTrackingHelper.setAtLevel(settingsAnalyticsLevel, R.string.analytics_Settings)
        TrackingHelper.trackState()
    }

    open fun onResumeNoDevicesFoundScreen() {
        // Tracks the state by title alone, without writing any path level.
        TrackingHelper.trackState(R.string.analytics_NoDevicesHolidayMode)
    }

    // SHARED:

    fun onResumeDurationScreen() {
        // Like the other shared screens, this uses baseAnalyticsLevel, which is one deeper for an
        // existing configuration than for a new one.
        AppImmersionTrackingHelper.setAtLevel(baseAnalyticsLevel, R.string.analytics_Rule_Duration)
        TrackingHelper.trackState()
    }

    open fun onResumeSelectDaysScreen() {
        AppImmersionTrackingHelper.setAtLevel(baseAnalyticsLevel, R.string.analytics_SensorRule_ChangeActiveDays)
        TrackingHelper.trackState()
    }

    fun onResumeSelectHoursScreen() {
        AppImmersionTrackingHelper.setAtLevel(baseAnalyticsLevel, R.string.analytics_Rule_ChangeFireTime)
        TrackingHelper.trackState()
    }

    open fun onResumeTestActionsScreen() {
        AppImmersionTrackingHelper.setAtLevel(testActionsAnalyticsLevel, R.string.analytics_RuleDevicesSummary)
        TrackingHelper.trackState()
    }

    fun onResumeHoursRangeScreen() {
        AppImmersionTrackingHelper.setAtLevel(baseAnalyticsLevel, R.string.analytics_SensorRule_ChangeActiveHours)
        TrackingHelper.trackState()
    }

    fun onResumeSensorSettingsScreen() {
        AppImmersionTrackingHelper.setAtLevel(baseAnalyticsLevel, R.string.analytics_SensorRule_TriggerSettings)
        TrackingHelper.trackState()
    }

    open fun onResumeDeviceToTriggerScreen() {
        AppImmersionTrackingHelper.setAtLevel(baseAnalyticsLevel, R.string.analytics_SelectTriggerDevice)
        TrackingHelper.trackState()
    }

    fun onResumeSensorTypeScreen() {
        AppImmersionTrackingHelper.setAtLevel(baseAnalyticsLevel, R.string.analytics_Rule_EventSelection)
        TrackingHelper.trackState()
    }

    open fun onResumeSelectActionsScreen(device: Device) {
        // The title is the device's analytics name rather than a string resource, placed one level
        // deeper than the select-targets screen.
        AppImmersionTrackingHelper.setAtLevel(selectActionsAnalyticsLevel, DeviceAnalytics.getName(device))
        TrackingHelper.trackState()
    }

    fun onResumeSelectActionTypeScreen() {
        AppImmersionTrackingHelper.setAtLevel(baseAnalyticsLevel, R.string.analytics_Actions)
        TrackingHelper.trackState()
    }

    fun onResumeEditPushNotificationScreen() {
        AppImmersionTrackingHelper.setAtLevel(editPushNotificationAnalyticsLevel, R.string.analytics_PushNotification)
        TrackingHelper.trackState()
    }

    fun onResumeSelectUsersScreen() {
        AppImmersionTrackingHelper.setAtLevel(baseAnalyticsLevel, R.string.analytics_SelectUsers)
        TrackingHelper.trackState()
    }

    // POPUPS:

    fun onShowSelectUsersPopup() {
        // The popup level comes from the level computed in init, not from the current
        // baseAnalyticsLevel, so for an existing configuration the popup and the base screens end
        // up at the same level (3 and 3 with no initial level).
        AppImmersionTrackingHelper.setAtLevel(selectUsersPopupAnalyticsLevel, R.string.analytics_ChooseUserPopup)
        TrackingHelper.trackState()
    }

    fun onShowNotPermittedUserPopup() {
        // Tracks the popup without a level; the confirmation below sends the OK action under the
        // same popup title.
        TrackingHelper.trackState(R.string.analytics_UserIsNotPermittedPopup)
    }

    fun onConfirmationNotPermittedUserPopup() {
        AnalyticsAction(R.string.analytics_UserIsNotPermittedPopup).addLevel(R.string.analytics_OK).send()
    }

    open fun goBackForTestActionsScreen() {}

    // ACTIONS:

    fun onSettingsAction() {
        AnalyticsAction.build(R.string.analytics_Settings).send()
    }

    fun onRuleActivateAction(active: Boolean) {
        activeOnOffAction(active)
    }

    fun onRuleCannotBeActivatedOkClick() {
        // Builds a two-part action: the popup title followed by OK.
        AnalyticsAction.build(R.string.analytics_RuleCannotBeActivatedPopup, R.string.analytics_OK).send()
    }

    fun onDeselectLastRuleUserOkClick() {
        AnalyticsAction.build(R.string.analytics_CantDeselectLastUserPopup, R.string.analytics_OK).send()
    }

    fun onPushMessageActivateAction(active: Boolean) {
        activeOnOffAction(active)
    }

    fun onDoneAction() {
        AnalyticsAction.build(R.string.analytics_Done).send()
    }

    fun onDeleteAction() {
        AnalyticsAction.build(R.string.analytics_Delete).send()
    }

    fun onNextAction() {
        AnalyticsAction.build(R.string.analytics_Next).send()
    }

    fun onSaveRuleAction() {
        // Passes the resolved text rather than the resource id, unlike the neighbouring actions.
        AnalyticsAction.build(AppHolder.getString(R.string.analytics_Save)).send()
    }

    fun onApplyAction() {
        AnalyticsAction.build(R.string.analytics_Apply).send()
    }

    fun onSelectSingleEntityAction() {
        AnalyticsAction.build(R.string.analytics_SelectSingleEntity).send()
    }

    fun onActiveHoursChangeAction() {}

    fun onFireTimeChangedAction() {}

    fun onTriggerValueChangeAction() {}

    open fun handleSelectTimeButtonAction() {
        AnalyticsAction.build(R.string.analytics_Rule_EditFireTime).send()
    }

    fun handleSelectDaysButtonAction() {
        AnalyticsAction.build(R.string.analytics_Rule_EditActiveDays).send()
    }

    fun handleSelectSensorSettingsButtonAction() {
        AnalyticsAction.build(R.string.analytics_Rule_EditTriggerSettings).send()
    }

    fun handleSelectDurationButtonAction() {
        AnalyticsAction.build(R.string.analytics_Rule_EditDuration).send()
    }

    fun handleEditPushNotificationAction() {
        AnalyticsAction.build(R.string.analytics_EditPushNotification).send()
    }

    fun handleEditUsersAction() {
        AnalyticsAction.build(R.string.analytics_EditUsers).send()
    }

    fun handleSelectActionTriggerTypeAction(trigger: HomeAddressRuleCoordinator.GeofencingTriggerType) {
        AnalyticsAction.build(trigger.analyticsId).send()
    }

    // PRIVATE:

    private fun activeOnOffAction(active: Boolean) {
        // Shared by the duration, rule and push-message toggles, so all three send the same
        // Active/On or Active/Off action and the event itself does not tell them apart.
        AnalyticsAction.build(
            R.string.analytics_Active,
            if (active) R.string.analytics_On else R.string.analytics_Off
        ).send()
    }

    fun onAddOrRemoveDevicesAction() {
        // Scenes and holiday-mode coordinators always report the add-or-remove title. Other
        // coordinators report it only for a new configuration and the change-devices-or-scene
        // title otherwise.
        val action = when (coordinator) {
            is ScenesCoordinator, is HolidayModeCoordinator -> R.string.analytics_AddOrRemoveDevices
            else -> {
                if (coordinator.isNewConfiguration)
                    R.string.analytics_AddOrRemoveDevices
                else
                    R.string.analytics_ChangeDevicesOrScene
            }
        }
        // Reported through TrackingHelper.trackAction with the resolved text, not through
        // AnalyticsAction.
        TrackingHelper.trackAction(AppHolder.getString(action))
    }

    fun handleRightActionBarButtonAction() {
        // The settings and select-actions screens map straight to Done and Apply, whatever title
        // the button shows.
        when (coordinator.currentType) {
            AutomationScreenType.SETTINGS -> onDoneAction()

            AutomationScreenType.SELECT_ACTIONS -> onApplyAction()
            else -> {
                val titleResId = coordinator.rightButtonTitleResID

                // On other screens the resolved button text is compared with the Next, Done and
                // Delete texts. Two resources with the same text therefore count as a match, and a
                // title matching none of them sends no event.
                if (AppHolder.getString(titleResId) == AppHolder.getString(R.string.Next))
                    onNextAction()
                else if (AppHolder.getString(titleResId) == AppHolder.getString(R.string.Done))
                    onDoneAction()
                else if (AppHolder.getString(titleResId) == AppHolder.getString(R.string.Delete))
                    onDeleteAction()
            }
        }
    }

    /**
     * These do nothing by default; HolidayModeCoordinatorAnalytics overrides them to track its
     * select-devices and no-devices paths.
     */
    open fun handleHolidayModeDevicesReady() {}
    open fun handleHolidayModeNoDevices() {}
}
