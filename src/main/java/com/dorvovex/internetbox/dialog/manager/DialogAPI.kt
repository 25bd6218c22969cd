/*
 * Turns each app dialog request into a DialogData and hands it to one DialogManager owned by this
 * object. Most public show methods ask DialogDataFactory for the data and pass it to a private
 * helper. That helper may first dismiss the current single global dialog, override the data's
 * layerPriority or fill in a default auto-close delay. Each helper ends in show(), which adds the
 * data with dialogManager.addAndTryToShow only while AppHolder reports the current activity as
 * active. The remaining public methods forward dismiss, remove, lookup and activity lifecycle
 * calls unchanged to the same manager, so activity resume, pause and destroy reach it only through
 * the three handleOnActivity methods.
 */
package com.dorvovex.internetbox.dialog.manager

import com.afollestad.materialdialogs.MaterialDialog
import com.dorvovex.internetbox.R
import com.dorvovex.internetbox.activities.BaseActivity
import com.dorvovex.internetbox.activities.interfaces.ListMaterialDialogListener
import com.dorvovex.internetbox.activities.voice.assistant.third.TypeState
import com.dorvovex.internetbox.dialog.ThirdPartyGTCAcceptDialog.ThirdPartyGTCAcceptDialogListener
import com.dorvovex.internetbox.dialog.manager.data.DialogData
import com.dorvovex.internetbox.dialog.manager.data.DialogDataCollection.InteractionDialogPriority
import com.dorvovex.internetbox.dialog.manager.data.DialogDataCollection.InteractionDialogPriority.AT_BOTTOM
import com.dorvovex.internetbox.dialog.manager.data.DialogDataCollection.InteractionDialogPriority.AT_TOP
import com.dorvovex.internetbox.dialog.utils.DialogId
import com.dorvovex.internetbox.dialog.utils.DialogInterface
import com.dorvovex.internetbox.dialog.utils.DialogLayer
import com.dorvovex.internetbox.dialog.utils.DialogListener
import com.dorvovex.internetbox.dialog.utils.EditTextDialogListener
import com.dorvovex.internetbox.dialog.utils.ReminderDialogListener
import com.dorvovex.internetbox.utils.AudioController
import com.dorvovex.internetbox.utils.IBAppHolder
import com.weldenor.commonutilityandroid.app.AppHolder
import com.weldenor.commonutilityandroid.models.AcceptListener
import com.weldenor.redisconnectionlibrary.models.devices.Vendor

import permissions.dispatcher.PermissionRequest

/**
 * Applies to the class and all of its members, so no public entry point here is flagged for having
 * no caller.
 */
@Suppress("unused")
class DialogAPI {

    /**
     * The one manager behind every call in this class; internal, so code in the same module can
     * reach it, as this class does through dialogManager.dialogTools for lookups and custom views.
     */
    internal val dialogManager = DialogManager()
    /**
     * Builds the DialogData for each dialog; this class keeps none of the returned objects and
     * only adjusts their layer or auto-close delay before passing them on.
     */
    private val dataFactory = DialogDataFactory()

    // general

    fun dismissAndRemoveCurrentProgressDialog() {
        // Makes the same manager call that showDismissingProgressDialog makes before it shows a
        // replacement; no removeDialogData call is made here.
        dialogManager.dismissCurrentSingleGlobalDialog()
    }

    /**
     * Forwards to the manager's dismiss-only variant; the dismiss-and-remove variant below is the
     * one showLocationUnavailableDialog uses to clear everything before its own warning.
     */
    fun dismissAllCurrentDialogs() {
        dialogManager.dismissAllCurrentDialogs()
    }

    fun dismissAndRemoveAllCurrentDialogs() {
        dialogManager.dismissAndRemoveAllCurrentDialogs()
    }

    /**
     * Overload taking the MaterialDialog instance itself, passed on even when null; the DialogId
     * overload further down is the form this class uses for the backup restore info dialog.
     */
    fun dismissAndRemove(dialog: MaterialDialog?) {
        dialogManager.dismissAndRemove(dialog)
    }

    /**
     * Resume and pause are forwarded without arguments; the manager gets these events from this
     * class only through these calls.
     */
    fun handleOnActivityResume() {
        dialogManager.handleOnActivityResume()
    }

    fun handleOnActivityPause() {
        dialogManager.handleOnActivityPause()
    }

    /**
     * The only lifecycle hook that carries the activity; the BaseActivity is handed to the manager
     * unchanged.
     */
    fun handleOnActivityDestroy(baseActivity: BaseActivity) {
        dialogManager.handleOnActivityDestroy(baseActivity)
    }

    /**
     * Gives an existing MaterialDialog back to the manager without building DialogData, so show()
     * and its active-activity check are not involved.
     */
    fun showOldDialog(dialog: MaterialDialog?) {
        dialogManager.showOldDialog(dialog)
    }

    fun dismissAndRemove(dialogId: DialogId) {
        dialogManager.dismissAndRemove(dialogId)
    }

    /**
     * Reads the manager's property on each call, so the answer reflects that moment and may be
     * null; the queued variant below works the same way.
     */
    fun getCurrentVisibleSingleGlobalDialog(): DialogInterface? =
            dialogManager.currentVisibleSingleGlobalDialog

    fun getCurrentVisibleActivityQueuedDialog(): DialogInterface? =
            dialogManager.currentVisibleActivityQueuedDialog

    /**
     * Looks the id up through dialogManager.dialogTools; the result is nullable, so callers must
     * handle the case of no match.
     */
    fun getDialogWithId(dialogId: DialogId): DialogInterface? =
            dialogManager.dialogTools.getDialogWithId(dialogId)

    /**
     * Accepts a null id and forwards it as is; dismiss here and remove below are separate calls,
     * and remove goes to removeDialogData without any dismiss call.
     */
    fun dismiss(dialogId: DialogId?) {
        dialogManager.dismiss(dialogId)
    }

    fun remove(dialogId: DialogId?) {
        dialogManager.removeDialogData(dialogId)
    }

    /**
     * The dismissal runs first and unconditionally, so the current single global dialog is closed
     * even when dialogData is null or the activity is inactive and nothing new appears.
     */
    private fun showDismissingProgressDialog(dialogData: DialogData?, interactionDialogPriority: InteractionDialogPriority = AT_BOTTOM) {
        dialogManager.dismissCurrentSingleGlobalDialog()
        show(dialogData, interactionDialogPriority)
    }

    /**
     * Central gate for every helper: null data or an inactive current activity ends the call with
     * nothing added, and this class keeps no copy to retry later. Otherwise the data and priority
     * go to addAndTryToShow; AT_BOTTOM is the default and only the two AT_TOP helpers below pass
     * anything else.
     */
    private fun show(dialogData: DialogData?, interactionDialogPriority: InteractionDialogPriority = AT_BOTTOM) {
        dialogData?.takeIf { AppHolder.isCurrentActivityActive() }?.let {
            dialogManager.addAndTryToShow(it, interactionDialogPriority)
        }
    }

    /**
     * Overwrites whatever layerPriority the factory set; with null data the safe call skips the
     * assignment and show() then does nothing. Used only by showUpdateAppDialog.
     */
    private fun showOnQueuedGlobalLayer(dialogData: DialogData?) {
        dialogData?.layerPriority = DialogLayer.QUEUED_GLOBAL_LAYER
        show(dialogData)
    }

    /**
     * Keeps the factory's layer and changes only the interaction priority to AT_TOP; used by
     * showConnectionProblemDialog.
     */
    private fun showOnTopOfInteractionLayer(dialogData: DialogData?) {
        show(dialogData, AT_TOP)
    }

