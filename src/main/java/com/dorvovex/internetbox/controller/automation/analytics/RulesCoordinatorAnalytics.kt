/*
 * Default analytics hooks for the rule-editing flow, mixed into rule coordinators. Action methods
 * build an AnalyticsAction from string resources, or from a resolved string, and send it at once.
 * Screen-resume methods first set an immersion level and then call trackNavigation; most screens
 * use level 2, while the user popup and the per-device actions screen use level 3. Three on/off
 * toggles share one private helper, several hooks are empty for implementers to override, and the
 * right action bar button handler has no default.
 */
package com.dorvovex.internetbox.controller.automation.analytics

import com.dorvovex.internetbox.R
import com.dorvovex.internetbox.analytics.DeviceAnalytics
import com.dorvovex.internetbox.controller.automation.HomeAddressRuleCoordinator
import com.weldenor.commonutilityandroid.analytics.AnalyticsAction
import com.weldenor.commonutilityandroid.analytics.AppImmersionTrackingHelper
import com.weldenor.commonutilityandroid.analytics.TrackingHelper
import com.weldenor.commonutilityandroid.app.AppHolder
import com.weldenor.redisconnectionlibrary.models.devices.Device

interface RulesCoordinatorAnalytics {

    //General rules
    fun onNextAction() {
        AnalyticsAction.build(R.string.analytics_Next).send()
    }

    /**
     * The only member without a body, so every implementer must supply its own tracking for this
     * button.
     */
    fun handleRightActionBarButtonAction()

    fun handleSelectTimeButtonAction() {
        AnalyticsAction.build(R.string.analytics_Rule_EditFireTime).send()
    }

    /**
     * The event id is taken from the trigger type itself, so each geofencing trigger type logs
     * under its own analytics id.
     */
    fun handleSelectActionTriggerTypeAction(trigger: HomeAddressRuleCoordinator.GeofencingTriggerType) {
        AnalyticsAction.build(trigger.analyticsId).send()
    }

    fun handleSelectDaysButtonAction() {
        AnalyticsAction.build(R.string.analytics_Rule_EditActiveDays).send()
    }

    fun handleEditUsersAction() {
        AnalyticsAction.build(R.string.analytics_EditUsers).send()
    }

    fun handleSelectDurationButtonAction() {
        AnalyticsAction.build(R.string.analytics_Rule_EditDuration).send()
    }

    fun handleSelectSensorSettingsButtonAction() {
        AnalyticsAction.build(R.string.analytics_Rule_EditTriggerSettings).send()
    }

    fun handleEditPushNotificationAction() {
        AnalyticsAction.build(R.string.analytics_EditPushNotification).send()
    }

    fun onSettingsAction() {
        AnalyticsAction.build(R.string.analytics_Settings).send()
    }

    fun onApplyAction() {
        AnalyticsAction.build(R.string.analytics_Apply).send()
    }

    fun onDoneAction() {
        AnalyticsAction.build(R.string.analytics_Done).send()
    }

    /**
     * Sends a two-level Active/On or Active/Off action. The push message and duration toggles
     * below call the same helper, so all three send identical events.
     */
    fun onRuleActivateAction(isActive: Boolean) {
        activeOnOffAction(isActive)
    }

    /**
     * The flag picks the second level: true gives On and false gives Off.
     */
    private fun activeOnOffAction(isOn: Boolean) {
        AnalyticsAction.build(
                R.string.analytics_Active,
                if (isOn) R.string.analytics_On else R.string.analytics_Off).send()
    }

    fun onSaveRuleAction() {
        // Unlike most actions here, the label is resolved to a String through AppHolder before
        // building; the remove action below does the same.
        AnalyticsAction.build(AppHolder.getString(R.string.analytics_Save)).send()
    }

    fun onRemoveRuleAction() {
        AnalyticsAction.build(AppHolder.getString(R.string.analytics_RemoveAfterConfirmation)).send()
    }

    fun onRuleCannotBeActivatedOkClick() {
        AnalyticsAction.build(
                R.string.analytics_RuleCannotBeActivatedPopup,
                R.string.analytics_OK).send()
    }

    fun onShowSelectUsersPopup() {
        // This popup is logged at level 3, one below the level-2 screens. The level is set before
        // trackNavigation is called without arguments.
        AppImmersionTrackingHelper.setAtLevel(3, R.string.analytics_ChooseUserPopup)
        TrackingHelper.trackNavigation()
    }

    fun onConfirmationNotPermittedUserPopup() {
        // Builds the popup and OK levels through the constructor and addLevel rather than the
        // two-argument build used by the other popup handlers.
        AnalyticsAction(R.string.analytics_UserIsNotPermittedPopup).addLevel(R.string.analytics_OK).send()
    }

