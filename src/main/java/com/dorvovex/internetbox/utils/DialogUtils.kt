/*
 * Builds, shows and dismisses the app's dialogs through companion-object helpers that reach the
 * host activity through AppHolder. One progress dialog lives in the shared progressDialog slot.
 * showMaterialProgressDialog replaces it, dismissProgressDialog clears it, and nothing changes it
 * while canDismissProgressDialog is false. Alert and confirmation overloads narrow down to
 * getAlertDialogBuilder and getMaterialDialogBuilder, which add the app fonts and block closing by
 * an outside touch. Warning popups are described by a WarningDialogContent and shown as soon as
 * WarningDialog.create returns them. Private listener classes at the end turn button clicks into
 * dismissals, activity navigation, permission answers and a delayed unpair.
 */
package com.dorvovex.internetbox.utils

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.text.style.ClickableSpan
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.internal.MDButton
import com.dorvovex.internetbox.R
import com.dorvovex.internetbox.activities.BaseActivity
import com.dorvovex.internetbox.activities.dialogs.VoipRingtonesListDialogMD
import com.dorvovex.internetbox.activities.interfaces.MaterialDialogListener
import com.dorvovex.internetbox.activities.interfaces.SimpleDialogListener
import com.dorvovex.internetbox.analytics.AnalyticsPathHelper
import com.dorvovex.internetbox.dialog.APProgressDialog
import com.dorvovex.internetbox.dialog.AcceptSurveillanceToRecordVideoDialog
import com.dorvovex.internetbox.dialog.AppUpdateDialog
import com.dorvovex.internetbox.dialog.BaseDialogFragment
import com.dorvovex.internetbox.dialog.ChoiceDialog
import com.dorvovex.internetbox.dialog.dismiss
import com.dorvovex.internetbox.dialog.EditTextDialog
import com.dorvovex.internetbox.dialog.FailedToCopyContactsDialog
import com.dorvovex.internetbox.dialog.FakeProgressDialog
import com.dorvovex.internetbox.dialog.HAEngineIssueDialog
import com.dorvovex.internetbox.dialog.IntermediateProgressDialog
import com.dorvovex.internetbox.dialog.ListDialog
import com.dorvovex.internetbox.dialog.LoginDialog
import com.dorvovex.internetbox.dialog.MigrationCredentialDialog
import com.dorvovex.internetbox.dialog.MigrationDialog
import com.dorvovex.internetbox.dialog.MigrationLoadingDialog
import com.dorvovex.internetbox.dialog.NoticeDialog
import com.dorvovex.internetbox.dialog.OnboardingDialog
import com.dorvovex.internetbox.dialog.ReminderDialog
import com.dorvovex.internetbox.dialog.ThirdPartyGTCAcceptDialog
import com.dorvovex.internetbox.dialog.ValidatingEditTextDialog
import com.dorvovex.internetbox.dialog.WarningDialog
import com.dorvovex.internetbox.dialog.WarningDialogContent
import com.dorvovex.internetbox.dialog.WarningDialogContent.IconType
import com.dorvovex.internetbox.dialog.utils.ReminderDialogListener
import com.dorvovex.internetbox.dialog.show
import com.dorvovex.internetbox.interfaces.BaseActivityInterface
import com.dorvovex.internetbox.interfaces.InternetBoxResponseListener
import com.weldenor.commonutilityandroid.app.AppHolder
import com.weldenor.commonutilityandroid.log.Log
import com.weldenor.commonutilityandroid.models.AcceptListener
import com.weldenor.commonutilityandroid.utils.BaseDialogUtils
import com.weldenor.commonutilityandroid.utils.CharSequenceUtils
import com.weldenor.commonutilityandroid.utils.TypefaceUtils
import com.weldenor.redisconnectionlibrary.models.devices.Vendor

import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import java.util.concurrent.TimeUnit

import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic
import kotlin.math.roundToInt

import permissions.dispatcher.PermissionRequest

/**
 * Helpers for building and showing the app's dialogs.
 */
class DialogUtils : BaseDialogUtils() {

    /**
     * Default button callback: a positive click dismisses the dialog through the imported dismiss
     * helper, and the other buttons do nothing here. getAlertDialogBuilder installs it, and the
     * ButtonCallback showAlertDialog falls back to it when no callback is given.
     */
    class CancelListener : MaterialDialog.ButtonCallback() {
        override fun onPositive(dialog: MaterialDialog?) {
            dismiss(dialog)
        }
    }

    companion object {
        /**
         * Log tag for the warnings written by showDialogFragment.
         */
        private var TAG = "DialogUtils"
        /**
         * Fixed builder tag for every dialog made by showMaterialListDialog, unlike
         * getExtendedListDialog, which takes its tag from the caller.
         */
        private const val LIST_DIALOG_TAG = "LIST_DIALOG_TAG"
        /**
         * Single shared slot for the progress dialog these helpers currently own.
         * showMaterialProgressDialog and showProgressBarDialog fill it, dismissProgressDialog
         * empties it, and handleProgress and showLoadingDialog read it to decide whether to update
         * or replace.
         */
        private var progressDialog: MaterialDialog? = null
        /**
         * Lock on the progress slot, exposed to Java as a plain field. While it is false,
         * dismissProgressDialog does nothing and showProgressBarDialog keeps an existing dialog.
         * showMaterialProgressDialog also refuses to show any dialog other than the one already
         * held.
         */
        @JvmField var canDismissProgressDialog = true
        /**
         * Delay in milliseconds between confirming the unpair dialog and starting the unpair.
         * UnpairDialogCallback reads it.
         */
        private var UNPAIR_APP_DELAY = 300
        /**
         * Pending unpair timer, kept so that a second confirmation can dispose the first timer
         * before starting a new one.
         */
        private var unpairAppDisposable: Disposable? = null

        /**
         * Moves the shared progress-bar dialog to the fraction value of its maximum and can also
         * rewrite its text with the rounded percentage. Does nothing unless a progress dialog is
         * stored and showing. When the bar reaches its maximum, the activity's
         * handleProgressComplete runs. This check happens on every call, so each later call at the
         * maximum triggers it again.
         */
        @JvmStatic
        fun handleProgress(activity: BaseActivityInterface, value: Double, updateLabel: Boolean) {
            var progress = value
            // Local copy of the mutable companion property. Kotlin can smart-cast it to non-null,
            // and every later step works on the same dialog even if the field is reassigned
            // meanwhile.
            val progressDialog = progressDialog
            if (progressDialog == null || !progressDialog.isShowing()) {
                return
            }
            val currentMaxProgress = progressDialog.getMaxProgress()
            // Converts the fraction to bar units. With maximum 100, a value of 0.75 gives 75. A
            // value of 0.996 gives 99.6, which rounds up to 100 and already counts as complete in
            // the check below.
            val progressValue = (currentMaxProgress * progress).roundToInt()
            progressDialog.setProgress(progressValue)
            if (updateLabel) {
                val format = AppHolder.getString(R.string.DownloadingFile)
                // The label scales the same fraction to percent. For example, 0.75 becomes 75,
                // which is inserted into the DownloadingFile format string.
                progress *= 100.0
                val percentage = progress.roundToInt()
                val label = String.format(format, percentage)
                progressDialog.setContent(label)
            }
            // Compares the values read back from the dialog, not the computed progressValue, so
            // completion depends on what the dialog holds after setProgress.
            if (progressDialog.getCurrentProgress() == progressDialog.getMaxProgress()) {
                activity.handleProgressComplete()
            }
        }

        /**
         * Shows a determinate progress-bar dialog with the given text in the current activity and
         * stores it as the shared progress dialog. The cancel listener runs when the dialog is
         * cancelled. Nothing happens when there is no current activity.
         */
        @JvmStatic
        fun showProgressBarDialog(message: String, cancelButtonListener: DialogInterface.OnCancelListener) {
            val context = AppHolder.getCurrentActivity() ?: return
            // While the slot is locked and already holds a dialog, that dialog stays and the call
            // is ignored.
            if (!canDismissProgressDialog && progressDialog != null) {
                return
            }
            // progress(false, 100, false) makes the bar determinate with a maximum of 100.
            // handleProgress scales against this maximum.
            progressDialog = MaterialDialog.Builder(context)
                    .content(message)
                    .progress(false, 100, false)
                    .build()
            progressDialog?.let {
                it.setOnCancelListener(cancelButtonListener)
                showMaterialProgressDialog(it)
            }
        }

        /**
         * Shows an intermediate progress dialog, with its progress indicator flag off, as the
         * shared progress dialog. Back and outside touches cannot cancel it, so only a direct
         * cancel() call reaches the attached listener.
         */
        @JvmStatic
        fun showProgressDialog(title: String?, message: String, cancelButtonListener: DialogInterface.OnCancelListener) {
            val dialog = getExtendedProgressDialog(title, message, false)
            dialog.setCancelable(false)
            dialog.setCanceledOnTouchOutside(false)
            dialog.setOnCancelListener(cancelButtonListener)

            showMaterialProgressDialog(dialog)
        }

        /**
         * Shows the onboarding dialog at the bottom of the screen over a transparent window
         * background. FLAG_NOT_TOUCH_MODAL passes touches outside the dialog's window to the
         * windows behind it. Returns null when the context is null, when the dialog cannot be
         * created, or when it has no window; in that last case it is not shown.
         */
        @JvmStatic
        fun showOnboarding(context: Context?): OnboardingDialog? {
            context?.run {
                OnboardingDialog.create(this)?.also { dialog ->
                    val window = dialog.window ?: return null
                    window.addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL)
                    window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                    val wlp = window.attributes
                    // The attributes object is changed and then assigned back to the window. The
                    // assignment is what applies the new gravity.
                    wlp.gravity = Gravity.BOTTOM
                    window.attributes = wlp
                    show(dialog)
                    return dialog
                }
            }
            return null
        }

        /**
         * Creates an intermediate progress dialog without showing it. showProgressIndicator is
         * passed on unchanged: false from showProgressDialog and true from showLoadingDialog.
         */
        private fun getExtendedProgressDialog(title: String?, message: String, showProgressIndicator: Boolean): MaterialDialog {
            val dialog = IntermediateProgressDialog.create(title, message)
            dialog.showProgress(showProgressIndicator)
            return dialog
        }

