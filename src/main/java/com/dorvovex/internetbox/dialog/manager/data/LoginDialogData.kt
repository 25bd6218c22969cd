package com.dorvovex.internetbox.dialog.manager.data

import androidx.annotation.StringRes
import com.dorvovex.internetbox.R
import com.dorvovex.internetbox.dialog.utils.DialogClass
import com.dorvovex.internetbox.dialog.utils.DialogId
import com.dorvovex.internetbox.dialog.utils.DialogListener

/**
 * The second button is always there. Its label is fixed to
 * R.string.login_dialog_change_password_button, passed through secondButtonLabelResId,
 * so callers can supply the second button's listener but not its
 * label. The first button label defaults to R.string.OK, and the layout is login_dialog.
 */
class LoginDialogData(dialogId: DialogId,
                      header: String? = null,
                      @StringRes headerResId: Int? = null,
                      description: String? = null,
                      @StringRes descriptionResId: Int? = null,
                      @StringRes firstButtonLabelResId: Int? = R.string.OK,
                      firstButtonClickListener: DialogListener? = null,
                      secondButtonClickListener: DialogListener? = null,
                      @StringRes cancelButtonLabelResId: Int? = null,
                      cancelButtonClickListener: DialogListener? = null
): DialogData(dialogId = dialogId,
               header = header,
               headerResId = headerResId,
               description = description,
               descriptionResId = descriptionResId,
               firstButtonLabelResId = firstButtonLabelResId,
               firstButtonClickListener = firstButtonClickListener,
               secondButtonClickListener = secondButtonClickListener,
               cancelButtonLabelResId = cancelButtonLabelResId,
               cancelButtonClickListener = cancelButtonClickListener,
               secondButtonLabelResId = R.string.login_dialog_change_password_button,
               dialogClass = DialogClass.LOGIN_DIALOG,
               customLayoutResId = R.layout.login_dialog
)
