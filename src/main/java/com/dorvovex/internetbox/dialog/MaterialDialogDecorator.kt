/*
 * Turns DialogData descriptions into configured Material Dialogs dialogs in two passes.
 * preDecorate fills a MaterialDialog.Builder with content, choosing a custom view, else a custom
 * layout, else built-in progress, list and description. postDecorate works on a dialog already
 * reachable through DialogInterface: it sets the id, wires listeners shared by every dialog class,
 * then branches on DialogClass to hide built-in title and buttons and install custom ones. Every
 * button handler follows one pattern: run the data's listener, then, if the matching dismissOn
 * flag is set, ask the dialog manager from IBAppHolder to dismiss the dialog as a user action.
 * Label text always comes from getLabelFromResOrString.
 */
package com.dorvovex.internetbox.dialog

import android.view.View
import android.view.ViewGroup

import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.dorvovex.internetbox.R
import com.dorvovex.internetbox.dialog.manager.data.APProgressDialogData
import com.dorvovex.internetbox.dialog.manager.data.CustomDialogData
import com.dorvovex.internetbox.dialog.manager.data.DialogData
import com.dorvovex.internetbox.dialog.manager.data.EditTextDialogData
import com.dorvovex.internetbox.dialog.manager.data.IMCSetupDialogData
import com.dorvovex.internetbox.dialog.manager.data.ListDialogData
import com.dorvovex.internetbox.dialog.manager.data.ResultInfoDialogData
import com.dorvovex.internetbox.dialog.manager.data.WarningDialogData
import com.dorvovex.internetbox.dialog.utils.DialogClass
import com.dorvovex.internetbox.dialog.utils.DialogClickListener
import com.dorvovex.internetbox.dialog.utils.DialogInterface
import com.dorvovex.internetbox.dialog.utils.IconType
import com.dorvovex.internetbox.utils.IBAppHolder
import com.weldenor.commonutilityandroid.app.AppHolder

object MaterialDialogDecorator {
    /**
     * Upper bound of the built-in progress bar that preDecorate adds when isBuiltInProgressVisible
     * is set.
     */
    private val DEFAULT_MAX_PROGRESS_VALUE = 100
    /**
     * One analytics instance for the whole object, so every dialog reports show, dismiss and
     * warning-button events through the same object.
     */
    private val materialDialogAnalytics = MaterialDialogAnalytics()

    @JvmStatic
    fun preDecorate(builder: MaterialDialog.Builder, dialogData: DialogData?): MaterialDialog.Builder {
        if (dialogData != null) {
            // Library buttons no longer close the dialog by themselves; closing is left to the
            // handlers below, which dismiss only when the matching dismissOn flag is set.
            builder.autoDismiss(false)

            // Precedence is customView, then customLayoutResId, then built-in content; with either
            // custom source set, no progress bar, list items or builder description are added at
            // all.
            dialogData.customView?.also { builder.customView(it, false) }
                    ?: run {
                        dialogData.customLayoutResId?.also { builder.customView(it, false) }
                                ?: run {
                                    // Arguments give a determinate bar running from 0 to
                                    // DEFAULT_MAX_PROGRESS_VALUE (100).
                                    if (dialogData.isBuiltInProgressVisible) {
                                        builder.progress(false, DEFAULT_MAX_PROGRESS_VALUE, false)
                                    }
                                    if (dialogData is ListDialogData) {
                                        val valuesList = dialogData.listValues
                                        builder.items(valuesList)
                                        // Returning true lets each tap stand as the selection; the
                                        // callback reports nothing itself, since the selection
                                        // listener is attached later in postDecorate's LIST_DIALOG
                                        // branch.
                                        builder.itemsCallbackSingleChoice(dialogData.selectedIndex) { _, _, _, _ -> true }
                                                ?.alwaysCallInputCallback()
                                    }
                                    // Only reached without a custom view or layout, so custom
                                    // content must show its own description.
                                    getLabelFromResOrString(dialogData.descriptionResId, dialogData.description)?.also { builder.content(it) }
                                }
                    }
        }
        return builder
    }

