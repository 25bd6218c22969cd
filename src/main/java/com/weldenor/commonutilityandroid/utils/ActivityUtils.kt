/*
 * Controls the soft keyboard and input focus of whichever activity AppHolder reports as current,
 * and does nothing when there is none. Several entry points pick a view from that activity (the
 * focused view or the content root) and pass it to the two-argument setKeyboardVisible, which sets
 * the window's soft input mode and then asks InputMethodManager to show or hide. The
 * sticky-keyboard switch instead hands the decor root to ViewUtils. handleClickOutsideEditText is
 * fed touch events and hides the keyboard and clears focus when a touch lands outside the focused
 * EditText.
 */
package com.weldenor.commonutilityandroid.utils

import android.content.Context.INPUT_METHOD_SERVICE
import android.view.MotionEvent
import android.view.MotionEvent.ACTION_MOVE
import android.view.MotionEvent.ACTION_UP
import android.view.View
import android.view.WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN
import android.view.WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
import android.view.inputmethod.InputMethodManager
import android.view.inputmethod.InputMethodManager.HIDE_NOT_ALWAYS
import android.view.inputmethod.InputMethodManager.SHOW_IMPLICIT
import android.widget.EditText
import com.weldenor.commonutilityandroid.app.AppHolder
import com.weldenor.commonutilityandroid.view.CommonEditText

object ActivityUtils {
    @JvmStatic
    fun setKeyboardVisible(visible: Boolean) {
        // Nothing happens when no view has focus, because showing or hiding needs a target view.
        AppHolder.getCurrentActivity()?.currentFocus?.let { setKeyboardVisible(visible, it) }
    }

    @JvmStatic
    fun setKeyboardVisible(visible: Boolean, v: View) {
        // keep the window's soft input state in line with the requested keyboard visibility
        AppHolder.getCurrentActivity()?.window?.setSoftInputMode(if (visible) SOFT_INPUT_STATE_ALWAYS_VISIBLE else SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        val inputMethodManager = AppHolder.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        if (visible) {
            inputMethodManager.showSoftInput(v, SHOW_IMPLICIT)
        } else {
            inputMethodManager.hideSoftInputFromWindow(v.windowToken, HIDE_NOT_ALWAYS)
        }
    }

    @JvmStatic
    fun hideKeyboard() {
        // The content root is used so hiding still works when no view has focus.
        AppHolder.getCurrentActivity()?.findViewById<View?>(android.R.id.content)?.let { setKeyboardVisible(false, it) }
    }

    @JvmStatic
    fun setIsStickyKeyboardEnabled(isEnabled: Boolean) {
        AppHolder.getCurrentActivity()?.window?.decorView?.rootView?.let { ViewUtils.setIsStickyKeyboardEnabled(it, isEnabled) }
    }

    @JvmStatic
    fun hideKeyboardAndClearCurrentFocus() {
        hideKeyboard()
        clearCurrentFocus()
    }

    @JvmStatic
    fun clearCurrentFocus() {
        AppHolder.getCurrentActivity()?.currentFocus?.clearFocus()
    }

    @JvmStatic
    fun handleClickOutsideEditText(ev: MotionEvent) {
        AppHolder.getCurrentActivity()?.let { activity ->
            activity.currentFocus?.let { view ->
                if (ev.action == ACTION_UP || ev.action == ACTION_MOVE) {
                    // Views whose class lives in the android.webkit package are excluded even
                    // though they extend EditText.
                    val isViewEditText = view is EditText && view.javaClass.name.startsWith("android.webkit.").not()
                    // A CommonEditText can report that it has handled the outside touch itself, in
                    // which case the keyboard is left alone.
                    val hasViewHandledTouchOutside = (view as? CommonEditText)?.hasHandledTouchOutside(ev) == true
                    if (isViewEditText && hasViewHandledTouchOutside.not()) {
                        val scrcoords = IntArray(2)
                        view.getLocationOnScreen(scrcoords)
                        // This turns screen coordinates into the parent's coordinates: with the
                        // view at left 20 in its parent and at screen x 100, a rawX of 150 gives
                        // 150 + 20 - 100 = 70.
                        val x = ev.rawX + view.left - scrcoords[0]
                        val y = ev.rawY + view.top - scrcoords[1]
                        // Points exactly on the view's edges count as inside.
                        if (x < view.left || x > view.right || y < view.top || y > view.bottom) {
                            hideKeyboardAndClearCurrentFocus()
                        }
                    }
                }
            }
        }
    }
}