        /**
         * Same rules as showProgressDialog, but uses a FakeProgressDialog whose cancel action is a
         * click listener handed to the dialog. The shown dialog is returned to the caller.
         */
        @JvmStatic
        fun showFakeProgressDialog(message: String, cancelListener: View.OnClickListener): FakeProgressDialog {
            val dialog = FakeProgressDialog.create(message, cancelListener)
            dialog.setCancelable(false)
            dialog.setCanceledOnTouchOutside(false)

            showMaterialProgressDialog(dialog)
            return dialog
        }

        /**
         * Only creates the dialog and leaves showing it to the caller, unlike the show helpers
         * around it.
         */
        @JvmStatic
        fun createThirdPartyGTCAcceptDialog(listener: ThirdPartyGTCAcceptDialog.ThirdPartyGTCAcceptDialogListener): ThirdPartyGTCAcceptDialog {
            return ThirdPartyGTCAcceptDialog.create(listener)
        }

        @JvmStatic
        fun showUpdateAppDialog(listener: AcceptListener) {
            show(AppUpdateDialog.create(listener))
        }

        /**
         * Warns that password change is disabled. The internetbox_uri string is inserted into the
         * message, and that same text is turned into a water_blue link whose PasswordLinkSpan
         * opens the URI. Link behaviour is enabled on the description only when a dialog is
         * returned.
         */
        @JvmStatic
        fun showPasswordChangeDisabledDialog(listener: View.OnClickListener) {
            val format = AppHolder.getString(R.string.PleaseActivatePasswordRecovery)
            val ibLivebox = AppHolder.getString(R.string.internetbox_uri)
            val message = CharSequenceUtils.applyLinkToText(String.format(format, ibLivebox), ibLivebox, ibLivebox, R.color.water_blue, PasswordLinkSpan(ibLivebox))
            val dialog = showWarningDialog(R.string.FunctionDisabled, WarningDialogContent.IconType.NONE, message, R.string.txtDone, 0, listener)
            if (dialog != null) {
                dialog.enableLinkBehaviourForDescription()
            }
        }

        @JvmStatic
        fun showAcceptSurveillanceToRecordVideoDialog(listener: AcceptListener) {
            show(AcceptSurveillanceToRecordVideoDialog.create(listener))
        }

        @JvmStatic
        fun showFailedToCopyContactsDialog(maxContactsCount: Int, toUnselectCount: Int) {
            show(FailedToCopyContactsDialog.create(maxContactsCount, toUnselectCount))
        }

        /**
         * The three migration helpers share one listener type. They differ only in which dialog
         * they create and show.
         */
        @JvmStatic
        fun showMigrationDialog(listener: MigrationDialog.MigrationDialogListener) {
            show(MigrationDialog.create(listener))
        }

        @JvmStatic
        fun showMigrationLoadingDialog(listener: MigrationDialog.MigrationDialogListener) {
            show(MigrationLoadingDialog.create(listener))
        }

        @JvmStatic
        fun showMigrationCredentialDialog(listener: MigrationDialog.MigrationDialogListener) {
            show(MigrationCredentialDialog.create(listener))
        }

        /**
         * Acts only while the current activity is active and leaves the display to that activity's
         * own showHAEngineIssueDialog. The cast requires a BaseActivity; any other activity type
         * makes it throw.
         */
        @JvmStatic
        fun showHAEngineIssueDialog() {
            if (AppHolder.isCurrentActivityActive()) {
                (AppHolder.getCurrentActivity() as BaseActivity?)?.let {
                    HAEngineIssueDialog.create(R.string.HAEngineProblemOccured)
                    it.showHAEngineIssueDialog()
                }
            }
        }

        /**
         * Goes through showMaterialDialogDismissingOthers, so the current activity's
         * showDialogAndDismissOthers decides how the reminder is shown.
         */
        @JvmStatic
        fun showReminderDialog(listener: ReminderDialogListener) {
            showMaterialDialogDismissingOthers(ReminderDialog.create(listener))
        }

        /**
         * Installs materialDialog as the shared progress dialog and shows it.
         * dismissProgressDialog runs first, so with the lock open the slot is emptied and the new
         * dialog takes it. With the lock closed the slot keeps its dialog. If that is this same
         * dialog it is shown; otherwise the call returns without showing anything.
         */
        private fun showMaterialProgressDialog(materialDialog: MaterialDialog) {
            dismissProgressDialog()
            if (progressDialog != null && progressDialog !== materialDialog) {
                return
            }
            progressDialog = materialDialog
            show(materialDialog)
        }

        /**
         * Passes straight to the imported show helper; a null dialog is passed on as well.
         */
        @JvmStatic
        fun showMaterialDialog(materialDialog: MaterialDialog?) {
            show(materialDialog)
        }

        /**
         * Creates, without showing, a ListDialog that back cannot cancel. It is styled by
         * getMaterialDialogBuilder, tagged with the caller's tag, and wired to listener.
         */
        @JvmStatic
        fun getExtendedListDialog(args: Bundle, listener: MaterialDialogListener, tag: String): MaterialDialog {
            val builder = getMaterialDialogBuilder()
                    .cancelable(false)
            builder.tag(tag)
            val dialog = ListDialog.create(builder, args)
            dialog.setListener(listener)
            return dialog
        }

        /**
         * Shows an edit text dialog whose content is checked against the given validation pattern.
         */
        @JvmStatic
        fun showValidationDialog(title: String, shortDescription: String, longDescription: String,
                                 editTextContent: String, validationPattern: String, validationErrorMsg: String,
                                 listener: EditTextDialog.EditTextDialogListener, tag: String) {
            // All texts and the validation pattern travel in the bundle under fixed string keys.
            // TITLE and EDIT_TEXT are the same key names the other edit text helpers in this class
            // use.
            val args = Bundle()
            args.putString("TITLE", title)
            args.putString("SHORT_DESCR", shortDescription)
            args.putString("LONG_DESCR", longDescription)
            args.putString("EDIT_TEXT", editTextContent)
            args.putString("VALIDATION_PATTERN", validationPattern)
            args.putString("VALIDATION_ERROR_MESSAGE", validationErrorMsg)

            // This can be null when the builder or the dialog cannot be made. The null is still
            // passed on to showMaterialDialogDismissingOthers.
            val dialog = getMaterialValidatingEditTextDialog(args, listener, tag)
            showMaterialDialogDismissingOthers(dialog)
        }

        /**
         * Asks for input in an edit text dialog with an OK button, but only while the current
         * activity is active. Touching the dialog outside its input fields and buttons hides the
         * keyboard. The !! calls throw a NullPointerException if the builder or the dialog cannot
         * be created.
         */
        @JvmStatic
        fun showPasswordDialog(title: String, listener: EditTextDialog.EditTextDialogListener) {
            if (AppHolder.isCurrentActivityActive()) {
                val args = Bundle()
                args.putString("TITLE", title)

                val builder = EditTextDialog.fillBuilder(args)
                builder!!.positiveText(R.string.OK)
                val dialog = EditTextDialog.create(builder, args)
                dialog!!.setListener(listener)

                val view = dialog.view
                setIsStickyKeyboardEnabled(view, false)

                showMaterialDialogDismissingOthers(dialog)
            }
        }

        /**
         * Shows an edit text dialog prefilled with the default value.
         */
        @JvmStatic
        fun showInformationInputDialog(title: String, defaultValue: String?, listener: EditTextDialog.EditTextDialogListener, shouldOpenKeyboard: Boolean) {
            // Works like showPasswordDialog, but prefills defaultValue, which may be null, and
            // passes dialogShouldOpenKeyboard to the dialog. No OK label is set and no
            // keyboard-hiding touch listener is installed here.
            if (AppHolder.isCurrentActivityActive()) {
                val args = Bundle()
                args.putString("TITLE", title)
                args.putString("EDIT_TEXT", defaultValue)
                args.putBoolean("dialogShouldOpenKeyboard", shouldOpenKeyboard)

                val builder = EditTextDialog.fillBuilder(args)
                val dialog = EditTextDialog.create(builder, args)
                dialog!!.setListener(listener)
                showMaterialDialogDismissingOthers(dialog)
            }
        }

        /**
         * Builds the validating edit text dialog, tags it, attaches the listener and installs the
         * keyboard-hiding touch listener on its view. Returns null if either the builder or the
         * dialog cannot be created.
         */
        private fun getMaterialValidatingEditTextDialog(args: Bundle,
                                                        listener: EditTextDialog.EditTextDialogListener, tag: String): MaterialDialog? {
            val builder = ValidatingEditTextDialog.fillBuilder(args) ?: return null

            builder.tag(tag)
            val materialDialog = ValidatingEditTextDialog.create(builder, args) ?: return null

            materialDialog.setListener(listener)

            val view = materialDialog.view
            setIsStickyKeyboardEnabled(view, false)

            return materialDialog
        }

        /**
         * Shows a two-choice dialog in the current activity and returns it. Returns null when no
         * activity is active or available. Null labels and texts go into the bundle as they are.
         */
        @JvmStatic
        fun showChoiceDialog(
                title: String?,
                message: String?,
                positiveLabel: String?,
                negativeLabel: String?,
                tag: String?,
                listener: ChoiceDialog.ChoiceDialogListener?
        ): MaterialDialog? {
            if (!AppHolder.isCurrentActivityActive()) {
                return null
            }
            val args = Bundle().apply {
                putString("TITLE", title)
                putString("MESSAGE", message)
                putString("POSITIVE_LABEL", positiveLabel)
                putString("NEGATIVE_LABEL", negativeLabel)
            }
            // Uses a plain MaterialDialog.Builder, unlike getMaterialDialogBuilder. It applies no
            // app typefaces and no outside-touch setting, and it does not wait for an activity to
            // be emitted.
            val builder = AppHolder.getCurrentActivity()?.let { MaterialDialog.Builder(it) } ?: return null

            builder.tag(tag)
            val dialog = ChoiceDialog.create(builder, args)
            dialog.setListener(listener)
            showMaterialDialogDismissingOthers(dialog)

            return dialog
        }

        /**
         * Hands the dialog to the current BaseActivity, whose showDialogAndDismissOthers takes
         * over. The call is ignored when no activity is active. The cast throws if the current
         * activity is not a BaseActivity.
         */
        @JvmStatic
        fun showMaterialDialogDismissingOthers(dialogToShow: MaterialDialog?) {
            if (AppHolder.isCurrentActivityActive()) {
                (AppHolder.getCurrentActivity() as BaseActivity?)?.showDialogAndDismissOthers(dialogToShow)
            }
        }

