/*
 * MaterialDialog list listener: implementers must handle the positive click with its selected
 * index, and the other callbacks default to doing nothing.
 */
package com.dorvovex.internetbox.activities.interfaces;

import com.afollestad.materialdialogs.MaterialDialog;

public interface ListMaterialDialogListener {

    default void onListItemSelected(int which) { };

    default void onNegativeDialogClick(MaterialDialog dialog){
    }

    void onPositiveDialogClickWithItem(MaterialDialog dialog, int indexSelected);

}