    fun onDeselectLastRuleUserOkClick() {
        AnalyticsAction.build(
                R.string.analytics_CantDeselectLastUserPopup,
                R.string.analytics_OK).send()
    }

    fun onPushMessageActivateAction(isActive: Boolean) {
        activeOnOffAction(isActive)
    }

    fun onDurationActivateAction(isActive: Boolean) {
        activeOnOffAction(isActive)
    }

    /**
     * This hook and the two after it are empty, so they send nothing unless an implementer
     * overrides them.
     */
    fun onTriggerValueChangeAction() {

    }

    fun onActiveHoursChangeAction() {

    }

    fun onFireTimeChangedAction() {

    }

    fun onAddOrRemoveDevicesAction() {
        AnalyticsAction.build(R.string.analytics_AddOrRemoveDevices).send()
    }

    fun onSelectSingleEntityAction() {
        AnalyticsAction.build(R.string.analytics_SelectSingleEntity).send()
    }

    fun onShowNotPermittedUserPopup() {
        // Passes the popup id straight to trackNavigation and sets no immersion level first.
        TrackingHelper.trackNavigation(R.string.analytics_UserIsNotPermittedPopup)
    }

    /**
     * This hook and the two after it are empty, so nothing is tracked unless an implementer
     * overrides them.
     */
    fun coordinatorCreated() {

    }

    fun goBackForTestActionsScreen() {

    }

    fun onResumeMainScreen() {

    }

    /**
     * Like the not-permitted popup, this passes its id directly to trackNavigation and sets no
     * level.
     */
    fun onResumeNoDevicesFoundScreen() = TrackingHelper.trackNavigation(R.string.analytics_NoDevicesHolidayMode)

    fun onResumeDeviceToTriggerScreen() {
        AppImmersionTrackingHelper.setAtLevel(2, R.string.analytics_SelectTriggerDevice)
        TrackingHelper.trackNavigation()
    }

    fun onResumeSelectTargetsScreen() {
        AppImmersionTrackingHelper.setAtLevel(
                2, R.string.analytics_SelectDevices)
        TrackingHelper.trackNavigation()
    }

    fun onResumeSelectActionsScreen(device: Device) {
        // The level-3 label is the device's analytics name from DeviceAnalytics rather than a
        // fixed resource, so each device gets its own path.
        AppImmersionTrackingHelper.setAtLevel(3, DeviceAnalytics.getName(device))
        TrackingHelper.trackNavigation()
    }

    fun onResumeDurationScreen() {
        AppImmersionTrackingHelper.setAtLevel(2, R.string.analytics_Rule_Duration)
        TrackingHelper.trackNavigation()
    }

    fun onResumeSelectDaysScreen() {
        AppImmersionTrackingHelper.setAtLevel(2, R.string.analytics_SensorRule_ChangeActiveDays)
        TrackingHelper.trackNavigation()
    }

    fun onResumeHoursRangeScreen() {
        AppImmersionTrackingHelper.setAtLevel(2, R.string.analytics_SensorRule_ChangeActiveHours)
        TrackingHelper.trackNavigation()
    }

    fun onResumeSelectUsersScreen() {
        AppImmersionTrackingHelper.setAtLevel(2, R.string.analytics_SelectUsers)
        TrackingHelper.trackNavigation()
    }

    fun onResumeTestActionsScreen() {
        AppImmersionTrackingHelper.setAtLevel(2, R.string.analytics_RuleDevicesSummary)
        TrackingHelper.trackNavigation()
    }

    fun onResumeSensorTypeScreen() {
        AppImmersionTrackingHelper.setAtLevel(2, R.string.analytics_Rule_EventSelection)
        TrackingHelper.trackNavigation()
    }

    fun onResumeSensorSettingsScreen() {
        AppImmersionTrackingHelper.setAtLevel(2, R.string.analytics_SensorRule_TriggerSettings)
        TrackingHelper.trackNavigation()
    }

    fun onResumeSelectHoursScreen() {
        AppImmersionTrackingHelper.setAtLevel(2, R.string.analytics_Rule_ChangeFireTime)
        TrackingHelper.trackNavigation()
    }

    fun onResumeSelectActionTypeScreen() {
        AppImmersionTrackingHelper.setAtLevel(2, R.string.analytics_Actions)
        TrackingHelper.trackNavigation()
    }

    fun onResumeEditPushNotificationScreen() {
        AppImmersionTrackingHelper.setAtLevel(2, R.string.analytics_PushNotification)
        TrackingHelper.trackNavigation()
    }

    /**
     * Uses the same Settings resource that onSettingsAction sends as an action, here as the
     * level-2 screen name.
     */
    fun onResumeSettingsScreen() {
        AppImmersionTrackingHelper.setAtLevel(2, R.string.analytics_Settings)
        TrackingHelper.trackNavigation()
    }

}
