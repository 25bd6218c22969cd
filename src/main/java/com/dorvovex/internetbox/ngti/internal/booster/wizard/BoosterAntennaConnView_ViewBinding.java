/*
 * Binds the two link views of the antenna connection step after the base bindings, and clears them
 * on unbind. The target is held only until the first unbind call.
 */
package com.dorvovex.internetbox.ngti.internal.booster.wizard;

import android.view.View;

import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.ngti.internal.BaseView_ViewBinding;

public class BoosterAntennaConnView_ViewBinding extends BaseView_ViewBinding {
  private BoosterAntennaConnView target;

  public BoosterAntennaConnView_ViewBinding(BoosterAntennaConnView target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws at bind time when its id is absent from the inflated layout, so
    // onViewCreated never sees a null link.
    target.linkPorts = Utils.findRequiredView(source, R.id.link_ports, "field 'linkPorts'");
    target.linkSecurityMechanism = Utils.findRequiredView(source, R.id.link_security_mechanism, "field 'linkSecurityMechanism'");
  }

  @Override
  public void unbind() {
    BoosterAntennaConnView target = this.target;
    // Clearing the target first makes any repeat call throw before fields or base bindings are
    // touched again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linkPorts = null;
    target.linkSecurityMechanism = null;

    super.unbind();
  }
}
