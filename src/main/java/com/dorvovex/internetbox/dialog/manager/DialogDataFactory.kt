/*
 * Builds ready-to-show dialog descriptions for the app: each method fills one dialog data class
 * with string, layout and color resource ids, button labels, click listeners, analytics ids and a
 * DialogId, and returns it without showing anything. Most builders take the caller's
 * DialogListener callbacks and put them in the first, second or cancel button slots. Some build
 * their own listeners instead, which open this app's system settings page, the store page or a web
 * page, or forward to an AcceptListener or a PermissionRequest. No state is kept between calls,
 * but several builders read current values from resources, DeviceInfo, the NAS controller,
 * AppDataManager or the app object when called. A few compose styled text with spans.
 */
package com.dorvovex.internetbox.dialog.manager

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.text.style.ClickableSpan
import android.view.View
import android.widget.LinearLayout

import com.dorvovex.internetbox.R
import com.dorvovex.internetbox.activities.interfaces.ListMaterialDialogListener
import com.dorvovex.internetbox.activities.voice.assistant.third.TypeState
import com.dorvovex.internetbox.appdata.AppDataManager
import com.dorvovex.internetbox.dialog.ProgressAndResultInfoDialog
import com.dorvovex.internetbox.dialog.ThirdPartyGTCAcceptDialog
import com.dorvovex.internetbox.dialog.manager.data.APProgressDialogData
import com.dorvovex.internetbox.dialog.manager.data.CustomDialogData
import com.dorvovex.internetbox.dialog.manager.data.DialogData
import com.dorvovex.internetbox.dialog.manager.data.EditTextDialogData
import com.dorvovex.internetbox.dialog.manager.data.ExtendedMaterialDialogData
import com.dorvovex.internetbox.dialog.manager.data.FakeProgressData
import com.dorvovex.internetbox.dialog.manager.data.IMCSetupDialogData
import com.dorvovex.internetbox.dialog.manager.data.IntermediateProgressDialogData
import com.dorvovex.internetbox.dialog.manager.data.ListDialogData
import com.dorvovex.internetbox.dialog.manager.data.LoginDialogData
import com.dorvovex.internetbox.dialog.manager.data.ReminderDialogData
import com.dorvovex.internetbox.dialog.manager.data.ResultInfoDialogData
import com.dorvovex.internetbox.dialog.manager.data.ThirdPartyGTCDialogData
import com.dorvovex.internetbox.dialog.manager.data.WarningDialogData
import com.dorvovex.internetbox.dialog.utils.DialogId
import com.dorvovex.internetbox.dialog.utils.DialogInterface
import com.dorvovex.internetbox.dialog.utils.DialogListener
import com.dorvovex.internetbox.dialog.utils.EditTextDialogListener
import com.dorvovex.internetbox.dialog.utils.GTCBtnListener
import com.dorvovex.internetbox.dialog.utils.IconType
import com.dorvovex.internetbox.dialog.utils.ReminderDialogListener
import com.dorvovex.internetbox.model.DeviceInfo
import com.dorvovex.internetbox.utils.EncryptionTypeUtils
import com.dorvovex.internetbox.utils.IBAppHolder
import com.weldenor.commonutilityandroid.app.AppHolder
import com.weldenor.commonutilityandroid.models.AcceptListener
import com.weldenor.commonutilityandroid.utils.CharSequenceUtils
import com.weldenor.redisconnectionlibrary.models.devices.Vendor

import permissions.dispatcher.PermissionRequest

/**
 * Has no fields, so calls never affect each other. The only timing that matters is inside builders
 * that read live settings or resources, which reflect whatever those sources hold at the moment of
 * the call.
 */
class DialogDataFactory {

    /**
     * Adapts a nullable AcceptListener to two DialogListener slots: the first button forwards to
     * onAccept and the cancel button to onDecline. With a null listener both slots still get a
     * listener, but the safe calls make the taps do nothing here. The header and the first button
     * use the same string resource.
     */
    fun getAcceptSurveillanceToRecordVideoWarning(acceptListener: AcceptListener?): WarningDialogData {
        val onFirstButton = DialogListener {
            acceptListener?.onAccept()
        }

        val onSecondButton = DialogListener {
            acceptListener?.onDecline()
        }

        // Both lambdas capture acceptListener, so the reference passed in decides the outcome at
        // tap time. The empty onShowCallback supplies a no-op rather than leaving that argument
        // out.
        return WarningDialogData(
            descriptionResId = R.string.AcceptSurveillanceToRecordVideoDialogMessage,
            headerIcon = IconType.GREEN_INFO,
            headerResId = R.string.AcceptSurveillanceToRecordVideoDialogButtonTitle,
            firstButtonLabelResId = R.string.AcceptSurveillanceToRecordVideoDialogButtonTitle,
            firstButtonClickListener = onFirstButton,
            cancelButtonLabelResId = R.string.Cancel,
            cancelButtonClickListener = onSecondButton,
            dialogId = DialogId.ACCEPT_SURVEILLANCE_RECORD_VIDEO,
            onShowCallback = { }
        )
    }

    /**
     * Expression-bodied builder; the caller's listener is the only behavior behind the Close
     * button.
     */
    fun getCameraIsNotAvailableData(onFirstButton: DialogListener) =
        WarningDialogData(
            headerIcon = IconType.WARNING,
            headerResId = R.string.CameraIsNotAvailable,
            descriptionResId = R.string.ProblemWithCameraEnterCodeManually,
            firstButtonLabelResId = R.string.Close,
            firstButtonClickListener = onFirstButton,
            dialogId = DialogId.CAMERA_IS_NOT_AVAILABLE
        )

    /**
     * Same layout as the camera warning, plus an analytics id for the Close button. The DialogId
     * constant is used with its existing spelling.
     */
    fun getIkeaGatewayPairingFailedData(onFirstButton: DialogListener) =
        WarningDialogData(
            headerIcon = IconType.WARNING,
            headerResId = R.string.PairingFailed,
            descriptionResId = R.string.PairingWithIkeaGatewayFailed,
            firstButtonLabelResId = R.string.Close,
            firstButtonClickListener = onFirstButton,
            dialogId = DialogId.IKEA_GATEWAY_PAIRING_DAILED,
            analyticsFirstAcceptBtnId = R.string.analytics_Close
        )

    /**
     * Info dialog with a single Done label and no click listener, so this factory attaches no
     * action to the tap.
     */
    fun getYouHaveToConnectIBWifiData() : WarningDialogData =
        WarningDialogData(
            headerIcon = IconType.GREEN_INFO,
            headerResId = R.string.NotOnWLAN,
            descriptionResId = R.string.InternetBoxNotFoundDesc,
            firstButtonLabelResId = R.string.Done,
            dialogId = DialogId.YOU_HAVE_TO_CONNECT_IB_WIFI
        )

    /**
     * Try Again runs the caller's listener, while Cancel gets only a label. Analytics ids are set
     * for both buttons and for the popup path.
     */
    fun getBridgeReauthorizationFailedWarning(onFirstButton: DialogListener): WarningDialogData {
        return WarningDialogData(
            headerIcon = IconType.WARNING,
            headerResId = R.string.BridgeReauthorizationFailedPopupTitle,
            descriptionResId = R.string.BridgeReauthorizationFailedPopupDescription,
            firstButtonLabelResId = R.string.TryAgain,
            firstButtonClickListener = onFirstButton,
            cancelButtonLabelResId = R.string.Cancel,
            dialogId = DialogId.BRIDGE_REAUTHORIZATION_FAILED,
            analyticsFirstAcceptBtnId = R.string.analytics_TryAgain,
            analyticsCancelBtnId = R.string.analytics_Cancel,
            analyticsPathResId = R.string.analytics_BridgeReauthorizationFailedPopup
        )
    }

    /**
     * The single OK button delegates to the caller's listener; no cancel button is configured.
     */
    fun getDeveloperModeNotAccessibleWarning(onClickListener: DialogListener): WarningDialogData {
        return WarningDialogData(
            headerIcon = IconType.WARNING,
            headerResId = R.string.DeveloperModeNotAccessiblePopupTitle,
            descriptionResId = R.string.DeveloperModeNotAccessiblePopupDescription,
            firstButtonLabelResId = R.string.OK,
            firstButtonClickListener = onClickListener,
            dialogId = DialogId.DEVELOPER_MODE_NOT_ACCESSIBLE
        )
    }

    /**
     * Uses the green info icon rather than the warning icon used by most warnings here; OK
     * delegates to the caller.
     */
    fun getLocationAccessRequiredWarning(onFirstButton: DialogListener): WarningDialogData {
        return WarningDialogData(
            headerIcon = IconType.GREEN_INFO,
            headerResId = R.string.LocationAccessRequiredPopupTitle,
            descriptionResId = R.string.LocationAccessRequiredPopupDescription,
            firstButtonLabelResId = R.string.OK,
            firstButtonClickListener = onFirstButton,
            dialogId = DialogId.LOCATION_ACCESS_REQUIRED
        )
    }

    /**
     * Single OK button wired to the caller's listener, under the warning icon.
     */
    fun getBrokenLocationBasedRuleWarning(onFirstButton: DialogListener): WarningDialogData {
        return WarningDialogData(
            headerIcon = IconType.WARNING,
            headerResId = R.string.BrokenLBRPopupTitle,
            descriptionResId = R.string.BrokenLBRPopupDescription,
            firstButtonLabelResId = R.string.OK,
            firstButtonClickListener = onFirstButton,
            dialogId = DialogId.BROKEN_LOCATION_BASED_RULE
        )
    }

    /**
     * Both listeners are required: Update Now fills the first slot and Later fills the cancel
     * slot.
     */
    fun getFirmwareUpdateNeededWarning(
        onFirstButton: DialogListener,
        onCancelButton: DialogListener
    ): WarningDialogData {
        return WarningDialogData(
            headerIcon = IconType.WARNING,
            headerResId = R.string.NewFirmwarePopupTitle,
            descriptionResId = R.string.NewFirmwarePopupDescription,
            firstButtonLabelResId = R.string.UpdateNow,
            firstButtonClickListener = onFirstButton,
            cancelButtonLabelResId = R.string.Later,
            cancelButtonClickListener = onCancelButton,
            dialogId = DialogId.FIRMWARE_UPDATE_NEEDED
        )
    }

    /**
     * Unlike most builders, the header and description arrive as finished strings rather than
     * resource ids, so the caller resolves and formats them first. The first button's analytics id
     * is the generic OK id even though its label is Open Rules, and Remind Me Later runs
     * onCancelButton.
     */
    fun getAtLeastOneInactiveUserWarning(
        title: String,
        description: String,
        onFirstButton: DialogListener,
        onCancelButton: DialogListener
    ): WarningDialogData {
        return WarningDialogData(
            headerIcon = IconType.ORANGE_INFO,
            header = title,
            description = description,
            firstButtonLabelResId = R.string.OpenRules,
            firstButtonClickListener = onFirstButton,
            cancelButtonLabelResId = R.string.RemindMeLater,
            cancelButtonClickListener = onCancelButton,
            analyticsFirstAcceptBtnId = R.string.analytics_OK,
            dialogId = DialogId.SHOW_AT_LEAST_ONE_INACTIVE_USER
        )
    }

    /**
     * Close-only warning that carries both a button analytics id and a popup path id. There is no
     * listener, so the tap has no behavior set here.
     */
    fun getNoRoomsSelectedWarning(): WarningDialogData {
        return WarningDialogData(
            headerIcon = IconType.WARNING,
            headerResId = R.string.NoRoomSelectedPopupTitle,
            descriptionResId = R.string.NoRoomSelectedPopupDescription,
            firstButtonLabelResId = R.string.Close,
            analyticsFirstAcceptBtnId = R.string.analytics_Close,
            analyticsPathResId = R.string.analytics_NoRoomsSelectedPopup,
            dialogId = DialogId.NO_ROOMS_SELECTED
        )
    }

    /**
     * Reuses the Sonos grouping popup title with its own description; the single OK button has no
     * listener.
     */
    fun getSonosMusicMustBeSelectedWarning(): WarningDialogData {
        return WarningDialogData(
            headerIcon = IconType.ORANGE_INFO,
            headerResId = R.string.ShouldGroupSonosSpeakersPopupTitle,
            descriptionResId = R.string.SonosMusicMustBeSelectedDescription,
            firstButtonLabelResId = R.string.OK,
            dialogId = DialogId.SONOS_MUSIC_MUST_BE_SELECTED
        )
    }

    /**
     * The description is a caller-built string. The first button is labelled with the
     * merge-networks title string and runs onFirstButton, and Cancel has only a label.
     */
    fun getOptimiseImportsWarning(onFirstButton: DialogListener, description: String): WarningDialogData {
        return WarningDialogData(
            headerIcon = IconType.GREEN_INFO,
            headerResId = R.string.Important,
            description = description,
            firstButtonLabelResId = R.string.MergeWLANNetworksTitle,
            firstButtonClickListener = onFirstButton,
            cancelButtonLabelResId = R.string.Cancel,
            dialogId = DialogId.OPTIMISE_IMPORTS
        )
    }

    /**
     * Error notice with an analytics path only; OK carries no listener.
     */
    fun getVAHistoryDeleteErrorWarning(): WarningDialogData {
        return WarningDialogData(
            headerIcon = IconType.WARNING,
            headerResId = R.string.Error,
            descriptionResId = R.string.VoiceAssistantHistoryDeleteErrorDescription,
            firstButtonLabelResId = R.string.OK,
            analyticsPathResId = R.string.analytics_UpdateHistoryFailed,
            dialogId = DialogId.VA_HISTORY_DELETE_ERROR
        )
    }

    /**
     * Destructive confirmation: Delete All runs the caller's listener, Cancel has no listener, and
     * analytics records the two buttons as Yes and No.
     */
    fun getVAHistoryDeleteAllConfirmationWarning(onFirstButton: DialogListener): WarningDialogData {
        return WarningDialogData(
            headerIcon = IconType.WARNING,
            headerResId = R.string.Are_you_sure,
            descriptionResId = R.string.VoiceAssistantHistoryDeleteConfirmation,
            firstButtonLabelResId = R.string.DeleteAll,
            firstButtonClickListener = onFirstButton,
            cancelButtonLabelResId = R.string.Cancel,
            analyticsFirstAcceptBtnId = R.string.analytics_Yes,
            analyticsCancelBtnId = R.string.analytics_No,
            analyticsPathResId = R.string.analytics_DeleteAllPopup,
            dialogId = DialogId.VA_HISTORY_DELETE_ALL_CONFIRMATION
        )
    }

