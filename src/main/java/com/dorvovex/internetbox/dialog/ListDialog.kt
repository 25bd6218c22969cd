package com.dorvovex.internetbox.dialog

import android.view.View
import com.afollestad.materialdialogs.MaterialDialog
import com.dorvovex.internetbox.activities.interfaces.ListMaterialDialogListener
import com.dorvovex.internetbox.dialog.manager.data.DialogData

class ListDialog(builder: MaterialDialog.Builder, dialogData: DialogData?) : BaseMaterialDialog(builder, dialogData) {
    private  var listSelectionListener: ListMaterialDialogListener? = null

    /**
     * The accept click reports the dialog's current selectedIndex to the listener. With no
     * listener set, nothing happens.
     */
    override fun handleAcceptButtonClicked() {
        listSelectionListener?.onPositiveDialogClickWithItem(this, selectedIndex)
    }

    override fun handleNegativeButtonClicked() {
        listSelectionListener?.onNegativeDialogClick(this)
    }

    override fun setListSelectionListener(selectionListener: ListMaterialDialogListener?) {
        this.listSelectionListener = selectionListener
    }

    /**
     * The listener hears the position before the base class handles the selection. The base
     * class's result is what gets returned.
     */
    override fun onItemSelected(dialog: MaterialDialog?, view: View?, position: Int, text: CharSequence?, longPress: Boolean): Boolean {
        listSelectionListener?.onListItemSelected(position)
        return super.onItemSelected(dialog, view, position, text, longPress)
    }
}
