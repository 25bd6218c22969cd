/*
 * Binds BoosterAntennaConnView's two link fields to views in the inflated layout on construction
 * and clears them on unbind, letting BaseView_ViewBinding handle the inherited bindings.
 */
package nl.symevan.homengti.internal.booster.wizard;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import nl.symevan.homengti.R;
import nl.symevan.homengti.internal.BaseView_ViewBinding;

public class BoosterAntennaConnView_ViewBinding extends BaseView_ViewBinding {
  private BoosterAntennaConnView target;

  @UiThread
  public BoosterAntennaConnView_ViewBinding(BoosterAntennaConnView target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredView throws if the id is absent from source, naming the field in its message.
    target.linkPorts = Utils.findRequiredView(source, R.id.link_ports, "field 'linkPorts'");
    target.linkSecurityMechanism = Utils.findRequiredView(source, R.id.link_security_mechanism, "field 'linkSecurityMechanism'");
  }

  @Override
  public void unbind() {
    BoosterAntennaConnView target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linkPorts = null;
    target.linkSecurityMechanism = null;

    super.unbind();
  }
}
