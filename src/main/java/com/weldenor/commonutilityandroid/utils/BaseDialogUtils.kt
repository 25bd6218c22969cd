/*
 * Shows and dismisses dialogs against the activity currently held by AppHolder, catching any
 * Throwable so failed UI calls never propagate to the caller.
 */
package com.weldenor.commonutilityandroid.utils

import android.app.AlertDialog
import android.app.Dialog

import com.weldenor.commonutilityandroid.app.AppHolder
import com.weldenor.commonutilityandroid.log.Log

open class BaseDialogUtils {
    companion object {
        private val TAG = "BaseDialogUtils"

        @JvmStatic
        fun showBaseAlertDialog(message: String) {
            try {
                // Any failure here, including a builder or show call that throws, is caught and
                // dropped without logging.
                val builder = AlertDialog.Builder(AppHolder.getCurrentActivity())
                builder.setMessage(message)

                val alert = builder.create()
                alert.show()
            } catch (e: Throwable) {
            }
        }

        @JvmStatic
        fun showDialog(dialog: Dialog) {
            try {
                val activity = AppHolder.getCurrentActivity()
                // Skips showing when there is no current activity or it is finishing; cancel flags
                // are set only after show succeeds, allowing back-press cancel but not outside
                // taps.
                if (activity != null && !activity.isFinishing) {
                    dialog.show()
                    dialog.setCancelable(true)
                    dialog.setCanceledOnTouchOutside(false)
                }
            } catch (e: Throwable) {
                Log.w(TAG, "Exception during showDialog: ${e.message}")
            }
        }

        @JvmStatic
        fun dismissDialog(dialog: Dialog?) {
            try {
                dialog?.let {
                    if (dialog.isShowing) {
                        dialog.dismiss()
                    }
                }
            } catch (e: Throwable) {
                Log.w(TAG, "Exception during dismissDialog: ${e.message}")
            }
        }

        @JvmStatic
        fun setDialogWidth(dialog: Dialog, width: Int) {
            // Writes into the window's existing layout attributes; does nothing when the dialog
            // has no window.
            dialog.window?.attributes?.width = width
        }
    }

}
