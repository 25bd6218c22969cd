/*
 * Walks a view tree and sets one text color on every TextView leaf it reaches.
 */
package com.weldenor.commonutilityandroid.utils

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.weldenor.commonutilityandroid.log.Log
import com.weldenor.commonutilityjava.utils.BaseTextUtils

class FontUtils: BaseTextUtils() {

    companion object {

        private var TAG = "FontUtils"

        /**
         * Sets the given text color on the view and, recursively, on every TextView below it.
         */
        @JvmStatic
        fun overrideTextColor(view: View?, color: Int) {
            if (view == null) return

            try {
                // Groups are only descended into, never colored themselves, so TextViews at any
                // depth are reached.
                if (view is ViewGroup) {
                    val vg = view
                    for (i in 0 until vg.childCount) {
                        val child = vg.getChildAt(i)
                        overrideTextColor(child, color)
                    }
                } else {
                    val textView = if ((view is TextView)) view else null
                    textView?.setTextColor(color)
                }
            } catch (e: Exception) {
                // An exception ends the walk of this view's subtree, but the parent's loop goes on
                // with its next child.
                Log.e(TAG, "overrideTextColor failed view $view")
            }

        }
    }

}
