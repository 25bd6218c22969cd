/*
 * Dev-mode harness that pushes many dialogs through the app's dialog API and reports each button,
 * show and list callback as a short Toast, so a tester can check every dialog's wiring by hand.
 * testPopups checks dev mode, waits two seconds on a Handler, then testPopupsAfterDelay runs
 * testAllDialogTypesScenario, which shows the warning dialogs followed by the third-party GTC
 * dialog. Listener fields are shared, so one callback object reports for many dialogs at once. The
 * ringtone list dialog links selection to audio focus: picking an item stores ringtoneIndex and
 * requests focus, gaining focus plays that ringtone, and closing the dialog abandons focus, stops
 * playback and resets volume.
 */
package com.dorvovex.internetbox.dialog.manager

import android.os.Handler
import android.widget.Toast
import com.afollestad.materialdialogs.MaterialDialog
import com.dorvovex.internetbox.R
import com.dorvovex.internetbox.activities.interfaces.ListMaterialDialogListener
import com.dorvovex.internetbox.activities.voice.assistant.third.TypeState
import com.dorvovex.internetbox.dialog.FakeProgressDialog
import com.dorvovex.internetbox.dialog.LoginDialog
import com.dorvovex.internetbox.dialog.ThirdPartyGTCAcceptDialog
import com.dorvovex.internetbox.dialog.utils.DialogId
import com.dorvovex.internetbox.dialog.utils.DialogListener
import com.dorvovex.internetbox.dialog.utils.EditTextDialogListener
import com.dorvovex.internetbox.dialog.utils.ReminderDialogListener
import com.dorvovex.internetbox.utils.AudioController
import com.dorvovex.internetbox.utils.IBAppHolder
import com.weldenor.commonutilityandroid.app.AppHolder
import com.weldenor.commonutilityandroid.models.AcceptListener
import com.weldenor.redisconnectionlibrary.models.devices.Vendor
import java.util.Calendar

/**
 * Class with methods which allows to call all dialogs in forms and cases. For testing app only.
 */
object DialogTests {
    /**
     * Fixed pair passed to the confirmation dialogs that take a positive and a negative callback;
     * each toast carries the "Choice dialog" label, so these are easy to tell apart from the
     * generic listeners below.
     */
    private val oldChoiceDialogPositiveListener = DialogListener { showPositiveResult("Choice dialog") }
    private val oldChoiceDialogNegativeListener = DialogListener { showNegativeResult("Choice dialog") }

    /**
     * Shared by most dialogs in the warning and notice groups, so any dialog's positive or
     * negative button produces the same toast text; the exact dialog can't be identified from the
     * toast alone.
     */
    private var positiveListener = DialogListener { showPositiveResult("Positive Result") }
    private var negativeListener = DialogListener { showNegativeResult("Positive Result") }
    /**
     * Only passed to showUpdatedConditionsOfUseDialog, and optionalListener only to
     * showVendorExpiredCredentialsDialog, so their toasts point to those two dialogs.
     */
    private var descriptionListener = DialogListener { showDescriptionListener() }
    private var optionalListener = DialogListener { showOptionalResult() }

    /**
     * Written by VoipRingtonesListDialogListener on each selection and read by playRingtone once
     * focus is gained; until a selection is made it stays 0, so the first ringtone is played.
     */
    private var ringtoneIndex: Int = 0

    /**
     * One instance is kept so that gainAudioFocus in tryPlayRingtone and abandonAudioFocus in
     * clearRingtone act on the same focus request.
     */
    private val requestAudioFocusTask = RequestAudioFocusForRingtoneTask()

    @JvmStatic
    fun testPopups() {
        // Outside dev mode nothing is scheduled and the call returns silently.
        if (!IBAppHolder.getApp().isDevMode) return
        // The no-argument Handler binds to the calling thread's Looper, so this must be called
        // from a thread that has one, normally the main thread; the scenario runs 2000 ms later on
        // that thread.
        Handler().postDelayed({ testPopupsAfterDelay() }, 2000)
    }

    @JvmStatic
    fun testPopupsAfterDelay() {
        // Checked again because this method is public and can be called directly, bypassing
        // testPopups.
        if (!IBAppHolder.getApp().isDevMode) return

        testAllDialogTypesScenario()
    }

