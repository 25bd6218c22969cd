/*
 * Lists the dialog kinds. WarningDialogData defaults to WARNING_DIALOG and passes the value on to
 * DialogData.
 */
package com.dorvovex.internetbox.dialog.utils

enum class DialogClass {
  WARNING_DIALOG,
  THIRD_PARTY_GTC_DIALOG,
  REMINDER_DIALOG,
  EDIT_TEXT_DIALOG,
  RESULT_INFO_DIALOG,
  CUSTOM_DIALOG,
  LOGIN_DIALOG,
  LIST_DIALOG,
  IMC_SETUP_DIALOG,
  INTERMEDIATE_PROGRESS_DIALOG,
  FAKE_PROGRESS_DIALOG,
  EXTENDED_MATERIAL_DIALOG,
  AP_PROGRESS_DIALOG
}
