/*
 * Describes a dialog built around a caller-supplied view. It passes the view, texts, first and
 * cancel button settings and the dialog id to DialogData, fixes every other option, and marks the
 * result as CUSTOM_DIALOG.
 */
package com.dorvovex.internetbox.dialog.manager.data

import android.view.View
import com.dorvovex.internetbox.R
import com.dorvovex.internetbox.dialog.utils.DialogClass
import com.dorvovex.internetbox.dialog.utils.DialogId
import com.dorvovex.internetbox.dialog.utils.DialogListener

/**
 * DialogData's arguments are passed by position, so changing the order of its constructor
 * parameters would silently shift these values. As passed, every dismiss flag except back-button
 * dismissal is true, and the first button defaults to the OK label.
 */
class CustomDialogData(
    dialogId: DialogId,
    customView: View?,
    header: String? = null,
    headerResId: Int? = null,
    description: String? = null,
    descriptionResId: Int? = null,
    firstButtonLabelResId: Int? = R.string.OK,
    firstButtonClickListener: DialogListener? = null,
    cancelButtonLabelResId: Int? = null,
    cancelButtonClickListener: DialogListener? = null,
) : DialogData(
    null,
    customView,
    descriptionResId,
    description,
    firstButtonLabelResId,
    null,
    firstButtonClickListener,
    null,
    cancelButtonClickListener,
    true,
    true,
    true,
    false,
    null,
    null,
    cancelButtonLabelResId,
    null,
    null,
    null,
    header,
    headerResId,
    null,
    null,
    true,
    null,
    false,
    null,
    null,
    null,
    false,
    DialogClass.CUSTOM_DIALOG,
    dialogId
) {
    var buttons: List<Int>? = null
    var listeners: List<DialogListener>? = null
}
