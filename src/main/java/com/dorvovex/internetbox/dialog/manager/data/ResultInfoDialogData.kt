/*
 * Describes the result info dialog: a WarningDialogData with dialogClass RESULT_INFO_DIALOG and
 * the progress_and_result_info_dialog layout, tagged with a
 * ProgressAndResultInfoDialog.ResultDialogType.
 */
package com.dorvovex.internetbox.dialog.manager.data

import androidx.annotation.StringRes
import com.dorvovex.internetbox.R
import com.dorvovex.internetbox.dialog.ProgressAndResultInfoDialog
import com.dorvovex.internetbox.dialog.utils.DialogClass
import com.dorvovex.internetbox.dialog.utils.DialogId
import com.dorvovex.internetbox.dialog.utils.DialogListener

/**
 * The class is open, so other classes can extend it. Texts come only as resource ids, and no
 * literal header or description strings are accepted. resultDialogType is kept here, not
 * forwarded, and may be null. A cancel label can be given but no cancel listener, while the first
 * button takes both. The analytics resource ids for the accept button, the cancel button and a
 * path go to WarningDialogData unchanged and are null by default.
 */
open class ResultInfoDialogData(val resultDialogType: ProgressAndResultInfoDialog.ResultDialogType?,
                          @StringRes headerResId: Int? = null,
                          @StringRes descriptionResId: Int? = null,
                          @StringRes firstButtonLabelResId: Int? = null,
                          firstButtonClickListener: DialogListener? = null,
                          @StringRes cancelButtonLabelResId: Int? = null,
                          @StringRes analyticsFirstAcceptBtnId: Int? = null,
                          @StringRes analyticsCancelBtnId: Int? = null,
                          @StringRes analyticsPathResId: Int? = null,
                          dialogId: DialogId
): WarningDialogData(dialogId = dialogId,
                             headerResId = headerResId,
                             descriptionResId = descriptionResId,
                             firstButtonLabelResId = firstButtonLabelResId,
                             firstButtonClickListener = firstButtonClickListener,
                             cancelButtonLabelResId = cancelButtonLabelResId,
                             dialogClass = DialogClass.RESULT_INFO_DIALOG,
                             customLayoutResId = R.layout.progress_and_result_info_dialog,
                             analyticsFirstAcceptBtnId = analyticsFirstAcceptBtnId,
                             analyticsCancelBtnId = analyticsCancelBtnId,
                             analyticsPathResId = analyticsPathResId
)
