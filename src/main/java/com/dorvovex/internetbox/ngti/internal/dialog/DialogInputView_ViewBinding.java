/*
 * Finds the input dialog's title, text field, save control and cancel control in the inflated
 * layout and assigns them to the fragment's fields. Binding fails immediately if any id is missing
 * or has the wrong view type, and unbind nulls all four fields.
 */
package com.dorvovex.internetbox.ngti.internal.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;

public class DialogInputView_ViewBinding implements Unbinder {
  private DialogInputView target;

  public DialogInputView_ViewBinding(DialogInputView target, View source) {
    this.target = target;

    target.dialogTitleTextView = Utils.findRequiredViewAsType(source, R.id.dialog_input_title, "field 'dialogTitleTextView'", TextView.class);
    target.dialogEditText = Utils.findRequiredViewAsType(source, R.id.dialog_input_text, "field 'dialogEditText'", EditText.class);
    target.dialogSave = Utils.findRequiredViewAsType(source, R.id.dialog_input_save, "field 'dialogSave'", TextView.class);
    target.dialogCancel = Utils.findRequiredViewAsType(source, R.id.dialog_input_cancel, "field 'dialogCancel'", TextView.class);
  }

  @Override
  public void unbind() {
    DialogInputView target = this.target;
    // Clearing target first makes a second unbind throw instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialogTitleTextView = null;
    target.dialogEditText = null;
    target.dialogSave = null;
    target.dialogCancel = null;
  }
}
