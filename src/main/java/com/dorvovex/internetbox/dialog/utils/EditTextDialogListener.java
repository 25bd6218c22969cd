package com.dorvovex.internetbox.dialog.utils;

import com.afollestad.materialdialogs.MaterialDialog;

/**
 * Implemented by any component that wants to be notified of user choices that involve an EditText
 */
public interface EditTextDialogListener {

    /**
     * Called when the positive action button of the edit text dialog was pressed
     * @param dialog instance of the dialog of which the button was pressed
     * @param text user's input
     */
    void onPositiveEditTextDialogClick(MaterialDialog dialog, String text);

}
