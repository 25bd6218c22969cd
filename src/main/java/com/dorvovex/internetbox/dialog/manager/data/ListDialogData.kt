/*
 * Describes a single-choice list dialog. The choices, the preselected position and the selection
 * callback stay on this class, while texts and buttons go to DialogData with dialogClass
 * LIST_DIALOG.
 */
package com.dorvovex.internetbox.dialog.manager.data

import androidx.annotation.StringRes
import com.dorvovex.internetbox.activities.interfaces.ListMaterialDialogListener
import com.dorvovex.internetbox.dialog.utils.DialogClass
import com.dorvovex.internetbox.dialog.utils.DialogId
import com.dorvovex.internetbox.dialog.utils.DialogListener

/**
 * listValues, selectedIndex and selectionListener are required and are not forwarded to
 * DialogData, so they exist only as properties here. selectedIndex is stored as given; for
 * example, with three listValues, indexes 0 to 2 each name an entry. A dialogTag may be set, but
 * no layout, back-button or progress options are passed.
 */
class ListDialogData (dialogId: DialogId,
                      val listValues: List<String>,
                      val selectedIndex: Int,
                      val selectionListener: ListMaterialDialogListener,
                      dialogTag: String? = null,
                      header: String? = null,
                      @StringRes headerResId: Int? = null,
                      description: String? = null,
                      @StringRes descriptionResId: Int? = null,
                      @StringRes firstButtonLabelResId: Int? = null,
                      firstButtonClickListener: DialogListener? = null,
                      @StringRes cancelButtonLabelResId: Int? = null,
                      cancelButtonClickListener: DialogListener? = null
): DialogData(dialogId = dialogId,
                        header = header,
                        headerResId = headerResId,
                        descriptionResId = descriptionResId,
                        description = description,
                        firstButtonLabelResId = firstButtonLabelResId,
                        firstButtonClickListener = firstButtonClickListener,
                        cancelButtonLabelResId = cancelButtonLabelResId,
                        cancelButtonClickListener = cancelButtonClickListener,
                        dialogTag = dialogTag,
                        dialogClass = DialogClass.LIST_DIALOG
)
