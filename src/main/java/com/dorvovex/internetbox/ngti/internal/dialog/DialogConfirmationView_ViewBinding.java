/*
 * Binds the description text view and the two buttons of a DialogConfirmationView by id from the
 * inflated view, and clears them on unbind. Each lookup requires the id to be present with the
 * given type, and the field name in the message is used for the error when it is not.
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

public class DialogConfirmationView_ViewBinding implements Unbinder {
  private DialogConfirmationView target;

  @UiThread
  public DialogConfirmationView_ViewBinding(DialogConfirmationView target, View source) {
    this.target = target;

    target.dialogDescriptionTextView = Utils.findRequiredViewAsType(source, R.id.dialog_confirm_desc, "field 'dialogDescriptionTextView'", TextView.class);
    target.dialogButton1 = Utils.findRequiredViewAsType(source, R.id.dialog_confirm_button1, "field 'dialogButton1'", Button.class);
    target.dialogButton2 = Utils.findRequiredViewAsType(source, R.id.dialog_confirm_button2, "field 'dialogButton2'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogConfirmationView target = this.target;
    // The target is cleared on the first unbind, so a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the views.
    target.dialogDescriptionTextView = null;
    target.dialogButton1 = null;
    target.dialogButton2 = null;
  }
}