    /**
     * 1. Call show Please wait progress
     * 2. After 5 second call showUpdateApp
     * 3. After another 2 second call dismissAndRemove Please wait progress
     */
    @Suppress("unused")
    private fun testBugWithNotShowingAppUpdateDialogAfterPleaseWaitDismiss() {
        // Timeline: at 0 ms the please-wait progress is shown, at 5000 ms the update dialog, and
        // at 7000 ms (5000 + 2000, from the nested post) the progress is dismissed and removed.
        val dialogAPI = IBAppHolder.getDialogAPI()
        dialogAPI.showPleaseWaitProgress()
        Handler().postDelayed({
            dialogAPI.showUpdateAppDialog(TestAcceptListener())
            Handler().postDelayed({
                dialogAPI.dismissAndRemove(DialogId.PLEASE_WAIT)
            }, 2000)
        }, 5000)
    }

    private fun testFaultyPart() {
        val dialogAPI = IBAppHolder.getDialogAPI()
        dialogAPI.showPasswordRecoveryConfirmationDialog(positiveListener, negativeListener)
        dialogAPI.showConnectToHomeNetworkDialog()
        dialogAPI.showWLANIsOffDialog("Wlan is off", positiveListener)
    }

    private fun testVideoIsBeeingDownloadedPopup() {
        val dialogAPI = IBAppHolder.getDialogAPI()
        // The second lambda receives the shown dialog and only animates when it is a
        // FakeProgressDialog; the cancel callback reports a plain negative toast.
        dialogAPI.showFakeFileDownloadProgressWithCancelDialog(R.string.EventVideoBeingDownloaded, { showNegativeResult() }, { if (it is FakeProgressDialog) it.animateToFirstPart() })
    }

    private fun testShowNextDialogAfterProgressAutodismiss() {
        val dialogAPI = IBAppHolder.getDialogAPI()
        // Both calls are made back to back with no delay, so what the tester sees depends only on
        // how the dialog API orders a progress and an interaction dialog.
        dialogAPI.showPleaseWaitProgress()

        dialogAPI.showConnectToHomeNetworkDialog()
    }

    private fun testShowNextDialogAfterProgressAutodismissReversed() {
        val dialogAPI = IBAppHolder.getDialogAPI()

        // Same two dialogs as the previous test in reverse order, so the two results can be
        // compared.
        dialogAPI.showConnectToHomeNetworkDialog()
        dialogAPI.showPleaseWaitProgress()
    }

    /**
     * This shows two dialogs
     * One of more level importance
     * And it should show the dialog of more importance.
     */
    private fun testInteractionDialogsPriority() {
        val dialogAPI = IBAppHolder.getDialogAPI()

        // Called first, and the connection problem dialog immediately after, so any difference on
        // screen comes from the API's priority handling rather than call timing.
        dialogAPI.showSonosMigrationSuccessfulResultDialog()
        dialogAPI.showConnectionProblemDialog(R.string.NASServerConnectionProblemTitle)
    }

    /**
     * This shows two dialogs
     * First interaction then progress.
     * Progress should be shown after interaction
     */
    private fun testInteractionFirstThenProgress() {
        val dialogAPI = IBAppHolder.getDialogAPI()

        // A fresh VoipRingtonesListDialogListener is created here, so picking an item also plays a
        // ringtone while the progress is queued.
        dialogAPI.showRingtonesSelectionDialog(VoipRingtonesListDialogListener())
        dialogAPI.showPleaseWaitProgress()
    }

    /**
     * This shows two dialogs
     * First progress then interaction
     * After progress should be shown interaction
     */
    private fun testProgressFirstThenInteraction() {
        val dialogAPI = IBAppHolder.getDialogAPI()

        dialogAPI.showPleaseWaitProgress()
        dialogAPI.showRingtonesSelectionDialog(VoipRingtonesListDialogListener())
    }