    /**
     * OK delegates to the caller. The analytics path places this popup among the home-address
     * screens.
     */
    fun getLocationUnavailableWarning(onFirstButton: DialogListener): WarningDialogData {
        return WarningDialogData(
            headerIcon = IconType.WARNING,
            headerResId = R.string.LocationUpdateFailedPopupTitle,
            descriptionResId = R.string.LocationUpdateFailedPopupDescription,
            firstButtonLabelResId = R.string.OK,
            firstButtonClickListener = onFirstButton,
            analyticsPathResId = R.string.analytics_HomeAddress_LocationUpdateUnavailablePopup,
            dialogId = DialogId.LOCATION_UNAVAILABLE
        )
    }

    /**
     * Same pattern as the location-unavailable warning, with an extra analytics id for the OK
     * button.
     */
    fun getHomeAddressChangeWillBeAppliedWarning(onFirstButton: DialogListener): WarningDialogData {
        return WarningDialogData(
            headerIcon = IconType.WARNING,
            headerResId = R.string.ChangeHomeAddressPopupTitle,
            descriptionResId = R.string.ChangeHomeAddressPopupDescription,
            firstButtonLabelResId = R.string.OK,
            firstButtonClickListener = onFirstButton,
            analyticsFirstAcceptBtnId = R.string.analytics_OK,
            analyticsPathResId = R.string.analytics_HomeAddress_ChangeAddressPopup,
            dialogId = DialogId.HOME_ADDRESS_CHANGE_WILL_BE_APPLIED
        )
    }

    /**
     * Here OK has no listener and the action sits on the cancel-slot button, Go To Home Address,
     * which runs cancelListener. analyticsPathRelative is true, whereas the iRobot builders set it
     * to false.
     */
    fun getHomeAddressChangedWarning(cancelListener: DialogListener): WarningDialogData {
        return WarningDialogData(
            analyticsPathRelative = true,
            headerIcon = IconType.WARNING,
            headerResId = R.string.HomeAddressChangedPopupTitle,
            descriptionResId = R.string.HomeAddressChangedPopupDescriptionLBRAndroid,
            firstButtonLabelResId = R.string.OK,
            cancelButtonLabelResId = R.string.GoToHomeAddress,
            cancelButtonClickListener = cancelListener,
            analyticsFirstAcceptBtnId = R.string.analytics_OK,
            analyticsCancelBtnId = R.string.analytics_GoToHomeAddress,
            analyticsPathResId = R.string.analytics_HomeAddress_AddressChangedPopup,
            dialogId = DialogId.HOME_ADDRESS_CHANGED
        )
    }

    /**
     * The Go To Settings listener is built here rather than passed in, so the dialog can open the
     * app's own system settings page without caller code. Ignore gets only a label.
     */
    fun getLocationAccessRemovedWarning(): WarningDialogData {
        return WarningDialogData(
            analyticsPathRelative = true,
            headerIcon = IconType.WARNING,
            headerResId = R.string.LocationAccessRemovedPopupTitle,
            descriptionResId = R.string.LocationAccessRemovedPopupDescriptionLBRAndroid,
            firstButtonLabelResId = R.string.GoToSettings,
            firstButtonClickListener = DialogListener {
                // Uri.fromParts builds a "package:" URI from the app's package name, and
                // ACTION_APPLICATION_DETAILS_SETTINGS opens that package's details page. The
                // launch goes through the app object with FLAG_ACTIVITY_NEW_TASK, which Android
                // requires whenever the starting context is not an Activity.
                val app = IBAppHolder.getApp()
                app.startActivity(
                    Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", app.packageName, null))
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                )
            },
            cancelButtonLabelResId = R.string.Ignore,
            analyticsFirstAcceptBtnId = R.string.analytics_GoToSettings,
            analyticsCancelBtnId = R.string.analytics_Ignore,
            analyticsPathResId = R.string.analytics_HomeAddress_LocationAccessRemovedPopup,
            dialogId = DialogId.LOCATION_ACCESS_REMOVED
        )
    }

    /**
     * Informational warning with no listeners; analyticsPathRelative is set to false explicitly,
     * as in the server-problems builder.
     */
    fun getIRobotServerIsBackWarning(): WarningDialogData {
        return WarningDialogData(
            headerIcon = IconType.WARNING,
            headerResId = R.string.IRobotServerIsBackPopupTitle,
            descriptionResId = R.string.IRobotServerIsBackPopupDescription,
            firstButtonLabelResId = R.string.OK,
            analyticsFirstAcceptBtnId = R.string.analytics_Ok,
            analyticsPathResId = R.string.analytics_IRobotServerIsBackPopup,
            analyticsPathRelative = false,
            dialogId = DialogId.IROBOT_SERVER_IS_BACK
        )
    }

    /**
     * Counterpart of the server-is-back warning: same button and analytics settings, with
     * different texts, path and DialogId.
     */
    fun getIRobotServerProblemsDetectedWarning(): WarningDialogData {
        return WarningDialogData(
            headerIcon = IconType.WARNING,
            headerResId = R.string.IRobotServerDownPopupTitle,
            descriptionResId = R.string.IRobotServerDownPopupDescription,
            firstButtonLabelResId = R.string.OK,
            analyticsFirstAcceptBtnId = R.string.analytics_Ok,
            analyticsPathResId = R.string.analytics_IRobotServerDownPopup,
            analyticsPathRelative = false,
            dialogId = DialogId.IROBOT_SERVER_PROBLEMS_DETECTED
        )
    }

    /**
     * No headerIcon is passed, so the data class default applies. onCancelButton may be null, and
     * the deny label is set either way.
     */
    fun getChoseSonosGroupOrSingleWarning(
        onFirstButton: DialogListener,
        onCancelButton: DialogListener?
    ): WarningDialogData {

        // Yes and No analytics ids map to the group and standalone choices.
        return WarningDialogData(
            headerResId = R.string.ShouldGroupSonosSpeakersPopupTitle,
            descriptionResId = R.string.ShouldGroupSonosSpeakersPopupDescription,
            firstButtonLabelResId = R.string.ShouldGroupSonosSpeakersPopupAcceptButton,
            firstButtonClickListener = onFirstButton,
            cancelButtonLabelResId = R.string.ShouldGroupSonosSpeakersPopupDenyButton,
            cancelButtonClickListener = onCancelButton,
            analyticsFirstAcceptBtnId = R.string.analytics_Yes,
            analyticsCancelBtnId = R.string.analytics_No,
            analyticsPathResId = R.string.analytics_GroupSonosPopup,
            dialogId = DialogId.SONOS_CHOSE_GROUP_OR_STANDALONE
        )
    }

    /**
     * IconType.NONE drops the header icon. Delete Contact is both the title and the confirming
     * button label, and Cancel has no listener.
     */
    fun getRemoveContactConfirmationWarning(onFirstButton: DialogListener): WarningDialogData {

        return WarningDialogData(
            headerIcon = IconType.NONE,
            headerResId = R.string.DeleteContact,
            descriptionResId = R.string.DoYouReallyWantToDeleteContact,
            firstButtonLabelResId = R.string.DeleteContact,
            firstButtonClickListener = onFirstButton,
            cancelButtonLabelResId = R.string.Cancel,
            dialogId = DialogId.REMOVE_CONTACT_CONFIRMATION
        )
    }

    /**
     * The confirm button runs onFirstButton; the cancel listener is nullable and passed through as
     * given.
     */
    fun getRoombaCancelCurrentMissionWarning(
        onFirstButton: DialogListener,
        onCancelButton: DialogListener?
    ): WarningDialogData {
        return WarningDialogData(
            headerIcon = IconType.GREEN_INFO,
            headerResId = R.string.RoombaCancelCurrentMissionTitle,
            descriptionResId = R.string.RoombaCancelCurrentMissionConfirmation,
            firstButtonLabelResId = R.string.RoombaCancelCurrentMissionConfirmationButton,
            firstButtonClickListener = onFirstButton,
            cancelButtonLabelResId = R.string.Cancel,
            cancelButtonClickListener = onCancelButton,
            analyticsFirstAcceptBtnId = R.string.analytics_CancelCurrentMission,
            analyticsCancelBtnId = R.string.analytics_Cancel,
            analyticsPathResId = R.string.analytics_CancelCurrentMissionPopup,
            dialogId = DialogId.ROOMBA_CANCEL_CURRENT_MISSION
        )
    }

    /**
     * Same title, text and OK button as getConnectToHomeNetworkData. Only the DialogId differs, so
     * code that keys on DialogId can tell the two apart.
     */
    fun getNotConnectedToInternetBoxNetworkWarning(): WarningDialogData {

        return WarningDialogData(
            headerIcon = IconType.WARNING,
            headerResId = R.string.DiagnosticConnectToHomeNetwork,
            descriptionResId = R.string.DiagnosticLinkDescription,
            firstButtonLabelResId = R.string.OK,
            dialogId = DialogId.NOT_CONNECTED_TO_INTERENTBOX

        )
    }

    /**
     * Twin of the previous builder under DialogId.CONNECT_TO_HOME_NETWORK.
     */
    fun getConnectToHomeNetworkData(): WarningDialogData {

        return WarningDialogData(
            headerIcon = IconType.WARNING,
            headerResId = R.string.DiagnosticConnectToHomeNetwork,
            descriptionResId = R.string.DiagnosticLinkDescription,
            firstButtonLabelResId = R.string.OK,
            dialogId = DialogId.CONNECT_TO_HOME_NETWORK

        )
    }

    /**
     * The description is a caller-supplied string under the fixed WLAN-off title; OK delegates to
     * the caller.
     */
    fun getWLANIsOffData(description: String, onFirstButton: DialogListener): WarningDialogData {
        return WarningDialogData(
            headerIcon = IconType.WARNING,
            headerResId = R.string.WiFiOff,
            description = description,
            firstButtonLabelResId = R.string.OK,
            firstButtonClickListener = onFirstButton,
            dialogId = DialogId.WLAN_IS_OFF
        )
    }

    /**
     * OK runs the caller's listener and Cancel has a label only, so only the OK path has a
     * callback.
     */
    fun getVACredentialsNotValidAnymoreData(onFirstButton: DialogListener): WarningDialogData {
        return WarningDialogData(
            headerIcon = IconType.WARNING,
            headerResId = R.string.Error,
            descriptionResId = R.string.CredentialsForInternetBoxSkillAreNotValid,
            firstButtonLabelResId = R.string.OK,
            firstButtonClickListener = onFirstButton,
            cancelButtonLabelResId = R.string.Cancel,
            dialogId = DialogId.VA_CREDENTIALS_NOT_VALID_ANYMORE
        )
    }

    /**
     * Continue and Cancel each take a required caller listener.
     */
    fun getPasswordRecoveryConfirmationData(
        onFirstButton: DialogListener,
        onCancelButton: DialogListener
    ): WarningDialogData {
        return WarningDialogData(
            headerIcon = IconType.WARNING,
            headerResId = R.string.ImportantNote,
            descriptionResId = R.string.PasswordRecoveryPopup,
            firstButtonLabelResId = R.string.Continue,
            firstButtonClickListener = onFirstButton,
            cancelButtonLabelResId = R.string.Cancel,
            cancelButtonClickListener = onCancelButton,
            dialogId = DialogId.PASSWORD_RECOVERY_CONFIRMATION
        )
    }

    /**
     * No listeners are set; the dialog only shows the restart-needed text with OK.
     */
    fun getCommunicationProblemData(): WarningDialogData {
        return WarningDialogData(
            headerIcon = IconType.WARNING,
            headerResId = R.string.UnableToPairRestartNeededTitle,
            descriptionResId = R.string.UnableToPairRestartNeeded,
            firstButtonLabelResId = R.string.OK,
            dialogId = DialogId.COMMUNICATION_PROBLEM
        )
    }

    /**
     * Three-button dialog. Both action labels come from the caller as strings, each with its own
     * listener, and Cancel has only a label.
     */
    fun getMergeWLANNetworksData(
        firstButtonLabel: String,
        secondButtonLabel: String,
        onFirstButton: DialogListener,
        onSecondButton: DialogListener
    ): WarningDialogData {
        return WarningDialogData(
            headerIcon = IconType.GREEN_INFO,
            headerResId = R.string.MergeWLANNetworksTitle,
            descriptionResId = R.string.MergeWLANNetworksDialogDescription,
            firstButtonLabel = firstButtonLabel,
            firstButtonClickListener = onFirstButton,
            secondButtonLabel = secondButtonLabel,
            secondButtonClickListener = onSecondButton,
            cancelButtonLabelResId = R.string.Cancel,
            dialogId = DialogId.MERGE_WLAN_NETWORKS
        )
    }

    /**
     * The description resource comes from the TypeState value, so each voice-assistant type shows
     * its own terms text under a shared title and buttons.
     */
    fun getVATermsAndConditionsData(
        voiceAssistantState: TypeState,
        onFirstButton: DialogListener,
        onCancelButton: DialogListener
    ): WarningDialogData {
        return WarningDialogData(
            headerIcon = IconType.NONE,
            headerResId = R.string.VoiceAssistantTermsAndConditionsDialogTitle,
            descriptionResId = voiceAssistantState.termsAndConditions,
            firstButtonLabelResId = R.string.VoiceAssistantTermsAndConditionsDialogAccept,
            firstButtonClickListener = onFirstButton,
            cancelButtonLabelResId = R.string.VoiceAssistantTermsAndConditionsDialogCancel,
            cancelButtonClickListener = onCancelButton,
            dialogId = DialogId.VA_TERMS_AND_CONDITIONS
        )
    }

    /**
     * Title and message both come from TypeState, while the Go To Login and Cancel labels are
     * fixed.
     */
    fun getVALoginData(
        voiceAssistantState: TypeState,
        onFirstButton: DialogListener,
        onCancelButton: DialogListener
    ): WarningDialogData {
        return WarningDialogData(
            headerIcon = IconType.NONE,
            headerResId = voiceAssistantState.loginTitle,
            descriptionResId = voiceAssistantState.loginMessage,
            firstButtonLabelResId = R.string.GoToLogin,
            firstButtonClickListener = onFirstButton,
            cancelButtonLabelResId = R.string.Cancel,
            cancelButtonClickListener = onCancelButton,
            dialogId = DialogId.VA_LOGIN
        )
    }

