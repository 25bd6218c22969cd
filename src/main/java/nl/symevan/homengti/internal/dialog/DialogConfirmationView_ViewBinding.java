/*
 * Looks up the description text view and both buttons in the inflated layout and assigns them to
 * DialogConfirmationView's fields, then clears them again in unbind. Each lookup throws if the id
 * is missing or the view has the wrong type.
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
    // Unbinding twice throws; nulling the fields drops the dialog's references to its views.
    DialogConfirmationView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialogDescriptionTextView = null;
    target.dialogButton1 = null;
    target.dialogButton2 = null;
  }
}
