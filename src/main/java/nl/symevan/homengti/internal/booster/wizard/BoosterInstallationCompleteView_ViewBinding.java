/*
 * Binds the link view of BoosterInstallationCompleteView to its field after the base binding has
 * run. On unbind it clears that field before handing over to the base class.
 */
package nl.symevan.homengti.internal.booster.wizard;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import nl.symevan.homengti.R;
import nl.symevan.homengti.internal.BaseView_ViewBinding;

public class BoosterInstallationCompleteView_ViewBinding extends BaseView_ViewBinding {
  private BoosterInstallationCompleteView target;

  @UiThread
  public BoosterInstallationCompleteView_ViewBinding(BoosterInstallationCompleteView target,
      View source) {
    super(target, source);

    this.target = target;

    // findRequiredView throws if the layout lacks the view and names the field in its message, so
    // a missing id fails at bind time instead of at the first click.
    target.linkBehaviour = Utils.findRequiredView(source, R.id.booster_installation_complete_link, "field 'linkBehaviour'");
  }

  @Override
  public void unbind() {
    BoosterInstallationCompleteView target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;

    target.linkBehaviour = null;

    super.unbind();
  }
}
