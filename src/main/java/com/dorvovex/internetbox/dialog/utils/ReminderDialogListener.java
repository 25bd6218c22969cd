/*
 * Callbacks for a reminder dialog: accepting passes the chosen Calendar date; cancelling passes
 * nothing.
 */
package com.dorvovex.internetbox.dialog.utils;

import java.util.Calendar;

public interface ReminderDialogListener {
    void onAcceptClick(Calendar date);

    void onCancelClick();
}
