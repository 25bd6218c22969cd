/*
 * Callbacks for a dialog: a positive click carries a chosen id, while a negative click carries
 * only the dialog.
 */
package com.dorvovex.internetbox.activities.interfaces;

import com.afollestad.materialdialogs.MaterialDialog;

public interface MaterialDialogListener {
    void onPositiveDialogClickWithItem(MaterialDialog dialog, int id);

    void onNegativeDialogClick(MaterialDialog dialog);
}