    /**
     * This shows three dialogs
     * First interaction then progress and then progress again.
     * First progress should be replaced by second progress
     */
    private fun testInteractionProgressProgress() {
        val dialogAPI = IBAppHolder.getDialogAPI()

        dialogAPI.showRingtonesSelectionDialog(VoipRingtonesListDialogListener())
        dialogAPI.showPleaseWaitProgress()
        // The integer is passed straight through to the moving-items progress; 5 here and 6 in
        // testIntermediateProgressDialogs.
        dialogAPI.showMovingItemsProgress(5)
    }

    private fun testProgressInteractionProgress() {
        val dialogAPI = IBAppHolder.getDialogAPI()

        dialogAPI.showPleaseWaitProgress()
        dialogAPI.showRingtonesSelectionDialog(VoipRingtonesListDialogListener())
        dialogAPI.showMovingItemsProgress(5)
    }

    private fun testAllDialogTypesScenario() {
        testWarningDialogs()
        testGtcAcceptDialog()
    }

    private fun testApProgressDialogData() {
        // Duration is kept as an Int and converted with toLong because the API takes a Long; 20000
        // ms keeps the fake loading visible for 20 seconds.
        val APP_DIALOG_DEBUG_TIME = 20000
        val dialogApi = IBAppHolder.getDialogAPI()
        dialogApi.showCentralStorageFakeLoadingProgress(APP_DIALOG_DEBUG_TIME.toLong())
    }

    private fun testCustomDialogData() {
        val dialogApi = IBAppHolder.getDialogAPI()

        dialogApi.showContactsAreBeingCopiedDialog { showNegativeResult() }
        // Each of the three source callbacks carries its own label, so the toast shows which
        // option was tapped, e.g. "Positive Photo".
        dialogApi.showSelectFileUploadSource({ showPositiveResult("Gallery") }, { showPositiveResult("Photo") }, { showPositiveResult("RecVid") })
        dialogApi.showContactsImportSuccessDialog { showPositiveResult() }
    }

    private fun testEditTextDialogData() {
        val dialogApi = IBAppHolder.getDialogAPI()

        // Each edit dialog starts with its own numbered prefilled text, and the listener echoes
        // the confirmed value, e.g. "Edited : Content do edycji 3".
        dialogApi.showSSIDValidationDialog("Content do edycji", TestEditTextDialogListener())
        dialogApi.showGuestWlanPasswordEditDialog("Content do edycji 2", TestEditTextDialogListener())
        dialogApi.show2GHzSSIDEditDialog("Content do edycji 3", TestEditTextDialogListener())
        dialogApi.show5GHzSSIDEditDialog("Content do edycji 4", TestEditTextDialogListener())
        dialogApi.show2GHzPasswordEditDialog("Content do edycji 5", TestEditTextDialogListener())
        dialogApi.show5GHzPasswordEditDialog("Content do edycji 6", TestEditTextDialogListener())
        dialogApi.showAnalyticsProxyUserNameDialog("Content do edycji 7", TestEditTextDialogListener())
        dialogApi.showEditAutomationNameDialog("Imie", TestEditTextDialogListener())
        // The demo-mode password dialog takes no initial content, unlike the other edit dialogs
        // here.
        dialogApi.showDemoModePasswordDialog(TestEditTextDialogListener())
    }

