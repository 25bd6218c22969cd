/*
 * Provides null-tolerant show and dismiss wrappers for platform dialogs and dialog fragments. Each
 * call catches any exception and only logs it at debug level, so failures never reach the caller.
 */
package com.dorvovex.internetbox.dialog.utils

import android.app.Dialog
import android.app.DialogFragment
import android.app.FragmentManager

import com.weldenor.commonutilityandroid.app.AppHolder
import com.weldenor.commonutilityandroid.log.Log

fun Dialog?.show()  {
  // The check isFinishing != false is true both when there is no current activity and when it is
  // finishing, so either case skips the show. this.show() calls the Dialog member, because Kotlin
  // prefers members over extensions.
  if (this == null || AppHolder.getCurrentActivity()?.isFinishing != false) return
  try {
    this.show()
  } catch (e: Exception) {
    Log.d(this, "Exception during dialog show() : ${e.message}")
  }
}

fun DialogFragment?.show(manager: FragmentManager, tag: String)  {
  if (this == null || AppHolder.getCurrentActivity()?.isFinishing != false) return
  try {
    this.show(manager, tag)
  } catch (e: Exception) {
    Log.d(this, "Exception during dialog show() $manager, $tag: ${e.message}")
  }
}

/**
 * Parameterless variant; attaches the fragment through the current activity's fragment manager
 * without a tag.
 */
fun DialogFragment?.show()  {
  if (this == null || AppHolder.getCurrentActivity()?.isFinishing != false) return
  try {
    val manager = AppHolder.getCurrentActivity()?.fragmentManager ?: return
    this.show(manager, null)
  } catch (e: Exception) {
    Log.d(this, "Exception during dialog show() : ${e.message}")
  }
}

fun Dialog?.dismiss()  {
  if (this == null || !this.isShowing) return
  try {
    this.dismiss()
  } catch (e: Exception) {
    Log.d(this, "Exception during dialog dismiss() : ${e.message}")
  }
}