        /**
         * Asks the current BaseActivity to dismiss its dialogs. The same active-activity and cast
         * rules apply as in showMaterialDialogDismissingOthers.
         */
        @JvmStatic
        fun dismissAllDialogs() {
            if (AppHolder.isCurrentActivityActive()) {
                (AppHolder.getCurrentActivity() as BaseActivity?)?.dismissDialogs()
            }
        }

        /**
         * Shows the ringtone list preselected at the app's stored ringtone index and hands the
         * app's audio controller to the dialog. The !! calls throw if there is no app instance or
         * no dialog.
         */
        @JvmStatic
        fun showMaterialVoipRingtonesListDialog(title: String, description: String, listener: MaterialDialogListener) {
            val selectedRingtoneIndex = IBAppHolder.getApp()!!.selectedRingtoneIndex
            val audioController = IBAppHolder.getApp()!!.audioController

            val args = Bundle()
            args.putString("TITLE", title)
            args.putString("DESCR", description)
            args.putInt("SELECTED", selectedRingtoneIndex)

            val builder = getMaterialDialogBuilder()
                    .cancelable(false)
            val dialog = VoipRingtonesListDialogMD.create(builder, args)
            dialog!!.setAudioController(audioController)
            dialog.setListener(listener)

            showMaterialDialogDismissingOthers(dialog)
        }

        /**
         * Shows a single-choice list under LIST_DIALOG_TAG with selectedItem preselected, passed
         * as SELECTED. The builder makes the dialog non-cancelable, so back does not close it.
         */
        @JvmStatic
        fun showMaterialListDialog(title: String, description: String, selectedItem: Int, items: Array<String>, listener: MaterialDialogListener) {
            val builder = getMaterialDialogBuilder()
                    .cancelable(false)
            builder.tag(LIST_DIALOG_TAG)

            val args = Bundle()
            args.putString("TITLE", title)
            args.putString("DESCR", description)
            args.putInt("SELECTED", selectedItem)
            args.putStringArray("LIST", items)

            val dialog = ListDialog.create(builder, args)
            dialog.setListener(listener)
            showMaterialDialogDismissingOthers(dialog)
        }

        /**
         * Builds, without showing, a dialog whose body is the inflated layout and whose buttons
         * are views inside that layout. btnIds and listeners are paired by index, so listener i
         * handles clicks on the view with id btnIds[i]. Returns null if there is no layout
         * inflater or no dialog.
         */
        @JvmStatic
        fun createCustomDialog(titleId: Int, layoutId: Int, btnIds: IntArray, listeners: Array<SimpleDialogListener>): Dialog? {
            val builder = getMaterialDialogBuilder()
            builder.title(titleId)

            //inflate the layout to be used as custom view.
            val inflator = AppHolder.getLayoutInflater() ?: return null

            //Cast the result to LinearLayout
            val layout = inflator.inflate(layoutId, null) as LinearLayout
            // The layout root must be a LinearLayout, or the cast above throws. The layout is
            // inflated without a parent and then set as the custom view.
            setMaterialDialogCustomView(builder, layout)

            val dialog = builder.build() ?: return null

            val length = listeners.size
            var i = 0
            // Each listener receives the dialog before it is attached, so its click can act on
            // that dialog. btnIds needs at least as many entries as listeners, and each id must
            // exist in the layout; otherwise the index access or the call on the missing view
            // throws.
            while (i < length) {
                listeners[i].setDialog(dialog)
                //Find the control view by id, and register the click listener
                layout.findViewById<View>(btnIds[i]).setOnClickListener(listeners[i])
                i++
            }

            return dialog
        }

        /**
         * Passes straight to the imported dismiss helper.
         */
        @JvmStatic
        fun dismissMaterialDialog(dialog: MaterialDialog?) {
            dismiss(dialog)
        }

        /**
         * Chooses the negative button: when withNo is false the cancel id becomes 0, which leaves
         * it out. For example, withNo true with cancelButtonId R.string.No gives OK plus No, while
         * withNo false gives OK alone.
         */
        @JvmStatic
        fun createConfirmationDialog(title: String, message: String, okButtonId: Int, cancelButtonId: Int?, buttonListener: MaterialDialog.ButtonCallback, withNo: Boolean): MaterialDialog {
            return createConfirmationDialog(title, message, buttonListener, okButtonId, if (withNo) cancelButtonId else 0)
        }

        /**
         * Despite its create name, this shows the dialog at once and returns it. Accepting opens
         * the app's store page through CreateWrongVersionDialogListener. The cancel button,
         * UpdateLater, has no listener and dismisses the dialog.
         */
        @JvmStatic
        fun createWrongVersionDialog(): MaterialDialog? {
            val content = WarningDialogContent.builder()
                    .headerResId(R.string.featureNotSupportedTitle)
                    .headerIcon(WarningDialogContent.IconType.WARNING)
                    .description(AppHolder.getString(R.string.featureNotSupportedDescription))
                    .firstAcceptButton(AppHolder.getString(R.string.UpdateNow))
                    .cancelButtonId(R.string.UpdateLater)
                    .dismissOnCancel(true)
                    .analyticsFirstAcceptBtnId(R.string.analytics_Close)
                    .dismissOnAccept(true)
                    .firstAcceptButtonOnClickListener(CreateWrongVersionDialogListener)

            val dialog = WarningDialog.create(content.build())!!
            dialog.show()
            return dialog
        }

        /**
         * Shown immediately. Both buttons dismiss the dialog and each calls its own listener.
         */
        @JvmStatic
        fun showMobileDataUsageDialog(acceptButtonListener: View.OnClickListener, cancelButtonListener: View.OnClickListener): MaterialDialog? {
            val content = WarningDialogContent.builder()
                    .headerResId(R.string.MobileDataUsageTitle)
                    .headerIcon(WarningDialogContent.IconType.WARNING)
                    .description(AppHolder.getString(R.string.MobileDataUsageDescription))
                    .firstAcceptButton(AppHolder.getString(R.string.AcceptAndActivate))
                    .cancelButtonId(R.string.Cancel)
                    .dismissOnCancel(true)
                    .dismissOnAccept(true)
                    .firstAcceptButtonOnClickListener(acceptButtonListener)
                    .cancelButtonOnClickListener(cancelButtonListener)
            val dialog = WarningDialog.create(content.build())!!
            dialog.show()
            return dialog
        }

        /**
         * Core confirmation builder that the other overloads reach. It starts from
         * getAlertDialogBuilder, so a null title or message is skipped and the OK text comes from
         * okButtonId. A null cancelListener leaves cancellation without a listener, and a null or
         * 0 cancelButtonId leaves out the negative button. The !! throws if build returns null.
         */
        @JvmStatic
        fun createConfirmationDialog(title: String?, message: String?, buttonListener: MaterialDialog.ButtonCallback,
                                     okButtonId: Int, cancelListener: DialogInterface.OnCancelListener?, cancelButtonId: Int?): MaterialDialog {
            val builder = getAlertDialogBuilder(title, message, okButtonId)

            // Set after getAlertDialogBuilder installed CancelListener, so this callback replaces
            // it as the dialog's button callback.
            builder.callback(buttonListener)

            if (cancelListener != null) {
                builder.cancelListener(cancelListener)
            }

            if (cancelButtonId != null && cancelButtonId != 0) {
                builder.negativeText(cancelButtonId)
            }

            return builder.build()!!
        }

        /**
         * Yes/No variant built from resource ids. When withNo is false it passes 0 as the cancel
         * id, so only Yes appears; when withNo is true, No is added.
         */
        @JvmStatic
        fun createConfirmationDialog(titleId: Int?, messageId: Int?, buttonListener: MaterialDialog.ButtonCallback, withNo: Boolean = false): MaterialDialog? {
            return createConfirmationDialog(titleId, messageId, buttonListener, R.string.Yes, if (withNo) R.string.No else 0)
        }

        /**
         * Title can be null.
         *
         * @param cancelButtonId If 0 or null, only OK button is shown.
         */
        @JvmStatic
        fun createConfirmationDialog(title: String?, message: String, buttonListener: MaterialDialog.ButtonCallback, okButtonId: Int, cancelButtonId: Int?): MaterialDialog {
            // String variant without a cancel listener; it forwards null in that position.
            return createConfirmationDialog(title, message, buttonListener, okButtonId, null, cancelButtonId)
        }

        /**
         * Title and message can be null.
         *
         * @param cancelButtonId If 0 or null, only OK button is shown.
         */
        @JvmStatic
        fun createConfirmationDialog(titleId: Int?, messageId: Int?, buttonListener: MaterialDialog.ButtonCallback, okButtonId: Int, cancelButtonId: Int?): MaterialDialog? {
            // Resource-id variant without a cancel listener.
            return createConfirmationDialog(titleId, messageId, buttonListener, okButtonId, null, cancelButtonId)
        }

        /**
         * Title and message can be null.
         *
         * @param cancelButtonId If 0 or null, only OK button is shown.
         */
        @JvmStatic
        fun createConfirmationDialog(titleId: Int?, messageId: Int?, buttonListener: MaterialDialog.ButtonCallback, okButtonId: Int, cancelListener: DialogInterface.OnCancelListener?, cancelButtonId: Int?): MaterialDialog? {
            // Turns ids into strings with the application context from AppHolder. A null id gives
            // null text, which the String overload then skips.
            val context = AppHolder.getContext()
            val title = if (titleId != null) context.getString(titleId) else null
            val message = if (messageId != null) context.getString(messageId) else null

            return createConfirmationDialog(title, message, buttonListener, okButtonId, cancelListener, cancelButtonId)
        }

        /**
         * Shows a BaseDialogFragment under tag, using the current activity's framework fragment
         * manager. Does nothing when no activity is active. Any Throwable from the show is logged
         * as a warning instead of propagating to the caller.
         */
        @JvmStatic
        fun showDialogFragment(dialog: BaseDialogFragment?, tag: String) {
            try {
                if (AppHolder.isCurrentActivityActive()) {
                    AppHolder.getCurrentActivity()?.let {
                        val fragmentManager = it.fragmentManager
                        show(dialog, fragmentManager, tag)
                    }
                }
            } catch (t: Throwable) {
                Log.w(TAG, t)
            }
        }

