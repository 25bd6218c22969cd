/*
 * Fills VHHomeWizardLabelValue's parent, title and subtitle from the inflated row, failing if any
 * id is missing or has the wrong type, and clears all three on unbind.
 */
package com.dorvovex.internetbox.views.grids.viewholders;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;

public class VHHomeWizardLabelValue_ViewBinding implements Unbinder {
  private VHHomeWizardLabelValue target;

  public VHHomeWizardLabelValue_ViewBinding(VHHomeWizardLabelValue target, View source) {
    this.target = target;

    // parent is a plain View, so it needs no cast.
    target.parent = Utils.findRequiredView(source, R.id.view_home_wizard_select_parent, "field 'parent'");
    target.title = Utils.findRequiredViewAsType(source, R.id.view_home_wizard_select_title, "field 'title'", TextView.class);
    target.subtitle = Utils.findRequiredViewAsType(source, R.id.view_home_wizard_select_subtitle, "field 'subtitle'", TextView.class);
  }

  @Override
  public void unbind() {
    VHHomeWizardLabelValue target = this.target;
    // Unbind works once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.parent = null;
    target.title = null;
    target.subtitle = null;
  }
}
