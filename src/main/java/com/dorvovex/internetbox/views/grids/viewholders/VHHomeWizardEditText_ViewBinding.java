/*
 * Fills VHHomeWizardEditText's title and editText fields from the inflated row, failing if either
 * id is missing or has the wrong type, and clears them on unbind.
 */
package com.dorvovex.internetbox.views.grids.viewholders;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;

public class VHHomeWizardEditText_ViewBinding implements Unbinder {
  private VHHomeWizardEditText target;

  public VHHomeWizardEditText_ViewBinding(VHHomeWizardEditText target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.view_home_wizard_title, "field 'title'", TextView.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.view_home_wizard_value, "field 'editText'", EditText.class);
  }

  @Override
  public void unbind() {
    VHHomeWizardEditText target = this.target;
    // A second unbind throws because the target was already dropped.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.editText = null;
  }
}