    private fun testExtendedMaterialDialogData() {
        val dialogApi = IBAppHolder.getDialogAPI()

        // Notices that take a listener get the shared positiveListener; the ones called without
        // arguments give no toast feedback.
        dialogApi.showUnpairNotice(positiveListener)
        dialogApi.showUnpairAnotherGatewayNotice(positiveListener)
        dialogApi.showYouMustBeConnectedToWLANNotice(positiveListener)
        dialogApi.showWlanScheduleOperatingHoursErrorNotice(positiveListener)
        dialogApi.showModelLoadingNotice(R.string.speed_check_error, positiveListener)
        dialogApi.showInvalidDeviceNameNotice()
        dialogApi.showSchedulerSlotsDeactivatedDialog(positiveListener, negativeListener)

        dialogApi.showInternetBoxNotFoundNotice()
        dialogApi.showInternetBoxNotFoundWithRedirectNotice()
        dialogApi.showAccessDeniedNotice(positiveListener)
        dialogApi.showAdvancedLoggingNotice()
        dialogApi.showAlreadyMaximumContactsQuantityNotice()
        dialogApi.showAutomationEmptyNameNotice()

        dialogApi.showCallFunctionNotAvailableNotice()
        dialogApi.showChosenDaysErrorNotice()
        dialogApi.showCommunicationErrorNotice(positiveListener)
        dialogApi.showConnectionCommunicationErrorNotice(positiveListener)
        dialogApi.showConnectionErrorNotice()
        dialogApi.showConnectionProblemDialog(R.string.NASOffGSMOn)
        dialogApi.showCreateFolderEmptyNameNotice()
        dialogApi.showCreateFolderSpecialCharactersNotice()

        dialogApi.showDeleteOldAccountsNotice(positiveListener)
        dialogApi.showDirChoserErrorNotice(R.string.FileFolderAlreadyExists, positiveListener)
        dialogApi.showEnteredGeofencingAddressNotFoundNotice()
        dialogApi.showEnteredGeofencingAddressNotInSwitzerland()
        dialogApi.showErrorHasOccurredNotice()
        dialogApi.showFailedToRemoveOldAccountNotice()

        dialogApi.showFileCannotBeDownloadedErrorNotice(positiveListener)
        dialogApi.showFileDownloadErrorNotice()
        dialogApi.showFileFolderAlreadyExistsNotice()
        dialogApi.showFileFolderAlreadyExistsWithContinueNotice()
        dialogApi.showFileSuccessfullySavedNotice(positiveListener)
        dialogApi.showFriendlyNameInvalidNotice()

        dialogApi.showLogsHasBeenSentNotice()
        dialogApi.showMaxContactsNotice(positiveListener)
        dialogApi.showMissingPhoneAndNameNotice()
        dialogApi.showNameIsTooLongNotice()
        // Called with false; the flag is passed through unchanged.
        dialogApi.showNeverAskDialog(false)
        dialogApi.showNoWebBrowserNotice()
        dialogApi.showPhoneNotConnectedToWlanNotice()
        dialogApi.showPhoneNumberTooLongNotice(positiveListener)
        dialogApi.showPrivacyDisabledOnlyPhisicallyNotice()
        dialogApi.showRetrofitErrorDialog("Error")
        dialogApi.showRoomNameExistsNotice()

        dialogApi.showSDCardErrorNotice()
        dialogApi.showSimpleMediaPlayerAlertDialog(R.string.Error)
        dialogApi.showUnexpectedErrorNotice(positiveListener)
        dialogApi.showUploadAdditionStatusNotice("Title", "Desc")
        dialogApi.showUploadFinishedErrorNotice("Upload error")
        dialogApi.showVideoStalledNotice()
        dialogApi.showVoipConnectedToWrongStargateNotice()
        dialogApi.showVoipPairErrorNotice(R.string.Error)

        // These confirmation dialogs use the "Choice dialog" listeners instead of the shared ones;
        // showDeleteRoomConfirmationDialog gets only the positive one.
        dialogApi.showDeviceEditChangesConfirmationDialog(oldChoiceDialogPositiveListener, oldChoiceDialogNegativeListener)
        dialogApi.showSchedulerCurrentTimeDisabledDialog(oldChoiceDialogPositiveListener, oldChoiceDialogNegativeListener)
        dialogApi.showWlanSwitchOffWarningDialog(oldChoiceDialogPositiveListener, oldChoiceDialogNegativeListener)
        dialogApi.showDisplayAPDialog(oldChoiceDialogPositiveListener, oldChoiceDialogNegativeListener)
        dialogApi.showWlanChangesAcceptDialog(oldChoiceDialogPositiveListener, oldChoiceDialogNegativeListener)
        dialogApi.showDeleteRoomConfirmationDialog(oldChoiceDialogPositiveListener)
        dialogApi.showDisableWlanCheckerDialog(oldChoiceDialogPositiveListener, oldChoiceDialogNegativeListener)
    }

    private fun testFakeProgressDialog() {
        val dialogApi = IBAppHolder.getDialogAPI()

        dialogApi.showFakeFileDownloadProgressWithCancelDialog(R.string.PrivacyFaceIDUsageDescription, { showNegativeResult() }, { showOnShow() })
    }

