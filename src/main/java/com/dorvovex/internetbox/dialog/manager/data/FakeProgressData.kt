/*
 * Describes the fake progress dialog: a DialogData fixed to DialogClass.FAKE_PROGRESS_DIALOG and
 * the fake_progress_dialog_custom_layout layout.
 */
package com.dorvovex.internetbox.dialog.manager.data

import androidx.annotation.StringRes
import com.dorvovex.internetbox.R
import com.dorvovex.internetbox.dialog.utils.DialogClass
import com.dorvovex.internetbox.dialog.utils.DialogId
import com.dorvovex.internetbox.dialog.utils.DialogInterface
import com.dorvovex.internetbox.dialog.utils.DialogListener

/**
 * Callers can set only a description resource, a cancel button with its listener, and an
 * onShowCallback. No header or first-button arguments reach DialogData, so those take whatever
 * defaults DialogData declares.
 */
class FakeProgressData(dialogId: DialogId,
                       @StringRes descriptionResId: Int? = null,
                       @StringRes cancelButtonLabelResId: Int? = null,
                       cancelButtonClickListener: DialogListener? = null,
                       onShowCallback: ((DialogInterface) -> Unit)? = null
): DialogData(dialogId = dialogId,
               cancelButtonLabelResId = cancelButtonLabelResId,
               cancelButtonClickListener = cancelButtonClickListener,
               onShowCallback = onShowCallback,
               dialogClass = DialogClass.FAKE_PROGRESS_DIALOG,
              customLayoutResId = R.layout.fake_progress_dialog_custom_layout,
              descriptionResId = descriptionResId
              )