    @JvmStatic
    fun postDecorate(dialogInterface: DialogInterface, data: DialogData?): Boolean {
        // A null DialogData leaves the dialog untouched and returns false; true means it was
        // configured.
        data ?: return false

        dialogInterface.setDialogId(data.dialogId)
        // Cancelling is turned off; back presses are instead handled by the back-button listener
        // set in dialogActionsPostDecorator, which dismisses only when dismissOnBackButton is set.
        dialogInterface.setCancelable(false)
        // Runs before the class branch, so branches can undo its work, for example setCustomTitle
        // hides the built-in title this step may have made visible.
        dialogActionsPostDecorator(dialogInterface, data)
        when (data.dialogClass) {
            DialogClass.EXTENDED_MATERIAL_DIALOG -> {}
            DialogClass.WARNING_DIALOG, DialogClass.THIRD_PARTY_GTC_DIALOG -> {
                setCustomHeaderIcon(dialogInterface, data)
                setCustomTitle(dialogInterface, data)
                setCustomDescription(dialogInterface, data)
                // The delete variant replaces the accept button; both read firstButtonLabel and
                // firstButtonClickListener.
                if (data.showDeleteButton) {
                    setCustomButtonDeleteListener(dialogInterface, data)
                } else {
                    setCustomButtonAcceptListener(dialogInterface, data)
                }
                setCustomSecondButtonListener(dialogInterface, data)
                setCustomNegativeButtonListener(dialogInterface, data)
                // Yields null for any other dialog type.
                materialDialogAnalytics.setButtonAnalytics(dialogInterface as? WarningDialog, data)
            }
            DialogClass.IMC_SETUP_DIALOG -> {
                setCustomTitle(dialogInterface, data)
                setCustomDescription(dialogInterface, data)
                setCustomButtonAcceptListener(dialogInterface, data)
                setCustomNegativeButtonListener(dialogInterface, data)
                setCustomUncompletedStepsList(dialogInterface, data as? IMCSetupDialogData)
            }
            DialogClass.RESULT_INFO_DIALOG -> {
                setCustomTitle(dialogInterface, data)
                setCustomDescription(dialogInterface, data)
                setCustomButtonAcceptListener(dialogInterface, data)
                setCustomNegativeButtonListener(dialogInterface, data)
                setCustomProgressResultDialogType(dialogInterface, data as? ResultInfoDialogData)
            }
            DialogClass.INTERMEDIATE_PROGRESS_DIALOG -> {
                // Built-in title text is blanked for this class even if a header was set earlier.
                dialogInterface.setTitle("")
                setCustomDescription(dialogInterface, data)
                setCustomButtonAcceptListener(dialogInterface, data)
            }
            DialogClass.FAKE_PROGRESS_DIALOG -> {
                setCustomNegativeButtonListener(dialogInterface, data)
                setCustomDescription(dialogInterface, data)
            }
            DialogClass.AP_PROGRESS_DIALOG -> {
                setCustomPreloaderMaxTimeout(dialogInterface, data as? APProgressDialogData)
            }
            DialogClass.REMINDER_DIALOG -> {
                setCustomTitle(dialogInterface, data)
                setCustomButtonAcceptListener(dialogInterface, data)
                setCustomNegativeButtonListener(dialogInterface, data)
            }
            DialogClass.LIST_DIALOG -> {
                // Data that is not ListDialogData passes a null listener.
                val listener = (data as? ListDialogData)?.selectionListener
                dialogInterface.setListSelectionListener(listener)
            }
            DialogClass.LOGIN_DIALOG -> {
                setCustomSecondButtonListener(dialogInterface, data)
            }
            DialogClass.CUSTOM_DIALOG -> {
                (data as? CustomDialogData)?.also {
                    dialogInterface.setCustomDialogButtons(it.buttons, it.listeners, it.dismissOnAccept)
                }
            }
            DialogClass.EDIT_TEXT_DIALOG -> {
                (data as? EditTextDialogData)?.also {
                    dialogInterface.setShouldShowKeyboardAtStart(it.showKeyboardAtStart)
                    dialogInterface.setShouldHideKeyboardAtDismiss(it.hideKeyboardOnDismiss)
                    dialogInterface.setEditTextContentsData(it)
                }
            }
        }

        return true
    }

