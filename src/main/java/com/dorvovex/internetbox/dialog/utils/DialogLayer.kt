/*
 * Names three layers: one single-top global layer and two queued layers.
 */
package com.dorvovex.internetbox.dialog.utils

enum class DialogLayer {
  SINGLE_TOP_GLOBAL_LAYER,
  QUEUED_GLOBAL_LAYER,
  QUEUED_ACTIVITY_LAYER
}