    private fun testIMCSetupDialogData() {
        // Holds string resource ids, not text, in the order the steps appear in the failure
        // dialog.
        val uncompletedStepsList = ArrayList<Int>()
        uncompletedStepsList.add(R.string.InternetMobileConnectSetupErrorStep1)
        uncompletedStepsList.add(R.string.InternetMobileConnectSetupErrorStep2Android)
        uncompletedStepsList.add(R.string.InternetMobileConnectSetupErrorStep3)

        val dialogApi = IBAppHolder.getDialogAPI()
        dialogApi.showIMCSetupPhoneFailedDialog(DialogListener { showPositiveResult("IMC") }, uncompletedStepsList)
    }

    private fun testIntermediateProgressDialogs() {
        val dialogApi = IBAppHolder.getDialogAPI()

        // The message is resolved from resources through AppHolder before being passed, because
        // these progress methods take a String; the trailing lambda reports when the dialog is
        // shown.
        dialogApi.showRestoringConfigurationOrSettingUpProgress(AppHolder.getString(R.string.RestoringConfiguration)) { showOnShow() }
        // The firmware progress takes separate show and button callbacks; the button reports
        // "Positive Firmware update".
        dialogApi.showFirmwareUpdateInProgress(AppHolder.getString(R.string.FirmwareInstallingPopupWithCloseButtonDescription), { showOnShow() }, { showPositiveResult("Firmware update") })

        dialogApi.showDeleteItemsProgress(3)
        dialogApi.showDeviceSettingUpProgress()
        dialogApi.showMovingItemsProgress(6)
        dialogApi.showPairingWithGatewayProgress()
        dialogApi.showPleaseWaitProgress()
        dialogApi.showQbeeCameraConnectingToSeverProgress()
        dialogApi.showSavingChangesProgress()
        dialogApi.showSavingContactProgress()
    }

    /**
     * The ringtone dialog gets the audio-playing listener; every other list dialog gets a fresh
     * ListDialogListener that only shows toasts.
     */
    private fun testListDialogsData() {
        val dialogApi = IBAppHolder.getDialogAPI()
        dialogApi.showRingtonesSelectionDialog(VoipRingtonesListDialogListener())
        dialogApi.showChoseIRobotServerConnectionDialog(ListDialogListener())
        dialogApi.showMaximumStorageLimitDialog(ListDialogListener())
        // The trailing integers are passed unchanged to each list dialog; their meaning is set by
        // the dialog API.
        dialogApi.showGuestWLANPowerOnTimesFromToggleDialog(ListDialogListener(), 1)
        dialogApi.showGuestWLANPowerOnTimesFromEnableDialog(ListDialogListener(), 2)
        dialogApi.showGuestWLANPowerOnTimesFromTimerDialog(ListDialogListener(), 1)
        dialogApi.showWlanEncryption2GhzDialog(ListDialogListener(), 0)
        dialogApi.showWlanEncryption5GhzDialog(ListDialogListener(), 1)
        dialogApi.showGuestWlanEncryptionDialog(ListDialogListener(), 2)
    }

    private fun testReminderDialogs() {
        val dialogApi = IBAppHolder.getDialogAPI()
        // The accepted Calendar may be null and is ignored; only the button that was pressed is
        // reported.
        dialogApi.showSelectReminderDateDialog(object : ReminderDialogListener {
            override fun onCancelClick() = showNegativeResult()

            override fun onAcceptClick(date: Calendar?) = showPositiveResult()
        })
    }

    private fun testLoginDialog() {
        val dialogApi = IBAppHolder.getDialogAPI()
        // The cast is safe: when the shown dialog is not a LoginDialog, nothing happens; otherwise
        // its password text is shown in a positive toast.
        dialogApi.showEnterAdminPasswordDialog({ (it as? LoginDialog)?.let { dialog -> showPositiveResult(dialog.password.toString()) } }, positiveListener, negativeListener)
    }

