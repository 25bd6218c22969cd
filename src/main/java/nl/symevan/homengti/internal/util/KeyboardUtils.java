/*
 * Hides or shows the soft keyboard for a view through the input method service; a null view or a
 * missing service makes either call do nothing.
 */
package nl.symevan.homengti.internal.util;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class KeyboardUtils {

  public static void hideKeyboard(View focusedView) {
    if (focusedView != null) {
      InputMethodManager imm = (InputMethodManager) focusedView.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
      if (imm != null) {
        // Flag 0 hides the keyboard whether it was opened implicitly or explicitly.
        imm.hideSoftInputFromWindow(focusedView.getWindowToken(), 0);
      }
    }
  }

  public static void showKeyboard(View focusedView) {
    if (focusedView != null) {
      InputMethodManager imm = (InputMethodManager) focusedView.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
      if (imm != null) {
        // SHOW_IMPLICIT marks the request as implicit, not forced by the user.
        imm.showSoftInput(focusedView, InputMethodManager.SHOW_IMPLICIT);
      }
    }
  }
}
