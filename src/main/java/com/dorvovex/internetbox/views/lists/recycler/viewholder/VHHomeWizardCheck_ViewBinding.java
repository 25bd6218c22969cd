/*
 * Finds the wizard row's parent, title and check views by id and writes them into the holder, then
 * nulls them on unbind. A missing view or wrong type makes the constructor throw, and so does a
 * second unbind.
 */
package com.dorvovex.internetbox.views.lists.recycler.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvovex.internetbox.dev.R;

public class VHHomeWizardCheck_ViewBinding implements Unbinder {
  private VHHomeWizardCheck target;

  public VHHomeWizardCheck_ViewBinding(VHHomeWizardCheck target, View source) {
    this.target = target;

    target.parent = Utils.findRequiredView(source, R.id.view_home_wizard_check_parent, "field 'parent'");
    target.title = Utils.findRequiredViewAsType(source, R.id.view_home_wizard_check_title, "field 'title'", TextView.class);
    target.check = Utils.findRequiredViewAsType(source, R.id.view_home_wizard_check_icon, "field 'check'", ImageView.class);
  }

  @Override
  public void unbind() {
    VHHomeWizardCheck target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.parent = null;
    target.title = null;
    target.check = null;
  }
}
