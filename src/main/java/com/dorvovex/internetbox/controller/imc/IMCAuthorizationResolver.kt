/*
 * Logs the app in as admin, using the stored admin password if there is one and otherwise asking
 * for it in a login dialog. authorizeApplication stores the two callbacks that later login results
 * and dialog clicks use, so a new call replaces the earlier ones. onSuccess runs through
 * loginResponseInterface. onFailure runs only when the dialog is cancelled.
 */
package com.dorvovex.internetbox.controller.imc

import com.dorvovex.internetbox.controller.settings.SettingsLauncher
import com.dorvovex.internetbox.dialog.LoginDialog
import com.dorvovex.internetbox.dialog.utils.DialogInterface
import com.dorvovex.internetbox.dialog.utils.DialogListener
import com.dorvovex.internetbox.listeners.LoginResponseListener
import com.dorvovex.internetbox.utils.IBAppHolder

class IMCAuthorizationResolver {
    private var onSuccess: (() -> Unit)? = null
    private var onFailure: (() -> Unit)? = null

    private val loginResponseInterface = object : LoginResponseListener.LoginResponseInterface {
        override fun proceedWithMode() {
            onSuccess?.invoke()
        }
    }

    internal fun authorizeApplication(onSuccess: () -> Unit, onFailure: () -> Unit) {
        this.onSuccess = onSuccess
        this.onFailure = onFailure

        val password = IBAppHolder.getApp().adminPassword
        if (password != null) {
            loginApp(password)
        } else {
            showEnterPasswordDialog()
        }
    }

    internal fun showEnterPasswordDialog() {
        // If getInstance(null) returns null, no dialog appears and neither callback runs.
        SettingsLauncher.getInstance(null)?.apply {
            setMode(SettingsLauncher.Mode.LOGIN_AS_ADMIN)
            showLoginDialog(onLoginOkClick, onLoginCancelClick)
        }
    }

    private val onLoginOkClick = object : DialogListener {
        override fun onClick(dialog: DialogInterface) {
            if (dialog is LoginDialog) {
                // A null password leaves the click with no effect.
                dialog.password?.let {
                    loginApp(it)
                }
            }
        }
    }

    private val onLoginCancelClick = object : DialogListener {
        override fun onClick(dialog: DialogInterface?) {
            onFailure?.invoke()
        }
    }

    /**
     * loginResponseInterface reacts only through proceedWithMode, which invokes onSuccess.
     */
    internal fun loginApp(password: String) {
        SettingsLauncher.getInstance(null)?.login(
            password,
            loginResponseInterface
        )
    }
}