    /**
     * AT_TOP priority combined with the prior dismissal of the current single global dialog; used
     * by showRetrofitErrorDialog.
     */
    private fun showOnTopOfInteractionLayerDismissingProgressDialog(dialogData: DialogData?) {
        showDismissingProgressDialog(dialogData, AT_TOP)
    }

    /**
     * Progress dialogs go on SINGLE_TOP_GLOBAL_LAYER and get a 60-second auto-close delay only
     * when the factory left it null. Example: data arriving with null leaves with 60, while data
     * arriving with 15 keeps 15; a set value is never changed here.
     */
    private fun showAsProgressDialog(dialogData: DialogData?) {
        dialogData?.layerPriority = DialogLayer.SINGLE_TOP_GLOBAL_LAYER
        if (dialogData?.progressDialogAutoCloseDelaySeconds == null)
            dialogData?.progressDialogAutoCloseDelaySeconds = 60
        show(dialogData)
    }

    /**
     * Same layer as a progress dialog, but progressDialogAutoCloseDelaySeconds is left exactly as
     * the factory set it, with no 60-second default.
     */
    private fun showAsTopMostSingleAndNotProgress(dialogData: DialogData?) {
        dialogData?.layerPriority = DialogLayer.SINGLE_TOP_GLOBAL_LAYER
        show(dialogData)
    }

    /**
     * Most show methods from here on are one factory call passed straight to show(), so they keep
     * the factory's layer and the AT_BOTTOM priority; their listeners go to the factory unchanged.
     */
    fun showRemoveContactConfirmationDialog(onFirstButton: DialogListener) {
        show(dataFactory.getRemoveContactConfirmationWarning(onFirstButton))
    }

    fun showSetupSonosSpeakerDialog(onCancelButton: DialogListener) {
        show(dataFactory.getSetupSonosSpeakerWarning(onCancelButton))
    }

    fun showIRobotServerIsBackDialog() {
        show(dataFactory.getIRobotServerIsBackWarning())
    }

    fun showNoRoomsSelectedDialog() {
        show(dataFactory.getNoRoomsSelectedWarning())
    }

    fun showBrokenLocationBasedRulePopup(onFirstButton: DialogListener) {
        show(dataFactory.getBrokenLocationBasedRuleWarning(onFirstButton))
    }

    fun showIRobotServerProblemsDetectedDialog() {
        show(dataFactory.getIRobotServerProblemsDetectedWarning())
    }

    /**
     * onCancelButton is nullable and goes to the factory as is, while onFirstButton must be given;
     * the mission-cancel dialog below follows the same rule.
     */
    fun showChoseSonosGroupOrSingleDialog(onFirstButton: DialogListener, onCancelButton: DialogListener?) {
        show(dataFactory.getChoseSonosGroupOrSingleWarning(onFirstButton, onCancelButton))
    }

    fun showRoombaCancelCurrentMissionDialog(onFirstButton: DialogListener, onCancelButton: DialogListener?) {
        show(dataFactory.getRoombaCancelCurrentMissionWarning(onFirstButton, onCancelButton))
    }

    /**
     * Goes through showDismissingProgressDialog, so the current single global dialog is dismissed
     * first, whether or not the error is then shown.
     */
    fun showVAHistoryDeleteErrorDialog() {
        showDismissingProgressDialog(dataFactory.getVAHistoryDeleteErrorWarning())
    }

    fun showOptimiseImportsDialog(onFirstButton: DialogListener, description: String) {
        show(dataFactory.getOptimiseImportsWarning(onFirstButton, description))
    }

    fun showVAHistoryDeleteAllConfirmationDialog(onFirstButton: DialogListener) {
        show(dataFactory.getVAHistoryDeleteAllConfirmationWarning(onFirstButton))
    }

    fun showSonosMusicMustBeSelectedDialog() {
        show(dataFactory.getSonosMusicMustBeSelectedWarning())
    }

    fun showBridgeReauthorizationFailedDialog(onFirstButton: DialogListener) {
        show(dataFactory.getBridgeReauthorizationFailedWarning(onFirstButton))
    }

    fun showDeveloperModeNotAccessibleDialog(onFirstButton: DialogListener) {
        show(dataFactory.getDeveloperModeNotAccessibleWarning(onFirstButton))
    }

    /**
     * The AcceptListener may be null and is passed on without a check.
     */
    fun showAcceptSurveillanceToRecordVideoDialog(acceptListener: AcceptListener?) {
        show(dataFactory.getAcceptSurveillanceToRecordVideoWarning(acceptListener))
    }

    fun showLocationAccessRequiredDialog(onFirstButton: DialogListener) {
        show(dataFactory.getLocationAccessRequiredWarning(onFirstButton))
    }

    fun showSelectHomeAppUserDialog() {
        show(dataFactory.getSelectHomeAppUserWarning())
    }

    fun showLocationUnavailableDialog(onFirstButton: DialogListener) {
        // Clears all current dialogs and their data before building this warning, so it is not
        // stacked on older ones; if the activity is inactive the clearing still happens and no
        // dialog remains.
        dialogManager.dismissAndRemoveAllCurrentDialogs()
        show(dataFactory.getLocationUnavailableWarning(onFirstButton))
    }

    fun showHomeAddressChangeWillBeAppliedDialog(onFirstButton: DialogListener) {
        show(dataFactory.getHomeAddressChangeWillBeAppliedWarning(onFirstButton))
    }

    fun showHomeAddressChangedDialog(cancelListener: DialogListener) {
        show(dataFactory.getHomeAddressChangedWarning(cancelListener))
    }

    fun showLocationAccessRemovedDialog() {
        show(dataFactory.getLocationAccessRemovedWarning())
    }

    fun showNotConnectedToInternetBoxNetworkDialog() {
        show(dataFactory.getNotConnectedToInternetBoxNetworkWarning())
    }

    fun showSonosMigrationDialog(onFirstButton: DialogListener, onCancelButton: DialogListener) {
        show(dataFactory.getSonosMigrationWarning(onFirstButton, onCancelButton))
    }

    /**
     * One listener per choice plus the vendor; the factory call receives them in the same order as
     * this signature.
     */
    fun showVendorExpiredCredentialsDialog(vendor: Vendor, loginListener: DialogListener,
                                           removeAccountListener: DialogListener, decideLaterListener: DialogListener) {
        show(dataFactory.getVendorExpiredCredentialsWarning(vendor, loginListener, removeAccountListener, decideLaterListener))
    }

    @JvmOverloads
    fun showThirdPartyGTCAcceptDialog(listener: ThirdPartyGTCAcceptDialogListener,
                                      onShow: ((DialogInterface?) -> Unit)? = null) {
        show(dataFactory.getThirdPartyGTCData(listener, onShow))
    }

    fun showFirmwareUpdateNeededDialog(onFirstButton: DialogListener, onSecondButton: DialogListener) {
        show(dataFactory.getFirmwareUpdateNeededWarning(onFirstButton, onSecondButton))
    }

    fun showAtLeastOneInactiveUserDialog(title: String, description: String,
                                         onFirstButton: DialogListener, onCancelButton: DialogListener) {
        show(dataFactory.getAtLeastOneInactiveUserWarning(title, description, onFirstButton, onCancelButton))
    }

    /**
     * Header and button labels are resource ids, while the description may come as text or as a
     * resource id, both optional. The factory takes onFirstButton before cancelButtonId, so its
     * argument order differs from this signature.
     */
    fun showDeleteAutomationConfirmationDialog(headerId: Int, description: String? = null, descriptionId: Int? = null,
                                               okButtonId: Int, cancelButtonId: Int, onFirstButton: DialogListener) {
        show(dataFactory.getDeleteAutomationConfirmationWarning(headerId, description, descriptionId, okButtonId, onFirstButton, cancelButtonId))
    }

