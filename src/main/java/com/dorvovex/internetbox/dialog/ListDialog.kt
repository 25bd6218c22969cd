/*
 * A single-choice list dialog whose buttons and item taps go to one list-selection listener. The
 * factory fills the builder from a bundle. setListener wraps the older listener type and binds the
 * positive and negative buttons to the handlers below, each followed by dismiss. While no listener
 * is set, the handlers do nothing, but item taps still reach the base class.
 */
package com.dorvovex.internetbox.dialog

import android.view.View
import com.afollestad.materialdialogs.MaterialDialog
import android.os.Bundle
import com.dorvovex.internetbox.R
import com.dorvovex.internetbox.activities.interfaces.ListMaterialDialogListener
import com.dorvovex.internetbox.activities.interfaces.MaterialDialogListener
import com.dorvovex.internetbox.dialog.manager.data.DialogData

class ListDialog(builder: MaterialDialog.Builder, dialogData: DialogData?) : BaseMaterialDialog(builder, dialogData) {
    private  var listSelectionListener: ListMaterialDialogListener? = null

    companion object {
        /**
         * The list dialogs of DialogUtils pass their texts and items in a bundle.
         */
        @JvmStatic
        fun create(builder: MaterialDialog.Builder, args: Bundle): ListDialog {
            // A missing TITLE or DESCR leaves that text out. A missing LIST gives an empty list,
            // and a missing SELECTED reads as 0, which pre-selects the first item. The choice
            // callback returns true for every tap.
            args.getString("TITLE")?.also { builder.title(it) }
            args.getString("DESCR")?.also { builder.content(it) }
            builder.items(*(args.getStringArray("LIST") ?: arrayOf()))
                .itemsCallbackSingleChoice(args.getInt("SELECTED")) { _, _, _, _ -> true }
                .positiveText(R.string.save).negativeText(R.string.Cancel)
            return ListDialog(builder, null)
        }
    }

    /**
     * The older listener of DialogUtils: the buttons report to it and close the dialog.
     */
    fun setListener(listener: MaterialDialogListener) {
        setListSelectionListener(object : ListMaterialDialogListener {
            override fun onPositiveDialogClickWithItem(dialog: MaterialDialog, indexSelected: Int) = listener.onPositiveDialogClickWithItem(dialog, indexSelected)
            override fun onNegativeDialogClick(dialog: MaterialDialog) = listener.onNegativeDialogClick(dialog)
        })
        builder.onPositive { _, _ -> handleAcceptButtonClicked(); dismiss() }
        builder.onNegative { _, _ -> handleNegativeButtonClicked(); dismiss() }
    }

    override fun handleAcceptButtonClicked() {
        // Reports the index currently chosen in the list, as the dialog tracks it.
        listSelectionListener?.onPositiveDialogClickWithItem(this, selectedIndex)
    }

    override fun handleNegativeButtonClicked() {
        listSelectionListener?.onNegativeDialogClick(this)
    }

    override fun setListSelectionListener(selectionListener: ListMaterialDialogListener?) {
        this.listSelectionListener = selectionListener
    }

    override fun onItemSelected(dialog: MaterialDialog?, view: View?, position: Int, text: CharSequence?, longPress: Boolean): Boolean {
        // The listener hears of the tap before the base class handles it, and the base class's
        // result is what gets returned.
        listSelectionListener?.onListItemSelected(position)
        return super.onItemSelected(dialog, view, position, text, longPress)
    }
}
