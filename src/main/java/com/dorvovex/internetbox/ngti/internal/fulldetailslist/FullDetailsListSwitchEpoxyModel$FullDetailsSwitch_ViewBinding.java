/*
 * Butter Knife binding for the switch row holder: the constructor looks up the title text view and
 * the switch by id in the row view and stores them in the holder, and unbind clears them again.
 */
package com.dorvovex.internetbox.ngti.internal.fulldetailslist;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;

public class FullDetailsListSwitchEpoxyModel$FullDetailsSwitch_ViewBinding implements Unbinder {
  private FullDetailsListSwitchEpoxyModel.FullDetailsSwitch target;

  public FullDetailsListSwitchEpoxyModel$FullDetailsSwitch_ViewBinding(
      FullDetailsListSwitchEpoxyModel.FullDetailsSwitch target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when a view is missing or of another type; the quoted string
    // names the field in that error.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.full_details_switch_title, "field 'titleView'", TextView.class);
    target.toggleView = Utils.findRequiredViewAsType(source, R.id.full_details_switch_toggle, "field 'toggleView'", Switch.class);
  }

  @Override
  public void unbind() {
    FullDetailsListSwitchEpoxyModel.FullDetailsSwitch target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.toggleView = null;
  }
}