    fun showUpdatedConditionsOfUseDialog(descriptionClickLister: DialogListener, onFirstButton: DialogListener) {
        show(dataFactory.getUpdatedConditionsOfUseData(descriptionClickLister, onFirstButton))
    }

    /**
     * Both background-restriction entries share one private builder and differ only in title,
     * description, analytics resource, DialogId and the relative-path flag, which is true here.
     */
    fun showBackgroundRestrictionsOnActivatingVoipPopup() {
        showBackgroundRestrictionsPopup(
                telephonyDisabledPopupTitle = R.string.AllowBackgroundActivityPopupTitle,
                telephonyDisabledPopupDescription = R.string.AllowBackgroundActivityPopupDescription,
                analyticsPathId = R.string.analytics_BackgroundRestrictionsOnActivatingVoipPopup,
                dialogId = DialogId.TELEPHONY_DISABLED_BACKGROUND_RESTRICTIONS,
                isAnalyticsPathRelative = true
        )
    }

    /**
     * Same builder with the telephony-disabled resources and isAnalyticsPathRelative set to false.
     */
    fun showBackgroundRestrictionsTelephonyDisabledDialog() {
        showBackgroundRestrictionsPopup(
                telephonyDisabledPopupTitle = R.string.TelephonyDisabledPopupTitle,
                telephonyDisabledPopupDescription = R.string.TelephonyDisabledPopupDescription,
                analyticsPathId = R.string.analytics_BackgroundRestrictionsTelephonyDisabledPopup,
                dialogId = DialogId.VOIP_ACTIVATING_BACKGROUND_RESTRICTIONS,
                isAnalyticsPathRelative = false
        )
    }

    /**
     * Arguments are passed on by position, and the factory receives isAnalyticsPathRelative before
     * dialogId, the reverse of this parameter list.
     */
    private fun showBackgroundRestrictionsPopup(telephonyDisabledPopupTitle: Int, telephonyDisabledPopupDescription: Int, analyticsPathId: Int, dialogId: DialogId, isAnalyticsPathRelative: Boolean) {
        show(dataFactory.getBackgroundRestrictionsData(telephonyDisabledPopupTitle, telephonyDisabledPopupDescription, analyticsPathId, isAnalyticsPathRelative, dialogId))
    }

    /**
     * Both notification notices use one factory method and differ only by message resource; this
     * one requires a cancel listener.
     */
    fun showNotificationsHasBeenDeactivatedDialog(onCancelButton: DialogListener) {
        show(dataFactory.getNotificationNotAllowedData(R.string.NotificationsHaveBeedDeactivated, onCancelButton))
    }

    @JvmOverloads
    fun showPleaseAllowNotificationsDialog(onCancelButton: DialogListener? = null) {
        show(dataFactory.getNotificationNotAllowedData(R.string.PleaseAllowNotifications, onCancelButton))
    }

    fun showNoUsersSelectedForLBRDialog(onFirstButton: DialogListener) {
        show(dataFactory.getNoUsersSelectedForLBRData(onFirstButton))
    }

    fun showFirmwareUpdateFailed(description: String, onFirstButton: DialogListener) {
        show(dataFactory.getFirmwareUpdateFailedData(description, onFirstButton))
    }

    fun showLoginFailedBadPasswordDialog(onFirstButton: DialogListener, onCancelButton: DialogListener) {
        show(dataFactory.getLoginFailedBadPasswordData(onFirstButton, onCancelButton))
    }

    /**
     * onFirstButton may be null while onCancelButton may not; descriptionId is a caller-chosen
     * string resource.
     */
    fun showLocateDeviceDialog(descriptionId: Int, onFirstButton: DialogListener?, onCancelButton: DialogListener) {
        show(dataFactory.getLocateDeviceData(descriptionId, onFirstButton, onCancelButton))
    }

    fun showCameraIsNotAvailableDialog(onFirstButton: DialogListener) {
        show(dataFactory.getCameraIsNotAvailableData(onFirstButton))
    }

    fun showIkeaGatewayPairingFailedDialog(onFirstButton: DialogListener) {
        show(dataFactory.getIkeaGatewayPairingFailedData(onFirstButton))
    }

    fun showYouHaveToConnectIBWifiDialog() {
        show(dataFactory.getYouHaveToConnectIBWifiData())
    }

    fun showStopInstallationDialog(onFirstButton: DialogListener) {
        show(dataFactory.getStopInstallationData(onFirstButton))
    }

    fun showResetRemainingTimeDialog(description: String, onFirstButton: DialogListener) {
        show(dataFactory.getResetRemainingTimeData(description, onFirstButton))
    }

    fun showInstallationCompletedReplaceIBDialog(onFirstButton: DialogListener) {
        show(dataFactory.getInstallationCompletedReplaceIBData(onFirstButton))
    }

    fun showInstallationCompletedNewIBDialog(onFirstButton: DialogListener) {
        show(dataFactory.getInstallationCompletedNewIBData(onFirstButton))
    }

    fun showWrongPositioningDialog(onFirstButton: DialogListener, onCancelButton: DialogListener) {
        show(dataFactory.getWrongPositioningData(onFirstButton, onCancelButton))
    }

    /**
     * The only caller of showOnQueuedGlobalLayer, so this dialog ends on QUEUED_GLOBAL_LAYER
     * whatever layer the factory gave it.
     */
    fun showUpdateAppDialog(acceptListener: AcceptListener) {
        showOnQueuedGlobalLayer(dataFactory.getUpdateAppData(acceptListener))
    }

    /**
     * Dismisses the current single global dialog before showing; onFirstButton may be null.
     */
    fun showPasswordChangeDisabledDialog(onFirstButton: DialogListener?) {
        showDismissingProgressDialog(dataFactory.getPasswordChangeDisabledData(onFirstButton))
    }

    fun showFailedToCopyContactsDialog(description: String) {
        show(dataFactory.getFailedToCopyContactsData(description))
    }

    /**
     * No arguments, so every call builds the same data with the factory's defaults.
     */
    fun showWrongVersionDialog() {
        show(dataFactory.getWrongVersionData())
    }

    fun showMobileDataUsageDialog(onFirstButton: DialogListener, onCancelButton: DialogListener) {
        show(dataFactory.getMobileDataUsageData(onFirstButton, onCancelButton))
    }

    /**
     * The voice assistant state is handed to the factory along with both listeners; the login and
     * terms dialogs below take the same three arguments.
     */
    fun showEscapeConfirmationDialog(voiceAssistantState: TypeState, onFirstButton: DialogListener,
                                     onCancelButton: DialogListener) {
        show(dataFactory.getEscapeConfirmationData(voiceAssistantState, onFirstButton, onCancelButton))
    }

    fun showVoiceAssistantLoginDialog(voiceAssistantState: TypeState, onFirstButton: DialogListener,
                                      onCancelButton: DialogListener) {
        show(dataFactory.getVALoginData(voiceAssistantState, onFirstButton, onCancelButton))
    }

    fun showVoiceAssistantTermsAndConditionsDialog(voiceAssistantState: TypeState, onFirstButton: DialogListener,
                                                   onCancelButton: DialogListener) {
        show(dataFactory.getVATermsAndConditionsData(voiceAssistantState, onFirstButton, onCancelButton))
    }

    /**
     * Both button labels arrive as ready text rather than resource ids.
     */
    fun showMergeWLANNetworksDialog(firstButtonLabel: String, secondButtonLabel: String, onFirstButton: DialogListener,
                                    onSecondButton: DialogListener) {
        show(dataFactory.getMergeWLANNetworksData(firstButtonLabel, secondButtonLabel, onFirstButton, onSecondButton))
    }

