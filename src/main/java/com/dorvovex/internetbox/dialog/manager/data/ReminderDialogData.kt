/*
 * Describes the reminder dialog with the reminder_dialog layout and dialogClass REMINDER_DIALOG.
 */
package com.dorvovex.internetbox.dialog.manager.data

import androidx.annotation.StringRes
import com.dorvovex.internetbox.R
import com.dorvovex.internetbox.dialog.utils.DialogClass
import com.dorvovex.internetbox.dialog.utils.DialogId
import com.dorvovex.internetbox.dialog.utils.ReminderDialogListener

/**
 * Unlike the other data classes, the header, first-button and cancel-button resource ids are
 * non-null and required. No click listeners reach DialogData; the only listener held is
 * remainderDialogListener, which is kept here and may be null.
 */
class ReminderDialogData(val remainderDialogListener: ReminderDialogListener?,
                         @StringRes headerResId: Int,
                         @StringRes firstButtonLabelResId: Int,
                         @StringRes cancelButtonLabelResId: Int,
                         dialogId: DialogId
): DialogData(dialogId = dialogId,
                        headerResId = headerResId,
                        firstButtonLabelResId = firstButtonLabelResId,
                        cancelButtonLabelResId = cancelButtonLabelResId,
                        dialogClass = DialogClass.REMINDER_DIALOG,
                        customLayoutResId = R.layout.reminder_dialog
)