    /**
     * Yes/No confirmation whose title and message are read from TypeState; both buttons take
     * caller listeners.
     */
    fun getEscapeConfirmationData(
        voiceAssistantState: TypeState,
        onFirstButton: DialogListener,
        onCancelButton: DialogListener
    ): WarningDialogData {
        return WarningDialogData(
            headerIcon = IconType.NONE,
            headerResId = voiceAssistantState.dialogTitle,
            descriptionResId = voiceAssistantState.dialogMessage,
            firstButtonLabelResId = R.string.Yes,
            firstButtonClickListener = onFirstButton,
            cancelButtonLabelResId = R.string.No,
            cancelButtonClickListener = onCancelButton,
            dialogId = DialogId.ESCAPE_CONFIRMATION_DIALOG
        )
    }

    /**
     * Arguments are positional, timeout first and title resource second, followed by the named
     * dialogId. The timeout is passed through unchanged.
     */
    fun getCentralStorageFakeLoadingProgress(timeout: Long): APProgressDialogData {
        return APProgressDialogData(
            timeout, R.string.central_storage_progress_title, dialogId = DialogId.CENTRAL_STORAGE_LOADING
        )
    }

    /**
     * Accept And Activate runs onFirstButton and Cancel runs onCancelButton.
     */
    fun getMobileDataUsageData(
        onFirstButton: DialogListener,
        onCancelButton: DialogListener
    ): WarningDialogData {
        return WarningDialogData(
            headerIcon = IconType.WARNING,
            headerResId = R.string.MobileDataUsageTitle,
            descriptionResId = R.string.MobileDataUsageDescription,
            firstButtonLabelResId = R.string.AcceptAndActivate,
            firstButtonClickListener = onFirstButton,
            cancelButtonLabelResId = R.string.Cancel,
            cancelButtonClickListener = onCancelButton,
            dialogId = DialogId.MOBILE_DATA_USAGE
        )
    }

