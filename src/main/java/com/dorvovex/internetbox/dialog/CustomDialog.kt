/*
 * Dialog that wires click handlers onto buttons in its custom view, pairing each button id with
 * the listener at the same index.
 */
package com.dorvovex.internetbox.dialog

import android.view.View
import com.afollestad.materialdialogs.MaterialDialog
import com.dorvovex.internetbox.dialog.manager.data.DialogData
import com.dorvovex.internetbox.dialog.utils.DialogListener

class CustomDialog(builder: MaterialDialog.Builder, dialogData: DialogData?) : BaseMaterialDialog(builder, dialogData) {

    override fun setCustomDialogButtons(buttonsResIds: List<Int>?, listenersList: List<DialogListener?>?, dismissOnTouch: Boolean) {
        // If the list sizes differ, nothing is wired; two null lists pass this check but wire
        // nothing.
        if (listenersList?.size != buttonsResIds?.size) return
        // Ids with no matching view in the custom layout are skipped silently.
        buttonsResIds?.forEachIndexed { index, resId ->
            (customView?.findViewById(resId) as View?)?.setOnClickListener {
                if (dismissOnTouch) {
                    callDismissedFromUserAction()
                }
                listenersList?.get(index)?.onClick(this)
            }
        }
    }
}
