/*
 * Fills VHHomeWizardLabelWithFloatingEdit's single title field from the inflated row, failing if
 * it is missing or not a TextView, and clears it on unbind.
 */
package com.dorvovex.internetbox.views.grids.viewholders;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;

public class VHHomeWizardLabelWithFloatingEdit_ViewBinding implements Unbinder {
  private VHHomeWizardLabelWithFloatingEdit target;

  public VHHomeWizardLabelWithFloatingEdit_ViewBinding(VHHomeWizardLabelWithFloatingEdit target,
      View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.view_home_wizard_title, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
    VHHomeWizardLabelWithFloatingEdit target = this.target;
    // Unbind works once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
  }
}