    private fun testWarningDialogs() {
        val dialogApi = IBAppHolder.getDialogAPI()
        dialogApi.showNotConnectedToInternetBoxNetworkDialog()
        dialogApi.showSelectHomeAppUserDialog()

        dialogApi.showNoRoomsSelectedDialog()
        dialogApi.showSetupSonosSpeakerDialog(negativeListener)

        dialogApi.showBrokenLocationBasedRulePopup(positiveListener)
        dialogApi.showDeveloperModeNotAccessibleDialog(positiveListener)

        dialogApi.showFirmwareUpdateNeededDialog(positiveListener, negativeListener)
        dialogApi.showAtLeastOneInactiveUserDialog("Title", "Descr", positiveListener, negativeListener)

        dialogApi.showIRobotServerIsBackDialog()
        dialogApi.showIRobotServerProblemsDetectedDialog()

        dialogApi.showSonosMusicMustBeSelectedDialog()
        dialogApi.showLocationAccessRequiredDialog(positiveListener)

        dialogApi.showVAHistoryDeleteErrorDialog()
        dialogApi.showOptimiseImportsDialog(positiveListener, "Descr")
        dialogApi.showVAHistoryDeleteAllConfirmationDialog(positiveListener)

        dialogApi.showSonosMigrationDialog(positiveListener, negativeListener)
        dialogApi.showChoseSonosGroupOrSingleDialog(positiveListener, negativeListener)
        dialogApi.showLocationUnavailableDialog(positiveListener)
        dialogApi.showRemoveContactConfirmationDialog(positiveListener)
        dialogApi.showRoombaCancelCurrentMissionDialog(positiveListener, negativeListener)
        dialogApi.showHomeAddressChangeWillBeAppliedDialog(positiveListener)
        dialogApi.showHomeAddressChangedDialog(negativeListener)
        dialogApi.showLocationAccessRemovedDialog()

        // Passes a null argument between the description and the button texts, so this checks that
        // the dialog copes without that value.
        dialogApi.showDeleteAutomationConfirmationDialog(R.string.Confirm, "Descriptionik", null, R.string.OK, R.string.Cancel, positiveListener)

        dialogApi.showBackgroundRestrictionsTelephonyDisabledDialog()

        // Three callbacks are supplied so the optional third button can be told apart by its
        // "Second option" toast.
        dialogApi.showVendorExpiredCredentialsDialog(Vendor.QBEE, positiveListener, negativeListener, optionalListener)
        dialogApi.showAcceptSurveillanceToRecordVideoDialog(TestAcceptListener())

        // The description listener fires a distinct "Description listener" toast, separate from
        // the accept button's positive toast.
        dialogApi.showUpdatedConditionsOfUseDialog(descriptionListener, positiveListener)

        dialogApi.showNotificationsHasBeenDeactivatedDialog(negativeListener)

        dialogApi.showNoUsersSelectedForLBRDialog(positiveListener)
        dialogApi.showFirmwareUpdateFailed("Firmware update failed", positiveListener)
        dialogApi.showLoginFailedBadPasswordDialog(positiveListener, negativeListener)

        dialogApi.showLocateDeviceDialog(R.string.SwitchLocatePopupMessage, positiveListener, negativeListener)
        dialogApi.showCameraIsNotAvailableDialog(positiveListener)
        dialogApi.showIkeaGatewayPairingFailedDialog(positiveListener)

        dialogApi.showYouHaveToConnectIBWifiDialog()
        dialogApi.showStopInstallationDialog(positiveListener)
        dialogApi.showResetRemainingTimeDialog("Descr", positiveListener)
        dialogApi.showInstallationCompletedReplaceIBDialog(positiveListener)
        dialogApi.showInstallationCompletedNewIBDialog(positiveListener)

        dialogApi.showWrongPositioningDialog(positiveListener, negativeListener)
        dialogApi.showUpdateAppDialog(TestAcceptListener())
        dialogApi.showPasswordChangeDisabledDialog(positiveListener)
        dialogApi.showFailedToCopyContactsDialog("Failed to copy contacts")
        dialogApi.showWrongVersionDialog()
        dialogApi.showMobileDataUsageDialog(positiveListener, negativeListener)
        // Each voice-assistant dialog gets a different TypeState, so one run covers three of its
        // values.
        dialogApi.showEscapeConfirmationDialog(TypeState.INTERNET_BOX, positiveListener, negativeListener)
        dialogApi.showVoiceAssistantLoginDialog(TypeState.LOCAL, positiveListener, negativeListener)
        dialogApi.showVoiceAssistantTermsAndConditionsDialog(TypeState.BLUEWIN, positiveListener, negativeListener)

        dialogApi.showMergeWLANNetworksDialog("OK", "Cancel", positiveListener, negativeListener)
        dialogApi.showCommunicationProblemDialog()
        dialogApi.showPasswordRecoveryConfirmationDialog(positiveListener, negativeListener)
        dialogApi.showConnectToHomeNetworkDialog()
        dialogApi.showWLANIsOffDialog("Wlan is off", positiveListener)
        dialogApi.showVACredentialsNotValidAnymoreDialog(positiveListener)
        dialogApi.showStartWLANTestDialog()
        dialogApi.showIMCPhoneSetupCompletedDialog(positiveListener)
        dialogApi.showSonosSpeakerWillBeHiddenDialog()
        dialogApi.showRestartingWLANDialog(positiveListener)
        dialogApi.showInternetConnectionSpeedDialog()
        dialogApi.showWLANConnectionSpeedDialog()
        dialogApi.showHAEngineIssueDialog()
    }

