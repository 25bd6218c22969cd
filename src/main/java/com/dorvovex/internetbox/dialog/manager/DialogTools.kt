/*
 * Turns queued DialogData into MaterialDialog-based dialogs and supports DialogManager with show,
 * dismiss and lookup helpers. createDialogFromData builds a builder bound to the activity from
 * IBAppHolder, picks the concrete dialog type from dialogClass and keeps it only if it reports a
 * valid creation. getDialogWithId and the stack-logging methods read the manager's dialog slots
 * and its dataCollection, keyed by layer name. The only state held here is the pending auto-close
 * subscription: setAutoCloseProgressDialogDelay replaces it, and clearAutoCloseProgressDialogDelay
 * disposes it. Every lookup of the current activity goes through IBAppHolder, so results depend on
 * which activity is in front at the moment of the call.
 */
package com.dorvovex.internetbox.dialog.manager

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.internal.MDButton
import com.dorvovex.internetbox.R
import com.dorvovex.internetbox.dialog.APProgressDialog
import com.dorvovex.internetbox.dialog.CustomDialog
import com.dorvovex.internetbox.dialog.ExtendedMaterialDialog
import com.dorvovex.internetbox.dialog.FakeProgressDialog
import com.dorvovex.internetbox.dialog.IMCSetupPhoneFailedDialog
import com.dorvovex.internetbox.dialog.IntermediateProgressDialog
import com.dorvovex.internetbox.dialog.ListDialog
import com.dorvovex.internetbox.dialog.LoginDialog
import com.dorvovex.internetbox.dialog.ProgressAndResultInfoDialog
import com.dorvovex.internetbox.dialog.ReminderDialog
import com.dorvovex.internetbox.dialog.ThirdPartyGTCAcceptDialog
import com.dorvovex.internetbox.dialog.ValidatingEditTextDialog
import com.dorvovex.internetbox.dialog.WarningDialog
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
import com.dorvovex.internetbox.dialog.utils.DialogClass
import com.dorvovex.internetbox.dialog.utils.DialogId
import com.dorvovex.internetbox.dialog.utils.DialogInterface
import com.dorvovex.internetbox.dialog.utils.DialogLayer
import com.dorvovex.internetbox.utils.IBAppHolder
import com.dorvovex.internetbox.utils.Utils
import com.weldenor.commonutilityandroid.app.AppHolder
import com.weldenor.commonutilityandroid.log.Log
import com.weldenor.commonutilityandroid.utils.DisposableUtils
import com.weldenor.commonutilityandroid.utils.TypefaceUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

/**
 * Holds no dialog state of its own apart from the auto-close timer; every dialog slot and the data
 * stack are read from the DialogManager passed in.
 */
