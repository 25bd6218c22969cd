/*
 * Looks up the grouping dialog's button and radio group in an inflated view and stores them in the
 * target's fields. unbind clears those fields again.
 */
package nl.symevan.homengti.internal.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import nl.symevan.homengti.R;

public class DialogGroupingView_ViewBinding implements Unbinder {
  private DialogGroupingView target;

  @UiThread
  public DialogGroupingView_ViewBinding(DialogGroupingView target, View source) {
    // The target is kept only so unbind can reach its fields. Because unbind sets it to null, a
    // second unbind call throws IllegalStateException.
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the given type, and the quoted
    // field name is used in that error.
    target.dialogButton = Utils.findRequiredViewAsType(source, R.id.dialog_grouping_button, "field 'dialogButton'", Button.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.dialog_grouping_radioGroup, "field 'radioGroup'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogGroupingView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialogButton = null;
    target.radioGroup = null;
  }
}