    fun showCommunicationProblemDialog() {
        // Placed on SINGLE_TOP_GLOBAL_LAYER like a progress dialog, but without the 60-second
        // auto-close default; the password recovery confirmation below is handled the same way.
        showAsTopMostSingleAndNotProgress(dataFactory.getCommunicationProblemData())
    }

    fun showPasswordRecoveryConfirmationDialog(onFirstButton: DialogListener, onCancelButton: DialogListener) {
        showAsTopMostSingleAndNotProgress(dataFactory.getPasswordRecoveryConfirmationData(onFirstButton, onCancelButton))
    }

    fun showConnectToHomeNetworkDialog() {
        show(dataFactory.getConnectToHomeNetworkData())
    }

    fun showWLANIsOffDialog(description: String, onFirstButton: DialogListener) {
        show(dataFactory.getWLANIsOffData(description, onFirstButton))
    }

    fun showVACredentialsNotValidAnymoreDialog(onFirstButton: DialogListener) {
        show(dataFactory.getVACredentialsNotValidAnymoreData(onFirstButton))
    }

    fun showStartWLANTestDialog() {
        show(dataFactory.getStartWLANTestData())
    }

    fun showIMCPhoneSetupCompletedDialog(onFirstButton: DialogListener) {
        show(dataFactory.getIMCPhoneSetupCompletedData(onFirstButton))
    }

    fun showSonosSpeakerWillBeHiddenDialog() {
        show(dataFactory.getSonosSpeakerWillBeHiddenData())
    }

    fun showRestartingWLANDialog(onFirstButton: DialogListener) {
        show(dataFactory.getRestartingWLANDialogData(onFirstButton))
    }

    fun showInternetConnectionSpeedDialog() {
        show(dataFactory.getInternetConnectionSpeedData())
    }

    fun showWLANConnectionSpeedDialog() {
        show(dataFactory.getWLANConnectionSpeedData())
    }

    fun showHAEngineIssueDialog() {
        show(dataFactory.getHAEngineIssueData())
    }

    fun showUnpairNotice(onFirstButton: DialogListener) {
        show(dataFactory.getUnpairData(onFirstButton))
    }

    fun showUnpairAnotherGatewayNotice(onFirstButton: DialogListener) {
        show(dataFactory.getUnpairAnotherGatewayData(onFirstButton))
    }

    fun showYouMustBeConnectedToWLANNotice(onFirstButton: DialogListener) {
        show(dataFactory.getYouMustBeConnectedToWLANData(onFirstButton))
    }

    /**
     * Dismisses the current single global dialog before the notice; the model loading notice below
     * does the same.
     */
    fun showWlanScheduleOperatingHoursErrorNotice(onFirstButton: DialogListener) {
        showDismissingProgressDialog(dataFactory.getWlanOperatingHoursErrorData(onFirstButton))
    }

    fun showModelLoadingNotice(descriptionId: Int, onFirstButton: DialogListener) {
        showDismissingProgressDialog(dataFactory.getModelLoadingData(descriptionId, onFirstButton))
    }

    fun showInvalidDeviceNameNotice() {
        show(dataFactory.getInvalidDeviceNameData())
    }

    fun showWLANScheduleAutoDisableForAllSlotsNotice(onFirstButton: DialogListener) {
        show(dataFactory.getWLANScheduleAutoDisableForAllSlotsData(onFirstButton))
    }

    fun showInternetBoxNotFoundNotice() {
        // Placed on SINGLE_TOP_GLOBAL_LAYER without an auto-close default; the redirect variant
        // below adds a dismissal and three early-exit checks.
        showAsTopMostSingleAndNotProgress(dataFactory.getIBNotFoundData())
    }

    fun showInternetBoxNotFoundWithRedirectNotice() {
        // Runs before the checks, so the single global dialog disappears even when the method then
        // returns without showing anything.
        dialogManager.dismissCurrentSingleGlobalDialog()
        val app = IBAppHolder.getApp()
        // Any one of the three conditions is enough to stop: the app in the background, no current
        // context, or a WLAN reset in progress.
        if (app.isMovedToBackground || app.currentContext == null || app.isWifiReset) {
            return
        }
        showAsTopMostSingleAndNotProgress(dataFactory.getIBNotFoundWithRedirectData())
    }

    /**
     * The reminder listener goes to the factory unchanged.
     */
    fun showSelectReminderDateDialog(listener: ReminderDialogListener) {
        show(dataFactory.getSelectReminderDateData(listener))
    }

    /**
     * The edit dialogs pass the current text for the field together with an
     * EditTextDialogListener; each field has its own factory method, so anything specific to the
     * field is decided there.
     */
    fun showSSIDValidationDialog(editTextContent: String, listener: EditTextDialogListener) {
        show(dataFactory.getSSIDValidationData(editTextContent, listener))
    }

    fun showGuestWlanPasswordEditDialog(editTextContent: String, listener: EditTextDialogListener) {
        show(dataFactory.getEditGuestWlanPasswordData(editTextContent, listener))
    }

    fun show2GHzSSIDEditDialog(editTextContent: String, listener: EditTextDialogListener) {
        show(dataFactory.get2GhzSSIDData(editTextContent, listener))
    }

    fun show5GHzSSIDEditDialog(editTextContent: String, listener: EditTextDialogListener) {
        show(dataFactory.get5GHzSSIDData(editTextContent, listener))
    }

    fun show2GHzPasswordEditDialog(editTextContent: String, listener: EditTextDialogListener) {
        show(dataFactory.get2GHzPasswordData(editTextContent, listener))
    }

    fun show5GHzPasswordEditDialog(editTextContent: String, listener: EditTextDialogListener) {
        show(dataFactory.get5GHzPasswordData(editTextContent, listener))
    }

    /**
     * From here many notices share getAlertNoticeWithParametersData and set only the named
     * arguments they need; omitted ones keep the factory's defaults, so a notice may have a
     * header, a description or both, and only some pass a button label or listener.
     */
    fun showMissingPhoneAndNameNotice() {
        show(dataFactory.getAlertNoticeWithParametersData(
                headerResId = R.string.ContactRequirements,
                dialogId = DialogId.MISSING_PHONE_AND_NAME
        ))
    }

    /**
     * Sets header, description and a Close button label, but no listener.
     */
    fun showNameIsTooLongNotice() {
        show(dataFactory.getAlertNoticeWithParametersData(
                headerResId = R.string.NameIsTooLong,
                descriptionResId = R.string.PleaseShortenName,
                firstButtonLabelResId = R.string.Close,
                dialogId = DialogId.NAME_IS_TOO_LONG
        ))
    }

    fun showMaxContactsNotice(onFirstButton: DialogListener) {
        show(dataFactory.getAlertNoticeWithParametersData(
                descriptionResId = R.string.YouHaveMaxContactsQuantity,
                firstButtonClickListener = onFirstButton,
                dialogId = DialogId.MAX_CONTACTS
        ))
    }

    fun showPhoneNumberTooLongNotice(onFirstButton: DialogListener) {
        show(dataFactory.getAlertNoticeWithParametersData(
                descriptionResId = R.string.MaxCharactersInPhoneNumber,
                firstButtonClickListener = onFirstButton,
                dialogId = DialogId.PHONE_NUM_TOO_LONG
        ))
    }

    fun showSDCardErrorNotice() {
        show(dataFactory.getAlertNoticeWithParametersData(
                descriptionResId = R.string.DialogSdcardError,
                dialogId = DialogId.SD_CARD_ERROR
        ))
    }

    fun showDeleteOldAccountsNotice(onFirstButton: DialogListener) {
        show(dataFactory.getAlertNoticeWithParametersData(
                descriptionResId = R.string.RemoveOldAccountPopupInfo,
                firstButtonClickListener = onFirstButton,
                dialogId = DialogId.DELETE_OLD_ACCOUNT
        ))
    }

