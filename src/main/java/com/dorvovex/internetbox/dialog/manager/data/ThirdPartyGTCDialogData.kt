/*
 * Describes the third-party GTC dialog as a WarningDialogData with dialogClass
 * THIRD_PARTY_GTC_DIALOG and no custom layout resource.
 */
package com.dorvovex.internetbox.dialog.manager.data

import androidx.annotation.StringRes
import com.dorvovex.internetbox.dialog.utils.DialogClass
import com.dorvovex.internetbox.dialog.utils.DialogId
import com.dorvovex.internetbox.dialog.utils.DialogInterface
import com.dorvovex.internetbox.dialog.utils.DialogListener
import com.dorvovex.internetbox.dialog.utils.IconType

/**
 * description is a CharSequence rather than a String, so styled or spannable text passes through
 * unchanged, and descriptionClickListener is forwarded with it. headerIcon, a header resource id,
 * both buttons with their listeners and an onShowCallback are forwarded by name. No literal header
 * string is accepted, and every argument except dialogId defaults to null.
 */
class ThirdPartyGTCDialogData(dialogId: DialogId,
                              headerIcon: IconType? = null,
                              @StringRes headerResId: Int? = null,
                              description: CharSequence? = null,
                              @StringRes firstButtonLabelResId: Int? = null,
                              firstButtonClickListener: DialogListener? = null,
                              @StringRes cancelButtonLabelResId: Int? = null,
                              cancelButtonClickListener: DialogListener? = null,
                              descriptionClickListener: DialogListener? = null,
                              onShowCallback: ((DialogInterface) -> Unit)? = null
): WarningDialogData(dialogId = dialogId,
                        headerIcon = headerIcon,
                        headerResId = headerResId,
                        description = description,
                        descriptionClickListener = descriptionClickListener,
                        firstButtonLabelResId = firstButtonLabelResId,
                        firstButtonClickListener = firstButtonClickListener,
                        cancelButtonLabelResId = cancelButtonLabelResId,
                        cancelButtonClickListener = cancelButtonClickListener,
                        onShowCallback = onShowCallback,
                        dialogClass = DialogClass.THIRD_PARTY_GTC_DIALOG
)