        /**
         * One-button alert styled by getMaterialDialogBuilder, shown only while an activity is
         * active. A null title or message is left out. Without a callback, CancelListener is used,
         * so a positive click dismisses the dialog.
         */
        @JvmStatic
        fun showAlertDialog(title: String?, message: String?, buttonText: String, buttonCallback: MaterialDialog.ButtonCallback?) {
            if (!AppHolder.isCurrentActivityActive()) {
                return
            }

            val builder = getMaterialDialogBuilder()
            if (title != null) {
                builder.title(title)
            }
            if (message != null) {
                builder.content(message)
            }
            builder.positiveText(buttonText)
            builder.callback(buttonCallback ?: CancelListener())
            showMaterialDialog(builder.build())
        }

        /**
         * Same as the ButtonCallback variant, but the SingleButtonCallback is attached through
         * onPositive. When it is null, no handler is attached at all.
         */
        @JvmStatic
        fun showAlertDialog(title: String?, message: String?, buttonText: String, buttonCallback: MaterialDialog.SingleButtonCallback?) {
            if (AppHolder.isCurrentActivityActive()) {
                val builder = getMaterialDialogBuilder()
                if (title != null) {
                    builder.title(title)
                }
                if (message != null) {
                    builder.content(message)
                }
                builder.positiveText(buttonText)
                if (buttonCallback != null) {
                    builder.onPositive(buttonCallback)
                }
                showMaterialDialog(builder.build())
            }
        }

        /**
         * Builds an alert that uses okButtonTextId as its positive text. okButtonListener replaces
         * the default CancelListener only when it is non-null.
         */
        @JvmStatic
        fun createAlertDialog(titleId: Int?, messageId: Int?, okButtonTextId: Int, okButtonListener: MaterialDialog.ButtonCallback?): MaterialDialog? {
            val builder = getAlertDialogBuilder(titleId, messageId, okButtonTextId)
            builder.positiveText(okButtonTextId)
            if (okButtonListener != null) {
                builder.callback(okButtonListener)
            }
            return builder.build()
        }

        /**
         * Resolves to the (String?, String, ButtonCallback?) overload with a null callback. The
         * result is an OK button whose click dismisses the dialog through CancelListener.
         */
        @JvmStatic
        fun showAlertDialog(message: String) {
            showAlertDialog(null, message, null)
        }

        /**
         * Same overload, but the caller's callback takes the place of CancelListener.
         */
        @JvmStatic
        fun showAlertDialog(message: String, buttonCallback: MaterialDialog.ButtonCallback) {
            showAlertDialog(null, message, buttonCallback)
        }

        /**
         * Does nothing at all when buttonCallback is null. Otherwise it shows an OK alert without
         * a title.
         */
        @JvmStatic
        fun showAlertDialog(message: String, buttonCallback: MaterialDialog.SingleButtonCallback?) {
            if (buttonCallback != null) {
                showAlertDialogSingleButton(null, message, buttonCallback)
            }
        }

        /**
         * Shows an OK alert from resource ids. setBackButtonCancelable decides whether back
         * cancels it; closing by an outside touch stays disabled from getMaterialDialogBuilder.
         */
        @JvmStatic
        fun showAlertDialog(titleId: Int?, messageId: Int?, setBackButtonCancelable: Boolean = true) {
            val dialog = createAlertDialog(titleId, messageId)
            dialog?.setCancelable(setBackButtonCancelable)

            show(dialog)
        }

        /**
         * Alert with the default OK label, taken from getAlertDialogBuilder's default parameter.
         */
        @JvmStatic
        fun createAlertDialog(titleId: Int?, messageId: Int?): MaterialDialog? {
            return getAlertDialogBuilder(titleId, messageId).build()
        }


        @JvmStatic
        fun createAlertDialog(titleId: Int?, messageId: Int?, okButtonTextId: Int): MaterialDialog {
            return getAlertDialogBuilder(titleId, messageId, okButtonTextId).build()
        }

        /**
         * The label is R.string.OK. A null callback falls back to CancelListener in the
         * four-argument overload.
         */
        @JvmStatic
        fun showAlertDialog(title: String?, message: String,
                            buttonCallback: MaterialDialog.ButtonCallback? = null) {
            showAlertDialog(title, message, AppHolder.getString(R.string.OK), buttonCallback)
        }

        /**
         * SingleButtonCallback twin of the overload above, also labelled OK.
         */
        private fun showAlertDialogSingleButton(title: String?, message: String,
                                                buttonCallback: MaterialDialog.SingleButtonCallback?) {
            showAlertDialog(title, message, AppHolder.getString(R.string.OK), buttonCallback)
        }

        /**
         * Returns an unbuilt builder with a title and only a negative button. The callback handles
         * that button, and the caller adds the content and builds.
         */
        @JvmStatic
        fun getCustomDialogBuilder(titleId: Int, buttonTextId: Int, buttonListener: MaterialDialog.ButtonCallback): MaterialDialog.Builder {
            val builder = getMaterialDialogBuilder()
            builder.title(titleId)
            builder.negativeText(buttonTextId)
            builder.callback(buttonListener)
            return builder
        }

        /**
         * Base of the alert and confirmation helpers. It takes the styled builder, adds the title
         * and content when given, labels the positive button with okButtonTextId, and sets
         * CancelListener as the callback, which callers may replace by setting a callback again.
         */
        private fun getAlertDialogBuilder(title: String?, message: String?, okButtonTextId: Int): MaterialDialog.Builder {
            val builder = getMaterialDialogBuilder()
            if (title != null) {
                builder.title(title)
            }
            if (message != null) {
                builder.content(message)
            }
            builder.positiveText(okButtonTextId)
            builder.callback(CancelListener())
            return builder
        }

        /**
         * Title and message resource ids can be null.
         */
        private fun getAlertDialogBuilder(titleId: Int?, messageId: Int?,
                                          okButtonTextId: Int = R.string.OK): MaterialDialog.Builder {
            // Resolves the resource ids here so the String overload above does the building.
            // R.string.OK is the default label.
            val context = AppHolder.getContext()
            val title = if (titleId != null) context.getString(titleId) else null
            val message = if (messageId != null) context.getString(messageId) else null

            return getAlertDialogBuilder(title, message, okButtonTextId)
        }

        /**
         * Creates a builder for whichever activity AppHolder.observeCurrentActivity emits first,
         * with the bold font for titles and the semilight one for content. blockingFirst blocks
         * the calling thread until an activity is emitted. Dialogs from this builder do not close
         * on an outside touch.
         */
        @JvmStatic
        fun getMaterialDialogBuilder(): MaterialDialog.Builder {
            val context = AppHolder.observeCurrentActivity().blockingFirst()
            val builder = MaterialDialog.Builder(context)

            val titleFont = TypefaceUtils.getTypeface(R.font.the_sans_b7_bold)
            val contentFont = TypefaceUtils.getTypeface(R.font.the_sans_b4_semilight)

            builder.typeface(titleFont, contentFont)
            builder.canceledOnTouchOutside(false)

            return builder
        }

        /**
         * false keeps MaterialDialog from wrapping the view in a scroll view.
         */
        private fun setMaterialDialogCustomView(builder: MaterialDialog.Builder, customView: View) {
            builder.customView(customView, false)
        }

        /**
         * Inflates layoutId, puts the coloured drawable from Utils into the ImageView with
         * imageId, and sets the layout as the builder's custom view. Returns without changes if no
         * inflater is available. The root must be a LinearLayout and imageId must be an ImageView,
         * or a cast throws.
         */
        @JvmStatic
        fun setMaterialDialogCustomViewWithColoredDrawable(builder: MaterialDialog.Builder, layoutId: Int, imageId: Int, drawableId: Int) {
            val inflater = AppHolder.getLayoutInflater() ?: return
            val layout = inflater.inflate(layoutId, null) as LinearLayout
            (layout.findViewById<View>(imageId) as ImageView).setImageDrawable(Utils.getColoredDrawable(drawableId))

            builder.customView(layout, false)
        }

        /**
         * Shows the shared loading dialog or updates it in place. An IntermediateProgressDialog
         * that is already showing for the same activity stays, with the new message and cancel
         * settings. Otherwise the held dialog is dismissed and a new indeterminate one is created,
         * but only if an activity is active and the slot is empty afterwards.
         */
        @JvmStatic
        fun showLoadingDialog(message: String, goBackOnDismiss: Boolean, cancelable: Boolean = true) {
            val activity = AppHolder.getCurrentActivity() as BaseActivity?
            val isCurrentActivityActive = AppHolder.isCurrentActivityActive()
            // The context check uses identity, so a loading dialog left over from an earlier
            // activity is not reused, even while it is showing.
            if (isCurrentActivityActive && progressDialog is IntermediateProgressDialog && progressDialog != null &&
                    progressDialog?.isShowing == true && progressDialog?.builder?.context === activity) {
                progressDialog?.run {
                    setCancelable(cancelable)
                }
                (progressDialog as? IntermediateProgressDialog)?.setMessage(message!!)
                // Reapplies cancelability and, when cancelable, installs a new cancel listener for
                // the current goBackOnDismiss.
                setLoadingDialogCancelBehaviour(goBackOnDismiss, cancelable, activity)
            } else {
                // Any other kind of progress dialog, such as a progress bar or fake progress, is
                // replaced. The replacement only happens while the current activity is active and
                // the current dialog could be dismissed.
                dismissProgressDialog()

                // With the lock closed and an empty slot, a dialog is still created.
                // showMaterialProgressDialog then finds that same dialog in the slot and shows it.
                if (isCurrentActivityActive && progressDialog == null) {
                    progressDialog = getExtendedProgressDialog(null, message, true)
                    setLoadingDialogCancelBehaviour(goBackOnDismiss, cancelable, activity)
                    showMaterialProgressDialog(progressDialog!!)
                }
            }
        }

        /**
         * Applies the cancel rules to the shared dialog. Back cancels it only when cancelable, an
         * outside touch never does, and a cancel listener is set only when cancelable.
         */
        private fun setLoadingDialogCancelBehaviour(goBackOnDismiss: Boolean, cancelable: Boolean, activity: BaseActivity?) {
            progressDialog?.apply {
                setCancelable(cancelable)
                setCanceledOnTouchOutside(false)
                if (cancelable) {
                    setOnCancelListener(LoadingDialogCancelListener(cancelable, goBackOnDismiss, activity))
                }
            }
        }