    /**
     * descriptionId is a resource chosen by the caller, unlike the fixed resources of the
     * neighbouring notices.
     */
    fun showDirChoserErrorNotice(descriptionId: Int, onFirstButton: DialogListener) {
        show(dataFactory.getAlertNoticeWithParametersData(
                descriptionResId = descriptionId,
                firstButtonClickListener = onFirstButton,
                dialogId = DialogId.DIR_CHOSER_ERROR
        ))
    }

    fun showNoWebBrowserNotice() {
        show(dataFactory.getAlertNoticeWithParametersData(
                headerResId = R.string.NoWebBrowser,
                dialogId = DialogId.NO_WEB_BROWSER
        ))
    }

    fun showRoomNameExistsNotice() {
        show(dataFactory.getAlertNoticeWithParametersData(
                headerResId = R.string.RoomNameExistsWarning,
                dialogId = DialogId.ROOM_NAME_EXISTS
        ))
    }

    fun showCallFunctionNotAvailableNotice() {
        show(dataFactory.getAlertNoticeWithParametersData(
                headerResId = R.string.PhoneRemoteAccess,
                descriptionResId = R.string.PhoneRemoteAccessMessage,
                dialogId = DialogId.CALL_FUNCTION_NOT_AVAILABLE
        ))
    }

    /**
     * Connection and communication errors go on SINGLE_TOP_GLOBAL_LAYER through
     * showAsTopMostSingleAndNotProgress, while most notices here keep the factory's layer.
     */
    fun showConnectionErrorNotice() {
        showAsTopMostSingleAndNotProgress(dataFactory.getAlertNoticeWithParametersData(
                descriptionResId = R.string.ConnectionError,
                dialogId = DialogId.CONNECTION_ERROR
        ))
    }

    /**
     * Shares its description with showCommunicationErrorNotice but uses a different header, a Try
     * again label and its own DialogId, so getDialogWithId or dismissAndRemove can target either
     * one.
     */
    fun showConnectionCommunicationErrorNotice(onFirstButton: DialogListener) {
        showAsTopMostSingleAndNotProgress(dataFactory.getAlertNoticeWithParametersData(
                headerResId = R.string.ConnectionError,
                descriptionResId = R.string.CommunicationError,
                firstButtonLabelResId = R.string.TryAgain,
                firstButtonClickListener = onFirstButton,
                dialogId = DialogId.CONNECTION_COMMUNICATION_ERROR
        ))
    }

    fun showCommunicationErrorNotice(onFirstButton: DialogListener) {
        showAsTopMostSingleAndNotProgress(dataFactory.getAlertNoticeWithParametersData(
                headerResId = R.string.Error,
                descriptionResId = R.string.CommunicationError,
                firstButtonLabelResId = R.string.OK,
                firstButtonClickListener = onFirstButton,
                dialogId = DialogId.COMMUNICATION_ERROR
        ))
    }

    fun showErrorHasOccurredNotice() {
        showAsTopMostSingleAndNotProgress(dataFactory.getAlertNoticeWithParametersData(
                headerResId = R.string.ErrorHasOccurred,
                dialogId = DialogId.ERROR_HAS_OCCURRED
        ))
    }

    fun showAlreadyMaximumContactsQuantityNotice() {
        show(dataFactory.getAlertNoticeWithParametersData(
                headerResId = R.string.YouHaveMaxContactsQuantity,
                dialogId = DialogId.ALREADY_MAXIMUM_CONTACTS_QUANTITY
        ))
    }

    fun showAdvancedLoggingNotice() {
        show(dataFactory.getAlertNoticeWithParametersData(
                headerResId = R.string.AdvancedLoggingWarning,
                dialogId = DialogId.ADVANCED_LOGGING
        ))
    }

    fun showLogsHasBeenSentNotice() {
        show(dataFactory.getAlertNoticeWithParametersData(
                headerResId = R.string.LogsSended,
                dialogId = DialogId.LOGS_HAS_BEEN_SENT
        ))
    }

    fun showFileDownloadErrorNotice() {
        show(dataFactory.getAlertNoticeWithParametersData(
                headerResId = R.string.FileDownloadError,
                dialogId = DialogId.FILE_DOWNLOAD_ERROR
        ))
    }

    fun showFailedToRemoveOldAccountNotice() {
        show(dataFactory.getAlertNoticeWithParametersData(
                headerResId = R.string.FailedToRemoveOldAccount,
                dialogId = DialogId.FAILED_REMOVE_OLD_ACCOUNT
        ))
    }

    /**
     * Also placed on SINGLE_TOP_GLOBAL_LAYER, with only a header.
     */
    fun showVoipConnectedToWrongStargateNotice() {
        showAsTopMostSingleAndNotProgress(dataFactory.getAlertNoticeWithParametersData(
                headerResId = R.string.VoIPWrongStargate,
                dialogId = DialogId.VOIP_WRONG_STARGATE
        ))
    }

    fun showPhoneNotConnectedToWlanNotice() {
        show(dataFactory.getAlertNoticeWithParametersData(
                headerResId = R.string.TelefonieNotOnWLAN,
                dialogId = DialogId.PHONE_NOT_CONNECTED_TO_WLAN
        ))
    }

    fun showPrivacyDisabledOnlyPhisicallyNotice() {
        show(dataFactory.getAlertNoticeWithParametersData(
                headerResId = R.string.PrivacyDisableOnlyPhisicallyWarning,
                dialogId = DialogId.PRIVACY_DISABLED_PHISICALLY
        ))
    }

    fun showFileSuccessfullySavedNotice(onFirstButton: DialogListener) {
        show(dataFactory.getAlertNoticeWithParametersData(
                descriptionResId = R.string.SuccessfullySaved,
                firstButtonClickListener = onFirstButton,
                dialogId = DialogId.FILE_SUCCESSFULLY_SAVED
        ))
    }

    fun showFriendlyNameInvalidNotice() {
        show(dataFactory.getAlertNoticeWithParametersData(
                descriptionResId = R.string.FriendlyNameInvalid,
                dialogId = DialogId.FRIENDLY_NAME_INVALID
        ))
    }

    /**
     * Uses the text as header with the factory's default button, while the variant below puts the
     * same text in the description and adds a Continue label.
     */
    fun showFileFolderAlreadyExistsNotice() {
        show(dataFactory.getAlertNoticeWithParametersData(
                headerResId = R.string.FileFolderAlreadyExists,
                dialogId = DialogId.FOLDER_ALREADY_EXISTS
        ))
    }

    /**
     * Sets a Continue label but no firstButtonClickListener, so the button gets whatever the
     * factory does for a missing listener.
     */
    fun showFileFolderAlreadyExistsWithContinueNotice() {
        show(dataFactory.getAlertNoticeWithParametersData(
                descriptionResId = R.string.FileFolderAlreadyExists,
                firstButtonLabelResId = R.string.Continue,
                dialogId = DialogId.FOLDER_ALREADY_EXISTS_CONTINUE
        ))
    }

    fun showFileCannotBeDownloadedErrorNotice(onFirstButton: DialogListener) {
        show(dataFactory.getAlertNoticeWithParametersData(
                descriptionResId = R.string.FileDownloadError,
                firstButtonClickListener = onFirstButton,
                dialogId = DialogId.FILE_CANT_BE_DOWNLOADED
        ))
    }

    fun showEnteredGeofencingAddressNotFoundNotice() {
        show(dataFactory.getAlertNoticeWithParametersData(
                descriptionResId = R.string.GeofencingEnteredAddressNotFound,
                dialogId = DialogId.HA_ENTERED_ADDRESS_NOT_FOUND
        ))
    }

