/*
 * Finds the grouping dialog's button and radio group in the inflated layout and assigns them to
 * the fragment's fields. Binding fails immediately if either id is missing or has the wrong view
 * type, and unbind nulls both fields.
 */
package com.dorvovex.internetbox.ngti.internal.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;

public class DialogGroupingView_ViewBinding implements Unbinder {
  private DialogGroupingView target;

  public DialogGroupingView_ViewBinding(DialogGroupingView target, View source) {
    this.target = target;

    target.dialogButton = Utils.findRequiredViewAsType(source, R.id.dialog_grouping_button, "field 'dialogButton'", Button.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.dialog_grouping_radioGroup, "field 'radioGroup'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    DialogGroupingView target = this.target;
    // Clearing target first makes a second unbind throw instead of nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialogButton = null;
    target.radioGroup = null;
  }
}
