/*
 * Describes an extended material dialog as a DialogData whose dialogClass is fixed to
 * DialogClass.EXTENDED_MATERIAL_DIALOG, so callers choose only its content, buttons and
 * back-button behaviour.
 */
package com.dorvovex.internetbox.dialog.manager.data

import androidx.annotation.StringRes
import com.dorvovex.internetbox.dialog.utils.DialogClass
import com.dorvovex.internetbox.dialog.utils.DialogId
import com.dorvovex.internetbox.dialog.utils.DialogInterface
import com.dorvovex.internetbox.dialog.utils.DialogListener

/**
 * Every constructor argument is forwarded by name to DialogData unchanged, and no layout resource
 * is passed, unlike the progress and setup variants. Only dialogId is required. The header and the
 * description can each be given as a literal string or as a resource id, and both forms are
 * forwarded side by side, which leaves any precedence to DialogData. dismissOnBackButton and
 * isBuiltInProgressVisible default to false, and onBackButtonCallback receives the DialogInterface
 * when it is set.
 */
class ExtendedMaterialDialogData(dialogId: DialogId,
                                 headerResId: Int? = null,
                                 header: String? = null,
                                 @StringRes descriptionResId: Int? = null,
                                 description: String? = null,
                                 @StringRes firstButtonLabelResId: Int? = null,
                                 firstButtonClickListener: DialogListener? = null,
                                 @StringRes cancelButtonLabelResId: Int? = null,
                                 cancelButtonClickListener: DialogListener? = null,
                                 onBackButtonCallback: ((DialogInterface) -> Unit)? = null,
                                 dismissOnBackButton: Boolean = false,
                                 dialogTag: String? = null,
                                 isBuiltInProgressVisible: Boolean = false):
    DialogData(dialogId = dialogId,
               header = header,
               headerResId = headerResId,
               descriptionResId = descriptionResId,
               description = description,
               firstButtonLabelResId = firstButtonLabelResId,
               firstButtonClickListener = firstButtonClickListener,
               cancelButtonLabelResId = cancelButtonLabelResId,
               cancelButtonClickListener = cancelButtonClickListener,
               onBackButtonCallback = onBackButtonCallback,
               dismissOnBackButton = dismissOnBackButton,
               dialogTag = dialogTag,
               isBuiltInProgressVisible = isBuiltInProgressVisible,
               dialogClass = DialogClass.EXTENDED_MATERIAL_DIALOG
    )
