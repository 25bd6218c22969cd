/*
 * Describes the intermediate progress dialog: a DialogData fixed to INTERMEDIATE_PROGRESS_DIALOG
 * with the big_progress_dialog_custom_layout layout.
 */
package com.dorvovex.internetbox.dialog.manager.data

import androidx.annotation.StringRes
import com.dorvovex.internetbox.R
import com.dorvovex.internetbox.dialog.utils.DialogClass
import com.dorvovex.internetbox.dialog.utils.DialogId
import com.dorvovex.internetbox.dialog.utils.DialogInterface
import com.dorvovex.internetbox.dialog.utils.DialogListener

/**
 * dialogId is declared last and has no default, so a caller that leaves out any of the defaulted
 * parameters before it has to pass dialogId by name. The header can come only as a resource id,
 * while the description can come in either form. One first button with its listener and an
 * onShowCallback are also forwarded, and no cancel button is offered.
 */
class IntermediateProgressDialogData(@StringRes headerResId: Int? = null,
                                     @StringRes descriptionResId: Int? = null,
                                     description: String? = null,
                                     @StringRes firstButtonLabelResId: Int? = null,
                                     firstButtonClickListener: DialogListener? = null,
                                     onShowCallback: ((DialogInterface) -> Unit)? = null,
                                     dialogId: DialogId
): DialogData(dialogId = dialogId,
               headerResId = headerResId,
               descriptionResId = descriptionResId,
               description = description,
               firstButtonLabelResId = firstButtonLabelResId,
               firstButtonClickListener = firstButtonClickListener,
               onShowCallback = onShowCallback,
               dialogClass = DialogClass.INTERMEDIATE_PROGRESS_DIALOG,
              customLayoutResId = R.layout.big_progress_dialog_custom_layout)
