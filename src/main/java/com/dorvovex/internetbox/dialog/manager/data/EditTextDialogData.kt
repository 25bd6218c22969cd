/*
 * Describes an edit-text dialog. It fixes the layout, the dialog class and a non-dismissing accept
 * button for DialogData, passes the shared header, description and button values through, and
 * keeps the edit-text settings as read-only properties for whatever builds the dialog.
 */
package com.dorvovex.internetbox.dialog.manager.data

import androidx.annotation.StringRes
import com.dorvovex.internetbox.R
import com.dorvovex.internetbox.dialog.utils.DialogClass
import com.dorvovex.internetbox.dialog.utils.DialogId
import com.dorvovex.internetbox.dialog.utils.DialogListener
import com.dorvovex.internetbox.dialog.utils.EditTextDialogListener

/**
 * Only editTextContent and dialogId have no defaults; the buttons default to the save and Cancel
 * labels, and both keyboard flags default to true.
 */
class EditTextDialogData(
    editTextContent: String?,
    editTextListener: EditTextDialogListener? = null,
    showKeyboardAtStart: Boolean = true,
    hideKeyboardOnDismiss: Boolean = true,
    @StringRes shortDescriptionResId: Int? = null,
    @StringRes validationErrorResId: Int? = null,
    validationPattern: String? = null,

    dialogId: DialogId,
    dialogTag: String? = null,

    header: String? = null,
    @StringRes headerResId: Int? = null,

    description: String? = null,
    @StringRes descriptionResId: Int? = null,

    @StringRes firstButtonLabelResId: Int? = R.string.save,
    firstButtonClickListener: DialogListener? = null,

    @StringRes cancelButtonLabelResId: Int? = R.string.Cancel,
    cancelButtonClickListener: DialogListener? = null,
) : DialogData(
    customLayoutResId = R.layout.edit_text_dialog,

    headerResId = headerResId,
    header = header,

    descriptionResId = descriptionResId,
    description = description,

    firstButtonClickListener = firstButtonClickListener,
    firstButtonLabelResId = firstButtonLabelResId,
    // the dialog closes itself once its text is valid (ValidatingEditTextDialog), else shows the error
    dismissOnAccept = false,

    cancelButtonClickListener = cancelButtonClickListener,
    cancelButtonLabelResId = cancelButtonLabelResId,

    dialogClass = DialogClass.EDIT_TEXT_DIALOG,
    dialogTag = dialogTag,

    dialogId = dialogId,
) {

    /**
     * Each property below holds its constructor argument unchanged; nothing in this class checks
     * or transforms it.
     */
    val editTextContent: String? = editTextContent

    val editTextListener: EditTextDialogListener? = editTextListener

    val showKeyboardAtStart: Boolean = showKeyboardAtStart

    val hideKeyboardOnDismiss: Boolean = hideKeyboardOnDismiss

    /**
     * A small TextView description placed at the top of the edittext, this could be useful to call the user
     * attention
     */
    @StringRes
    val shortDescriptionResId: Int? = shortDescriptionResId

    /**
     * This class only stores validationErrorResId and validationPattern; it never tests the text
     * against the pattern, and either value can be null on its own.
     */
    @StringRes
    val validationErrorResId: Int? = validationErrorResId

    val validationPattern: String? = validationPattern
}
