/*
 * A dialog listener that closes the current activity, if there is one, when its button is clicked;
 * the dialog argument is not used.
 */
package com.dorvovex.internetbox.dialog.manager

import com.dorvovex.internetbox.dialog.utils.DialogInterface
import com.dorvovex.internetbox.dialog.utils.DialogListener
import com.weldenor.commonutilityandroid.app.AppHolder

internal object NeverAskFirstButtonListener : DialogListener {
    override fun onClick(it: DialogInterface) {
        AppHolder.getCurrentActivity()?.finish()
    }
}
