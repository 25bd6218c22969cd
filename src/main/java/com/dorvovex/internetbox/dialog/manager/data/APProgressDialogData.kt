package com.dorvovex.internetbox.dialog.manager.data

import com.dorvovex.internetbox.R
import com.dorvovex.internetbox.dialog.utils.DialogClass
import com.dorvovex.internetbox.dialog.utils.DialogId

/**
 * Special type of [DialogData] that acts as a progress spinner.
 */
class APProgressDialogData(
    val fakeLoadingTimeout: Long,
    headerResId: Int? = null,
    descriptionResId: Int? = null,
    dialogId: DialogId
) : DialogData(
    customLayoutResId = R.layout.ap_progress_dialog,
    descriptionResId = descriptionResId,
    headerResId = headerResId,
    firstButtonLabelResId = null,
    firstButtonClickListener = null,
    cancelButtonLabelResId = null,
    dialogClass = DialogClass.AP_PROGRESS_DIALOG,
    dialogId = dialogId
)