    private fun testGtcAcceptDialog() {
        val dialogApi = IBAppHolder.getDialogAPI()
        // Apart from the accept and decline callbacks, the listener must also supply the vendor
        // the terms belong to; here that is MYSTROM.
        dialogApi.showThirdPartyGTCAcceptDialog(object : ThirdPartyGTCAcceptDialog.ThirdPartyGTCAcceptDialogListener {
            override fun onDecline() {
                showNegativeResult()
            }

            override val vendor: Vendor
                get() = Vendor.MYSTROM

            override fun onAccept() {
                showPositiveResult()
            }

        }, {
            // The second argument runs when the dialog is shown and reports "OnShow".
            showOnShow()
        })
    }

    private fun testProgressResultDialogs() {
        val dialogApi = IBAppHolder.getDialogAPI()
        // Only the conflicts result takes a callback; the other two result dialogs are shown
        // without one.
        dialogApi.showSonosMigrationSuccessButConflictsResultDialog { showPositiveResult("Migrattion success OK") }
        dialogApi.showSonosMigrationSuccessfulResultDialog()
        dialogApi.showSonosMigrationInProgressResultProgress()
    }

    private fun clearRingtone() {
        // Focus is abandoned first, then playback stops, then volume is reset to undo
        // setNormalVolume from playRingtone.
        requestAudioFocusTask.abandonAudioFocus()
        stopRingtone()
        IBAppHolder.getApp().audioController.resetVolume()
    }

    private fun tryPlayRingtone() {
        // Stops the previous selection before requesting focus, so changing the selection never
        // leaves two ringtones playing.
        stopRingtone()
        // The ringtone starts once audio focus has been gained
        requestAudioFocusTask.gainAudioFocus()
    }

    private fun playRingtone() {
        val audioController = IBAppHolder.getApp().audioController
        // With no audio controller, nothing is played and the focus request is left without sound.
        if (audioController != null) {
            audioController.setNormalVolume()
            audioController.playRingtone(ringtoneIndex)
        }
    }

    private fun stopRingtone() {
        val audioController = IBAppHolder.getApp().audioController
        // Safe call: when no audio controller exists there is nothing to stop.
        audioController?.stopSound()
    }

    private fun showListItemSelected(itemIndex: Int) {
        // The index is appended to the text, e.g. selecting item 2 shows "List item selected 2".
        val TEST_MESSAGE = "List item selected "
        Toast.makeText(IBAppHolder.getApp(), TEST_MESSAGE + itemIndex, Toast.LENGTH_SHORT)
                .show()
    }

    /**
     * With the default empty message the toast reads just "Positive "; callers pass a label to
     * tell dialogs apart.
     */
    internal fun showPositiveResult(msg: String = "") {
        val TEST_MESSAGE = "Positive "
        Toast.makeText(IBAppHolder.getApp(), TEST_MESSAGE + msg, Toast.LENGTH_SHORT).show()
    }

