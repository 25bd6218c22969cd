/*
 * Binds the maintenance link of a BoosterWindowPrepView to its layout view on top of the base view
 * bindings, and clears that field again on unbind.
 */
package nl.symevan.homengti.internal.booster.wizard;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import nl.symevan.homengti.R;
import nl.symevan.homengti.internal.BaseView_ViewBinding;

public class BoosterWindowPrepView_ViewBinding extends BaseView_ViewBinding {
  private BoosterWindowPrepView target;

  @UiThread
  public BoosterWindowPrepView_ViewBinding(BoosterWindowPrepView target, View source) {
    super(target, source);

    this.target = target;

    // Utils.findRequiredView throws with this field description if the layout has no view with
    // this id, so a missing link fails at bind time.
    target.linkInstallationMaintenance = Utils.findRequiredView(source, R.id.link_installation_maintenance, "field 'linkInstallationMaintenance'");
  }

  @Override
  public void unbind() {
    BoosterWindowPrepView target = this.target;
    // The target reference is the only record of an active binding, so a second unbind call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linkInstallationMaintenance = null;

    super.unbind();
  }
}
