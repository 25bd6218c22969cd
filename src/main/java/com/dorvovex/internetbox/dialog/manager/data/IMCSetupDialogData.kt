/*
 * Describes the IMC setup dialog as a WarningDialogData with dialogClass IMC_SETUP_DIALOG and the
 * dialog_imc_setup_phone_failed layout, plus a list of step numbers held by this class.
 */
package com.dorvovex.internetbox.dialog.manager.data

import androidx.annotation.StringRes
import com.dorvovex.internetbox.R
import com.dorvovex.internetbox.dialog.utils.DialogClass
import com.dorvovex.internetbox.dialog.utils.DialogId
import com.dorvovex.internetbox.dialog.utils.DialogListener
import com.dorvovex.internetbox.dialog.utils.IconType

/**
 * Apart from dialogId, uncompletedStepsList is the only required value. It is stored as a property
 * here and not forwarded, so it is reachable only through this class. All other arguments pass by
 * name to WarningDialogData. The first button label defaults to R.string.OK, so that label is
 * supplied unless a caller passes null or another id.
 */
class IMCSetupDialogData(dialogId: DialogId,
                         val uncompletedStepsList: List<Int>,
                         headerIcon: IconType? = null,
                         header: String? = null,
                         @StringRes headerResId: Int? = null,
                         description: String? = null,
                         @StringRes descriptionResId: Int? = null,
                         @StringRes firstButtonLabelResId: Int? = R.string.OK,
                         firstButtonClickListener: DialogListener? = null,
                         @StringRes cancelButtonLabelResId: Int? = null,
                         cancelButtonClickListener: DialogListener? = null
): WarningDialogData(dialogId = dialogId,
                        headerIcon = headerIcon,
                        headerResId = headerResId,
                        header = header,
                        description = description,
            descriptionResId = descriptionResId,
                        firstButtonLabelResId = firstButtonLabelResId,
                        firstButtonClickListener = firstButtonClickListener,
                        cancelButtonLabelResId = cancelButtonLabelResId,
                        cancelButtonClickListener = cancelButtonClickListener,
                        dialogClass = DialogClass.IMC_SETUP_DIALOG,
                        customLayoutResId = R.layout.dialog_imc_setup_phone_failed
)
