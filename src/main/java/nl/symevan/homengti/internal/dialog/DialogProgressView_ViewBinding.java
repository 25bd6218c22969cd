/*
 * ButterKnife view binding that looks up a DialogProgressView's description text view and progress
 * bar in an inflated layout, and clears both again on unbind.
 */
package nl.symevan.homengti.internal.dialog;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import nl.symevan.homengti.R;

public class DialogProgressView_ViewBinding implements Unbinder {
  private DialogProgressView target;

  @UiThread
  public DialogProgressView_ViewBinding(DialogProgressView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the source view or the view has
    // another type, naming the field in the message.
    target.dialogDescriptionTextView = Utils.findRequiredViewAsType(source, R.id.dialog_progress_text, "field 'dialogDescriptionTextView'", TextView.class);
    target.dialogProgressBar = Utils.findRequiredViewAsType(source, R.id.dialog_progress_progressbar, "field 'dialogProgressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogProgressView target = this.target;
    // A second unbind is rejected because target was nulled by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialogDescriptionTextView = null;
    target.dialogProgressBar = null;
  }
}
