/*
 * Binds the installation link of the remove-and-reposition screen after the base bindings are in
 * place, and clears it on unbind. The target is kept only until the first unbind, which then
 * throws if called again.
 */
package com.dorvovex.internetbox.ngti.internal.booster.removeandreposition;

import android.view.View;

import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.ngti.internal.BaseView_ViewBinding;

public class BoosterRemoveAndRepositionView_ViewBinding extends BaseView_ViewBinding {
  private BoosterRemoveAndRepositionView target;

  public BoosterRemoveAndRepositionView_ViewBinding(BoosterRemoveAndRepositionView target,
      View source) {
    super(target, source);

    this.target = target;

    // Utils.findRequiredView throws when the layout has no view with this id, so a renamed id
    // fails at bind time rather than on click.
    target.boosterInstallationLink = Utils.findRequiredView(source, R.id.installation_instruction_btn, "field 'boosterInstallationLink'");
  }

  @Override
  public void unbind() {
    BoosterRemoveAndRepositionView target = this.target;
    // A second unbind throws, because the first one sets the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.boosterInstallationLink = null;

    super.unbind();
  }
}