    fun showEnteredGeofencingAddressNotInSwitzerland() {
        show(dataFactory.getAlertNoticeWithParametersData(
                descriptionResId = R.string.GeofencingEnteredAddressNotInSwitzerland,
                dialogId = DialogId.HA_ENTERED_ADDRESS_NOT_SWITZERLAND
        ))
    }

    /**
     * Dismisses the current single global dialog before the access-denied notice.
     */
    fun showAccessDeniedNotice(onFirstButton: DialogListener) {
        showDismissingProgressDialog(dataFactory.getAlertNoticeWithParametersData(
                descriptionResId = R.string.AccessDenied,
                firstButtonClickListener = onFirstButton,
                dialogId = DialogId.ACCESS_DENIED
        ))
    }

    fun showCreateFolderEmptyNameNotice() {
        show(dataFactory.getAlertNoticeWithParametersData(
                headerResId = R.string.Empty_name,
                dialogId = DialogId.CREATE_FOLDER_EMPTY_NAME
        ))
    }

    fun showCreateFolderSpecialCharactersNotice() {
        show(dataFactory.getAlertNoticeWithParametersData(
                headerResId = R.string.Illegal_characters_in_name,
                dialogId = DialogId.CREATE_FOLDER_SPECIAL_CHARACTERS
        ))
    }

    fun showChosenDaysErrorNotice() {
        show(dataFactory.getAlertNoticeWithParametersData(
                descriptionResId = R.string.SelectDaysWhenRuleShouldBeRepeated,
                dialogId = DialogId.CHOSEN_DAYS_ERROR_NOTICE
        ))
    }

    @JvmOverloads
    fun showUnexpectedErrorNotice(onFirstButton: DialogListener? = null) {
        showAsTopMostSingleAndNotProgress(dataFactory.getAlertNoticeWithParametersData(
                descriptionResId = R.string.UnexpectedError,
                firstButtonClickListener = onFirstButton,
                dialogId = DialogId.UNEXPECTED_ERROR
        ))
    }

    fun showAutomationEmptyNameNotice() {
        show(dataFactory.getAlertNoticeWithParametersData(
                descriptionResId = R.string.Empty_name,
                dialogId = DialogId.AUTOMATION_EMPTY_NAME
        ))
    }

    /**
     * Combines a header resource with a description passed as ready text.
     */
    fun showUploadFinishedErrorNotice(description: String) {
        show(dataFactory.getAlertNoticeWithParametersData(
                headerResId = R.string.Upload_failed,
                description = description,
                dialogId = DialogId.UPLOAD_FINISHED_ERROR
        ))
    }

    fun showUploadAdditionStatusNotice(title: String, description: String) {
        // The title goes in the header text and the description in the description text. No header
        // resource is set.
        show(dataFactory.getAlertNoticeWithParametersData(
                header = title,
                description = description,
                dialogId = DialogId.UPLOAD_ADDITION_STATUS
        ))
    }

    fun showVideoStalledNotice() {
        show(dataFactory.getAlertNoticeWithParametersData(
                headerResId = R.string.VideoStalled,
                dialogId = DialogId.VIDEO_STALLED
        ))
    }

    /**
     * headerId is a caller-chosen string resource; the notice sits on SINGLE_TOP_GLOBAL_LAYER.
     */
    fun showVoipPairErrorNotice(headerId: Int) {
        showAsTopMostSingleAndNotProgress(dataFactory.getAlertNoticeWithParametersData(
                headerResId = headerId,
                dialogId = DialogId.VOIP_PAIR_ERROR
        ))
    }

    /**
     * Built by its own factory method rather than the shared alert builder.
     */
    fun showExpiredSessionNotice() {
        show(dataFactory.getExpiredSessionNoticeData())
    }

    fun showSonosMigrationSuccessButConflictsResultDialog(onFirstButton: DialogListener) {
        show(dataFactory.getSonosMigrationSuccessButConflictsData(onFirstButton))
    }

    fun showSonosMigrationSuccessfulResultDialog() {
        show(dataFactory.getSonosMigrationSuccessfulData())
    }

    /**
     * Shown as a progress dialog, so it gets the 60-second auto-close delay if the factory left it
     * null.
     */
    fun showSonosMigrationInProgressResultProgress() {
        showAsProgressDialog(dataFactory.getSonosMigrationInProgressData())
    }

    fun showDeleteCameraRecordingsConfirmationDialog(description: String, onFirstButton: DialogListener) {
        show(dataFactory.getDeleteCameraRecordingsConfirmationData(description, onFirstButton))
    }

    fun showDeviceNotAddedOrSetUpDialog(descriptionId: Int, onFirstButton: DialogListener, onCancelButton: DialogListener) {
        show(dataFactory.getDeviceNotAddedOrSetUpData(descriptionId, onFirstButton, onCancelButton))
    }

    fun showContactsImportSuccessDialog(onFirstButton: DialogListener) {
        // The custom view is built first; when getMaterialDialogCustomViewWithColoredDrawable
        // returns null, no DialogData is created and nothing is shown, with no error raised.
        dialogManager.dialogTools.getMaterialDialogCustomViewWithColoredDrawable(R.layout.import_success_dialog, R.id.bubbles, R.drawable.contacts_import_success)
                ?.let { show(dataFactory.getContactsImportSuccessData(it, onFirstButton)) }
    }

    fun showContactsAreBeingCopiedDialog(onCancelButton: DialogListener) {
        // Same null rule as the success dialog, with the progress layout and drawable.
        dialogManager.dialogTools.getMaterialDialogCustomViewWithColoredDrawable(R.layout.import_progress_dialog, R.id.bubbles, R.drawable.contacts_import_progress)
                ?.let { show(dataFactory.getContactsAreBeingCopiedDialog(it, onCancelButton)) }
    }

    /**
     * One listener per upload source, passed to the factory in the same order.
     */
    fun showSelectFileUploadSource(onGallery: DialogListener, onTakePhoto: DialogListener, onRecordVideo: DialogListener) {
        show(dataFactory.getSelectUploadFileSourceData(onGallery, onTakePhoto, onRecordVideo))
    }

    fun showContactsAlreadOnInternetBoxDialog(description: String, onFirstButton: DialogListener, onCancelButton: DialogListener) {
        show(dataFactory.getContactsAlreadyOnIBData(description, onFirstButton, onCancelButton))
    }

    fun showParentalScheduleIdenticalWarningDialog(onFirstButton: DialogListener, onCancelButton: DialogListener) {
        show(dataFactory.getParentalScheduleIdenticalWarningData(onFirstButton, onCancelButton))
    }

    fun showNewAppVersionAvailableDialog(onFirstButton: DialogListener, onCancelButton: DialogListener) {
        show(dataFactory.getNewAppVersionAvailableData(onFirstButton, onCancelButton))
    }

    fun showRemoveOldAccountConfirmationDialog(onFirstButton: DialogListener) {
        show(dataFactory.getRemoveOldAccountConfirmationData(onFirstButton))
    }

    fun showQbeeRegisterSuccessDialog(onFirstButton: DialogListener) {
        show(dataFactory.getQbeeRegisterSuccessData(onFirstButton))
    }

    fun showConfirmSaveToPhotoLibraryDialog(onFirstButton: DialogListener) {
        show(dataFactory.getConfirmSaveToPhotoLibraryData(onFirstButton))
    }

    fun showConfirmDeleteFileDialog(onFirstButton: DialogListener) {
        show(dataFactory.getConfirmDeleteFileData(onFirstButton))
    }

    /**
     * headerId is nullable and goes to the factory as is.
     */
    fun showConfirmDownloadFileDialog(headerId: Int?, onFirstButton: DialogListener) {
        show(dataFactory.getConfirmFileDownloadData(headerId, onFirstButton))
    }

