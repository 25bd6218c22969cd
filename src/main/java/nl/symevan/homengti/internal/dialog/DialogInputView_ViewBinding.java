/*
 * Finds the input dialog's title, text field, save and cancel views in an inflated view and
 * assigns them to the fragment's fields. unbind nulls all four fields and the stored target.
 */
package nl.symevan.homengti.internal.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import nl.symevan.homengti.R;

public class DialogInputView_ViewBinding implements Unbinder {
  private DialogInputView target;

  @UiThread
  public DialogInputView_ViewBinding(DialogInputView target, View source) {
    // The target is held only for unbind. Once unbind clears it, a second call throws
    // IllegalStateException instead of running again.
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the stated type. The quoted
    // field name appears in that error.
    target.dialogTitleTextView = Utils.findRequiredViewAsType(source, R.id.dialog_input_title, "field 'dialogTitleTextView'", TextView.class);
    target.dialogEditText = Utils.findRequiredViewAsType(source, R.id.dialog_input_text, "field 'dialogEditText'", EditText.class);
    target.dialogSave = Utils.findRequiredViewAsType(source, R.id.dialog_input_save, "field 'dialogSave'", TextView.class);
    target.dialogCancel = Utils.findRequiredViewAsType(source, R.id.dialog_input_cancel, "field 'dialogCancel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogInputView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialogTitleTextView = null;
    target.dialogEditText = null;
    target.dialogSave = null;
    target.dialogCancel = null;
  }
}
