package com.dorvovex.internetbox.dialog

import android.app.Activity
import android.app.Dialog
import android.app.DialogFragment
import android.app.FragmentManager

import com.weldenor.commonutilityandroid.app.AppHolder
import com.weldenor.commonutilityandroid.log.Log

/**
 * Nullable receiver so callers can pass a dialog that may not exist; a null dialog is silently
 * ignored.
 */
fun Dialog?.show() {
    if (this == null) {
        return
    }
    // A dialog is shown only while there is a current activity that is not finishing. Otherwise
    // the call is dropped with no log.
    val currentActivity = AppHolder.getCurrentActivity()
    currentActivity?.let {
        if (!it.isFinishing) {
            try {
                // Member functions win over extensions in Kotlin, so this calls Dialog.show() and
                // does not recurse into this extension.
                show()
            } catch (e: Exception) {
                // Any failure to show is logged at debug level and swallowed, so callers never see
                // an exception from here.
                Log.d(this, "Exception during dialog show() : ${e.message}")
            }
        }
    }
}

/**
 * Same guard as the Dialog variant. The check uses the app-wide current activity, not the activity
 * that owns the given manager.
 */
@Suppress("DEPRECATION")
fun DialogFragment?.show(manager: FragmentManager, tag: String) {
    if (this == null) {
        return
    }
    val currentActivity = AppHolder.getCurrentActivity()
    currentActivity?.let {
        if (!it.isFinishing) {
            try {
                // Resolves to the member DialogFragment.show(manager, tag), not to this extension.
                show(manager, tag)
            } catch (e: Exception) {
                Log.d(this, "Exception during dialog show() $manager, $tag: ${e.message}")
            }
        }
    }
}

@Suppress("DEPRECATION")
fun DialogFragment?.show() {
    if (this == null) {
        return
    }
    val currentActivity = AppHolder.getCurrentActivity()
    currentActivity?.let {
        if (!it.isFinishing) {
            try {
                // DialogFragment has no member show() with no arguments, so the fragment is added
                // through the current activity's fragment manager, without a tag.
                show(it.fragmentManager, null)
            } catch (e: Exception) {
                Log.d(this, "Exception during dialog show() : ${e.message}")
            }
        }
    }
}

/**
 * Only a showing dialog is dismissed, so dismissing twice or dismissing a null dialog does
 * nothing.
 */
fun Dialog?.dismiss() {
    if (this == null) {
        return
    }
    if (isShowing) {
        try {
            // The member dismiss() is called. Failures are logged and swallowed, like show().
            dismiss()
        } catch (e: Exception) {
            Log.d(this, "Exception during dialog dismiss() : ${e.message}")
        }
    }
}

/**
 * MaterialDialog declares findViewById without the type parameter that Dialog has, so the typed
 * look-ups of the dialogs go through this.
 */
@Suppress("UNCHECKED_CAST")
fun <T : android.view.View> com.afollestad.materialdialogs.MaterialDialog.findViewById(id: Int): T = (this as Dialog).findViewById<T>(id)

/**
 * The helpers of DialogUtils pass the dialog as an argument.
 */
@JvmName("showDialog")
fun show(dialog: Dialog?) = dialog.show()

@Suppress("DEPRECATION")
@JvmName("showDialogFragment")
fun show(dialog: DialogFragment?, manager: FragmentManager, tag: String) = dialog.show(manager, tag)

@JvmName("dismissDialog")
fun dismiss(dialog: Dialog?) = dialog.dismiss()