    fun showConfirmDeleteSelectedCallsData(onFirstButton: DialogListener) {
        show(dataFactory.getConfirmDeleteSelectedCallsData(onFirstButton))
    }

    fun showConfirmationDeleteCameraEventDialog(onFirstButton: DialogListener) {
        show(dataFactory.getConfirmDeleteCameraEventData(onFirstButton))
    }

    fun showConfirmationDisableGuestWLANPasswordDialog(onFirstButton: DialogListener, onCancelButton: DialogListener) {
        show(dataFactory.getConfirmDisableGuestWLANPasswordData(onFirstButton, onCancelButton))
    }

    fun showAudioNotSupportedDialog(onFirstButton: DialogListener, onCancelButton: DialogListener) {
        show(dataFactory.getAudioNotSupporteData(onFirstButton, onCancelButton))
    }

    fun showConfirmRemoveDeviceDialog(onFirstButton: DialogListener) {
        show(dataFactory.getConfirmRemoveDeviceData(onFirstButton))
    }

    fun showConfirmVOIPDeactivationDialog(onFirstButton: DialogListener, onCancelButton: DialogListener) {
        show(dataFactory.getConfirmVOIPDeactivationData(onFirstButton, onCancelButton))
    }

    /**
     * The four permission dialogs share getAskPermissionData and differ only by rationale resource
     * and DialogId; the PermissionRequest itself goes to the factory.
     */
    fun showAskPermissionRecordAudioDialog(request: PermissionRequest) {
        show(dataFactory.getAskPermissionData(request, R.string.PermissionMicrophoneRationale, DialogId.ASK_PERMISSION_RECORD_AUDIO))
    }

    fun showAskPermissionCameraAccessDialog(request: PermissionRequest) {
        show(dataFactory.getAskPermissionData(request, R.string.EnablePermissionToAccessCamera, DialogId.ASK_PERMISSION_CAMERA_ACCESS))
    }

    fun showAskPermissionReadContactsDialog(request: PermissionRequest) {
        show(dataFactory.getAskPermissionData(request, R.string.PermissionContactsRationale, DialogId.ASK_PERMISSION_READ_CONTACTS))
    }

    fun showAskPermissionAccessExternalStorageDialog(request: PermissionRequest) {
        show(dataFactory.getAskPermissionData(request, R.string.PermissionExternalStorageRationale, DialogId.ASK_PERMISSION_ACCESS_EXTERNALL_STORAGE))
    }

    /**
     * The header text comes from the caller; the notice gets AT_TOP priority after the current
     * single global dialog is dismissed.
     */
    fun showRetrofitErrorDialog(header: String) {
        showOnTopOfInteractionLayerDismissingProgressDialog(dataFactory.getAlertNoticeWithParametersData(
                header = header,
                dialogId = DialogId.RETROFIT_STATUS_ERROR
        ))
    }

    /**
     * AT_TOP priority without the prior dismissal that showRetrofitErrorDialog makes.
     */
    fun showConnectionProblemDialog(headerId: Int) {
        showOnTopOfInteractionLayer(dataFactory.getAlertNoticeWithParametersData(
                headerResId = headerId,
                dialogId = DialogId.CONNECTION_PROBLEM
        ))
    }

    fun showSimpleMediaPlayerAlertDialog(headerId: Int) {
        show(dataFactory.getAlertNoticeWithParametersData(
                headerResId = headerId,
                dialogId = DialogId.SIMPLE_MEDIA_PLAYER_ALERT
        ))
    }

    @JvmOverloads
    fun showNeverAskDialog(finish: Boolean = true) {
        // when requested, confirming the notice closes the current screen
        val onFirstButton = if (finish) DialogListener { IBAppHolder.getApp().currentContext?.finish() } else null
        // With finish false no listener is passed; with true, a null currentContext at click time
        // makes the listener do nothing because of the safe call.
        show(dataFactory.getAlertNoticeWithParametersData(
                headerResId = R.string.PermissionOnNeverAsk,
                firstButtonClickListener = onFirstButton,
                dialogId = DialogId.PERMISSION_NEVER_ASK_AGAIN
        ))
    }

    /**
     * Builds the display names in the order of AudioController.RINGTONES, so position i holds the
     * name of RINGTONES[i]; with three ringtones the list has three names and index 1 is the
     * second ringtone. An empty RINGTONES still produces a dialog with an empty list.
     */
    fun showRingtonesSelectionDialog(dialogListener: ListMaterialDialogListener) {
        val ringtones = AudioController.RINGTONES
        val listElements = ArrayList<String>()
        for (ringtone in ringtones) {
            // The name is resolved from nameId on every call; nothing is cached between calls.
            val name = AppHolder.getString(ringtone.nameId)
            listElements.add(name)
        }
        show(dataFactory.getRingtonesListData(dialogListener, listElements))
    }

    fun showSaveWlanChangesDialog(onFirstButton: DialogListener, onCancelButton: DialogListener) {
        show(dataFactory.getSaveWlanChangesData(onFirstButton, onCancelButton))
    }

    fun showWlanScheduleIdenticalWarningDialog(onFirstButton: DialogListener, onCancelButton: DialogListener) {
        show(dataFactory.getWlanScheduleIdenticalData(onFirstButton, onCancelButton))
    }

    fun showDeviceEditChangesConfirmationDialog(onFirstButton: DialogListener, onCancelButton: DialogListener) {
        show(dataFactory.getDeviceEditChangesConfirmationData(onFirstButton, onCancelButton))
    }

    fun showSchedulerSlotsDeactivatedDialog(onFirstButton: DialogListener, onCancelButton: DialogListener) {
        show(dataFactory.getSchedulerSlotsDeactivatedData(onFirstButton, onCancelButton))
    }

    fun showSchedulerCurrentTimeDisabledDialog(onFirstButton: DialogListener, onCancelButton: DialogListener) {
        show(dataFactory.showSchedulerCurrentTimeDisabledData(onFirstButton, onCancelButton))
    }

    fun showWlanSwitchOffWarningDialog(onFirstButton: DialogListener, onCancelButton: DialogListener) {
        show(dataFactory.showWlanSwitchOffData(onFirstButton, onCancelButton))
    }

    fun showDisplayAPDialog(onFirstButton: DialogListener, onCancelButton: DialogListener) {
        show(dataFactory.getDisplayAPData(onFirstButton, onCancelButton))
    }

    fun showWlanChangesAcceptDialog(onFirstButton: DialogListener, onCancelButton: DialogListener) {
        show(dataFactory.getWlanChangesAcceptData(onFirstButton, onCancelButton))
    }

    fun showDeleteRoomConfirmationDialog(onFirstButton: DialogListener) {
        show(dataFactory.getDeleteRoomConfirmationData(onFirstButton))
    }

    fun showDisableWlanCheckerDialog(onFirstButton: DialogListener, onCancelButton: DialogListener) {
        show(dataFactory.getDisableWlanCheckerDialog(onFirstButton, onCancelButton))
    }

    fun showAnalyticsProxyUserNameDialog(editTextValue: String, listener: EditTextDialogListener) {
        show(dataFactory.getAnalyticsProxyUserNameData(editTextValue, listener))
    }

    /**
     * editTextValue may be null here, unlike the other edit dialogs, which require text.
     */
    fun showEditAutomationNameDialog(editTextValue: String?, listener: EditTextDialogListener) {
        show(dataFactory.getEditAutomationNameDialog(editTextValue, listener))
    }

    fun showDemoModePasswordDialog(listener: EditTextDialogListener) {
        show(dataFactory.getDemoModePasswordData(listener))
    }

