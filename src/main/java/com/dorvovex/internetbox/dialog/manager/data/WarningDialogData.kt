/*
 * Holds the settings for a warning dialog. The constructor takes the header, description, button
 * labels, click listeners, dismiss flags and analytics ids, and hands almost all of them unchanged
 * to DialogData. It keeps only the description click listener and its dismiss flag as its own
 * properties. By default it uses the WARNING_DIALOG class and the view_warning_dialog layout.
 */
package com.dorvovex.internetbox.dialog.manager.data

import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import com.dorvovex.internetbox.R
import com.dorvovex.internetbox.dialog.utils.DialogClass
import com.dorvovex.internetbox.dialog.utils.DialogId
import com.dorvovex.internetbox.dialog.utils.DialogInterface
import com.dorvovex.internetbox.dialog.utils.DialogListener
import com.dorvovex.internetbox.dialog.utils.IconType

/**
 * Declared open, so subclasses may extend it. dialogId is the only parameter without a default, so
 * it must always be passed. A bare WarningDialogData(dialogId = id) therefore gives a dialog with
 * no header or text, no listeners, no delete button, and all four dismiss flags set to true. The
 * analyticsPathRelative parameter is passed on under the name isAnalyticsPathRelative.
 */
open class WarningDialogData(
  dialogClass: DialogClass = DialogClass.WARNING_DIALOG,
  @LayoutRes customLayoutResId: Int = R.layout.view_warning_dialog,
  headerIcon: IconType? = null,
  @StringRes headerResId: Int? = null,
  header: String? = null,
  @StringRes descriptionResId: Int? = null,
  description: CharSequence? = null,

  //WarningDialogData properties
  val descriptionClickListener: DialogListener? = null,
  val dismissOnDescription: Boolean = true,

  @StringRes firstButtonLabelResId: Int? = null,
  firstButtonLabel: String? = null,
  firstButtonClickListener: DialogListener? = null,
  @StringRes secondButtonLabelResId: Int? = null,
  secondButtonLabel: String? = null,
  secondButtonClickListener: DialogListener? = null,
  @StringRes cancelButtonLabelResId: Int? = null,
  cancelButtonClickListener: DialogListener? = null,
  dismissOnAccept: Boolean = true,
  dismissOnSecondButton: Boolean = true,
  dismissOnNegativeButton: Boolean = true,

  //Analytics parameters
  @IdRes
  analyticsFirstAcceptBtnId: Int? = null,
  @IdRes
  analyticsSecondAcceptBtnId: Int? = null,
  @IdRes
  analyticsCancelBtnId: Int? = null,
  @StringRes
  analyticsPathResId: Int? = null,
  analyticsPathRelative: Boolean = true,
  showDeleteButton: Boolean = false,
  onShowCallback: ((DialogInterface) -> Unit)? = null,
  dialogId: DialogId
  ) : DialogData(
  customLayoutResId = customLayoutResId,
  descriptionResId = descriptionResId,
  description = description,
  firstButtonClickListener = firstButtonClickListener,
  secondButtonClickListener = secondButtonClickListener,
  cancelButtonClickListener = cancelButtonClickListener,
  dismissOnAccept = dismissOnAccept,
  dismissOnSecondButton = dismissOnSecondButton,
  dismissOnNegativeButton = dismissOnNegativeButton,
  firstButtonLabelResId = firstButtonLabelResId,
  firstButtonLabel = firstButtonLabel,
  secondButtonLabelResId = secondButtonLabelResId,
  secondButtonLabel = secondButtonLabel,
  cancelButtonLabelResId = cancelButtonLabelResId,
  analyticsPathResId = analyticsPathResId,
  isAnalyticsPathRelative = analyticsPathRelative,
  headerIcon = headerIcon,
  header = header,
  headerResId = headerResId,
  analyticsFirstAcceptBtnId = analyticsFirstAcceptBtnId,
  analyticsSecondAcceptBtnId = analyticsSecondAcceptBtnId,
  analyticsCancelBtnId = analyticsCancelBtnId,
  showDeleteButton = showDeleteButton,
  onShowCallback = onShowCallback,
  dialogClass = dialogClass,
  dialogId = dialogId
  )