    fun getWrongVersionData(): WarningDialogData {
        return WarningDialogData(
            headerIcon = IconType.WARNING,
            headerResId = R.string.featureNotSupportedTitle,
            descriptionResId = R.string.featureNotSupportedDescription,
            firstButtonLabelResId = R.string.UpdateNow,
            firstButtonClickListener = DialogListener {
                // The URI is the market scheme with "details?id=" followed by the package name.
                // The flag accompanies the launch through the app object, as in the settings
                // launches in this class.
                val app = IBAppHolder.getApp()
                app.startActivity(
                    Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + app.packageName))
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                )
            },
            cancelButtonLabelResId = R.string.UpdateLater,
            analyticsFirstAcceptBtnId = R.string.analytics_Close,
            dialogId = DialogId.WRONG_VERSION
        )
    }

    /**
     * Caller-supplied description, a single Close label with no listener, and a no-op show
     * callback.
     */
    fun getFailedToCopyContactsData(description: String): WarningDialogData {
        return WarningDialogData(
            headerIcon = IconType.WARNING,
            headerResId = R.string.FailedToCopyContacts,
            description = description,
            firstButtonLabelResId = R.string.Close,
            onShowCallback = { },
            dialogId = DialogId.FAILED_TO_COPY_CONTACTS
        )
    }

    /**
     * Builds a spanned message: the localized text is formatted with the box URI, then that text
     * is handed to the link helper so the URI becomes tappable.
     */
    fun getPasswordChangeDisabledData(onFirstButton: DialogListener?): WarningDialogData {
        val allowPasswordRecoveryText = AppHolder.getString(R.string.PleaseActivatePasswordRecovery)
        val ibUri = AppHolder.getString(R.string.internetbox_uri)
        // String.format fills the text's placeholder with ibUri, and the cast gives
        // applyLinkToText the CharSequence it takes.
        val formattedAllowPasswordRecoveryText =
            allowPasswordRecoveryText.format(ibUri) as CharSequence
        // applyLinkToText receives the formatted text, ibUri twice, the water_blue color and the
        // ClickableSpan below. The CharSequence it returns becomes the dialog description.
        val messageWithPasswordChangeLink =
            CharSequenceUtils.applyLinkToText(
                formattedAllowPasswordRecoveryText,
                ibUri,
                ibUri,
                R.color.water_blue,
                object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        // Opens ibUri through the clicked view's own context. Unlike the
                        // app-object launches elsewhere in this class, it adds no
                        // FLAG_ACTIVITY_NEW_TASK.
                        widget.context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(ibUri)))
                    }
                }
            )

        // Done runs onFirstButton, which may be null. Header and icon come from fixed resources.
        return WarningDialogData(
            headerIcon = IconType.NONE,
            headerResId = R.string.FunctionDisabled,
            description = messageWithPasswordChangeLink,
            firstButtonLabelResId = R.string.txtDone,
            firstButtonClickListener = onFirstButton,
            onShowCallback = { },
            dialogId = DialogId.PASSWORD_CHANGE_DISABLED
        )
    }

    /**
     * Reset runs onFirstButton and Cancel has only a label. The description string is shown as the
     * caller formatted it.
     */
    fun getResetRemainingTimeData(
        description: String,
        onFirstButton: DialogListener
    ): WarningDialogData {
        return WarningDialogData(
            headerIcon = IconType.NONE,
            headerResId = R.string.SurfTimeReset,
            description = description,
            firstButtonLabelResId = R.string.Reset,
            firstButtonClickListener = onFirstButton,
            cancelButtonLabelResId = R.string.Cancel,
            analyticsFirstAcceptBtnId = R.string.analytics_ResetRemainingTime,
            dialogId = DialogId.RESET_REMAINING_TIME
        )
    }

    /**
     * The replace-box button runs the caller's listener; Done sits in the cancel slot without a
     * listener.
     */
    fun getInstallationCompletedReplaceIBData(onFirstButton: DialogListener): WarningDialogData {
        return WarningDialogData(
            headerIcon = IconType.NONE,
            headerResId = R.string.IBInstallationCompleteTitle,
            descriptionResId = R.string.IBInstallationCompleteReplaceIBDescription,
            firstButtonLabelResId = R.string.IBInstallationCompleteReplaceIBButton,
            firstButtonClickListener = onFirstButton,
            cancelButtonLabelResId = R.string.Done,
            dialogId = DialogId.INSTALLATION_COMPLETED_REPLACE_IB
        )
    }

    /**
     * Same layout as the replace variant with the new-box text and button. Its analytics ids name
     * the open-WLAN-settings and done actions.
     */
    fun getInstallationCompletedNewIBData(onFirstButton: DialogListener): WarningDialogData {
        return WarningDialogData(
            headerIcon = IconType.NONE,
            headerResId = R.string.IBInstallationCompleteTitle,
            descriptionResId = R.string.IBInstallationCompleteNewIBDescription,
            firstButtonLabelResId = R.string.IBInstallationCompleteNewIBButton,
            firstButtonClickListener = onFirstButton,
            cancelButtonLabelResId = R.string.Done,
            analyticsFirstAcceptBtnId = R.string.analytics_IBInstallStep_BtnOpenWLANSettings,
            analyticsCancelBtnId = R.string.analytics_IBInstallStep_BtnDone,
            onShowCallback = { },
            dialogId = DialogId.INSTALLATION_COMPLETED_NEW_IB
        )
    }

    /**
     * Try Again and Cancel both take caller listeners, so the caller decides whether to retry the
     * login or leave.
     */
    fun getLoginFailedBadPasswordData(
        onFirstButton: DialogListener,
        onCancelButton: DialogListener
    ): WarningDialogData {
        return WarningDialogData(
            headerIcon = IconType.WARNING,
            headerResId = R.string.login_failed_bad_password_title,
            descriptionResId = R.string.InternetBoxPasswordFailed,
            firstButtonLabelResId = R.string.TryAgain,
            firstButtonClickListener = onFirstButton,
            cancelButtonLabelResId = R.string.Cancel,
            cancelButtonClickListener = onCancelButton,
            dialogId = DialogId.LOGIN_FAILED_BAD_PASSWORD
        )
    }

    /**
     * The stop button runs onFirstButton. The resume button sits in the cancel slot with no
     * listener, and analytics ids cover both.
     */
    fun getStopInstallationData(onFirstButton: DialogListener): WarningDialogData {
        return WarningDialogData(
            headerIcon = IconType.WARNING,
            headerResId = R.string.IBInstallationStopTitle,
            descriptionResId = R.string.IBInstallationStopDescription,
            firstButtonLabelResId = R.string.IBInstallationStopConfirmButton,
            firstButtonClickListener = onFirstButton,
            cancelButtonLabelResId = R.string.IBInstallationStopResumeInstallationButton,
            analyticsFirstAcceptBtnId = R.string.analytics_IBInstallStep_BtnCancelInstallation,
            analyticsCancelBtnId = R.string.analytics_IBInstallStep_BtnResumeInstallation,
            onShowCallback = { },
            dialogId = DialogId.STOP_INSTALLATION
        )
    }

    /**
     * Show Positioning Tips and Ignore both go to caller listeners.
     */
    fun getWrongPositioningData(
        onFirstButton: DialogListener,
        onCancelButton: DialogListener
    ): WarningDialogData {
        return WarningDialogData(
            headerIcon = IconType.WARNING,
            headerResId = R.string.RepositionInternetboxPopupTitle,
            descriptionResId = R.string.RepositionInternetboxPopupDescription,
            firstButtonLabelResId = R.string.ShowPositioningTips,
            firstButtonClickListener = onFirstButton,
            cancelButtonLabelResId = R.string.Ignore,
            cancelButtonClickListener = onCancelButton,
            dialogId = DialogId.WRONG_POSITIONING
        )
    }

    /**
     * Wraps a nullable AcceptListener like the video-recording warning: Update Now forwards to
     * onAccept and Cancel to onDecline, and a null listener makes both taps do nothing here.
     */
    fun getUpdateAppData(acceptListener: AcceptListener?): WarningDialogData {
        return WarningDialogData(
            headerIcon = IconType.GREEN_INFO,
            headerResId = R.string.AppUpdateAvailableTitle,
            descriptionResId = R.string.AppUpdateAvailableMessageGooglePlay,
            firstButtonLabelResId = R.string.UpdateNow,
            firstButtonClickListener = DialogListener {
                acceptListener?.onAccept()
            },
            cancelButtonLabelResId = R.string.Cancel,
            cancelButtonClickListener = DialogListener {
                acceptListener?.onDecline()
            },
            dialogId = DialogId.UPDATE_APP
        )
    }

    /**
     * descriptionId selects the text. onFirstButton, behind Continue, may be null, while
     * onCancelButton, behind Repeat, is required.
     */
    fun getLocateDeviceData(
        descriptionId: Int,
        onFirstButton: DialogListener?,
        onCancelButton: DialogListener
    ): WarningDialogData {
        // Dialogs are not cancelable and the back button keeps this one open, so Continue or
        // Repeat is always chosen.
        return WarningDialogData(
            headerIcon = IconType.NONE,
            headerResId = R.string.LocateDevice,
            descriptionResId = descriptionId,
            firstButtonLabelResId = R.string.Continue,
            firstButtonClickListener = onFirstButton,
            cancelButtonLabelResId = R.string.Repeat,
            cancelButtonClickListener = onCancelButton,
            analyticsFirstAcceptBtnId = R.string.analytics_Continue,
            analyticsCancelBtnId = R.string.analytics_Repeat,
            dialogId = DialogId.LOCATE_DEVICE
        )
    }

    /**
     * Green info notice whose OK runs the caller's listener.
     */
    fun getIMCPhoneSetupCompletedData(onFirstButton: DialogListener): WarningDialogData {
        return WarningDialogData(
            headerIcon = IconType.GREEN_INFO,
            headerResId = R.string.InternetMobileConnectSetupCompleteTitle,
            descriptionResId = R.string.InternetMobileConnectSetupCompleteDescription,
            firstButtonLabelResId = R.string.OK,
            firstButtonClickListener = onFirstButton,
            dialogId = DialogId.IMC_PHONE_SETUP_COMPLETED
        )
    }

    /**
     * OK has no listener. The Open Sonos App action sits in the cancel slot and runs the caller's
     * listener.
     */
    fun getSetupSonosSpeakerWarning(onCancelButton: DialogListener): WarningDialogData {
        return WarningDialogData(
            headerIcon = IconType.GREEN_INFO,
            headerResId = R.string.SonosAddInfoTitle,
            descriptionResId = R.string.SonosAddInfo,
            firstButtonLabelResId = R.string.OK,
            cancelButtonLabelResId = R.string.OpenSonosApp,
            cancelButtonClickListener = onCancelButton,
            dialogId = DialogId.SETUP_SONOS_SPEAKER
        )
    }

    /**
     * Close-only notice with no icon and no listener.
     */
    fun getSonosSpeakerWillBeHiddenData(): WarningDialogData {
        return WarningDialogData(
            headerIcon = IconType.NONE,
            headerResId = R.string.SonosSpeakerHidden,
            descriptionResId = R.string.SonosIsSlaveFromStereoPairAndWillBeHidden,
            firstButtonLabelResId = R.string.Close,
            dialogId = DialogId.SONOS_SPEAKER_WILL_BE_HIDDEN
        )
    }

    /**
     * Done runs the caller's listener, with no icon shown.
     */
    fun getRestartingWLANDialogData(onFirstButton: DialogListener): WarningDialogData {
        return WarningDialogData(
            headerIcon = IconType.NONE,
            headerResId = R.string.RestartingWLAN,
            descriptionResId = R.string.RestartingWLANDescription,
            firstButtonLabelResId = R.string.Done,
            firstButtonClickListener = onFirstButton,
            dialogId = DialogId.WLAN_RESTARTING
        )
    }

    /**
     * Help text for the internet speed result, with a Close label and no listener.
     */
    fun getInternetConnectionSpeedData(): WarningDialogData {
        return WarningDialogData(
            headerIcon = IconType.GREEN_INFO,
            headerResId = R.string.SpeedTestInternetConnectionHelpTitle,
            descriptionResId = R.string.SpeedTestInternetConnectionHelp,
            firstButtonLabelResId = R.string.Close,
            dialogId = DialogId.INTERNET_CONNECTION_SPEED
        )
    }

    /**
     * Help text for the WLAN speed result, built the same way as the internet-speed help.
     */
    fun getWLANConnectionSpeedData(): WarningDialogData {
        return WarningDialogData(
            headerIcon = IconType.GREEN_INFO,
            headerResId = R.string.SpeedTestWlanHelpTitle,
            descriptionResId = R.string.SpeedTestWlanHelp,
            firstButtonLabelResId = R.string.Close,
            dialogId = DialogId.WLAN_CONNECTION_SPEED
        )
    }

    /**
     * No icon, an OK button without a listener, and a no-op show callback.
     */
    fun getHAEngineIssueData(): WarningDialogData {
        return WarningDialogData(
            headerIcon = IconType.NONE,
            headerResId = R.string.Important,
            descriptionResId = R.string.HAEngineProblemOccured,
            firstButtonLabelResId = R.string.OK,
            onShowCallback = { },
            dialogId = DialogId.HA_ENGINE_ISSUE
        )
    }

    /**
     * Expression-bodied; OK has an analytics id but no listener.
     */
    fun getSelectHomeAppUserWarning() =
        WarningDialogData(
            headerIcon = IconType.WARNING,
            headerResId = R.string.Important,
            descriptionResId = R.string.SelectHomeAppUsersForLocationRule,
            firstButtonLabelResId = R.string.OK,
            analyticsFirstAcceptBtnId = R.string.analytics_OK,
            dialogId = DialogId.SELECT_HOME_APP_USER
        )

    /**
     * The success, failure and set-up-as-new builders all use DialogId.BACKUP_RESTORE_INFO, so
     * code that looks up dialogs by DialogId sees the three as the same id.
     */
    fun getRestoreBackupSuccessData(onFirstButton: DialogListener): WarningDialogData {
        return WarningDialogData(
            headerIcon = IconType.GREEN_INFO,
            headerResId = R.string.RestoreSuccessfulTitle,
            descriptionResId = R.string.RestoreSuccessfulMessage,
            firstButtonLabelResId = R.string.Done,
            firstButtonClickListener = onFirstButton,
            onShowCallback = { },
            dialogId = DialogId.BACKUP_RESTORE_INFO
        )
    }

    /**
     * Differs from the success data only in icon and texts; Done still runs the caller's listener.
     */
    fun getRestoreBackupFailedData(onFirstButton: DialogListener): WarningDialogData {
        return WarningDialogData(
            headerIcon = IconType.WARNING,
            headerResId = R.string.RestoreFailedTitle,
            descriptionResId = R.string.RestoreFailedMessage,
            firstButtonLabelResId = R.string.Done,
            firstButtonClickListener = onFirstButton,
            onShowCallback = { },
            dialogId = DialogId.BACKUP_RESTORE_INFO
        )
    }

    /**
     * Confirm runs the caller's listener and Cancel has only a label.
     */
    fun getRestoreBackupSetupNewData(onFirstButton: DialogListener): WarningDialogData {
        return WarningDialogData(
            headerIcon = IconType.WARNING,
            headerResId = R.string.SetUpAsNewInternetBox,
            descriptionResId = R.string.SetUpNewInternetBoxMessage,
            firstButtonLabelResId = R.string.Confirm,
            firstButtonClickListener = onFirstButton,
            cancelButtonLabelResId = R.string.Cancel,
            onShowCallback = { },
            dialogId = DialogId.BACKUP_RESTORE_INFO
        )
    }

    /**
     * steps is passed as uncompletedStepsList next to the usual header, description and OK fields.
     */
    fun getIMCSetupPhoneFailedData(onFirstButton: DialogListener, steps: ArrayList<Int>): IMCSetupDialogData {
        return IMCSetupDialogData(
            dialogId = DialogId.IMC_SETUP_FAILED,
            uncompletedStepsList = steps,
            headerIcon = IconType.WARNING,
            headerResId = R.string.InternetMobileConnectSetupError,
            descriptionResId = R.string.InternetMobileConnectSetupErrorDescription,
            firstButtonLabelResId = R.string.OK,
            firstButtonClickListener = onFirstButton
        )
    }

    /**
     * Confirmation with no header, only the text, Disconnect running the caller's listener, and
     * Cancel with a label.
     */
    fun getUnpairData(onFirstButton: DialogListener): ExtendedMaterialDialogData {
        return ExtendedMaterialDialogData(
            descriptionResId = R.string.ConfirmDisconnect,
            firstButtonLabelResId = R.string.Disconnect,
            firstButtonClickListener = onFirstButton,
            cancelButtonLabelResId = R.string.Cancel,
            dialogId = DialogId.UNPAIR_NOTICE
        )
    }

    /**
     * Continue runs the caller's listener and Cancel has a label only.
     */
    fun getUnpairAnotherGatewayData(onFirstButton: DialogListener): ExtendedMaterialDialogData {
        return ExtendedMaterialDialogData(
            descriptionResId = R.string.AnotherGatwayPairingConfirmation,
            firstButtonLabelResId = R.string.Continue,
            firstButtonClickListener = onFirstButton,
            cancelButtonLabelResId = R.string.Cancel,
            dialogId = DialogId.UNPAIR_NOTICE_ANOTHER_GATEWAY
        )
    }

    /**
     * The text resource and the Pair button concern pairing another gateway; Pair runs the
     * caller's listener.
     */
    fun getYouMustBeConnectedToWLANData(onFirstButton: DialogListener): ExtendedMaterialDialogData {
        return ExtendedMaterialDialogData(
            descriptionResId = R.string.AnotherGatewayPairingQuestion,
            firstButtonLabelResId = R.string.Pair,
            firstButtonClickListener = onFirstButton,
            cancelButtonLabelResId = R.string.Cancel,
            dialogId = DialogId.UNPAIR_NOTICE_QUESTION
        )
    }

    /**
     * Error title with an OK button delegating to the caller.
     */
    fun getWlanOperatingHoursErrorData(onFirstButton: DialogListener): ExtendedMaterialDialogData {
        return ExtendedMaterialDialogData(
            headerResId = R.string.error,
            descriptionResId = R.string.wlan_schedule_set_error,
            firstButtonLabelResId = R.string.OK,
            firstButtonClickListener = onFirstButton,
            dialogId = DialogId.WLAN_OPERATING_HOURS_ERROR
        )
    }

    /**
     * descriptionId comes from the caller, so one builder serves different loading errors under
     * the same error title and DialogId.
     */
    fun getModelLoadingData(descriptionId: Int, onFirstButton: DialogListener): ExtendedMaterialDialogData {
        return ExtendedMaterialDialogData(
            headerResId = R.string.error,
            descriptionResId = descriptionId,
            firstButtonLabelResId = R.string.OK,
            firstButtonClickListener = onFirstButton,
            dialogId = DialogId.MODEL_LOADING_NOTICE
        )
    }

    /**
     * Validation notice with OK and no listener.
     */
    fun getInvalidDeviceNameData(): ExtendedMaterialDialogData {
        return ExtendedMaterialDialogData(
            headerResId = R.string.DeviceNameValidationErrorTitle,
            descriptionResId = R.string.DeviceNameValidationError,
            firstButtonLabelResId = R.string.OK,
            dialogId = DialogId.INVALID_DEVICE_NAME
        )
    }

    /**
     * Description only; OK runs the caller's listener.
     */
    fun getWLANScheduleAutoDisableForAllSlotsData(onFirstButton: DialogListener): ExtendedMaterialDialogData {
        return ExtendedMaterialDialogData(
            descriptionResId = R.string.SchedulerAutoDisableForAllSlots,
            firstButtonLabelResId = R.string.OK,
            firstButtonClickListener = onFirstButton,
            dialogId = DialogId.SCHEDULE_AUTO_DISABLE_FOR_ALL_SLOTS
        )
    }

    /**
     * Error notice whose OK has no listener.
     */
    fun getIBNotFoundData() : ExtendedMaterialDialogData {
        return ExtendedMaterialDialogData(
            headerResId = R.string.error,
            descriptionResId = R.string.login_failed_not_found,
            firstButtonLabelResId = R.string.OK,
            dialogId = DialogId.IB_NOT_FOUND
        )
    }

    /**
     * Same texts and DialogId as getIBNotFoundData. The only difference is the empty
     * DialogListener on OK, so the first button has a non-null listener that does nothing. Both
     * share DialogId.IB_NOT_FOUND.
     */
    fun getIBNotFoundWithRedirectData() : ExtendedMaterialDialogData {
        return ExtendedMaterialDialogData(
            headerResId = R.string.error,
            descriptionResId = R.string.login_failed_not_found,
            firstButtonLabelResId = R.string.OK,
            firstButtonClickListener = DialogListener { },
            dialogId = DialogId.IB_NOT_FOUND
        )
    }

    /**
     * General-purpose notice: every field is optional except dialogId, and header and description
     * can each come as a resource id or a string. The OK label is a default that a caller may
     * override or set to null. No cancel button is ever configured here.
     */
    fun getAlertNoticeWithParametersData(
        headerResId: Int? = null, header: String? = null,
        description: String? = null, descriptionResId: Int? = null,
        firstButtonLabelResId: Int? = R.string.OK,
        firstButtonClickListener: DialogListener? = null,
        dialogId: DialogId
    ) : ExtendedMaterialDialogData {
        return ExtendedMaterialDialogData(
            headerResId = headerResId,
            header = header,
            descriptionResId = descriptionResId,
            description = description,
            firstButtonLabelResId = firstButtonLabelResId,
            firstButtonClickListener = firstButtonClickListener,
            dialogId = dialogId
        )
    }

    /**
     * No first-button label is set, only an empty listener; the header uses the warning string.
     */
    fun getExpiredSessionNoticeData() : ExtendedMaterialDialogData {
        return ExtendedMaterialDialogData(
            headerResId = R.string.warning,
            descriptionResId = R.string.session_expired,
            firstButtonClickListener = DialogListener { },
            dialogId = DialogId.EXPIRED_SESSION_NOTICE
        )
    }

    /**
     * The description arrives as a string. Delete runs the caller's listener and Cancel has a
     * label only.
     */
    fun getDeleteCameraRecordingsConfirmationData(
        description: String, onFirstButton: DialogListener) : ExtendedMaterialDialogData {
        return ExtendedMaterialDialogData(
            firstButtonLabelResId = R.string.Delete,
            firstButtonClickListener = onFirstButton,
            cancelButtonLabelResId = R.string.Cancel,
            description = description,
            dialogId = DialogId.DELETE_CAMERA_RECORDINGS_CONFIRMATION
        )
    }

    /**
     * Try Again and Cancel both take caller listeners; descriptionId picks the message.
     */
    fun getDeviceNotAddedOrSetUpData(
        descriptionId: Int, onFirstButton: DialogListener, onCancelButton: DialogListener
    ) : ExtendedMaterialDialogData {
        return ExtendedMaterialDialogData(
            descriptionResId = descriptionId,
            firstButtonLabelResId = R.string.TryAgain,
            firstButtonClickListener = onFirstButton,
            cancelButtonClickListener = onCancelButton,
            cancelButtonLabelResId = R.string.Cancel,
            dialogId = DialogId.DEVICE_NOT_ADDED_OR_SET_UP
        )
    }

    /**
     * Overwrite runs onFirstButton, and Keep It in the cancel slot runs onCancelButton. The
     * description is formatted by the caller.
     */
    fun getContactsAlreadyOnIBData(
        description: String, onFirstButton: DialogListener, onCancelButton: DialogListener
    ) : ExtendedMaterialDialogData {
        return ExtendedMaterialDialogData(
            description = description,
            firstButtonLabelResId = R.string.Overwrite,
            firstButtonClickListener = onFirstButton,
            cancelButtonClickListener = onCancelButton,
            cancelButtonLabelResId = R.string.KeepIt,
            dialogId = DialogId.CONTACTS_IMPORT_ALREADY_EXISTS
        )
    }

    /**
     * OK and Cancel both take caller listeners, under the identical-schedule warning text.
     */
    fun getParentalScheduleIdenticalWarningData(
        onFirstButton: DialogListener, onCancelButton: DialogListener
    ) : ExtendedMaterialDialogData {
        return ExtendedMaterialDialogData(
            descriptionResId = R.string.parental_schedule_identical_warn,
            firstButtonLabelResId = R.string.OK,
            firstButtonClickListener = onFirstButton,
            cancelButtonLabelResId = R.string.Cancel,
            cancelButtonClickListener = onCancelButton,
            dialogId = DialogId.PARENTAL_SCHEDULE_IDENTICAL_WARNING
        )
    }

    /**
     * Update From Google Play runs onFirstButton and Continue With Current Version runs
     * onCancelButton. Unlike getWrongVersionData, the store launch is left to the caller.
     */
    fun getNewAppVersionAvailableData(onFirstButton: DialogListener, onCancelButton: DialogListener)
            : ExtendedMaterialDialogData {
        return ExtendedMaterialDialogData(
            headerResId = R.string.NewVersionTitle,
            descriptionResId = R.string.NewVersionAvailableAppstore,
            firstButtonLabelResId = R.string.UpdateFromGooglePlay,
            firstButtonClickListener = onFirstButton,
            cancelButtonLabelResId = R.string.ContinueWithCurrentVersion,
            cancelButtonClickListener = onCancelButton,
            dialogId = DialogId.NEW_APP_VERSION_AVAILABLE
        )
    }

    /**
     * Parameterised settings prompt: title, description, analytics path, relative flag and
     * DialogId all come from the caller, while Go To Settings and Close are fixed. Close has no
     * listener.
     */
    fun getBackgroundRestrictionsData(
        telephonyDisabledPopupTitle: Int,
        telephonyDisabledPopupDescription: Int,
        analyticsPathId: Int,
        analyticsPathRelative: Boolean,
        dialogId: DialogId
    ): WarningDialogData {
        return WarningDialogData(
            headerIcon = IconType.WARNING,
            headerResId = telephonyDisabledPopupTitle,
            descriptionResId = telephonyDisabledPopupDescription,
            firstButtonLabelResId = R.string.GoToSettings,
            firstButtonClickListener = DialogListener {
                // Same settings launch as in getLocationAccessRemovedWarning: the app's details
                // page via a package URI with FLAG_ACTIVITY_NEW_TASK.
                val app = IBAppHolder.getApp()
                app.startActivity(
                    Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", app.packageName, null))
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                )
            },
            cancelButtonLabelResId = R.string.Close,
            analyticsFirstAcceptBtnId = R.string.analytics_GoToSettings,
            analyticsCancelBtnId = R.string.analytics_Close,
            analyticsPathResId = analyticsPathId,
            analyticsPathRelative = analyticsPathRelative,
            dialogId = dialogId
        )
    }

    /**
     * Yes runs the caller's listener; No has only a label.
     */
    fun getRemoveOldAccountConfirmationData(onFirstButton: DialogListener)
            : ExtendedMaterialDialogData {
        return ExtendedMaterialDialogData(
            descriptionResId = R.string.RemoveOldAccount,
            firstButtonLabelResId = R.string.Yes,
            firstButtonClickListener = onFirstButton,
            cancelButtonLabelResId = R.string.No,
            dialogId = DialogId.REMOVE_ACCOUNT_CONFIRMATION
        )
    }

    /**
     * Maps a vendor to its credential-expired texts. The same three caller listeners serve the
     * Login, Remove and Later slots for every vendor, and the button analytics ids are shared by
     * all vendors.
     */
    fun getVendorExpiredCredentialsWarning(
        vendor: Vendor,
        loginListener: DialogListener,
        removeAccountListener: DialogListener,
        decideLaterListener: DialogListener
    ) : WarningDialogData {
        // All six ids start null, and all stay null for vendors outside the when branches. For
        // example, Vendor.MYSTROM, which this file handles elsewhere, reaches the empty else, so
        // the header, description and all three labels are passed as null.
        var headerId: Int? = null
        var CDTDescriptionId: Int? = null
        var positiveLabelId: Int? = null
        var secondButtonLabelId: Int? = null
        var negativeLabelId: Int? = null
        var analyticsPathId: Int? = null
        // The when is a statement with an empty else, so a new Vendor value compiles without a
        // branch and gets the null ids. Supporting one means setting all five label ids in a new
        // branch.
        when (vendor) {
            Vendor.QBEE -> {
                headerId = R.string.QBeeWrongCredentialsLoginProposalTitle
                CDTDescriptionId = R.string.QBeeLoginFailedProposal
                positiveLabelId = R.string.QBeeWrongCredentialsLoginProposalLoginNow
                secondButtonLabelId = R.string.QBeeWrongCredentialsLoginProposalRemoveAccount
                negativeLabelId = R.string.QBeeWrongCredentialsLoginProposalLoginLater
            }
            Vendor.LOGITECH -> {
                headerId = R.string.LogitechLoginFailedTitle
                CDTDescriptionId = R.string.LogitechLoginFailedDescription
                positiveLabelId = R.string.LogitechLoginFailedLoginNow
                secondButtonLabelId =  R.string.LogitechRemoveAccount
                negativeLabelId = R.string.LogitechLoginFailedLoginLater
            }
            Vendor.NETATMO -> {
                headerId = R.string.NetatmoLoginFailedTitle
                CDTDescriptionId = R.string.NetatmoLoginFailedDescription
                positiveLabelId = R.string.NetatmoLoginFailedLoginNow
                secondButtonLabelId = R.string.NetatmoRemoveAccount
                negativeLabelId = R.string.NetatmoLoginFailedLoginLater
            }
            Vendor.GIGASET -> {
                headerId = R.string.GigasetLoginFailedTitle
                CDTDescriptionId = R.string.GigasetLoginFailedDescription
                positiveLabelId = R.string.GigasetLoginFailedLoginNow
                secondButtonLabelId = R.string.GigasetRemoveAccount
                negativeLabelId = R.string.GigasetLoginFailedLoginLater
            }
            Vendor.SONOS -> {
                headerId = R.string.SonosLoginFailedTitle
                CDTDescriptionId = R.string.SonosLoginFailedDescription
                positiveLabelId = R.string.SonosLoginFailedLoginNow
                secondButtonLabelId = R.string.SonosRemoveAccount
                negativeLabelId = R.string.SonosLoginFailedLoginLater
            }
            // For IKEA the positive label reads Enter Code and the second reads Remove Bulbs, yet
            // they still call loginListener and removeAccountListener.
            Vendor.IKEA -> {
                headerId = R.string.IkeaLoginFailedTitle
                CDTDescriptionId = R.string.IkeaLoginFailedDescription
                positiveLabelId = R.string.IkeaLoginFailedEnterCode
                secondButtonLabelId = R.string.IkeaLoginFailedRemoveBulbs
                negativeLabelId = R.string.IkeaLoginFailedLoginLater
            }
            // Only this branch sets an analytics path; every other vendor passes null for
            // analyticsPathResId.
            Vendor.IROBOT -> {
                analyticsPathId = R.string.analytics_RoombaWrongCredentialsPopup
                headerId = R.string.IRobotLoginFailedTitle
                CDTDescriptionId = R.string.IRobotLoginFailedDescription
                positiveLabelId = R.string.IRobotLoginFailedLoginNow
                secondButtonLabelId = R.string.IRobotRemoveRoombas
                negativeLabelId = R.string.IRobotLoginFailedLoginLater
            }
            else -> {
            }
        }

        // The second button gets removeAccountListener and the cancel slot gets
        // decideLaterListener, matching the label ids chosen above.
        return WarningDialogData(
            headerIcon = IconType.WARNING,
            headerResId = headerId,
            descriptionResId = CDTDescriptionId,
            firstButtonLabelResId = positiveLabelId,
            firstButtonClickListener = loginListener,
            secondButtonLabelResId = secondButtonLabelId,
            secondButtonClickListener = removeAccountListener,
            cancelButtonLabelResId = negativeLabelId,
            cancelButtonClickListener = decideLaterListener,
            analyticsFirstAcceptBtnId = R.string.analytics_Login,
            analyticsSecondAcceptBtnId = R.string.analytics_RemoveAccount,
            analyticsCancelBtnId = R.string.analytics_Later,
            analyticsPathResId = analyticsPathId,
            dialogId = DialogId.VENDOR_CREDENTIALS_EXPIRED
        )
    }

    /**
     * Welcome notice whose only button is labelled Yes and runs the caller's listener.
     */
    fun getQbeeRegisterSuccessData(onFirstButton: DialogListener): ExtendedMaterialDialogData {
        return ExtendedMaterialDialogData(
            headerResId = R.string.Welcome,
            descriptionResId = R.string.RegisterSuccess,
            firstButtonLabelResId = R.string.Yes,
            firstButtonClickListener = onFirstButton,
            dialogId = DialogId.QBEE_REGISTER_SUCCESS
        )
    }

    /**
     * Yes/No confirmation where only Yes has a listener.
     */
    fun getConfirmSaveToPhotoLibraryData(onFirstButton: DialogListener): ExtendedMaterialDialogData {
        return ExtendedMaterialDialogData(
            descriptionResId = R.string.SaveToPhotoLibrary,
            firstButtonLabelResId = R.string.Yes,
            firstButtonClickListener = onFirstButton,
            cancelButtonLabelResId = R.string.No,
            dialogId = DialogId.SAVE_TO_PHOTO_LIBRARY_CONFIRMATION
        )
    }

    /**
     * Delete confirmation with the same button pattern: Yes calls the caller, No has no listener.
     */
    fun getConfirmDeleteFileData(onFirstButton: DialogListener): ExtendedMaterialDialogData {
        return ExtendedMaterialDialogData(
            headerResId = R.string.Delete,
            descriptionResId = R.string.AreYouSureDeleteItem,
            firstButtonLabelResId = R.string.Yes,
            firstButtonClickListener = onFirstButton,
            cancelButtonLabelResId = R.string.No,
            dialogId = DialogId.DELETE_FILE_CONFIRMATION
        )
    }

    /**
     * headerId may be null, which leaves the header unset. The description always asks about
     * saving to downloads.
     */
    fun getConfirmFileDownloadData(headerId: Int?, onFirstButton: DialogListener): ExtendedMaterialDialogData {
        return ExtendedMaterialDialogData(
            headerResId = headerId,
            firstButtonLabelResId = R.string.Yes,
            firstButtonClickListener = onFirstButton,
            cancelButtonLabelResId = R.string.No,
            descriptionResId = R.string.SaveToDownloads,
            dialogId = DialogId.DOWNLOAD_FILE_CONFIRMATION
        )
    }

    /**
     * Yes runs the caller's listener; No has none.
     */
    fun getConfirmDeleteSelectedCallsData(onFirstButton: DialogListener): ExtendedMaterialDialogData {
        return ExtendedMaterialDialogData(
            descriptionResId = R.string.DeleteSelectedCallsConfirmation,
            firstButtonLabelResId = R.string.Yes,
            firstButtonClickListener = onFirstButton,
            cancelButtonLabelResId = R.string.No,
            dialogId = DialogId.DELETE_SELECTED_CALLS_CONFIRMATION
        )
    }


    /**
     * The generic are-you-sure text is the description, and the confirming button reads Delete
     * Event.
     */
    fun getConfirmDeleteCameraEventData(onFirstButton: DialogListener): ExtendedMaterialDialogData {
        return ExtendedMaterialDialogData(
            descriptionResId = R.string.Are_you_sure,
            firstButtonLabelResId = R.string.DeleteEvent,
            firstButtonClickListener = onFirstButton,
            cancelButtonLabelResId = R.string.Cancel,
            dialogId = DialogId.DELETE_CAMERA_EVENT_CONFIRMATION
        )
    }

    /**
     * The cancel slot holds Show Password, an action with its own caller listener rather than a
     * plain dismissal.
     */
    fun getConfirmDisableGuestWLANPasswordData(onFirstButton: DialogListener, onCancelButton: DialogListener)
            : ExtendedMaterialDialogData {
        return ExtendedMaterialDialogData(
            headerResId = R.string.GuestWlanTileSwitchOffPopupTitle,
            descriptionResId = R.string.GuestWlanTileSwitchOffPopupDescription,
            firstButtonLabelResId = R.string.GuestWlanTilePopupSwitchOff,
            firstButtonClickListener = onFirstButton,
            cancelButtonLabelResId = R.string.GuestWlanTilePopupShowPassword,
            cancelButtonClickListener = onCancelButton,
            dialogId = DialogId.DISABLE_GUEST_WLAN
        )
    }

    /**
     * Builds a list of cache-size labels from a string array resource, with the current choice
     * read from the NAS controller at call time.
     */
    fun getMaximumStorageLimitData(listener: ListMaterialDialogListener): ListDialogData {
        val storageOptions = AppHolder.getResources()
            .getStringArray(R.array.max_cache_disk_space_labels).toList()
        // selectedCacheSpaceIndex must index into storageOptions; with four labels, for example, 2
        // preselects the third.
        val selection = IBAppHolder.getNASController()
            .selectedCacheSpaceIndex

        return ListDialogData(
            listValues = storageOptions,
            selectedIndex = selection,
            headerResId = R.string.Cache_limit,
            descriptionResId = R.string.CacheDescription,
            firstButtonLabelResId = R.string.save,
            cancelButtonLabelResId = R.string.Cancel,
            selectionListener = listener,
            dialogId = DialogId.MAXIMUM_STORAGE_LIMIT
        )
    }

    /**
     * Continue Muted runs onFirstButton, and Open File With in the cancel slot runs
     * onCancelButton.
     */
    fun getAudioNotSupporteData(onFirstButton: DialogListener, onCancelButton: DialogListener)
            : ExtendedMaterialDialogData {
        return ExtendedMaterialDialogData(
            headerResId = R.string.AudioUnsupportedTitle,
            descriptionResId = R.string.AudioUnsupported,
            firstButtonLabelResId = R.string.ContinueMuted,
            firstButtonClickListener = onFirstButton,
            cancelButtonLabelResId = R.string.OpenFileWith,
            cancelButtonClickListener = onCancelButton,
            dialogId = DialogId.AUDIO_NOT_SUPPORTED
        )
    }

    /**
     * Remove Device is both the title and the confirming label; Cancel has no listener.
     */
    fun getConfirmRemoveDeviceData(onFirstButton: DialogListener): ExtendedMaterialDialogData {
        return ExtendedMaterialDialogData(
            headerResId = R.string.RemoveDevice,
            descriptionResId = R.string.RemoveDevicePrompt,
            firstButtonLabelResId = R.string.RemoveDevice,
            firstButtonClickListener = onFirstButton,
            cancelButtonLabelResId = R.string.Cancel,
            dialogId = DialogId.REMOVE_DEVICE_CONFIRMATION
        )
    }

    /**
     * Yes and No both take caller listeners.
     */
    fun getConfirmVOIPDeactivationData(
        onFirstButton: DialogListener,
        onCancelButton: DialogListener
    ):
            ExtendedMaterialDialogData {
        return ExtendedMaterialDialogData(
            headerResId = R.string.VoipDeactivation,
            descriptionResId = R.string.VoipDeactivationConfirmation,
            firstButtonLabelResId = R.string.Yes,
            firstButtonClickListener = onFirstButton,
            cancelButtonLabelResId = R.string.No,
            cancelButtonClickListener = onCancelButton,
            dialogId = DialogId.VOIP_DEACTIVATION_CONFIRMATION
        )
    }

    /**
     * Bridges to PermissionsDispatcher: OK calls request.proceed(), which continues the pending
     * permission request, and Cancel calls request.cancel(), which abandons it. Both lambdas
     * capture the same PermissionRequest.
     */
    fun getAskPermissionData(
        request: PermissionRequest,
        descriptionId: Int,
        dialogId: DialogId
    ): ExtendedMaterialDialogData {
        return ExtendedMaterialDialogData(
            descriptionResId = descriptionId,
            firstButtonLabelResId = R.string.OK,
            firstButtonClickListener = DialogListener { request.proceed() },
            cancelButtonLabelResId = R.string.Cancel,
            cancelButtonClickListener = DialogListener { request.cancel() },
            dialogId = dialogId
        )
    }

    /**
     * Same texts and buttons as getDeviceEditChangesConfirmationData and getWlanChangesAcceptData;
     * the three differ only in dialogTag and DialogId.
     */
    fun getSaveWlanChangesData(onFirstButton: DialogListener, onCancelButton: DialogListener)
            : ExtendedMaterialDialogData {
        return ExtendedMaterialDialogData(
            headerResId = R.string.SaveChanges,
            descriptionResId = R.string.PleasePressSave,
            firstButtonLabelResId = R.string.save,
            firstButtonClickListener = onFirstButton,
            cancelButtonLabelResId = R.string.Discard,
            cancelButtonClickListener = onCancelButton,
            dialogTag = "CDT",
            dialogId = DialogId.SAVE_WLAN_DATA_CONFIRMATION
        )
    }

    /**
     * Proceed and Cancel take caller listeners under the scheduler title.
     */
    fun getWlanScheduleIdenticalData(onFirstButton: DialogListener, onCancelButton: DialogListener)
            : ExtendedMaterialDialogData {
        return ExtendedMaterialDialogData(
            headerResId = R.string.title_activity_wlan_scheduler,
            descriptionResId = R.string.wlan_schedule_identical_warn,
            firstButtonLabelResId = R.string.proceed,
            firstButtonClickListener = onFirstButton,
            cancelButtonLabelResId = R.string.Cancel,
            cancelButtonClickListener = onCancelButton,
            dialogTag = "CMDT",
            dialogId = DialogId.WLAN_SCHEDULE_IDENTICAL
        )
    }

    /**
     * Save and Discard take caller listeners; tag CHOICE_DIALOG.
     */
    fun getDeviceEditChangesConfirmationData(
        onFirstButton: DialogListener,
        onCancelButton: DialogListener
    ) : ExtendedMaterialDialogData {
        return ExtendedMaterialDialogData(
            headerResId = R.string.SaveChanges,
            descriptionResId = R.string.PleasePressSave,
            firstButtonLabelResId = R.string.save,
            firstButtonClickListener = onFirstButton,
            cancelButtonLabelResId = R.string.Discard,
            cancelButtonClickListener = onCancelButton,
            dialogTag = "CHOICE_DIALOG",
            dialogId = DialogId.DEVICE_EDIT_CHANGES_CONFIRMATION
        )
    }

    /**
     * OK and Cancel both take caller listeners, with a description only.
     */
    fun getSchedulerSlotsDeactivatedData(
        onFirstButton: DialogListener, onCancelButton: DialogListener
    ) : ExtendedMaterialDialogData {
        return ExtendedMaterialDialogData(
            descriptionResId = R.string.SchedulerAutoDisableForNoSlots,
            firstButtonLabelResId = R.string.OK,
            cancelButtonLabelResId = R.string.Cancel,
            firstButtonClickListener = onFirstButton,
            cancelButtonClickListener = onCancelButton,
            dialogTag = "DDT",
            dialogId = DialogId.SCHEDULER_SLOTS_DEACTIVATED
        )
    }

    /**
     * Despite the show prefix, it only builds and returns data like every other method here.
     */
    fun showSchedulerCurrentTimeDisabledData(onFirstButton: DialogListener, onCancelButton: DialogListener)
            : ExtendedMaterialDialogData {
        return ExtendedMaterialDialogData(
            descriptionResId = R.string.SchedulerCurrentTimeDisabled,
            firstButtonLabelResId = R.string.proceed,
            cancelButtonLabelResId = R.string.Cancel,
            firstButtonClickListener = onFirstButton,
            cancelButtonClickListener = onCancelButton,
            dialogTag = "CTDDT",
            dialogId = DialogId.SCHEDULER_TIME_DISABLED
        )
    }

    /**
     * Also only builds data. The text joins two string resources with a newline, the warning line
     * first and the question second. getDisableWlanCheckerDialog builds the same text under
     * another tag and DialogId.
     */
    fun showWlanSwitchOffData(onFirstButton: DialogListener, onCancelButton: DialogListener)
            : ExtendedMaterialDialogData {
        val dialogText = AppHolder.getString(R.string.TurnOffWLANWarning) + "\n" +
                AppHolder.getString(R.string.DoYouWantWLANOff)
        return ExtendedMaterialDialogData(
            description = dialogText,
            firstButtonLabelResId = R.string.TurnOff,
            firstButtonClickListener = onFirstButton,
            cancelButtonClickListener = onCancelButton,
            cancelButtonLabelResId = R.string.Cancel,
            dialogTag = "DISABLE_WLAN",
            dialogId = DialogId.WLAN_SWITCH_OFF_DATA
        )
    }

    /**
     * Turn On and Cancel take caller listeners under the central-storage-off title.
     */
    fun getDisplayAPData(onFirstButton: DialogListener, onCancelButton: DialogListener)
            : ExtendedMaterialDialogData {
        return ExtendedMaterialDialogData(
            headerResId = R.string.central_storage_off_title,
            descriptionResId = R.string.NASOff,
            firstButtonLabelResId = R.string.central_storage_turn_on,
            cancelButtonLabelResId = R.string.Cancel,
            firstButtonClickListener = onFirstButton,
            cancelButtonClickListener = onCancelButton,
            dialogTag = "ENABLE_AP",
            dialogId = DialogId.DISPLAY_AP
        )
    }

    /**
     * Third Save/Discard twin, distinguished by the WLAN_CHANGES tag and its own DialogId.
     */
    fun getWlanChangesAcceptData(onFirstButton: DialogListener, onCancelButton: DialogListener)
            : ExtendedMaterialDialogData {
        return ExtendedMaterialDialogData(
            headerResId = R.string.SaveChanges,
            descriptionResId = R.string.PleasePressSave,
            firstButtonLabelResId = R.string.save,
            firstButtonClickListener = onFirstButton,
            cancelButtonLabelResId = R.string.Discard,
            cancelButtonClickListener = onCancelButton,
            dialogTag = "WLAN_CHANGES",
            dialogId = DialogId.WLAN_CHANGES_ACCEPT
        )
    }

    /**
     * description is a ready string, and onShow is passed as the show callback that receives a
     * DialogInterface.
     */
    fun getBackupRestoreLoadingDialog(
        description: String,
        onShow: (DialogInterface) -> Unit
    ) : IntermediateProgressDialogData {
        return IntermediateProgressDialogData(
            description = description,
            onShowCallback = onShow,
            dialogId = DialogId.BACKUP_RESTORE_LOADING_DIALOG
        )
    }

    /**
     * The pattern and the error text are picked by the same DeviceInfo check, evaluated twice, so
     * the message matches the rule in force.
     */
    fun getSSIDValidationData(editTextContent: String, listener: EditTextDialogListener): EditTextDialogData {
        // Wider pattern: 3 to 32 characters, each a letter, digit, space or listed punctuation
        // mark, so "My Home!" passes and "ab" fails. Other pattern: 3 to 32 characters, any
        // character except that the first may not be ! # ; " $ [ ] or backslash and the rest may
        // not be " $ [ ] or backslash, so "#Guest" fails and "Guest#1" passes.
        return EditTextDialogData(
            editTextContent = editTextContent,
            editTextListener = listener,
            shortDescriptionResId = R.string.guest_wlan_name_label,
            headerResId = R.string.guest_wlan_name_label,
            validationPattern = if ((DeviceInfo.isPairedDeviceNPSupportsSSIDNamesWithASCII32To126()))
                "^[A-Za-z0-9 !\"#\$%&\'\\(\\)\\*\\+,\\-\\.\\\\/:;<=>?@\\[\\\\\\]\\^_`\\{\\|\\}\\~]{3,32}$"
            else
                "^((?![\\!\\#\\;\\\"\\$\\[\\]\\\\])[a-zA-Z0-9_\\W]){1}((?![\\\"\\$\\[\\]\\\\])[a-zA-Z0-9_\\W]){2,31}$",
            validationErrorResId = if (DeviceInfo.isPairedDeviceNPSupportsSSIDNamesWithASCII32To126())
                R.string.WlanNameValidationAllowingASCII32To126Error else
                R.string.wlan_name_validation_error,
            descriptionResId =  R.string.guest_wlan_name_description,
            dialogTag = "SDT",
            dialogId = DialogId.GUEST_WLAN_EDIT_SSID
        )
    }

    /**
     * Password entry for the guest network, with no DeviceInfo-dependent rule.
     */
    fun getEditGuestWlanPasswordData(editTextContent: String, listener: EditTextDialogListener) : EditTextDialogData {
        // The pattern accepts 8 to 63 characters, each a letter, digit, whitespace or one of the
        // listed symbols. "abc12345" passes, while "abc1234" (7 characters) fails.
        return EditTextDialogData(
            editTextContent = editTextContent,
            editTextListener = listener,
            shortDescriptionResId = R.string.guest_wlan_password_label,
            headerResId = R.string.guest_wlan_password_label,
            validationPattern = "^[a-zA-Z0-9\\s_@=:,;#%`&<>$!\\+\\|\\\"\\'\\^\\~\\-\\*\\.\\?\\(\\)\\[\\]\\{\\}\\\\\\/]{8,63}\$",
            validationErrorResId = R.string.wlan_password_validation_error,
            descriptionResId =  R.string.guest_wlan_password_description,
            dialogTag = "PDT",
            dialogId = DialogId.GUEST_WLAN_EDIT_PASSWORD
        )
    }

    /**
     * Yes runs the caller's listener; No has only a label.
     */
    fun getDeleteRoomConfirmationData(onFirstButton: DialogListener): ExtendedMaterialDialogData {
        return ExtendedMaterialDialogData(
            headerResId = R.string.DeleteRoom,
            descriptionResId = R.string.DeleteRoomPrompt,
            firstButtonLabelResId = R.string.Yes,
            cancelButtonLabelResId = R.string.No,
            firstButtonClickListener = onFirstButton,
            dialogTag = "",
            dialogId = DialogId.DELETE_ROOM_CONFIRMATION
        )
    }

    /**
     * Same two-line text as showWlanSwitchOffData, under tag WLAN_DISABLE_DIALOG and
     * DialogId.DISABLE_WLAN_CHECKER.
     */
    fun getDisableWlanCheckerDialog(onFirstButton: DialogListener, onCancelButton: DialogListener)
            : ExtendedMaterialDialogData {
        val dialogText = AppHolder.getString(R.string.TurnOffWLANWarning) + "\n" +
                AppHolder.getString(R.string.DoYouWantWLANOff)
        return ExtendedMaterialDialogData(
            description = dialogText,
            firstButtonLabelResId = R.string.TurnOff,
            firstButtonClickListener = onFirstButton,
            cancelButtonClickListener = onCancelButton,
            cancelButtonLabelResId = R.string.Cancel,
            dialogTag = "WLAN_DISABLE_DIALOG",
            dialogId = DialogId.DISABLE_WLAN_CHECKER
        )
    }

    /**
     * The description formats the downloading text with 0 as its first argument.
     * dismissOnBackButton is true, and onBackButton receives the DialogInterface.
     */
    fun getDownloadFileProgressData(onBackButton: (DialogInterface) -> Unit)
            : ExtendedMaterialDialogData {
        return ExtendedMaterialDialogData(
            description = String.format(AppHolder.getString(R.string.DownloadingFile),0),
            onBackButtonCallback = onBackButton,
            dismissOnBackButton = true,
            dialogId = DialogId.FILE_DOWNLOAD_PROGRESS
        )
    }

    /**
     * Only a Cancel button is configured, wired to the caller; descriptionId and onShow also come
     * from the caller.
     */
    fun getFakeFileDownloadProgressWithCancelData(
        descriptionId: Int,
        onCancelButton: DialogListener,
        onShow: (DialogInterface) -> Unit
    ) : FakeProgressData {
        return FakeProgressData(
            descriptionResId = descriptionId,
            cancelButtonLabelResId = R.string.Cancel,
            cancelButtonClickListener = onCancelButton,
            onShowCallback = onShow,
            dialogId = DialogId.FAKE_FILE_DOWNLOAD_IN_PROGRESS
        )
    }

    /**
     * SUCCESS result type with only a description and Close, and no header or listener.
     */
    fun getSonosMigrationSuccessfulData(): ResultInfoDialogData {
        return ResultInfoDialogData(
            resultDialogType = ProgressAndResultInfoDialog.ResultDialogType.SUCCESS,
            descriptionResId = R.string.SonosUpdateSuccessful,
            firstButtonLabelResId = R.string.Close,
            analyticsPathResId = R.string.analytics_SonosMigrationSuccessfulPopup,
            analyticsFirstAcceptBtnId = R.string.analytics_Close,
            dialogId = DialogId.SONOS_MIGRATION_SUCCESS
        )
    }

    /**
     * SUCCESS type where Check Actions runs the caller's listener and Ignore sits in the cancel
     * slot. It shares the analytics path with the plain success data.
     */
    fun getSonosMigrationSuccessButConflictsData(onFirstButton: DialogListener): ResultInfoDialogData {
        return ResultInfoDialogData(
            resultDialogType = ProgressAndResultInfoDialog.ResultDialogType.SUCCESS,
            headerResId = R.string.SonosUpdateSuccessful,
            descriptionResId = R.string.SonosUpdateDisabledActionsInfo,
            firstButtonLabelResId = R.string.SonosUpdateCheckActions,
            firstButtonClickListener = onFirstButton,
            cancelButtonLabelResId = R.string.Ignore,
            analyticsFirstAcceptBtnId = R.string.analytics_Check,
            analyticsCancelBtnId = R.string.analytics_Ignore,
            analyticsPathResId = R.string.analytics_SonosMigrationSuccessfulPopup,
            dialogId = DialogId.SONOS_MIGRATION_SUCCESS_BUT_CONFLICTS
        )
    }

    /**
     * PROGRESS result type with header and description only; no buttons are configured.
     */
    fun getSonosMigrationInProgressData(): ResultInfoDialogData {
        return ResultInfoDialogData(
            resultDialogType = ProgressAndResultInfoDialog.ResultDialogType.PROGRESS,
            headerResId = R.string.SonosUpdateInProgressPopupTitle,
            descriptionResId = R.string.SonosUpdateInProgressPopupDescription,
            dialogId = DialogId.SONOS_MIGRATION_PROGRESS
        )
    }

    /**
     * Server labels come from a string array and the preselected index from AppDataManager at call
     * time. The header is a literal English string, not a resource.
     */
    fun getChoseIRobotServerData(listener: ListMaterialDialogListener): ListDialogData {
        val serversOptions = AppHolder.getResources()
            .getStringArray(R.array.irobot_base_url_labels).toList()
        val selection = AppDataManager.getInstance()
            .selectedIRobotBasePathIndex

        return ListDialogData(
            listValues = serversOptions,
            selectedIndex = selection,
            header = "Choose iRobot server connection",
            firstButtonLabelResId = R.string.save,
            cancelButtonLabelResId = R.string.Cancel,
            selectionListener = listener,
            dialogId = DialogId.IROBOT_SERVER_CHOSING
        )
    }

    /**
     * The three guest-WLAN timer lists share timer_array, header and description, and differ in
     * confirm label (Switch On twice, Save once), dialogTag and DialogId. selectedIndex comes from
     * the caller and should index timer_array.
     */
    fun getGuestWLANPowerOnTimesFromToggleData(listener: ListMaterialDialogListener, selectedIndex: Int): ListDialogData {
        val timeOptions = AppHolder.getResources().getStringArray(R.array.timer_array).toList()

        return ListDialogData(
            listValues = timeOptions,
            selectedIndex = selectedIndex,
            headerResId = R.string.GuestWlanTileTimerTitle,
            descriptionResId = R.string.guest_wlan_timer_description,
            firstButtonLabelResId = R.string.GuestWlanTileSwitchOn,
            cancelButtonLabelResId = R.string.Cancel,
            selectionListener = listener,
            dialogTag = "GUEST_WLAN_TOGGLE_DIALOG_TAG",
            dialogId = DialogId.GUEST_WLAN_SELECT_TIMES_TOGGLE
        )
    }

    /**
     * Same as the toggle variant apart from the ENABLE_GUEST_WLAN tag and DialogId.
     */
    fun getGuestWLANPowerOnTimesFromEnableData(listener: ListMaterialDialogListener, selectedIndex: Int): ListDialogData {
        val timeOptions = AppHolder.getResources().getStringArray(R.array.timer_array).toList()

        return ListDialogData(
            listValues = timeOptions,
            selectedIndex = selectedIndex,
            headerResId = R.string.GuestWlanTileTimerTitle,
            descriptionResId = R.string.guest_wlan_timer_description,
            firstButtonLabelResId = R.string.GuestWlanTileSwitchOn,
            cancelButtonLabelResId = R.string.Cancel,
            selectionListener = listener,
            dialogTag = "ENABLE_GUEST_WLAN",
            dialogId = DialogId.GUEST_WLAN_SELECT_TIMES_ENABLE
        )
    }

    /**
     * Timer variant whose confirm button reads Save instead of Switch On.
     */
    fun getGuestWLANPowerOnTimesFromTimerData(listener: ListMaterialDialogListener, selectedIndex: Int): ListDialogData {
        val timeOptions = AppHolder.getResources().getStringArray(R.array.timer_array).toList()

        return ListDialogData(
            listValues = timeOptions,
            selectedIndex = selectedIndex,
            headerResId = R.string.GuestWlanTileTimerTitle,
            descriptionResId = R.string.guest_wlan_timer_description,
            firstButtonLabelResId = R.string.save,
            cancelButtonLabelResId = R.string.Cancel,
            selectionListener = listener,
            dialogTag = "TDT",
            dialogId = DialogId.GUEST_WLAN_SELECT_TIMES_TIMER
        )
    }

    /**
     * Localized encryption names with null entries removed. selectedIndex counts positions in this
     * filtered list, so [A, null, B] becomes [A, B] and index 1 picks B. The description switches
     * to the IB3 text when DeviceInfo.isPairedWithStargateV3() is true at call time.
     */
    fun getWlanEncryption2GhzData(listener: ListMaterialDialogListener, selectedIndex: Int): ListDialogData {
        val encriptionTypes = EncryptionTypeUtils.getEncryptionTypesLocalizedNamesArray(true)
            .filterNotNull()
        return ListDialogData(
            listValues = encriptionTypes,
            selectedIndex = selectedIndex,
            headerResId = R.string.wlan_encryption_title,
            descriptionResId = if (DeviceInfo.isPairedWithStargateV3())
                R.string.WlanEncryptionDescriptionIB3 else R.string.WLANEncryptionDescription,
            firstButtonLabelResId = R.string.save,
            cancelButtonLabelResId = R.string.Cancel,
            selectionListener = listener,
            dialogTag = "2EDT",
            dialogId = DialogId.WLAN_ENCRYPTION_2GHZ
        )
    }

    /**
     * Identical to the 2Ghz builder apart from the tag and DialogId.
     */
    fun getWlanEncryption5GhzData(listener: ListMaterialDialogListener, selectedIndex: Int): ListDialogData {
        val encriptionTypes = EncryptionTypeUtils.getEncryptionTypesLocalizedNamesArray(true)
            .filterNotNull()
        return ListDialogData(
            listValues = encriptionTypes,
            selectedIndex = selectedIndex,
            headerResId = R.string.wlan_encryption_title,
            descriptionResId = if (DeviceInfo.isPairedWithStargateV3())
                R.string.WlanEncryptionDescriptionIB3 else R.string.WLANEncryptionDescription,
            firstButtonLabelResId = R.string.save,
            cancelButtonLabelResId = R.string.Cancel,
            selectionListener = listener,
            dialogTag = "5EDT",
            dialogId = DialogId.WLAN_ENCRYPTION_5GHZ
        )
    }

    /**
     * Same filtered list and description rule, with the guest encryption label as header.
     */
    fun getGuestWlanEncryptionData(listener: ListMaterialDialogListener, selectedIndex: Int): ListDialogData {
        val encriptionTypes = EncryptionTypeUtils.getEncryptionTypesLocalizedNamesArray(true)
            .filterNotNull()
        return ListDialogData(
            listValues = encriptionTypes,
            selectedIndex = selectedIndex,
            headerResId = R.string.guest_wlan_encryption_label,
            descriptionResId = if (DeviceInfo.isPairedWithStargateV3())
                R.string.WlanEncryptionDescriptionIB3 else R.string.WLANEncryptionDescription,
            firstButtonLabelResId = R.string.save,
            cancelButtonLabelResId = R.string.Cancel,
            selectionListener = listener,
            dialogTag = "EDT",
            dialogId = DialogId.GUEST_WLAN_ENCRYPTION
        )
    }

    /**
     * Same two SSID patterns and error choice as getSSIDValidationData, with the main WLAN title
     * and description.
     */
    fun get2GhzSSIDData(editTextContent: String, listener: EditTextDialogListener): EditTextDialogData {
        return EditTextDialogData(
            editTextContent = editTextContent,
            editTextListener = listener,
            shortDescriptionResId = R.string.wlan_name_title,
            headerResId = R.string.wlan_name_title,
            validationPattern = if (DeviceInfo.isPairedDeviceNPSupportsSSIDNamesWithASCII32To126())
                "^[A-Za-z0-9 !\"#\$%&\'\\(\\)\\*\\+,\\-\\.\\\\/:;<=>?@\\[\\\\\\]\\^_`\\{\\|\\}\\~]{3,32}$"
            else
                "^((?![\\!\\#\\;\\\"\\$\\[\\]\\\\])[a-zA-Z0-9_\\W]){1}((?![\\\"\\$\\[\\]\\\\])[a-zA-Z0-9_\\W]){2,31}$",
            validationErrorResId = if (DeviceInfo.isPairedDeviceNPSupportsSSIDNamesWithASCII32To126())
                R.string.WlanNameValidationAllowingASCII32To126Error else
                R.string.wlan_name_validation_error,
            descriptionResId =  R.string.wlan_name_description,
            dialogTag = "2SDT",
            dialogId = DialogId.WLAN_2GHZ_SSID_EDIT
        )
    }

    /**
     * Twin of the 2Ghz SSID builder; only tag and DialogId differ.
     */
    fun get5GHzSSIDData(editTextContent: String, listener: EditTextDialogListener): EditTextDialogData {
        return EditTextDialogData(
            editTextContent = editTextContent,
            editTextListener = listener,
            shortDescriptionResId = R.string.wlan_name_title,
            headerResId = R.string.wlan_name_title,
            validationPattern = if (DeviceInfo.isPairedDeviceNPSupportsSSIDNamesWithASCII32To126())
                "^[A-Za-z0-9 !\"#\$%&\'\\(\\)\\*\\+,\\-\\.\\\\/:;<=>?@\\[\\\\\\]\\^_`\\{\\|\\}\\~]{3,32}$"
            else
                "^((?![\\!\\#\\;\\\"\\$\\[\\]\\\\])[a-zA-Z0-9_\\W]){1}((?![\\\"\\$\\[\\]\\\\])[a-zA-Z0-9_\\W]){2,31}$",
            validationErrorResId = if (DeviceInfo.isPairedDeviceNPSupportsSSIDNamesWithASCII32To126())
                R.string.WlanNameValidationAllowingASCII32To126Error else
                R.string.wlan_name_validation_error,
            descriptionResId =  R.string.wlan_name_description,
            dialogTag = "5SDT",
            dialogId = DialogId.WLAN_5GHZ_SSID_EDIT
        )
    }

    /**
     * Same 8-to-63-character password pattern as the guest password dialog.
     */
    fun get2GHzPasswordData(editTextContent: String, listener: EditTextDialogListener) : EditTextDialogData {
        return EditTextDialogData(
            editTextContent = editTextContent,
            editTextListener = listener,
            shortDescriptionResId = R.string.wlan_password_title,
            headerResId = R.string.wlan_password_title,
            validationPattern = "^[a-zA-Z0-9\\s_@=:,;#%`&<>$!\\+\\|\\\"\\'\\^\\~\\-\\*\\.\\?\\(\\)\\[\\]\\{\\}\\\\\\/]{8,63}\$",
            validationErrorResId = R.string.wlan_password_validation_error,
            descriptionResId =  R.string.wlan_password_description,
            dialogTag = "2PDT",
            dialogId = DialogId.WLAN_2GHZ_PASSWORD_EDIT
        )
    }

    /**
     * Twin of the 2GHz password builder; only tag and DialogId differ.
     */
    fun get5GHzPasswordData(editTextContent: String, listener: EditTextDialogListener) : EditTextDialogData {
        return EditTextDialogData(
            editTextContent = editTextContent,
            editTextListener = listener,
            shortDescriptionResId = R.string.wlan_password_title,
            headerResId = R.string.wlan_password_title,
            validationPattern = "^[a-zA-Z0-9\\s_@=:,;#%`&<>$!\\+\\|\\\"\\'\\^\\~\\-\\*\\.\\?\\(\\)\\[\\]\\{\\}\\\\\\/]{8,63}\$",
            validationErrorResId = R.string.wlan_password_validation_error,
            descriptionResId =  R.string.wlan_password_description,
            dialogTag = "5PDT",
            dialogId = DialogId.WLAN_5GHZ_PASSWORD_EDIT
        )
    }

    /**
     * listElements come from the caller, but the preselected index comes from the app object, so
     * the caller's list must line up with selectedRingtoneIndex.
     */
    fun getRingtonesListData(dialogListener: ListMaterialDialogListener, listElements: List<String>): ListDialogData {
        val index = IBAppHolder.getApp().selectedRingtoneIndex

        return ListDialogData(
            listValues = listElements,
            selectedIndex =  index,
            selectionListener = dialogListener,
            headerResId = R.string.Ringtones,
            firstButtonLabelResId = R.string.save,
            cancelButtonLabelResId = R.string.Cancel,
            dialogId = DialogId.SELECT_VOIP_RINGTONE
        )
    }

    /**
     * Literal English header and no validation pattern; editTextValue is passed as
     * editTextContent.
     */
    fun getAnalyticsProxyUserNameData(editTextValue: String, listener: EditTextDialogListener) : EditTextDialogData {
        return EditTextDialogData(
            editTextContent = editTextValue,
            editTextListener = listener,
            header = "Set user name",
            dialogId = DialogId.ANALYTICS_PROXY_USER_NAME
        )
    }

    /**
     * The pattern needs at least one non-whitespace character anywhere, so two spaces cannot match
     * while " a " can. editTextValue may be null.
     */
    fun getEditAutomationNameDialog(editTextValue: String?, listener: EditTextDialogListener): EditTextDialogData {
        return EditTextDialogData(
            editTextContent = editTextValue,
            editTextListener = listener,
            headerResId = R.string.Name,
            validationPattern = "(.|\\s)*\\S(.|\\s)*",
            dialogId = DialogId.AUTOMATION_EDIT_NAME
        )
    }

    /**
     * Content is null and no validation pattern is set; only the header and OK label are given
     * besides the listener.
     */
    fun getDemoModePasswordData(listener: EditTextDialogListener) : EditTextDialogData {
        return EditTextDialogData(
            editTextContent = null,
            editTextListener = listener,
            headerResId = R.string.DemoMode,
            firstButtonLabelResId = R.string.OK,
            dialogId = DialogId.DEMO_MODE
        )
    }

    /**
     * The header and all labels come from the caller, and both description forms are optional. The
     * analytics ids are fixed to Remove, Cancel and the remove popup.
     */
    fun getDeleteAutomationConfirmationWarning(
        headerId: Int,
        description: String?,
        descriptionId: Int?,
        okButtonId: Int,
        onFirstButton: DialogListener,
        cancelButtonId: Int
    ) : WarningDialogData {
        return WarningDialogData(
            headerIcon = IconType.NONE,
            headerResId = headerId,
            description = description,
            descriptionResId = descriptionId,
            firstButtonLabelResId = okButtonId,
            firstButtonClickListener = onFirstButton,
            cancelButtonLabelResId = cancelButtonId,
            analyticsFirstAcceptBtnId = R.string.analytics_Remove,
            analyticsCancelBtnId = R.string.analytics_Cancel,
            analyticsPathResId = R.string.analytics_RemovePopup,
            dialogId = DialogId.DELETE_AUTOMATION_CONFIRMATION
        )
    }

    /**
     * The listener goes into the field named remainderDialogListener, as the data class spells it.
     */
    fun getSelectReminderDateData(listener: ReminderDialogListener): ReminderDialogData {
        return ReminderDialogData(
            remainderDialogListener = listener,
            headerResId = R.string.SelectReminderDate,
            firstButtonLabelResId = R.string.txtDone,
            cancelButtonLabelResId = R.string.Cancel,
            dialogId = DialogId.SET_REMINDER_DATE
        )
    }

    /**
     * customView is built by the caller; OK runs onFirstButton.
     */
    fun getContactsImportSuccessData(customView: View, onFirstButton: DialogListener) : CustomDialogData {
        return CustomDialogData(
            customView = customView,
            headerResId = R.string.ImportSuccessful,
            firstButtonLabelResId = R.string.OK,
            firstButtonClickListener = onFirstButton,
            dialogId = DialogId.CONTACTS_IMPORT_SUCCESS
        )
    }

    /**
     * firstButtonLabelResId is set to null explicitly, leaving Abort in the cancel slot as the
     * only labelled button.
     */
    fun getContactsAreBeingCopiedDialog(customView: View, onCancelButton: DialogListener) : CustomDialogData {
        return CustomDialogData(
            customView = customView,
            headerResId = R.string.ImportInProgress,
            firstButtonLabelResId = null,
            cancelButtonLabelResId = R.string.Abort,
            cancelButtonClickListener = onCancelButton,
            dialogId = DialogId.CONTACTS_IMPORT_IN_PROGRESS
        )
    }

    /**
     * Inflates the three-choice layout itself, then attaches the three listeners to its buttons.
     */
    fun getSelectUploadFileSourceData(
        onGallery: DialogListener,
        onTakePhoto: DialogListener,
        onRecordVideo: DialogListener): CustomDialogData {
            // The !! throws a NullPointerException if AppHolder.getLayoutInflater() returns null.
            val inflater = AppHolder.getLayoutInflater()!!
            // Inflated with a null parent, so the view is not attached anywhere yet. The cast
            // throws ClassCastException if the layout's root is not a LinearLayout.
            val dialogView = inflater
                .inflate(
                    R.layout.upload_choice_dialog,
                    null) as LinearLayout

        // firstButtonLabelResId is null, so no first button is labelled; the choices are the
        // layout's own views.
        val data = CustomDialogData(
            customView = dialogView,
            headerResId = R.string.Upload,
            firstButtonLabelResId = null,
            dialogId = DialogId.SELECT_FILE_UPLOAD_SOURCE
        )
        // each button id is paired by position with the listener at the same index
        data.listeners = mutableListOf(onGallery, onTakePhoto, onRecordVideo)
        data.buttons = mutableListOf(R.id.upload_choice_gallery,
                                     R.id.upload_choice_photo,
                                     R.id.upload_choice_video)
        return data
    }

    /**
     * onSecondButton defaults to null and no second label is given, while OK and Cancel take
     * caller listeners.
     */
    fun getEnterAdminPasswordData(
        onFirstButton: DialogListener,
        onSecondButton: DialogListener? = null,
        onCancelButton: DialogListener
    ) : LoginDialogData {
        return LoginDialogData(
            headerResId = R.string.login_dialog_title,
            firstButtonLabelResId = R.string.OK,
            firstButtonClickListener = onFirstButton,
            cancelButtonLabelResId = R.string.Cancel,
            cancelButtonClickListener = onCancelButton,
            secondButtonClickListener = onSecondButton,
            dialogId = DialogId.ENTER_ADMIN_PASSWORD
        )
    }

    /**
     * All content is optional except dialogId. A caller may pass a resource id, a string or
     * neither, plus an optional show callback.
     */
    fun getIntermediateProgressData(
        dialogId: DialogId,
        descriptionId: Int? = null,
        description: String? = null,
        onShow: ((DialogInterface) -> Unit)? = null): IntermediateProgressDialogData {
        return IntermediateProgressDialogData(
            descriptionResId = descriptionId,
            description = description,
            onShowCallback = onShow,
            dialogId = dialogId)
    }

    /**
     * A progress dialog that also carries an OK button wired to onFirstButton; onShow receives the
     * DialogInterface.
     */
    fun getFirmwareUpdateInProgressData(
        description: String,
        onShow: (DialogInterface) -> Unit,
        onFirstButton: DialogListener): IntermediateProgressDialogData {
        return IntermediateProgressDialogData(
            description = description,
            firstButtonLabelResId = R.string.OK,
            firstButtonClickListener = onFirstButton,
            onShowCallback = onShow,
            dialogId = DialogId.FIRMWARE_UPDATE_IN_PROGRESS
        )
    }

    /**
     * Update Now and Later both take caller listeners, with matching analytics ids.
     */
    fun getSonosMigrationWarning(onFirstButton: DialogListener, onCancelButton: DialogListener) : WarningDialogData {
        return WarningDialogData(
            headerIcon = IconType.WARNING,
            headerResId = R.string.SonosMigrationTitle,
            descriptionResId = R.string.SonosMigrationDescription,
            firstButtonLabelResId = R.string.UpdateNow,
            firstButtonClickListener = onFirstButton,
            cancelButtonLabelResId = R.string.Later,
            cancelButtonClickListener = onCancelButton,
            analyticsFirstAcceptBtnId = R.string.analytics_Update,
            analyticsCancelBtnId = R.string.analytics_Later,
            analyticsPathResId = R.string.analytics_SonosMigrationPopup,
            dialogId = DialogId.SONOS_MIGRATION_UPDATE
        )
    }

    /**
     * Formats the terms text around its link phrase, then colors and underlines that phrase. No
     * ClickableSpan is attached, so taps reach the caller through descriptionClickListener.
     */
    fun getUpdatedConditionsOfUseData(descriptionClickLister: DialogListener, onFirstButton: DialogListener)
            : DialogData {
        val gtcLinkText = AppHolder.getString(R.string.UpdatedConditionsOfUsePopupLink)

        // The cast makes fullGTCText a nullable CharSequence, so the span helpers' results can be
        // reassigned to it.
        var fullGTCText = String.format(AppHolder.getString(R.string.UpdatedConditionsOfUsePopup), gtcLinkText) as CharSequence?

        val gtcLinkIndexInFullText = fullGTCText.toString().indexOf(gtcLinkText)
        // The range runs from the first occurrence of the link text to its end: a 4-character link
        // found at index 20 gives start 20 and end 24.
        fullGTCText = CharSequenceUtils.applyForegroundColorSpan(fullGTCText, gtcLinkIndexInFullText, gtcLinkIndexInFullText + gtcLinkText.length, R.color.water_blue)
        // Underlining uses the same start and end on the already colored text, so both styles
        // cover the same characters.
        fullGTCText = CharSequenceUtils.applyUnderlineSpan(fullGTCText, gtcLinkIndexInFullText, gtcLinkIndexInFullText + gtcLinkText.length)

        // Declared to return DialogData, although the concrete object is a WarningDialogData.
        return WarningDialogData(
            headerIcon = IconType.NONE,
            headerResId = R.string.TermsAndConditions,
            description = fullGTCText,
            descriptionClickListener = descriptionClickLister,
            firstButtonLabelResId = R.string.OK,
            firstButtonClickListener = onFirstButton,
            analyticsFirstAcceptBtnId = R.string.analytics_OK,
            dialogId = DialogId.UPDATED_CONDITIONS_OF_USE,
            analyticsPathResId = R.string.analytics_GtcUpdatedPopup,
            analyticsPathRelative = true
        )
    }

    /**
     * Picks the per-vendor message, terms URL and analytics ids, formats the shared terms text,
     * and styles the link phrase. Agree and Don't Agree are wired to GTCBtnListener with true and
     * false.
     */
    fun getThirdPartyGTCData(
        listener: ThirdPartyGTCAcceptDialog.ThirdPartyGTCAcceptDialogListener,
        onShow: ((DialogInterface) -> Unit)?
    ): DialogData {
        // These are declared without values. Every when branch assigns all three or throws, which
        // Kotlin's definite-assignment check requires before they are read.
        val msgId: Int
        val urlId: Int
        val analyticsId: Int

        // A vendor without a branch throws RuntimeException, so this dialog can only be built for
        // the nine listed vendors.
        when (listener.vendor) {
            Vendor.MYSTROM -> {
                msgId = R.string.GTCmyStromCellText
                urlId = R.string.MyStromGTCURL
                analyticsId = R.string.analytics_myStromGTC
            }
            Vendor.QBEE -> {
                msgId = R.string.GTCQBeeCellText
                urlId = R.string.QBeeGTC_URL
                analyticsId = R.string.analytics_QBeeGTC
            }
            Vendor.LOGITECH -> {
                msgId = R.string.GTCLogiCircleCellText
                urlId = R.string.LogiCircleGTCURL
                analyticsId = R.string.analytics_LogiCircleGTC
            }
            Vendor.SONOS -> {
                msgId = R.string.GTCSonosCellText
                urlId = R.string.SonosGTCURL
                analyticsId = R.string.analytics_SonosGTC
            }
            Vendor.PHILIPS -> {
                msgId = R.string.GTCPhilipsHueCellText
                urlId = R.string.PhilipsHueGTCURL
                analyticsId = R.string.analytics_PhilipsHueGTC
            }
            Vendor.IKEA -> {
                msgId = R.string.GTCIkeaTradfriCellText
                urlId = R.string.IkeaTradfriGTCURL
                analyticsId = R.string.analytics_ikeaTradfriGTC
            }
            Vendor.NETATMO -> {
                msgId = R.string.GTCNetatmoCellText
                urlId = R.string.NetatmoGTCURL
                analyticsId = R.string.analytics_NetatmoGTC
            }
            Vendor.GIGASET -> {
                msgId = R.string.GTCGigasetCellText
                urlId = R.string.GigasetGTCURL
                analyticsId = R.string.analytics_GigasetGTC
            }
            Vendor.IROBOT -> {
                msgId = R.string.GTCIRobotCellText
                urlId = R.string.IRobotGTCURL
                analyticsId = R.string.analytics_IRobotGTC
            }
            else -> throw RuntimeException("Unsupported vendor in GTCDialog")
        }

        val gtcLinkText = AppHolder.getString(R.string.GTCDialogLink)

        // The format receives the link phrase and the vendor message as its two arguments; where
        // each lands in the text is set by the format resource.
        var fullGTCText: CharSequence? = String.format(
            AppHolder.getString(R.string.GTCDialogMsgWithLink),
            gtcLinkText,
            AppHolder.getString(msgId))

        // lastIndexOf finds the last occurrence of the link phrase; a 5-character phrase starting
        // at index 120 yields the styled range 120 to 125.
        val gtcLinkIndexInFullText = fullGTCText.toString().lastIndexOf(gtcLinkText)
        fullGTCText = CharSequenceUtils.applyForegroundColorSpan(fullGTCText, gtcLinkIndexInFullText, gtcLinkIndexInFullText + gtcLinkText.length, R.color.water_blue)
        fullGTCText = CharSequenceUtils.applyUnderlineSpan(fullGTCText, gtcLinkIndexInFullText, gtcLinkIndexInFullText + gtcLinkText.length)

        // Agree passes true and Don't Agree passes false to the same vendor listener, and a tap on
        // the description opens the vendor's terms URL.
        return ThirdPartyGTCDialogData(
            headerIcon = IconType.GREEN_INFO,
            headerResId = R.string.TermsAndConditions,
            description = fullGTCText,
            firstButtonLabelResId = R.string.Agree,
            firstButtonClickListener = GTCBtnListener(listener, true),
            cancelButtonLabelResId = R.string.DontAgree,
            cancelButtonClickListener = GTCBtnListener(listener, false),
            descriptionClickListener = DialogListener {
                // analyticsId identifies the vendor terms page, urlId its address
                val app = IBAppHolder.getApp()
                // The URL string is resolved from urlId when the description is tapped, not when
                // the data is built. FLAG_ACTIVITY_NEW_TASK goes with the launch through the app
                // object.
                app.startActivity(
                    Intent(Intent.ACTION_VIEW, Uri.parse(AppHolder.getString(urlId)))
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                )
            },
            onShowCallback = onShow,
            dialogId = DialogId.THIRD_PARTY_GTC
        )
    }

    /**
     * Both parameters are optional: a null messageId leaves the description unset, and the Close
     * listener may be null. Open System Settings launches the app's details page like the other
     * settings prompts.
     */
    fun getNotificationNotAllowedData(
        messageId: Int? = null,
        onCancelButton: DialogListener? = null
    ) : WarningDialogData {
        return WarningDialogData(
            headerIcon = IconType.WARNING,
            headerResId = R.string.NotificationsDisabled,
            descriptionResId = messageId,
            firstButtonLabelResId = R.string.OpenSystemSettings,
            firstButtonClickListener = DialogListener {
                val app = IBAppHolder.getApp()
                app.startActivity(
                    Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", app.packageName, null))
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                )
            },
            cancelButtonLabelResId = R.string.Close,
            cancelButtonClickListener = onCancelButton,
            dialogId = DialogId.NOTIFICATION_NOT_ALLOWED
        )
    }

    /**
     * OK runs the caller's listener, under the select-users title.
     */
    fun getNoUsersSelectedForLBRData(
        onFirstButton: DialogListener
    ) : WarningDialogData {
        return WarningDialogData(
            headerIcon = IconType.WARNING,
            headerResId = R.string.SelectUserUsers,
            descriptionResId = R.string.DeselectLastInactiveUserFromBrokenLBRPopupDescription,
            firstButtonLabelResId = R.string.OK,
            firstButtonClickListener = onFirstButton,
            dialogId = DialogId.NO_USERS_SELECTED_FOR_LBR
        )
    }

    /**
     * Caller-formatted failure text, with Close delegating to the caller.
     */
    fun getFirmwareUpdateFailedData(
        description: String,
        onFirstButton: DialogListener
    ) : WarningDialogData {
        return WarningDialogData(
            headerIcon = IconType.WARNING,
            headerResId = R.string.FirmwareUpdateFailedTitle,
            description = description,
            firstButtonLabelResId = R.string.Close,
            firstButtonClickListener = onFirstButton,
            dialogId = DialogId.FIRMWARE_UPDATE_FAILED
        )
    }

    /**
     * The header says the function is not supported and the description resource concerns the
     * internet test. Close has no listener.
     */
    fun getStartWLANTestData(): WarningDialogData {
        return WarningDialogData(
            headerIcon = IconType.WARNING,
            headerResId = R.string.FunctionNotSupported,
            descriptionResId = R.string.InternetTestNotAvailableForStarlink,
            firstButtonLabelResId = R.string.Close,
            dialogId = DialogId.WLAN_TEST_START
        )
    }
}
