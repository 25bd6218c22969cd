package com.dorvovex.internetbox.dialog.utils;

/**
 * Basic Dialog Listener interface
 */
public interface DialogListener {

    /**
     * Receives the dialog that raised the click.
     */
    void onClick(DialogInterface dialog);
}