    /**
     * Used only through optionalListener, for the third button of the vendor credentials dialog.
     */
    internal fun showOptionalResult() {
        val TEST_MESSAGE = "Second option"
        Toast.makeText(IBAppHolder.getApp(), TEST_MESSAGE, Toast.LENGTH_SHORT).show()
    }

    private fun showDescriptionListener() {
        val TEST_MESSAGE = "Description listener"
        Toast.makeText(IBAppHolder.getApp(), TEST_MESSAGE, Toast.LENGTH_SHORT).show()
    }

    /**
     * Mirrors showPositiveResult, with a "Negative " prefix and the same empty default.
     */
    internal fun showNegativeResult(msg: String = "") {
        val TEST_MESSAGE = "Negative "
        Toast.makeText(IBAppHolder.getApp(), TEST_MESSAGE + msg, Toast.LENGTH_SHORT).show()
    }

    /**
     * Reports the on-show callbacks of progress and GTC dialogs.
     */
    internal fun showOnShow() {
        val TEST_MESSAGE = "OnShow"
        Toast.makeText(IBAppHolder.getApp(), TEST_MESSAGE, Toast.LENGTH_SHORT).show()
    }

    private fun showOnDismissByBackButton() {
        val TEST_MESSAGE = "OnDismiss"
        Toast.makeText(IBAppHolder.getApp(), TEST_MESSAGE, Toast.LENGTH_SHORT).show()
    }

    /**
     * Turns the accept and decline callbacks into the generic positive and negative toasts without
     * a label.
     */
    private class TestAcceptListener : AcceptListener {

        override fun onAccept() {
            showPositiveResult()
        }

        override fun onDecline() {
            showNegativeResult()
        }
    }

    /**
     * Stateless: each callback only shows a toast and has no audio side effects, unlike the
     * ringtone listener.
     */
    private class ListDialogListener : ListMaterialDialogListener {
        override fun onListItemSelected(selectedItem: Int) = showListItemSelected(selectedItem)

        /**
         * The chosen index is included so the toast shows which item was confirmed, e.g. "Positive
         * ListDialog Selected item 1".
         */
        override fun onPositiveDialogClickWithItem(dialog: MaterialDialog?, selectedItem: Int) = showPositiveResult("ListDialog Selected item $selectedItem")

        override fun onNegativeDialogClick(dialog: MaterialDialog?) = showNegativeResult("ListDialog")
    }

    /**
     * Every selection previews a ringtone, and both the positive and the negative button stop it
     * and release focus.
     */
    private class VoipRingtonesListDialogListener : ListMaterialDialogListener {
        override fun onListItemSelected(selectedItem: Int) {
            // The index must be stored before tryPlayRingtone, because playRingtone reads it only
            // when focus is gained.
            DialogTests.ringtoneIndex = selectedItem
            tryPlayRingtone()
            showListItemSelected(selectedItem)
        }

        override fun onPositiveDialogClickWithItem(dialog: MaterialDialog?, selectedItem: Int) {
            showPositiveResult("ListDialog Selected item $selectedItem")
            // The toast comes first, then playback stops and focus is released, so no ringtone
            // keeps playing after the dialog closes.
            clearRingtone()
        }

        override fun onNegativeDialogClick(dialog: MaterialDialog?) {
            showNegativeResult("ListDialog")
            clearRingtone()
        }
    }

    /**
     * Always asks for focus; gaining it starts the ringtone and losing it stops playback.
     */
    open class RequestAudioFocusForRingtoneTask : AudioController.RequestAudioFocusTask() {
        override fun isAudioFocusNeeded(): Boolean = true

        override fun onAudioFocusGained() {
            // The base handler runs before playback starts, and on loss the sound is stopped
            // before the base handler runs.
            super.onAudioFocusGained()
            playRingtone()
        }

        override fun onAudioFocusLost() {
            stopRingtone()
            super.onAudioFocusLost()
        }
    }

    /**
     * Only the positive edit callback is implemented; it echoes the entered text in the toast.
     */
    private class TestEditTextDialogListener : EditTextDialogListener {
        override fun onPositiveEditTextDialogClick(dialog: MaterialDialog?, editTextContent: String) = showPositiveResult("Edited : $editTextContent")
    }
}
