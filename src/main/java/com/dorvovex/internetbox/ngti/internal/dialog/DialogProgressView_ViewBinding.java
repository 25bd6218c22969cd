/*
 * Links the description text view and the progress bar of a DialogProgressView to their layout
 * ids, failing at bind time if either view is missing or has the wrong type. unbind clears both
 * fields and the target, so a second unbind throws.
 */
package com.dorvovex.internetbox.ngti.internal.dialog;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;

public class DialogProgressView_ViewBinding implements Unbinder {
  private DialogProgressView target;

  public DialogProgressView_ViewBinding(DialogProgressView target, View source) {
    this.target = target;

    target.dialogDescriptionTextView = Utils.findRequiredViewAsType(source, R.id.dialog_progress_text, "field 'dialogDescriptionTextView'", TextView.class);
    target.dialogProgressBar = Utils.findRequiredViewAsType(source, R.id.dialog_progress_progressbar, "field 'dialogProgressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    DialogProgressView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any later unbind hit the check above.
    this.target = null;

    target.dialogDescriptionTextView = null;
    target.dialogProgressBar = null;
  }
}