    /**
     * Shows and fills the built-in title when a header resolves, forwards show, back and dismiss
     * events to analytics and the data callbacks, labels the built-in buttons, and sends library
     * positive and negative clicks to the shared handlers. The cancel label is taken only from its
     * resource id; there is no literal fallback.
     */
    private fun dialogActionsPostDecorator(dialogInterface: DialogInterface, data: DialogData) {
        getLabelFromResOrString(data.headerResId, data.header)?.also {
            setBuiltInTitleFieldVisible(dialogInterface, true)
            dialogInterface.setTitle(it)
        }
        dialogInterface.setOnShowListener {
            materialDialogAnalytics.onShow(data)
            data.onShowCallback?.invoke(dialogInterface)
        }
        dialogInterface.setOnBackButtonListener {
            data.onBackButtonCallback?.invoke(dialogInterface)
            if (data.dismissOnBackButton) {
                IBAppHolder.getDialogAPI().dialogManager.handleDialogDismissedFromUserAction(dialogInterface)
            }
        }
        dialogInterface.setOnDismissListener { materialDialogAnalytics.onDismiss(data) }
        getLabelFromResOrString(data.firstButtonLabelResId, data.firstButtonLabel)?.also { setBuiltInPositiveButtonVisible(dialogInterface, true, it) }
        getLabelFromResOrString(data.cancelButtonLabelResId)?.also { setBuiltInNegativeButtonVisible(dialogInterface, true, it) }

        val builder = dialogInterface.dialog.builder
        builder.onPositive { _, _ -> handleDefaultAcceptButtonClicked(dialogInterface, data) }
        builder.onNegative { _, _ -> handleDefaultNegativeButtonClicked(dialogInterface, data) }
        builder.tag(data.dialogTag)
    }

    /**
     * Shared by the built-in positive button and the custom accept button: the dialog's own accept
     * hook runs first, then the data listener, then dismissal if dismissOnAccept.
     */
    internal fun handleDefaultAcceptButtonClicked(dialogInterface: DialogInterface, data: DialogData) {
        dialogInterface.handleAcceptButtonClicked()
        data.firstButtonClickListener?.onClick(dialogInterface)
        if (data.dismissOnAccept) {
            IBAppHolder.getDialogAPI().dialogManager.handleDialogDismissedFromUserAction(dialogInterface)
        }
    }

    /**
     * Unlike accept and negative, there is no dialog-side hook to call before the listener.
     */
    internal fun handleDefaultSecondAcceptButtonClicked(dialogInterface: DialogInterface, data: DialogData) {
        data.secondButtonClickListener?.onClick(dialogInterface)
        if (data.dismissOnSecondButton) {
            IBAppHolder.getDialogAPI().dialogManager.handleDialogDismissedFromUserAction(dialogInterface)
        }
    }

    /**
     * Used only by the built-in negative button; the custom cancel button in
     * setCustomNegativeButtonListener skips handleNegativeButtonClicked.
     */
    internal fun handleDefaultNegativeButtonClicked(dialogInterface: DialogInterface, data: DialogData) {
        dialogInterface.handleNegativeButtonClicked()
        data.cancelButtonClickListener?.onClick(dialogInterface)
        if (data.dismissOnNegativeButton) {
            IBAppHolder.getDialogAPI().dialogManager.handleDialogDismissedFromUserAction(dialogInterface)
        }
    }

