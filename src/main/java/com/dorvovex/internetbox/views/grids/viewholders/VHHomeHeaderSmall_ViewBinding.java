/*
 * Fills VHHomeHeaderSmall's view fields from the row's root view when constructed, and nulls them
 * again on unbind, which may run only once.
 */
package com.dorvovex.internetbox.views.grids.viewholders;

import android.view.View;
import android.widget.TextView;

import butterknife.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

public class VHHomeHeaderSmall_ViewBinding implements Unbinder {
  private VHHomeHeaderSmall target;

  public VHHomeHeaderSmall_ViewBinding(VHHomeHeaderSmall target, View source) {
    this.target = target;

    // Throws if the id is absent from source or the view is not a TextView, naming the field in
    // the message.
    target.headerTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'headerTitle'", TextView.class);
    target.divider = Utils.findRequiredView(source, com.dorvovex.internetbox.dev.R.id.divider, "field 'divider'");
  }

  @Override
  public void unbind() {
    VHHomeHeaderSmall target = this.target;
    // Clearing target before the fields makes any second unbind call throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerTitle = null;
    target.divider = null;
  }
}
