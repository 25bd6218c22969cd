/*
 * A password prompt with OK, Cancel and an optional change-password link. create sets the layout
 * and turns off auto-dismiss, wires up the input through setupDialog, and then reads the link flag
 * from the bundle. setListener reads that flag, so it has to run after create. OK stays disabled
 * until the password field has text. Because auto-dismiss is off, each action bound in setListener
 * calls dismiss itself.
 */
package com.dorvovex.internetbox.dialog

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.dorvovex.internetbox.R
import com.dorvovex.internetbox.dialog.manager.data.DialogData
import com.dorvovex.internetbox.dialog.utils.DialogClickListener
import com.dorvovex.internetbox.utils.BundleKeys
import com.weldenor.commonutilityandroid.app.AppHolder
import com.weldenor.commonutilityandroid.view.CommonEditText

class LoginDialog(builder: MaterialDialog.Builder, dialogData: DialogData?) : BaseMaterialDialog(builder, dialogData) {

    companion object {
        /**
         * The login dialog of DialogUtils, built without dialog data; the change-password link
         * shows unless the bundle turns it off.
         */
        @JvmStatic
        fun create(builder: MaterialDialog.Builder, args: Bundle?): LoginDialog {
            builder.customView(R.layout.login_dialog, false).title(R.string.login_dialog_title)
                .positiveText(R.string.OK).negativeText(R.string.Cancel).autoDismiss(false)
            return LoginDialog(builder, null).apply {
                setupDialog()
                // A null bundle and a missing key both leave the link enabled.
                passwordChangeEnabled = args?.getBoolean(BundleKeys.ARG_PASSWORD_CHANGE_ENABLED, true) ?: true
            }
        }
    }

    private var passwordChangeEnabled = true

    /**
     * The older listener of DialogUtils: OK hands over the password, the link asks for a new one.
     */
    fun setListener(listener: LoginDialogListener) {
        builder.onPositive { _, _ -> listener.onLoginDialogPositiveClick(this, password); dismiss() }
        builder.onNegative { _, _ -> dismiss() }
        if (passwordChangeEnabled) {
            // The dialog is dismissed before the listener is told. OK works the other way round:
            // it hands over the password first and then dismisses.
            setCustomSecondButtonListener(AppHolder.getString(R.string.login_dialog_change_password_button), DialogClickListener {
                dismiss()
                listener.onLoginDialogChangePasswordClick(this)
            })
        }
    }

    interface LoginDialogListener {
        fun onLoginDialogPositiveClick(dialog: MaterialDialog, password: String)

        fun onLoginDialogChangePasswordClick(dialog: MaterialDialog)
    }

    /**
     * Read from the field on each access, so OK passes whatever is typed at the moment of the
     * click.
     */
    val password: String
        get() = findViewById<CommonEditText>(R.id.login_dialog_password).text.toString()

    override fun setupDialog() {
        // Starts disabled because the field starts empty; the watcher below re-checks it on every
        // text change.
        getActionButton(DialogAction.POSITIVE).isEnabled = false
        findViewById<CommonEditText>(R.id.login_dialog_password).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
                handlePasswordEditTextChanged(charSequence)
            }

            override fun afterTextChanged(editable: Editable?) {}
        })
        findViewById<CommonEditText>(R.id.login_dialog_password).onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                // Keeps the soft keyboard shown whenever the password field gains focus.
                window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
            }
        }
    }

    override fun setCustomSecondButtonListener(buttonLabel: CharSequence, onSecondButton: DialogClickListener) {
        onSecondButton.registerCustomClicks(findViewById<TextView>(R.id.login_dialog_change_password))
        findViewById<TextView>(R.id.login_dialog_change_password).text = buttonLabel
        findViewById<TextView>(R.id.login_dialog_change_password).visibility = View.VISIBLE
    }

    private fun handlePasswordEditTextChanged(s: CharSequence?) {
        // Typing "a" gives length 1 and enables OK; clearing the field gives length 0 and disables
        // it again.
        getActionButton(DialogAction.POSITIVE).isEnabled = s == null || s.length != 0
    }

}