    /**
     * Maps the header icon type to a drawable and color. NONE or a null headerIcon leaves
     * iconColor null, so nothing is set; WARNING gives the small warning drawable tinted
     * interaction_orange.
     */
    private fun setCustomHeaderIcon(dialogInterface: DialogInterface, data: DialogData) {
        var iconDrawable = 0
        var iconColor: Int? = null
        data.headerIcon?.also {
            when (it) {
                IconType.NONE -> {}
                IconType.GREEN_INFO -> {
                    iconDrawable = R.drawable.icon_home_info
                    iconColor = R.color.jade_green
                }
                IconType.ORANGE_INFO -> {
                    iconDrawable = R.drawable.icon_home_info
                    iconColor = R.color.interaction_orange
                }
                IconType.WARNING -> {
                    iconDrawable = R.drawable.icon_home_warning_small
                    iconColor = R.color.interaction_orange
                }
            }
        }
        iconColor?.also { dialogInterface.setCustomHeaderIcon(iconDrawable, it) }
    }

    /**
     * The built-in title row is hidden even when no header resolves; with a header, the built-in
     * text is cleared and the text moves to the custom title.
     */
    private fun setCustomTitle(dialogInterface: DialogInterface, data: DialogData) {
        setBuiltInTitleFieldVisible(dialogInterface, false)
        getLabelFromResOrString(data.headerResId, data.header)?.also {
            dialogInterface.setTitle("")
            dialogInterface.setCustomTitle(it)
        }
    }

    private fun setCustomDescription(dialogInterface: DialogInterface, data: DialogData) {
        getLabelFromResOrString(data.descriptionResId, data.description)?.also {
            dialogInterface.setCustomDescription(it)
        }
        // Description clicks are supported only for WarningDialogData; after the listener runs,
        // dismissOnDescription decides whether the dialog closes.
        if (data is WarningDialogData) {
            data.descriptionClickListener?.also { l ->
                dialogInterface.setCustomDescriptionClickListener(DialogClickListener {
                    l.onClick(dialogInterface)
                    if (data.dismissOnDescription) {
                        IBAppHolder.getDialogAPI().dialogManager.handleDialogDismissedFromUserAction(dialogInterface)
                    }
                })
            }
        }
    }

    private fun setCustomButtonAcceptListener(dialogInterface: DialogInterface, data: DialogData) {
        // The built-in positive button is hidden first; a custom accept button appears only when a
        // first-button label resolves.
        setBuiltInPositiveButtonVisible(dialogInterface, false)
        getLabelFromResOrString(data.firstButtonLabelResId, data.firstButtonLabel)?.also {
            dialogInterface.setCustomButtonAcceptListener(it, DialogClickListener {
                handleDefaultAcceptButtonClicked(dialogInterface, data)
            })
        }
    }

    private fun setCustomSecondButtonListener(dialogInterface: DialogInterface, data: DialogData) {
        // The built-in neutral button is always hidden, but the custom second button appears only
        // when both a label and secondButtonClickListener exist.
        setBuiltInNeutralButtonVisible(dialogInterface, false)
        getLabelFromResOrString(data.secondButtonLabelResId, data.secondButtonLabel)?.also {
            if (data.secondButtonClickListener != null) {
                dialogInterface.setCustomSecondButtonListener(it, DialogClickListener {
                    handleDefaultSecondAcceptButtonClicked(dialogInterface, data)
                })
            }
        }
    }

    private fun setCustomButtonDeleteListener(dialogInterface: DialogInterface, data: DialogData) {
        setBuiltInPositiveButtonVisible(dialogInterface, false)
        getLabelFromResOrString(data.firstButtonLabelResId, data.firstButtonLabel)?.also {
            dialogInterface.setCustomButtonDeleteListener(it, DialogClickListener {
                // Unlike handleDefaultAcceptButtonClicked, this path does not call
                // dialogInterface.handleAcceptButtonClicked.
                data.firstButtonClickListener?.onClick(dialogInterface)
                if (data.dismissOnAccept) {
                    IBAppHolder.getDialogAPI().dialogManager.handleDialogDismissedFromUserAction(dialogInterface)
                }
            })
        }
    }

