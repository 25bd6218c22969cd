/*
 * Finds the loading dialog's description text and OK button in an inflated view and assigns them
 * to the fragment's fields. unbind nulls them again.
 */
package nl.symevan.homengti.internal.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import nl.symevan.homengti.R;

public class DialogLoadingView_ViewBinding implements Unbinder {
  private DialogLoadingView target;

  @UiThread
  public DialogLoadingView_ViewBinding(DialogLoadingView target, View source) {
    // Held only until unbind. Clearing it makes a second unbind throw IllegalStateException.
    this.target = target;

    // Throws if either view is missing or of another type, naming the field in the error.
    target.dialogDescriptionTextView = Utils.findRequiredViewAsType(source, R.id.dialog_loading_desc, "field 'dialogDescriptionTextView'", TextView.class);
    target.dialogOkButton = Utils.findRequiredViewAsType(source, R.id.dialog_loading_ok_button, "field 'dialogOkButton'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogLoadingView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialogDescriptionTextView = null;
    target.dialogOkButton = null;
  }
}