        /**
         * Dismisses and forgets the shared progress dialog unless the lock is closed. With the
         * lock closed the call does nothing, and both the dialog and the slot stay as they were.
         */
        @JvmStatic
        fun dismissProgressDialog() {
            if (!canDismissProgressDialog) {
                return
            }

            if (progressDialog != null) {
                dismissMaterialDialog(progressDialog)
            }

            // The slot is cleared even when it was already empty, so the show paths can test it
            // for null right afterwards.
            progressDialog = null
        }

        /**
         * Uses the generic R.string.Loading text.
         */
        @JvmStatic
        fun showLoadingDialog() {
            showLoadingDialog(AppHolder.getString(R.string.Loading))
        }

        /**
         * goBackOnDismiss is true but cancelable is false. Trace:
         * setLoadingDialogCancelBehaviour(true, false, …) calls setCancelable(false) and installs
         * no LoadingDialogCancelListener, so the back flag has no effect here.
         */
        @JvmStatic
        fun showLoadingDialog(message: String) {
            showLoadingDialog(message, true, false)
        }

        @JvmStatic
        fun showNeverAskDialog() {
            showNeverAskDialog(true)
        }

        /**
         * Shows the PermissionOnNeverAsk message with a single OK button. Confirming dismisses the
         * dialog and, when finish is true, finishes the activity that was current when the dialog
         * was built.
         */
        @JvmStatic
        fun showNeverAskDialog(finish: Boolean = true) {
            val dialog = createAlertDialog(null, R.string.PermissionOnNeverAsk,
                    R.string.OK, NeverAskDialogCallback(finish, AppHolder.getCurrentActivity()))

            if (dialog != null) {
                showDialog(dialog)
            }
        }

        /**
         * Shows the message with OK and Cancel. OK calls proceed on the PermissionsDispatcher
         * request and Cancel calls cancel. Only these two buttons reach the request.
         */
        @JvmStatic
        fun askPermission(request: PermissionRequest, messageId: Int) {
            val message = AppHolder.getString(messageId)
            showDialog(createConfirmationDialog(null, message, AskPermissionCallback(request), R.string.OK, R.string.Cancel))
        }

        @JvmStatic
        fun showUnpairDialog() {
            showUnpairDialog(R.string.ConfirmDisconnect, R.string.Disconnect)
        }

        /**
         * Confirms the disconnect. Confirming starts the delayed unpair in UnpairDialogCallback.
         * The caller can swap the message and OK label ids; Cancel is fixed.
         */
        @JvmStatic
        fun showUnpairDialog(msgId: Int = R.string.ConfirmDisconnect, okId: Int = R.string.Disconnect) {
            val unpairDialog = createConfirmationDialog(null, msgId, UnpairDialogCallback(), okId, R.string.Cancel)

            if (unpairDialog != null) {
                showDialog(unpairDialog)
            }
        }

        /**
         * Called by the unpair timer. It starts the unpair on the app, and UnpairAppCallback then
         * closes the shared progress dialog whether the unpair succeeds or fails.
         */
        fun unpairAppAfterDelay() {
            IBAppHolder.getApp().unpairApp(UnpairAppCallback())
        }

        /**
         * Shows a notice in the current activity and returns it. Returns null when no activity is
         * active or the dialog cannot be made; that null is still passed to
         * showMaterialDialogDismissingOthers.
         */
        @JvmStatic
        fun showNoticeDialog(message: String, title: String, listener: NoticeDialog.NoticeDialogListener, cancelListener: DialogInterface.OnCancelListener?): MaterialDialog? {
            if (!AppHolder.isCurrentActivityActive()) {
                return null
            }

            val args = Bundle()
            args.putString("MESSAGE", message)
            args.putString("TITLE", title)

            val dialog = getMaterialNoticeDialog(args, listener, cancelListener)
            showMaterialDialogDismissingOthers(dialog)

            return dialog
        }

        private fun getMaterialNoticeDialog(args: Bundle, listener: NoticeDialog.NoticeDialogListener, cancelListener: DialogInterface.OnCancelListener?): MaterialDialog? {
            val builder = AppHolder.getCurrentActivity()?.let { MaterialDialog.Builder(it) } ?: return null

            // The dialog from showAPProgressDialog gets the same NOTICE_FRAGMENT tag.
            builder.tag("NOTICE_FRAGMENT")
            val materialDialog = NoticeDialog.create(builder, args) ?: return null
            materialDialog.setListener(listener)
            materialDialog.setCancelListener(cancelListener)

            return materialDialog
        }

        /**
         * Shows an APProgressDialog with its preloader time limit set to timeout and returns it.
         * Returns null when no activity is active. The builder is plain, so the app fonts are not
         * applied.
         */
        @JvmStatic
        fun showAPProgressDialog(timeout: Long): MaterialDialog? {
            if (!AppHolder.isCurrentActivityActive()) {
                return null
            }

            val activity = AppHolder.getCurrentActivity() ?: return null

            val builder = MaterialDialog.Builder(activity)
            builder.tag("NOTICE_FRAGMENT")
            val dialog = APProgressDialog.create(builder)
            dialog.setPreloaderMaxTimeout(timeout)
            showDialog(dialog)
            return dialog
        }

        /**
         * Shows the login dialog for the current activity and returns it. Arguments are created
         * only when passwordRecovery is false, and they carry PASS_CHNG_ENABLED false. When
         * passwordRecovery is true, the dialog is created with null arguments.
         */
        @JvmStatic
        fun showLoginDialog(passwordRecovery: Boolean, listener: LoginDialog.LoginDialogListener): MaterialDialog? {
            if (!AppHolder.isCurrentActivityActive()) {
                return null
            }

            var args: Bundle? = null
            if (!passwordRecovery) {
                args = Bundle()
                args.putBoolean("PASS_CHNG_ENABLED", false)
            }

            val activity = AppHolder.getCurrentActivity() ?: return null

            val builder = MaterialDialog.Builder(activity)
            builder.tag("LOGIN_FRAGMENT")
            val dialog = LoginDialog.create(builder, args)
            dialog.setListener(listener)
            showDialog(dialog)

            return dialog
        }

        /**
         * Sets or clears the keyboard touch listener on the view and, recursively, on its children.
         */
        @JvmStatic
        fun setIsStickyKeyboardEnabled(view: View, isEnabled: Boolean) {
            // Walks the view tree depth first. false installs a StickyKeyboardTouchListener that
            // hides the keyboard on touch, and true removes any touch listener. EditText and
            // MDButton views are left untouched either way. For example, a LinearLayout holding a
            // TextView and an EditText, called with false, gives the layout and the TextView the
            // listener but not the EditText.
            if (view is EditText || view is MDButton) {
                // Input fields and dialog buttons keep their own touch handling
            } else if (isEnabled) {
                view.setOnTouchListener(null)
            } else {
                view.setOnTouchListener(StickyKeyboardTouchListener())
            }

            // Children are visited even under a skipped view, so the rule covers the whole
            // subtree.
            if (view is ViewGroup) {
                val childCount = view.childCount
                for (i in 0 until childCount) {
                    setIsStickyKeyboardEnabled(view.getChildAt(i), isEnabled)
                }
            }
        }

        //===========================================================================
        //	INTERNET_BOX_NOT_FOUND dialog
        //===========================================================================

        @JvmStatic
        fun internetBoxNotFound() {
            // The shared progress dialog is dismissed first in every case. The error alert then
            // appears only when the app is not moved to the background, has a current context, and
            // isWifiReset is false.
            dismissProgressDialog()
            val app = IBAppHolder.getApp()
            if (!app.isMovedToBackground && app.currentContext != null) {
                if (!app.isWifiReset) {
                    val title = AppHolder.getString(R.string.error)
                    val message = AppHolder.getString(R.string.login_failed_not_found)
                    showAlertDialog(title, message, InternetBoxNotFoundCallback())
                }
            }
        }

        //===========================================================================
        //	EXPIRED SESSION
        //===========================================================================

        @JvmStatic
        fun showExpiredSessionNotice() {
            // Shows the session-expired warning with an OK button that dismisses it.
            // showAlertDialog skips it when no activity is active.
            val title = AppHolder.getString(R.string.warning)
            val message = AppHolder.getString(R.string.session_expired)

            showAlertDialog(title, message, ExpiredSessionNoticeCallback())
        }

        //===========================================================================
        //	WARNING DIALOG
        //===========================================================================
        @JvmStatic
        fun showWarningDialog(headerId: Int, iconType: IconType, descriptionId: Int, okButtonId: Int,
                              onOkButtonClickListener: View.OnClickListener?) {
            // Forwards 0 as cancelButtonId; the created dialog is not returned.
            showWarningDialog(headerId, iconType, descriptionId, okButtonId, 0, onOkButtonClickListener)
        }

        @JvmStatic
        fun showWarningDialog(headerId: Int, iconType: IconType, descriptionId: Int, okButtonId: Int,
                              cancelButtonId: Int, onOkButtonClickListener: View.OnClickListener?) {
            // Resolves the description id here so that the CharSequence overload can also take
            // styled text, such as the link in showPasswordChangeDisabledDialog.
            val description = AppHolder.getString(descriptionId)
            showWarningDialog(headerId, iconType, description, okButtonId, cancelButtonId, onOkButtonClickListener)
        }

        @JvmStatic
        fun showWarningDialog(headerId: Int, iconType: IconType,
                              description: CharSequence, okButtonId: Int, cancelButtonId: Int,
                              onOkButtonClickListener: View.OnClickListener?): WarningDialog? {
            // The OK id is resolved to text, while the header and cancel values stay ids, matching
            // this WarningDialogContent constructor.
            return showWarningDialog(WarningDialogContent(headerId, iconType, description, AppHolder.getString(okButtonId),
                    cancelButtonId, onOkButtonClickListener))
        }

        /**
         * Common end of the warning helpers: it creates and shows the dialog. The !! throws if
         * WarningDialog.create returns null, so a returned dialog is never null despite the
         * nullable type.
         */
        @JvmStatic
        fun showWarningDialog(warningDialogContent: WarningDialogContent): WarningDialog? {
            val dialog = WarningDialog.create(warningDialogContent)
            dialog!!.show()
            return dialog
        }