    private fun setCustomNegativeButtonListener(dialogInterface: DialogInterface, data: DialogData) {
        setBuiltInNegativeButtonVisible(dialogInterface, false)
        getLabelFromResOrString(data.cancelButtonLabelResId)?.also {
            dialogInterface.setCustomButtonCancelListener(it, DialogClickListener {
                // Runs the listener and the dismissOnNegativeButton check directly, without the
                // dialog's own negative hook.
                data.cancelButtonClickListener?.onClick(dialogInterface)
                if (data.dismissOnNegativeButton) {
                    IBAppHolder.getDialogAPI().dialogManager.handleDialogDismissedFromUserAction(dialogInterface)
                }
            })
        }
    }

    private fun setCustomUncompletedStepsList(dialog: DialogInterface, dialogData: IMCSetupDialogData?) {
        // A null dialogData still reaches the dialog, as a null list.
        dialog.setUncompletedStepsList(dialogData?.uncompletedStepsList)
    }

    private fun setCustomProgressResultDialogType(dialog: DialogInterface, dialogData: ResultInfoDialogData?) {
        dialog.setProgressResultDialogType(dialogData?.resultDialogType)
    }

    private fun setCustomPreloaderMaxTimeout(dialog: DialogInterface, data: APProgressDialogData?) {
        // A null data leaves the timeout unchanged, unlike the two setters above, which pass null
        // through.
        if (data != null) {
            dialog.setPreloaderMaxTimeout(data.fakeLoadingTimeout)
        }
    }

    // The string resource wins over the literal label when both are set
    private fun getLabelFromResOrString(resId: Int?, label: CharSequence? = null): CharSequence? {
        // Both null yields null, and callers then skip that title, text or button; a label is
        // returned only when resId is null.
        resId?.also {
            return AppHolder.getString(it)
        } ?: label?.also {
            return it
        }

        return null
    }

    private fun setBuiltInTitleFieldVisible(dialogInterface: DialogInterface, isVisible: Boolean) {
        // The title view's parent is hidden rather than the view, so the whole title row
        // collapses; if the parent is not a ViewGroup, visibility stays as it was.
        val parent = dialogInterface.dialog.titleView.parent
        (parent as? ViewGroup)?.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    private fun setBuiltInPositiveButtonVisible(dialogInterface: DialogInterface, isVisible: Boolean, withText: CharSequence? = null) {
        dialogInterface.dialog.getActionButton(DialogAction.POSITIVE).visibility = if (isVisible) View.VISIBLE else View.GONE
        // Text changes only when withText is given; hiding a button keeps whatever text it already
        // had.
        withText?.also { dialogInterface.dialog.getActionButton(DialogAction.POSITIVE).text = it }
    }

    private fun setBuiltInNeutralButtonVisible(dialogInterface: DialogInterface, isVisible: Boolean, withText: String? = null) {
        dialogInterface.dialog.getActionButton(DialogAction.NEUTRAL).visibility = if (isVisible) View.VISIBLE else View.GONE
        withText?.also { dialogInterface.dialog.getActionButton(DialogAction.NEUTRAL).text = it }
    }

    private fun setBuiltInNegativeButtonVisible(dialogInterface: DialogInterface, isVisible: Boolean, withText: CharSequence? = null) {
        dialogInterface.dialog.getActionButton(DialogAction.NEGATIVE).visibility = if (isVisible) View.VISIBLE else View.GONE
        withText?.also { dialogInterface.dialog.getActionButton(DialogAction.NEGATIVE).text = it }
    }
}
