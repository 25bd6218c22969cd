/*
 * Holds a MaterialDialog in a protected field, returns it as the fragment's dialog, and drops the
 * reference in onDismiss, after which isShown reports false.
 */
package com.dorvovex.internetbox.dialog;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;

import com.afollestad.materialdialogs.MaterialDialog;

public class BaseDialogFragment extends DialogFragment {

  protected MaterialDialog dialog;

  public boolean isShown() {
    return dialog != null && dialog.isShowing();
  }

  @Override
  public Dialog getDialog() {
    return dialog;
  }

  @Override
  public void onDismiss(DialogInterface dialog) {
    super.onDismiss(dialog);
    this.dialog = null;
  }
}