        /**
         * The accept button, labelled ShowPositioningTips, calls okBtnClickListener, and Ignore
         * calls cancelBtnClickListener.
         */
        @JvmStatic
        fun showWrongPositioningDialog(okBtnClickListener: View.OnClickListener,
                                       cancelBtnClickListener: View.OnClickListener): WarningDialog? {
            val dialog = WarningDialog.create(WarningDialogContent(
                    R.string.RepositionInternetboxPopupTitle,
                    WarningDialogContent.IconType.WARNING,
                    AppHolder.getString(R.string.RepositionInternetboxPopupDescription),
                    AppHolder.getString(R.string.ShowPositioningTips),
                    R.string.Ignore,
                    okBtnClickListener,
                    cancelBtnClickListener))
            dialog!!.show()
            return dialog
        }

        /**
         * Completion popup for the new-installation case. The analytics descriptions name the
         * accept and Done buttons, with 0 in the second position. After showing, the analytics
         * path is cleared and this popup becomes its first level, so later tracking starts from
         * here.
         */
        @JvmStatic
        fun showInstallationCompletedNewIBDialog(changeWLANSettingsListener: View.OnClickListener): WarningDialog? {
            val warningDialogContent = WarningDialogContent(
                    R.string.IBInstallationCompleteTitle,
                    WarningDialogContent.IconType.NONE,
                    AppHolder.getString(R.string.IBInstallationCompleteNewIBDescription),
                    AppHolder.getString(R.string.IBInstallationCompleteNewIBButton),
                    R.string.Done,
                    changeWLANSettingsListener)

            //Set analytics
            warningDialogContent.setAnalyticsDescriptions(
                    R.string.analytics_IBInstallStep_BtnOpenWLANSettings, 0,
                    R.string.analytics_IBInstallStep_BtnDone)

            val dialog = WarningDialog.create(warningDialogContent)
            dialog!!.show()

            //Analytics
            AnalyticsPathHelper.clearPathAndResetAppImmersion()
            AnalyticsPathHelper.addPopupLevel(R.string.analytics_IBInstallStep_PopupNewIB)

            return dialog
        }

        /**
         * Same flow as the new-installation popup, with the replace texts and analytics ids.
         */
        @JvmStatic
        fun showInstallationCompletedReplaceIBDialog(changeWLANSettingsListener: View.OnClickListener): WarningDialog? {
            val warningDialogContent = WarningDialogContent(
                    R.string.IBInstallationCompleteTitle,
                    WarningDialogContent.IconType.NONE,
                    AppHolder.getString(R.string.IBInstallationCompleteReplaceIBDescription),
                    AppHolder.getString(R.string.IBInstallationCompleteReplaceIBButton),
                    R.string.Done,
                    changeWLANSettingsListener)

            //Set analytics
            warningDialogContent.setAnalyticsDescriptions(
                    R.string.analytics_IBInstallStep_BtnGoToSpeedTest, 0,
                    R.string.analytics_IBInstallStep_BtnDone)

            val dialog = WarningDialog.create(warningDialogContent)
            dialog!!.show()

            //Analytics
            AnalyticsPathHelper.clearPathAndResetAppImmersion()
            AnalyticsPathHelper.addPopupLevel(R.string.analytics_IBInstallStep_PopupReplaceIB)

            return dialog
        }

        /**
         * The confirm button calls stopInstallationListener, and the resume button is created with
         * a null listener. The popup level is added on top of the existing analytics path, which
         * is not cleared here.
         */
        @JvmStatic
        fun showStopInstallationDialog(stopInstallationListener: View.OnClickListener): WarningDialog? {
            val warningDialogContent = WarningDialogContent(
                    R.string.IBInstallationStopTitle,
                    WarningDialogContent.IconType.WARNING,
                    AppHolder.getString(R.string.IBInstallationStopDescription),
                    AppHolder.getString(R.string.IBInstallationStopConfirmButton),
                    R.string.IBInstallationStopResumeInstallationButton,
                    stopInstallationListener,
                    null)

            //Set analytics
            warningDialogContent.setAnalyticsDescriptions(
                    R.string.analytics_IBInstallStep_BtnCancelInstallation, 0,
                    R.string.analytics_IBInstallStep_BtnResumeInstallation)

            val dialog = WarningDialog.create(warningDialogContent)
            dialog!!.show()

            //Analytics
            AnalyticsPathHelper.addPopupLevelAndTrackNavigation(R.string.analytics_IBInstallStep_PopupCancelInstallation)

            return dialog
        }

        /**
         * Informational popup whose Done button has a null listener.
         */
        @JvmStatic
        fun showYouhaveToConnectIBWifiDialog(): WarningDialog? {
            val dialog = WarningDialog.create(WarningDialogContent(
                    R.string.NotOnWLAN,
                    WarningDialogContent.IconType.GREEN_INFO,
                    AppHolder.getString(R.string.InternetBoxNotFoundDesc),
                    AppHolder.getString(R.string.Done),
                    null))
            dialog!!.show()
            return dialog
        }

        //region New Warning dialog design
        @JvmStatic
        fun showIkeaGatewayPairingFailedDialog(closeListener: View.OnClickListener): WarningDialog? {
            // The single Close button dismisses the dialog, calls closeListener and reports
            // analytics_Close.
            val content = WarningDialogContent.builder()
                    .headerResId(R.string.PairingFailed)
                    .headerIcon(WarningDialogContent.IconType.WARNING)
                    .description(AppHolder.getString(R.string.PairingWithIkeaGatewayFailed))
                    .firstAcceptButton(AppHolder.getString(R.string.Close))
                    .analyticsFirstAcceptBtnId(R.string.analytics_Close)
                    .dismissOnAccept(true)
                    .firstAcceptButtonOnClickListener(closeListener)

            val dialog = WarningDialog.create(content.build())!!
            dialog.show()
            return dialog
        }

        /**
         * Same single-button pattern, without an analytics id.
         */
        @JvmStatic
        fun showCameraIsNotAvailableDialog(listener: View.OnClickListener): WarningDialog? {
            val content = WarningDialogContent.builder()
                    .headerResId(R.string.CameraIsNotAvailable)
                    .headerIcon(WarningDialogContent.IconType.WARNING)
                    .description(AppHolder.getString(R.string.ProblemWithCameraEnterCodeManually))
                    .firstAcceptButton(AppHolder.getString(R.string.Close))
                    .dismissOnAccept(true)
                    .firstAcceptButtonOnClickListener(listener)

            val dialog = WarningDialog.create(content.build())!!
            dialog.show()
            return dialog
        }

        /**
         * Continue dismisses the dialog and calls dismissListener. Repeat calls
         * repeatLocatingListener but keeps the dialog open because dismissOnCancel is false, so
         * locating can be repeated from the same popup. Either listener may be null.
         */
        @JvmStatic
        fun showLocateDeviceDialog(descriptionId: Int, repeatLocatingListener: View.OnClickListener?,
                                   dismissListener: View.OnClickListener?): WarningDialog? {
            val content = WarningDialogContent.builder()
                    .headerIcon(WarningDialogContent.IconType.NONE)
                    .headerResId(R.string.LocateDevice)
                    .description(AppHolder.getString(descriptionId))
                    .firstAcceptButton(AppHolder.getString(R.string.Continue))
                    .firstAcceptButtonOnClickListener(dismissListener)
                    .dismissOnAccept(true)
                    .analyticsFirstAcceptBtnId(R.string.analytics_Continue)
                    .cancelButtonId(R.string.Repeat)
                    .cancelButtonOnClickListener(repeatLocatingListener)
                    .dismissOnCancel(false)
                    .analyticsCancelBtnId(R.string.analytics_Repeat)

            val dialog = WarningDialog.create(content.build())!!
            dialog.show()
            return dialog
        }
        //endregion

        @JvmStatic
        fun showLoginFailedBadPasswordDialog(tryAgainListener: View.OnClickListener,
                                             cancelListener: View.OnClickListener): WarningDialog? {
            // TryAgain and Cancel both dismiss the popup and call their own listeners.
            val content = WarningDialogContent.builder()
                    .headerIcon(WarningDialogContent.IconType.WARNING)
                    .headerResId(R.string.login_failed_bad_password_title)
                    .description(AppHolder.getString(R.string.InternetBoxPasswordFailed))
                    .firstAcceptButton(AppHolder.getString(R.string.TryAgain))
                    .firstAcceptButtonOnClickListener(tryAgainListener)
                    .dismissOnAccept(true)
                    .cancelButtonId(R.string.Cancel)
                    .cancelButtonOnClickListener(cancelListener)
                    .dismissOnCancel(true)

            val dialog = WarningDialog.create(content.build())!!
            dialog.show()
            return dialog
        }

