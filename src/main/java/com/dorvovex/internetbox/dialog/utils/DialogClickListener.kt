/*
 * Sets a view's click handler so that an optional extra action runs first and the shared dialog
 * callback runs second.
 */
package com.dorvovex.internetbox.dialog.utils

import android.view.View

class DialogClickListener(private val dialogLogicListener: () -> Unit) {
  @JvmOverloads
  fun registerCustomClicks(
    view: View?,
    additionalAction: View.OnClickListener? = null) {
    view?.setOnClickListener {
      additionalAction?.onClick(it)
      dialogLogicListener()
    }
  }
}
