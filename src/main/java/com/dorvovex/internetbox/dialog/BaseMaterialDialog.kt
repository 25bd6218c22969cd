package com.dorvovex.internetbox.dialog

import android.app.Dialog
import com.afollestad.materialdialogs.MaterialDialog
import com.dorvovex.internetbox.dialog.manager.data.DialogData
import com.dorvovex.internetbox.dialog.utils.DialogId
import com.dorvovex.internetbox.dialog.utils.DialogInterface
import com.dorvovex.internetbox.dialog.utils.DialogListener
import com.dorvovex.internetbox.utils.IBAppHolder

/**
 * The builder is pre-decorated before the MaterialDialog is built, and post-decorated in init.
 */
open class BaseMaterialDialog(builder: MaterialDialog.Builder, dialogData: DialogData?) : MaterialDialog(MaterialDialogDecorator.preDecorate(builder, dialogData)), DialogInterface {

    companion object {
        const val OPEN_KEYBOARD_DELAY = 100L
    }
    /**
     * Id of this dialog
     */
    lateinit var mDialogId: DialogId

    lateinit var currentActivityName: String

    /**
     * Listener to be notified about back button
     */
    var mOnBackButtonListener: DialogListener? = null

    /**
     * Only true if postDecorate accepted the dialog; setupDialog is skipped otherwise.
     */
    var isCreatedInValidWay = false

    override fun getDialog(): BaseMaterialDialog = this

    init {
        isCreatedInValidWay = MaterialDialogDecorator.postDecorate(this, dialogData)
        if (isCreatedInValidWay) {
            // Runs inside the base constructor, before subclass property initializers, so
            // overrides must not rely on their own fields being set yet.
            setupDialog()
        }
    }

    override fun dialogId(): DialogId = mDialogId

    override fun getActivityName(): String {
        return currentActivityName
    }

    override fun setDialogId(dialogId: DialogId) {
        mDialogId = dialogId
    }

    override fun getIsValidCreation(): Boolean {
        return isCreatedInValidWay
    }

    protected open fun setupDialog() {

    }

    /**
     * Method should be called when dialog was dismissed by some action from user but not from system.
     * This method forwards the event to the dialog manager; a dialog built without dialog data
     * (the older DialogUtils) is not held by the manager and closes itself.
     */
    protected fun callDismissedFromUserAction() {
        if (!isCreatedInValidWay) return dismiss()
        IBAppHolder.getDialogAPI()
            .dialogManager.handleDialogDismissedFromUserAction(this)
    }

    protected fun setDialogWidth(dialog: Dialog, width: Int) {
        dialog.window?.attributes?.width = width
    }

    override fun setOnBackButtonListener(listener: DialogListener?) {
        this.mOnBackButtonListener = listener
    }

    /**
     * Does not call super, so back never dismisses by itself; with no listener set, back does
     * nothing.
     */
    override fun onBackPressed() {
        mOnBackButtonListener?.onClick(getDialog())
    }
}