        /**
         * Shows the expired-credentials popup for vendor. Each vendor branch fills the same five
         * string ids for the header, the description and three buttons. The buttons call
         * loginListener, removeAccountListener and decideLaterListener in that order, and each
         * dismisses the popup.
         */
        @JvmStatic
        fun showVendorExpiredCredentialsPopup(vendor: Vendor, loginListener: View.OnClickListener,
                                              removeAccountListener: View.OnClickListener, decideLaterListener: View.OnClickListener): WarningDialog? {
            val headerId: Int
            val description: Int
            val firstAcceptButtonText: Int
            val secondAcceptButtonText: Int
            val cancelButtonText: Int

            // Every branch assigns all five vals, which Kotlin requires before they are read
            // below.
            when (vendor) {
                Vendor.QBEE -> {
                    headerId = R.string.QBeeWrongCredentialsLoginProposalTitle
                    description = R.string.QBeeLoginFailedProposal
                    firstAcceptButtonText = R.string.QBeeWrongCredentialsLoginProposalLoginNow
                    secondAcceptButtonText = R.string.QBeeWrongCredentialsLoginProposalRemoveAccount
                    cancelButtonText = R.string.QBeeWrongCredentialsLoginProposalLoginLater
                }
                Vendor.LOGITECH -> {
                    headerId = R.string.LogitechLoginFailedTitle
                    description = R.string.LogitechLoginFailedDescription
                    firstAcceptButtonText = R.string.LogitechLoginFailedLoginNow
                    secondAcceptButtonText = R.string.LogitechRemoveAccount
                    cancelButtonText = R.string.LogitechLoginFailedLoginLater
                }
                Vendor.NETATMO -> {
                    headerId = R.string.NetatmoLoginFailedTitle
                    description = R.string.NetatmoLoginFailedDescription
                    firstAcceptButtonText = R.string.NetatmoLoginFailedLoginNow
                    secondAcceptButtonText = R.string.NetatmoRemoveAccount
                    cancelButtonText = R.string.NetatmoLoginFailedLoginLater
                }
                Vendor.GIGASET -> {
                    headerId = R.string.GigasetLoginFailedTitle
                    description = R.string.GigasetLoginFailedDescription
                    firstAcceptButtonText = R.string.GigasetLoginFailedLoginNow
                    secondAcceptButtonText = R.string.GigasetRemoveAccount
                    cancelButtonText = R.string.GigasetLoginFailedLoginLater
                }
                Vendor.SONOS -> {
                    headerId = R.string.SonosLoginFailedTitle
                    description = R.string.SonosLoginFailedDescription
                    firstAcceptButtonText = R.string.SonosLoginFailedLoginNow
                    secondAcceptButtonText = R.string.SonosRemoveAccount
                    cancelButtonText = R.string.SonosLoginFailedLoginLater
                }
                Vendor.IKEA -> {
                    headerId = R.string.IkeaLoginFailedTitle
                    description = R.string.IkeaLoginFailedDescription
                    firstAcceptButtonText = R.string.IkeaLoginFailedEnterCode
                    secondAcceptButtonText = R.string.IkeaLoginFailedRemoveBulbs
                    cancelButtonText = R.string.IkeaLoginFailedLoginLater
                }
                Vendor.IROBOT -> {
                    headerId = R.string.IRobotLoginFailedTitle
                    description = R.string.IRobotLoginFailedDescription
                    firstAcceptButtonText = R.string.IRobotLoginFailedLoginNow
                    secondAcceptButtonText = R.string.IRobotRemoveRoombas
                    cancelButtonText = R.string.IRobotLoginFailedLoginLater
                }
                else -> {
                    headerId = 0
                    description = 0
                    firstAcceptButtonText = 0
                    secondAcceptButtonText = 0
                    cancelButtonText = 0
                }
            }

            val content = WarningDialogContent.builder()
                    .headerResId(headerId)
                    .headerIcon(WarningDialogContent.IconType.WARNING)
                    .description(AppHolder.getString(description))
                    .firstAcceptButton(AppHolder.getString(firstAcceptButtonText))
                    .secondAcceptButton(AppHolder.getString(secondAcceptButtonText))
                    .cancelButtonId(cancelButtonText)
                    .dismissOnCancel(true)
                    .analyticsFirstAcceptBtnId(R.string.analytics_Close)
                    .dismissOnAccept(true)
                    .firstAcceptButtonOnClickListener(loginListener)
                    .secondAcceptButtonOnClickListener(removeAccountListener)
                    .cancelButtonOnClickListener(decideLaterListener)

            val dialog = WarningDialog.create(content.build())!!
            dialog.show()
            return dialog
        }

        /**
         * Shown only while an activity is active. OpenSystemSettings opens this app's system
         * settings page through NotificationNotAllowedListener, and Close dismisses the dialog.
         */
        @JvmStatic
        fun showNotificationNotAllowedDialog(messageId: Int) {
            if (AppHolder.isCurrentActivityActive()) {
                val content = WarningDialogContent.builder()
                        .headerResId(R.string.NotificationsDisabled)
                        .headerIcon(WarningDialogContent.IconType.WARNING)
                        .description(AppHolder.getString(messageId))
                        .firstAcceptButton(AppHolder.getString(R.string.OpenSystemSettings))
                        .cancelButtonId(R.string.Close)
                        .dismissOnCancel(true)
                        .dismissOnAccept(true)
                        .firstAcceptButtonOnClickListener(NotificationNotAllowedListener)
                WarningDialog.create(content.build())!!.show()
            }
        }

        /**
         * The delete button calls deletionListener and dismisses, while Cancel only dismisses.
         */
        @JvmStatic
        fun showRemoveContactConfirmationDialog(deletionListener: View.OnClickListener) {
            if (AppHolder.isCurrentActivityActive()) {
                val content = WarningDialogContent.builder()
                        .headerResId(R.string.DeleteContact)
                        .headerIcon(WarningDialogContent.IconType.NONE)
                        .description(AppHolder.getString(R.string.DoYouReallyWantToDeleteContact))
                        .firstAcceptButton(AppHolder.getString(R.string.DeleteContact))
                        .cancelButtonId(R.string.Cancel)
                        .dismissOnCancel(true)
                        .dismissOnAccept(true)
                        .firstAcceptButtonOnClickListener(deletionListener)
                WarningDialog.create(content.build())!!.show()
            }
        }

        /**
         * OK only dismisses. The cancel button, labelled R.string.OpenSonosApp, calls
         * cancelListener and dismisses.
         */
        @JvmStatic
        fun showSetupSonosSpeakerDialog(cancelListener: View.OnClickListener): WarningDialog? {
            val content = WarningDialogContent.builder()
                    .headerIcon(WarningDialogContent.IconType.GREEN_INFO)
                    .headerResId(R.string.SonosAddInfoTitle)
                    .description(AppHolder.getString(R.string.SonosAddInfo))
                    .firstAcceptButton(AppHolder.getString(R.string.OK))
                    .dismissOnAccept(true)
                    .cancelButtonId(R.string.OpenSonosApp)
                    .cancelButtonOnClickListener(cancelListener)
                    .dismissOnCancel(true)
            return showWarningDialog(content.build())
        }

        /**
         * GoToSettings calls okClickListener and Ignore only dismisses; both buttons carry their
         * own analytics ids.
         */
        @JvmStatic
        fun showLocationAccessRemovedDialog(okClickListener: View.OnClickListener): WarningDialog? {
            val content = WarningDialogContent.builder()
                    .headerIcon(WarningDialogContent.IconType.WARNING)
                    .headerResId(R.string.LocationAccessRemovedPopupTitle)
                    .description(AppHolder.getString(R.string.LocationAccessRemovedPopupDescriptionLBRAndroid))
                    .analyticsFirstAcceptBtnId(R.string.analytics_HomeAddress_LocationAccessRemovedPopup_GoToSettings)
                    .firstAcceptButton(AppHolder.getString(R.string.GoToSettings))
                    .firstAcceptButtonOnClickListener(okClickListener)
                    .dismissOnAccept(true)
                    .analyticsCancelBtnId(R.string.analytics_HomeAddress_LocationAccessRemovedPopup_Ignore)
                    .cancelButtonId(R.string.Ignore)
                    .dismissOnCancel(true)
            return showWarningDialog(content.build())
        }

        /**
         * The analytics path is set on the content itself. OK only dismisses, and GoToHomeAddress
         * calls cancelListener.
         */
        @JvmStatic
        fun showHomeAddressChangedDialog(cancelListener: View.OnClickListener): WarningDialog? {
            val content = WarningDialogContent.builder()
                    .analyticsPath(AppHolder.getString(R.string.analytics_HomeAddress_AddressChangedPopup))
                    .headerIcon(WarningDialogContent.IconType.WARNING)
                    .headerResId(R.string.HomeAddressChangedPopupTitle)
                    .description(AppHolder.getString(R.string.HomeAddressChangedPopupDescriptionLBRAndroid))
                    .analyticsFirstAcceptBtnId(R.string.analytics_HomeAddress_AddressChangedPopup_Ok)
                    .firstAcceptButton(AppHolder.getString(R.string.OK))
                    .dismissOnAccept(true)
                    .analyticsCancelBtnId(R.string.analytics_HomeAddress_AddressChangedPopup_GoToHomeAddress)
                    .cancelButtonId(R.string.GoToHomeAddress)
                    .cancelButtonOnClickListener(cancelListener)
                    .dismissOnCancel(true)
            return showWarningDialog(content.build())
        }

        /**
         * Uses analyticsLevel(2) with its own path. The single OK button calls okClickListener and
         * dismisses.
         */
        @JvmStatic
        fun showHomeAddressChangeWillBeAppliedDialog(okClickListener: View.OnClickListener): WarningDialog? {
            val content = WarningDialogContent.builder()
                    .analyticsPath(AppHolder.getString(R.string.analytics_HomeAddress_ChangeAddressPopup))
                    .analyticsLevel(2)
                    .headerIcon(WarningDialogContent.IconType.WARNING)
                    .headerResId(R.string.ChangeHomeAddressPopupTitle)
                    .description(AppHolder.getString(R.string.ChangeHomeAddressPopupDescription))
                    .analyticsFirstAcceptBtnId(R.string.OK)
                    .firstAcceptButton(AppHolder.getString(R.string.OK))
                    .firstAcceptButtonOnClickListener(okClickListener)
                    .dismissOnAccept(true)
            return showWarningDialog(content.build())
        }

        /**
         * Same pattern as the previous popup, but dismissOnAccept is not set here.
         */
        @JvmStatic
        fun showLocationUnavailablePopup(okClickListener: View.OnClickListener): WarningDialog? {
            val content = WarningDialogContent.builder()
                    .analyticsPath(AppHolder.getString(R.string.analytics_HomeAddress_LocationUpdateUnavailablePopup))
                    .analyticsLevel(2)
                    .headerIcon(WarningDialogContent.IconType.WARNING)
                    .headerResId(R.string.LocationUpdateFailedPopupTitle)
                    .description(AppHolder.getString(R.string.LocationUpdateFailedPopupDescription))
                    .firstAcceptButton(AppHolder.getString(R.string.OK))
                    .firstAcceptButtonOnClickListener(okClickListener)
            return showWarningDialog(content.build())
        }

        /**
         * The single OK button only dismisses and reports analytics_OK.
         */
        @JvmStatic
        fun showSelectHomeAppUserDialog(): WarningDialog? {
            val content = WarningDialogContent.builder()
                    .headerIcon(WarningDialogContent.IconType.WARNING)
                    .headerResId(R.string.Important)
                    .description(AppHolder.getString(R.string.SelectHomeAppUsersForLocationRule))
                    .firstAcceptButton(AppHolder.getString(R.string.OK))
                    .analyticsFirstAcceptBtnId(R.string.analytics_OK)
                    .dismissOnAccept(true)
            return showWarningDialog(content.build())
        }

