/*
 * ButterKnife binding that finds the description text view and OK button in the inflated layout
 * and assigns them to the dialog's fields, then nulls them again on unbind.
 */
package com.dorvovex.internetbox.ngti.internal.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;

public class DialogLoadingView_ViewBinding implements Unbinder {
  private DialogLoadingView target;

  @UiThread
  public DialogLoadingView_ViewBinding(DialogLoadingView target, View source) {
    this.target = target;

    // Throws if the id is missing from the layout or the view has another type; the quoted field
    // name only serves the error message.
    target.dialogDescriptionTextView = Utils.findRequiredViewAsType(source, R.id.dialog_loading_desc, "field 'dialogDescriptionTextView'", TextView.class);
    target.dialogOkButton = Utils.findRequiredViewAsType(source, R.id.dialog_loading_ok_button, "field 'dialogOkButton'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogLoadingView target = this.target;
    // A second unbind throws, because the target reference is cleared before the fields are.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialogDescriptionTextView = null;
    target.dialogOkButton = null;
  }
}