class DialogTools (
        private val dialogManager: DialogManager
) {

    companion object {
        const val MAX_PROGRESS_DIALOG_AUTOCLOSE_DELAY_SECONDS = 60L
    }

    /**
     * Pending auto-close timer for the single global dialog. setAutoCloseProgressDialogDelay
     * replaces it and clearAutoCloseProgressDialogDelay disposes it; the field itself is never set
     * back to null.
     */
    private var autoCloseDipossable : Disposable? = null

    /**
     * When disabled, a tap on any non-input view (recursively) hides the soft keyboard.
     */
    @SuppressLint("ClickableViewAccessibility")
    internal fun setIsStickyKeyboardEnabled(view: View, isEnabled: Boolean) {
        // EditText and MDButton views get no listener, so taps on inputs or dialog buttons never
        // hide the keyboard through this path. The recursion below still visits them either way.
        if (view !is EditText && view !is MDButton) {
            if (isEnabled) {
                // Enabling removes whatever touch listener the view had, including one set by
                // other code.
                view.setOnTouchListener(null)
            } else {
                view.setOnTouchListener(object : View.OnTouchListener {
                    override fun onTouch(v: View, event: MotionEvent): Boolean {
                        if (event.action == MotionEvent.ACTION_DOWN) {
                            startClickTime = System.currentTimeMillis()
                            // Consuming ACTION_DOWN on a non-clickable view is required so this
                            // listener keeps receiving the matching ACTION_UP for the same gesture;
                            // a clickable view handles the press and its click itself.
                            return !v.isClickable
                        }

                        if (event.action == MotionEvent.ACTION_UP) {
                            // Only a press shorter than the tap timeout counts as a tap. Longer
                            // presses, such as scrolls or long presses, leave the keyboard open.
                            if (System.currentTimeMillis() - startClickTime < ViewConfiguration.getTapTimeout()) {
                                // Because ACTION_DOWN was consumed for a non-clickable view, its
                                // click is triggered here. A clickable view's own handling still
                                // runs, because this listener returns false.
                                if (!v.isClickable) v.performClick()
                                val mgr = AppHolder
                                        .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                                mgr.hideSoftInputFromWindow(v.windowToken, 0)
                            }
                        }

                        // Returning false lets the view's normal touch handling go on for every
                        // event except a consumed ACTION_DOWN on a non-clickable view.
                        return false
                    }

                    // Each view gets its own listener object, so every view keeps a separate press
                    // timestamp.
                    private var startClickTime: Long = 0
                })
            }
        }

        // Applies the same setting to the whole subtree as it is now. Children added after this
        // call are not covered until it runs again.
        if (view is ViewGroup) {
            val viewsCount = view.childCount
            for (i in 0 until viewsCount) {
                val innerView = view.getChildAt(i)
                setIsStickyKeyboardEnabled(innerView, isEnabled)
            }
        }
    }

    /**
     * Returns null when no activity is current, which makes createDialogFromData give up. Per
     * material-dialogs, the first typeface is for medium-weight text and the second for regular
     * text. Tapping outside the dialog does not cancel it.
     */
    private fun getCurrentActivityMaterialDialogBuilder(): MaterialDialog.Builder? {
        val activity = IBAppHolder.getCurrentActivity()
        if (activity != null) {
            val dialog = MaterialDialog.Builder(activity)
            dialog.typeface(TypefaceUtils.getTypeface(R.font.the_sans_b7_bold), TypefaceUtils.getTypeface(R.font.the_sans_b4_semilight))
            dialog.canceledOnTouchOutside(false)

            return dialog
        }

        return null
    }

    /**
     * Checks the manager's single global dialog, then the queued global one, then the queued
     * activity one; the first whose dialogId() equals dialogId wins. A null dialogId matches a
     * slot whose id is also null. Returns null when nothing matches.
     */
    internal fun getDialogWithId(dialogId: DialogId?): DialogInterface? {
        var searchedDialog : DialogInterface? = null
        val globalDialog = dialogManager.singleGlobalDialog
        if ( globalDialog != null && globalDialog.dialogId() == dialogId) {
            searchedDialog = globalDialog
        }

        if ( searchedDialog == null) {
            val queueGlobalDialog = dialogManager.queuedGlobalDialog
            if (queueGlobalDialog != null && queueGlobalDialog.dialogId() == dialogId) {
                searchedDialog = queueGlobalDialog
            }
        }

        if ( searchedDialog == null) {
            val queueActivityDialog = dialogManager.queuedActivityDialog
            if (queueActivityDialog != null && queueActivityDialog.dialogId()
                == dialogId) {
                searchedDialog = queueActivityDialog
            }
        }

        return searchedDialog
    }

    /**
     * An activity-layer dialog may show only on the activity it was stamped with. For example,
     * data owned by "ui.MainActivity" while "ui.SettingsActivity" is current gives false. Data
     * with no owner also gives false. Both global layers can always show. Null data gives false.
     */
    internal fun canDialogBeShownOnCurrentActivity(dialogData: DialogData?): Boolean {
        var canBeShown = false

        if ( dialogData == null ) {
            return false
        }

        when (dialogData.layerPriority) {
            DialogLayer.QUEUED_ACTIVITY_LAYER -> {
                val interactionActivity = dialogData.activityItBelongsTo
                if ( interactionActivity != null ) {
                    canBeShown = interactionActivity == getCurrentActivityName()
                }
            }

            DialogLayer.QUEUED_GLOBAL_LAYER,
            DialogLayer.SINGLE_TOP_GLOBAL_LAYER-> {
                canBeShown = true
            }
        }

        return canBeShown
    }

    /**
     * Uses localClassName, the activity's class name relative to the app package. This is the form
     * stored in activityItBelongsTo, so the two can be compared directly.
     */
    internal fun getCurrentActivityName(): String? {
        if ( IBAppHolder.getCurrentActivity() != null ) {
            return IBAppHolder.getCurrentActivity() !!.localClassName
        }

        return null
    }

    /**
     * Same name format as getCurrentActivityName, but for a given activity; null in gives null
     * out.
     */
    internal fun getActivityNameFrom(activity: Activity?): String? {
        if ( activity != null ) {
            return activity!!.localClassName
        }

        return null
    }

    /**
     * Logs the optional message, then every layer of dataCollection with its top entry first.
     */
    internal fun writeDialogStack(msg: String? = null) {
        writeMsg(msg)

        if (dialogManager.dataCollection.isEmpty()) {
            Log.d(this, "\u2b50[STACK IS EMPTY]\u2b50")
            return
        }

        Log.d(this, "\u2193\u2193\u2193\u2193\u2193\u2193\u2193\u2193\u2193\u2193--STACK--\u2193\u2193\u2193\u2193\u2193\u2193\u2193\u2193\u2193\u2193  ")
        // GLOBAL LAYERs
        val singleGlobalData = dialogManager.dataCollection["SINGLE_GLOBAL_LAYER"]
        if (singleGlobalData != null) {
            Log.d(this, "GLOBAL layer")
            // Indices count down so each line shows the entry's real list position. With three
            // entries, the order printed is [2], [1], [0], and [2] is the most recently added.
            var i = singleGlobalData.size - 1
            singleGlobalData.asReversed().forEach {
                Log.d(this, "  \u25c9 [$i] DialogData type: (" + it.dialogId + ")" )

                i--
            }
        }

        val globalInteractionData = dialogManager.dataCollection["QUEUED_GLOBAL_INTERACTION_LAYER"]
        if (globalInteractionData != null) {
            Log.d(this, "QUEUED GLOBAL layer")
            var i = globalInteractionData.size - 1
            globalInteractionData.asReversed().forEach {
                Log.d(this, "  \u25c9 [$i] DialogData type: (" + it.dialogId + ")" )

                i--
            }
        }

        // INTERACTION LAYERS
        for ((key, layer) in dialogManager.dataCollection.filterKeys {
            it != "SINGLE_GLOBAL_LAYER"
        }) {
            // The filter above already drops SINGLE_GLOBAL_LAYER; this check also skips the queued
            // global list. Only the remaining keys are printed, as per-activity layers.
            if (key != "SINGLE_GLOBAL_LAYER" && key != "QUEUED_GLOBAL_INTERACTION_LAYER") {
                Log.d(this, "QUEUED ACTIVITY layer for $key :")
                if (layer != null) {
                    var i = layer.size - 1
                    layer.asReversed()?.forEach {
                        Log.d(this, "  \u25c9 [$i] DialogData type: (" + it.dialogId + ")  boundedActivity: " + it.activityItBelongsTo )

                        i--
                    }
                }
            }
        }
        Log.d(this, "\u2191\u2191\u2191\u2191\u2191\u2191\u2191\u2191\u2191\u2191\u2191\u2191\u2191\u2191\u2191\u2191\u2191")
    }

    internal fun writeMsg(msg: String?) {
        if ( msg != null ) {
            Log.d(this, msg)
        }
    }

    internal fun logShowDialog(dialogData: DialogData) {
        writeMsg("\u2615\ufe0f show type: (" + dialogData.dialogId + ")" + " [" + getLayerType(dialogData) + "]")
    }

    /**
     * The note about removing other global data is only log text; this method changes nothing in
     * the stack.
     */
    fun logAddDialog(dataToAdd: DialogData) {
        val isSingleGlobal = dataToAdd.layerPriority == DialogLayer.SINGLE_TOP_GLOBAL_LAYER
        val additionalInfo = if (isSingleGlobal) ", \u274c removing any other GLOBAL data" else ""
        writeDialogStack("\u2705 add to STACK id: (" + dataToAdd.dialogId + ")" +
                " on layer [" + getLayerType(dataToAdd) + "]" + additionalInfo )
    }

    /**
     * activityItBelongsTo appears only in the message for activity-layer data; for global layers
     * it is ignored.
     */
    fun logRemoveFromStack(activityItBelongsTo: String?, dataToRemove: DialogData) {
        when (dataToRemove.layerPriority) {
            DialogLayer.QUEUED_ACTIVITY_LAYER -> {
                writeDialogStack("\u274c remove from activity: " + activityItBelongsTo + " dialogId id: (" + dataToRemove.dialogId + ")" )
            }
            DialogLayer.SINGLE_TOP_GLOBAL_LAYER,
            DialogLayer.QUEUED_GLOBAL_LAYER -> {
                writeDialogStack("\u274c remove dialogId id: (" + dataToRemove.dialogId + ") from" + " [" + getLayerType(dataToRemove) + "]" )
            }
        }
    }

    /**
     * Returns null if the data is null, if there is no current activity (no builder), or if that
     * activity's name is null. The when is used as a value with no else branch, so every
     * DialogClass value needs a branch here. The safe casts pass null to the constructor when the
     * data subclass does not match dialogClass. In that case the dialog's own getIsValidCreation
     * decides whether it is kept.
     */
    internal fun createDialogFromData(data: DialogData?): DialogInterface? {
        if (data == null) return null

        val builder = getBuilder(data) ?: return null
        val curentActivityName = getActivityNameFrom(IBAppHolder.getCurrentActivity()) ?: return null

        val dialog = when (data.dialogClass) {
            DialogClass.WARNING_DIALOG -> {
                WarningDialog(
                    builder,
                    data as? WarningDialogData
                )
            }
            DialogClass.THIRD_PARTY_GTC_DIALOG -> {
                ThirdPartyGTCAcceptDialog(
                    builder,
                    data as? ThirdPartyGTCDialogData
                )
            }
            DialogClass.REMINDER_DIALOG -> {
                ReminderDialog(
                    builder,
                    data as? ReminderDialogData
                )
            }
            DialogClass.EDIT_TEXT_DIALOG -> {
                ValidatingEditTextDialog(
                        builder,
                        data as? EditTextDialogData
                )
            }
            DialogClass.RESULT_INFO_DIALOG -> {
                ProgressAndResultInfoDialog(
                    builder,
                    data as? ResultInfoDialogData
                )
            }
            DialogClass.CUSTOM_DIALOG -> {
                CustomDialog(
                    builder,
                    data as? CustomDialogData
                )
            }

            DialogClass.LOGIN_DIALOG -> {
                LoginDialog(
                    builder,
                    data as? LoginDialogData
                )
            }

            DialogClass.LIST_DIALOG -> {
                ListDialog(
                    builder,
                    data as? ListDialogData
                )
            }

            DialogClass.IMC_SETUP_DIALOG -> {
                IMCSetupPhoneFailedDialog(
                        builder,
                        data as? IMCSetupDialogData
                )
            }

            DialogClass.INTERMEDIATE_PROGRESS_DIALOG -> {
                IntermediateProgressDialog(
                        builder,
                        data as? IntermediateProgressDialogData
                )
            }

            DialogClass.FAKE_PROGRESS_DIALOG -> {
                FakeProgressDialog(
                        builder,
                        data as? FakeProgressData
                )
            }

            DialogClass.EXTENDED_MATERIAL_DIALOG -> {
                ExtendedMaterialDialog(
                        builder,
                        data as? ExtendedMaterialDialogData
                )
            }

            DialogClass.AP_PROGRESS_DIALOG -> {
                APProgressDialog(
                        builder,
                        data as? APProgressDialogData
                )
            }
        }

        // Records which activity the dialog was built on, read after the when so that it applies
        // to every dialog type.
        dialog.currentActivityName = curentActivityName

        return if ( dialog.getIsValidCreation() ) dialog else null
    }

    /**
     * Every dialog class gets the same builder, bound to the current activity.
     */
    private fun getBuilder(dialogData: DialogData): MaterialDialog.Builder? {
        var dialogClass = dialogData.dialogClass
        return getCurrentActivityMaterialDialogBuilder()
    }

    /**
     * The layout is inflated with no parent, and its root must be a LinearLayout. The view with
     * imageId must be an ImageView, or the casts throw. Returns null only when AppHolder has no
     * layout inflater.
     */
    fun getMaterialDialogCustomViewWithColoredDrawable(layoutId: Int, imageId: Int, drawableId: Int) : View? {
        var layoutInflater = AppHolder
            .getLayoutInflater() ?: return null
        val customView = layoutInflater.inflate(layoutId, null) as LinearLayout
        val imageView = customView.findViewById<View>(imageId) as ImageView
        imageView.setImageDrawable(Utils.getColoredDrawable(drawableId))

        return customView
    }

    /**
     * Stamps the data with the activity in front now. If none is current, the owner becomes null,
     * and canDialogBeShownOnCurrentActivity then rejects activity-layer data.
     */
    internal fun setActivityItBelongsTo(dataToAdd: DialogData) {
        dataToAdd.activityItBelongsTo = getCurrentActivityName()
    }

    /**
     * Calls show() only for a non-null dialog that is not already showing, while a current
     * activity exists and is not finishing. Returns whether show() was called.
     */
    internal  fun safelyShowDialog(dialog: MaterialDialog?): Boolean {
        if ( dialog != null && IBAppHolder.getCurrentActivity() != null &&
            !IBAppHolder.getCurrentActivity()?.isFinishing!! && !dialog.isShowing() ) {
            dialog.show()
            return true
        } else {
            return false
        }
    }

    // dismiss may throw; any failure is logged and reported as not dismissed
    internal fun safelyDismissDialog(dialog: MaterialDialog?, dialogId: DialogId?): Boolean {
        // Any posted pending show is cleared first, even when there is nothing to dismiss.
        dialogManager.clearPostingOfDialogShow()

        // Returns true only when the dialog was showing and dismiss() returned normally. A null,
        // hidden or throwing dialog gives false.
        if (dialog != null) {
            try {
                if ( dialog.isShowing ) {
                    dialog.dismiss()

                    Log.d(this, "\u2753 dismiss dialog type: (" + dialogId + ")")
                    return true
                }
            } catch (t: Throwable) {
                Log.w(this, "Exception during dismissDialog: " + t.message)
                return false
            }
        }

        return false
    }

    /**
     * Cancels any earlier timer first, so at most one auto-close is pending. After autoCloseDelay
     * seconds, on the main thread, it asks the manager to dismiss the current single global
     * dialog. The emitted value is only a trigger; errors are just logged.
     */
    internal fun setAutoCloseProgressDialogDelay(autoCloseDelay: Long) {
        clearAutoCloseProgressDialogDelay()

        autoCloseDipossable =
                io.reactivex.Observable.just(this)
                        .delay(autoCloseDelay, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({
                            dialogManager.dismissCurrentSingleGlobalDialog(true, true)
                        }, {
                            Log.d(this@DialogTools, it)
                        })
    }

    /**
     * Disposing stops a pending auto-close so it never dismisses a dialog shown later.
     */
    internal fun clearAutoCloseProgressDialogDelay() {
        DisposableUtils.dispose(autoCloseDipossable)
    }

    /**
     * Gives the label used in log lines. A single-top global entry is labelled PROGRESS when
     * progressDialogAutoCloseDelaySeconds is set, and URGENT otherwise.
     */
    private fun getLayerType(dialogData: DialogData): String {
        return when (dialogData.layerPriority) {
            DialogLayer.QUEUED_ACTIVITY_LAYER ->("QUEUED_ACTIVITY_INTERACTION")
            DialogLayer.QUEUED_GLOBAL_LAYER -> {
                "QUEUED_GLOBAL_INTERACTION"
            }

            DialogLayer.SINGLE_TOP_GLOBAL_LAYER -> {
                if (dialogData.progressDialogAutoCloseDelaySeconds != null) {
                    "GLOBAL_SINGLE_PROGRESS"
                } else {
                    "GLOBAL_SINGLE_URGENT"
                }
            }
        }
    }
}