    fun showBackupRestoreSuccessfulDialog(onFirstButton: DialogListener) {
        // Each of the three backup outcome dialogs first dismisses and removes the
        // BACKUP_RESTORE_INFO dialog, so the outcome replaces it; this happens even if show() then
        // drops the new dialog.
        dialogManager.dismissAndRemove(DialogId.BACKUP_RESTORE_INFO)
        show(dataFactory.getRestoreBackupSuccessData(onFirstButton))
    }

    fun showBackupRestoreFailedDialog(onFirstButton: DialogListener) {
        dialogManager.dismissAndRemove(DialogId.BACKUP_RESTORE_INFO)
        show(dataFactory.getRestoreBackupFailedData(onFirstButton))
    }

    fun showBackupSetupNewRestoreDialog(onFirstButton: DialogListener) {
        dialogManager.dismissAndRemove(DialogId.BACKUP_RESTORE_INFO)
        show(dataFactory.getRestoreBackupSetupNewData(onFirstButton))
    }

    /**
     * onSecondButton may be null, while the first and cancel listeners must be given.
     */
    fun showEnterAdminPasswordDialog(onFirstButton: DialogListener, onSecondButton: DialogListener?, onCancelButton: DialogListener) {
        show(dataFactory.getEnterAdminPasswordData(onFirstButton, onSecondButton, onCancelButton))
    }

    /**
     * These list dialogs take only the listener; the power-on and encryption lists below also pass
     * selectedIndex.
     */
    fun showChoseIRobotServerConnectionDialog(listener: ListMaterialDialogListener) {
        show(dataFactory.getChoseIRobotServerData(listener))
    }

    fun showMaximumStorageLimitDialog(listener: ListMaterialDialogListener) {
        show(dataFactory.getMaximumStorageLimitData(listener))
    }

    /**
     * The list of step values is passed to the factory as is.
     */
    fun showIMCSetupPhoneFailedDialog(onFirstButton: DialogListener, steps: ArrayList<Int>) {
        show(dataFactory.getIMCSetupPhoneFailedData(onFirstButton, steps))
    }

    /**
     * selectedIndex goes to the factory with the listener, unchanged; the five similar list
     * dialogs below follow the same pattern.
     */
    fun showGuestWLANPowerOnTimesFromToggleDialog(listener: ListMaterialDialogListener, selectedIndex: Int) {
        show(dataFactory.getGuestWLANPowerOnTimesFromToggleData(listener, selectedIndex))
    }

    fun showGuestWLANPowerOnTimesFromEnableDialog(listener: ListMaterialDialogListener, selectedIndex: Int) {
        show(dataFactory.getGuestWLANPowerOnTimesFromEnableData(listener, selectedIndex))
    }

    fun showGuestWLANPowerOnTimesFromTimerDialog(listener: ListMaterialDialogListener, selectedIndex: Int) {
        show(dataFactory.getGuestWLANPowerOnTimesFromTimerData(listener, selectedIndex))
    }

    fun showWlanEncryption2GhzDialog(listener: ListMaterialDialogListener, selectedIndex: Int) {
        show(dataFactory.getWlanEncryption2GhzData(listener, selectedIndex))
    }

    fun showWlanEncryption5GhzDialog(listener: ListMaterialDialogListener, selectedIndex: Int) {
        show(dataFactory.getWlanEncryption5GhzData(listener, selectedIndex))
    }

    fun showGuestWlanEncryptionDialog(listener: ListMaterialDialogListener, selectedIndex: Int) {
        show(dataFactory.getGuestWlanEncryptionData(listener, selectedIndex))
    }

    /**
     * Shown as a progress dialog, so the 60-second default applies unless the factory set a delay;
     * onShow receives a nullable DialogInterface.
     */
    fun showFakeFileDownloadProgressWithCancelDialog(descriptionId: Int, onCancelButton: DialogListener,
                                                     onShow: (DialogInterface?) -> Unit) {
        showAsProgressDialog(dataFactory.getFakeFileDownloadProgressWithCancelData(descriptionId, onCancelButton, onShow))
    }

    /**
     * The getIntermediateProgressData entries pass either a description resource or ready text,
     * each with its own DialogId, so dismissAndRemove can close one of them by id.
     */
    fun showPleaseWaitProgress() {
        showAsProgressDialog(dataFactory.getIntermediateProgressData(
                dialogId = DialogId.PLEASE_WAIT,
                descriptionId = R.string.PleaseWait
        ))
    }

    fun showMovingItemsProgress(count: Int) {
        // java.lang.String.format uses the default locale; the resource string is the pattern and
        // count its only argument, so a pattern with one %d and count 5 puts 5 in that place.
        val description = java.lang.String.format(AppHolder.getString(R.string.Moving_Items), count)
        showAsProgressDialog(dataFactory.getIntermediateProgressData(
                dialogId = DialogId.MOVING_N_FILES,
                description = description
        ))
    }

    fun showSavingContactProgress() {
        showAsProgressDialog(dataFactory.getIntermediateProgressData(
                dialogId = DialogId.SAVING_CONTACT,
                descriptionId = R.string.SavingContact
        ))
    }

    fun showDeleteItemsProgress(count: Int) {
        // Same formatting as the moving-items progress, with the deleting resource as the pattern.
        val description = java.lang.String.format(AppHolder.getString(R.string.DeletingItems), count)
        showAsProgressDialog(dataFactory.getIntermediateProgressData(
                dialogId = DialogId.DELETE_N_FILES,
                description = description
        ))
    }

    fun showDeviceSettingUpProgress() {
        showAsProgressDialog(dataFactory.getIntermediateProgressData(
                dialogId = DialogId.SETTING_UP,
                descriptionId = R.string.NewDeviceNotReadyToPairMsg
        ))
    }

    fun showQbeeCameraConnectingToSeverProgress() {
        showAsProgressDialog(dataFactory.getIntermediateProgressData(
                dialogId = DialogId.QBEE_CONNECTING_TO_SERVER,
                descriptionId = R.string.AddingQBeeAfterResetLoadingDescription
        ))
    }

    fun showSavingChangesProgress() {
        showAsProgressDialog(dataFactory.getIntermediateProgressData(
                dialogId = DialogId.SAVING_CHANGES,
                descriptionId = R.string.SavingChanges
        ))
    }

    fun showPairingWithGatewayProgress() {
        showAsProgressDialog(dataFactory.getIntermediateProgressData(
                dialogId = DialogId.PAIRING_WITH_GATEWAY,
                descriptionId = R.string.PairingWithGateway
        ))
    }

    /**
     * description is ready text and goes to the factory together with onShow.
     */
    fun showRestoringConfigurationOrSettingUpProgress(description: String, onShow: (DialogInterface?) -> Unit) {
        showAsProgressDialog(dataFactory.getBackupRestoreLoadingDialog(description, onShow))
    }

    /**
     * Treated as a progress dialog even though it also carries a first-button listener.
     */
    fun showFirmwareUpdateInProgress(description: String, onShow: (DialogInterface?) -> Unit,
                                     onFirstButton: DialogListener) {
        showAsProgressDialog(dataFactory.getFirmwareUpdateInProgressData(description, onShow, onFirstButton))
    }

    /**
     * The callback receives a nullable DialogInterface and goes to the factory, which decides when
     * it runs.
     */
    fun showDownloadFileProgressPreloaderDialog(onBackButton: (DialogInterface?) -> Unit) {
        showAsProgressDialog(dataFactory.getDownloadFileProgressData(onBackButton))
    }

    /**
     * timeout goes to the factory; if the factory stores it in
     * progressDialogAutoCloseDelaySeconds, showAsProgressDialog keeps it, otherwise the 60-second
     * default is filled in.
     */
    fun showCentralStorageFakeLoadingProgress(timeout: Long) {
        showAsProgressDialog(dataFactory.getCentralStorageFakeLoadingProgress(timeout))
    }
}