        /**
         * OK calls listener and dismisses.
         */
        @JvmStatic
        fun showLocationAccessRequiredPopup(listener: View.OnClickListener): WarningDialog? {
            val content = WarningDialogContent.builder()
                    .headerIcon(WarningDialogContent.IconType.GREEN_INFO)
                    .headerResId(R.string.LocationAccessRequiredPopupTitle)
                    .description(AppHolder.getString(R.string.LocationAccessRequiredPopupDescription))
                    .firstAcceptButton(AppHolder.getString(R.string.OK))
                    .firstAcceptButtonOnClickListener(listener)
                    .dismissOnAccept(true)
            return showWarningDialog(content.build())
        }

        /**
         * The link text is inserted into the message and then coloured and underlined in place.
         * Tapping the description calls descriptionClickLister and dismisses, while OK calls
         * okClickListener and dismisses.
         */
        @JvmStatic
        fun showUpdatedConditionsOfUsePopup(descriptionClickLister: View.OnClickListener, okClickListener: View.OnClickListener): WarningDialog? {
            val gtcLinkText = AppHolder.getString(R.string.UpdatedConditionsOfUsePopupLink)
            var gtcFullText: CharSequence? = String.format(AppHolder.getString(R.string.UpdatedConditionsOfUsePopup), gtcLinkText)
            // The link is located by searching the formatted text. For example, in "Read the new
            // terms here" with link "terms", the start is 13 and both spans cover 13 up to 18, end
            // exclusive.
            val gtcLinkStart = gtcFullText.toString().indexOf(gtcLinkText)
            gtcFullText = CharSequenceUtils.applyForegroundColorSpan(gtcFullText, gtcLinkStart,
                    gtcLinkText.length + gtcLinkStart, R.color.water_blue)
            gtcFullText = CharSequenceUtils.applyUnderlineSpan(gtcFullText, gtcLinkStart,
                    gtcLinkText.length + gtcLinkStart)
            val content = WarningDialogContent.builder()
                    .headerIcon(WarningDialogContent.IconType.NONE)
                    .headerResId(R.string.TermsAndConditions)
                    .description(gtcFullText)
                    .firstAcceptButton(AppHolder.getString(R.string.OK))
                    .analyticsPath(AppHolder.getString(R.string.analytics_GtcUpdatedPopup))
                    .descriptionOnClickListener(descriptionClickLister)
                    .dismissOnDescription(true)
                    .firstAcceptButtonOnClickListener(okClickListener)
                    .dismissOnAccept(true)
            return showWarningDialog(content.build())
        }

        /**
         * Takes a literal title string through headerTitle instead of a resource id. OK calls
         * onFirstButton and dismisses.
         */
        @JvmStatic
        fun showWarningPopupWithTitleAndDescription(title: String, description: String, onFirstButton: View.OnClickListener): WarningDialog? {
            val content = WarningDialogContent.builder()
                    .headerIcon(WarningDialogContent.IconType.WARNING)
                    .headerTitle(title)
                    .firstAcceptButtonOnClickListener(onFirstButton)
                    .description(description)
                    .firstAcceptButton(AppHolder.getString(R.string.OK))
                    .dismissOnAccept(true)
            return showWarningDialog(content.build())
        }

        /**
         * OpenRules calls onFirstButton and RemindMeLater calls onSecondButton; both dismiss the
         * popup.
         */
        @JvmStatic
        fun showAtLeastOneInactiveUserPopup(title: String, description: String, onFirstButton: View.OnClickListener, onSecondButton: View.OnClickListener): WarningDialog? {
            val content = WarningDialogContent.builder()
                    .headerIcon(WarningDialogContent.IconType.ORANGE_INFO)
                    .headerTitle(title)
                    .description(description)
                    .firstAcceptButtonOnClickListener(onFirstButton)
                    .firstAcceptButton(AppHolder.getString(R.string.OpenRules))
                    .cancelButtonId(R.string.RemindMeLater)
                    .cancelButtonOnClickListener(onSecondButton)
                    .analyticsFirstAcceptBtnId(R.string.analytics_OK)
                    .dismissOnCancel(true)
                    .dismissOnAccept(true)
            return showWarningDialog(content.build())
        }

        /**
         * The single OK button calls onFirstButton and dismisses.
         */
        @JvmStatic
        fun showBrokenLocationBasedRulePopup(onFirstButton: View.OnClickListener): WarningDialog? {
            val content = WarningDialogContent.builder()
                    .headerIcon(WarningDialogContent.IconType.WARNING)
                    .headerTitle(AppHolder.getString(R.string.BrokenLBRPopupTitle))
                    .firstAcceptButtonOnClickListener(onFirstButton)
                    .description(AppHolder.getString(R.string.BrokenLBRPopupDescription))
                    .firstAcceptButton(AppHolder.getString(R.string.OK))
                    .dismissOnAccept(true)
                    .dismissOnCancel(true)
            return showWarningDialog(content.build())
        }

        /**
         * Confirm and Cancel both dismiss the popup and call their listeners, which may be null.
         */
        @JvmStatic
        fun showRoombaCancelCurrentMissionPopup(onFirstButton: View.OnClickListener?, onCancelButton: View.OnClickListener?): WarningDialog? {
            val content = WarningDialogContent.builder()
                    .headerIcon(WarningDialogContent.IconType.GREEN_INFO)
                    .headerTitle(AppHolder.getString(R.string.RoombaCancelCurrentMissionTitle))
                    .firstAcceptButtonOnClickListener(onFirstButton)
                    .description(AppHolder.getString(R.string.RoombaCancelCurrentMissionConfirmation))
                    .firstAcceptButton(AppHolder.getString(R.string.RoombaCancelCurrentMissionConfirmationButton))
                    .cancelButtonId(R.string.Cancel)
                    .cancelButtonOnClickListener(onCancelButton)
                    .dismissOnAccept(true)
                    .dismissOnCancel(true)
            return showWarningDialog(content.build())
        }

        /**
         * Passes any framework Dialog to the imported show helper.
         */
        @JvmStatic
        fun externalShowDialog(dialog: Dialog?) {
            show(dialog)
        }

        /** Opens the given link when the span is clicked. */
        private class PasswordLinkSpan(private val link: String) : ClickableSpan() {
            /**
             * The link is parsed as it is into a VIEW intent, started from the clicked view's
             * context.
             */
            override fun onClick(widget: View) {
                widget.context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
            }
        }

        /** Opens the app's store page. */
        private object CreateWrongVersionDialogListener : View.OnClickListener {
            /**
             * The market: URI is built from the app's own package name, so the page opened belongs
             * to this app.
             */
            override fun onClick(view: View) {
                val context = view.context
                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.packageName)))
            }
        }

        /** Opens the system settings of the app. */
        private object NotificationNotAllowedListener : View.OnClickListener {
            /**
             * A package: URI with the app's package name makes the settings screen show this app's
             * details.
             */
            override fun onClick(view: View) {
                val context = view.context
                context.startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.fromParts("package", context.packageName, null)))
            }
        }

        /**
         * Cancel listener for the loading dialog; the activity is captured when the listener is
         * created.
         */
        private class LoadingDialogCancelListener(private val cancelable: Boolean,
                                                  private val goBackOnDismiss: Boolean,
                                                  private val activity: BaseActivity?) : DialogInterface.OnCancelListener {
            override fun onCancel(dialog: DialogInterface) {
                // Navigates back only when both flags are true and the activity is non-null.
                if (cancelable && goBackOnDismiss) {
                    activity?.onBackPressed()
                }
            }
        }

        /**
         * Holds the activity that was current when the dialog was built. It dismisses first, then
         * finishes that activity only when finish is true.
         */
        private class NeverAskDialogCallback(private val finish: Boolean,
                                             private val activity: Activity?) : MaterialDialog.ButtonCallback() {
            override fun onPositive(dialog: MaterialDialog?) {
                dismiss(dialog)
                if (finish) {
                    activity?.finish()
                }
            }
        }

        /**
         * Forwards the two button choices to the permission request.
         */
        private class AskPermissionCallback(private val request: PermissionRequest) : MaterialDialog.ButtonCallback() {
            override fun onPositive(dialog: MaterialDialog?) {
                request.proceed()
            }

            override fun onNegative(dialog: MaterialDialog?) {
                request.cancel()
            }
        }

        /** Unpairs the app after a short delay once the user confirms. */
        private class UnpairDialogCallback : MaterialDialog.ButtonCallback() {
            /**
             * Disposes a still-pending timer first, so confirming twice within the delay leads to
             * a single unpair. The timer fires after UNPAIR_APP_DELAY milliseconds, 300 as
             * initialised, and unpairAppAfterDelay runs on the main thread.
             */
            override fun onPositive(dialog: MaterialDialog?) {
                unpairAppDisposable?.dispose()
                unpairAppDisposable = Completable.timer(UNPAIR_APP_DELAY.toLong(), TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe { unpairAppAfterDelay() }
            }
        }

        /**
         * Both outcomes close the shared progress dialog; showMessage is ignored.
         */
        private class UnpairAppCallback : InternetBoxResponseListener {
            override fun handleSuccess() {
                dismissProgressDialog()
            }

            override fun handleFailed(showMessage: Boolean) {
                dismissProgressDialog()
            }
        }

        /**
         * A positive click only dismisses the dialog.
         */
        private class InternetBoxNotFoundCallback : MaterialDialog.ButtonCallback() {
            override fun onPositive(dialog: MaterialDialog?) {
                dismiss(dialog)
            }
        }

        /**
         * A positive click only dismisses the dialog.
         */
        private class ExpiredSessionNoticeCallback : MaterialDialog.ButtonCallback() {
            override fun onPositive(dialog: MaterialDialog?) {
                dismiss(dialog)
            }
        }

        /** Hides the soft keyboard when the view is touched. */
        private class StickyKeyboardTouchListener : View.OnTouchListener {
            /**
             * Asks InputMethodManager to hide the keyboard for the touched view's window on every
             * touch event. The cast is safe-cast, so a missing service is skipped.
             */
            override fun onTouch(view: View, event: MotionEvent): Boolean {
                val inputMethodManager = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
                inputMethodManager?.hideSoftInputFromWindow(view.windowToken, 0)
                // Returning false leaves the event unconsumed, so the view's normal touch handling
                // still runs.
                return false
            }
        }
    }
}
