/*
 * Binds the LED behaviour link of a BoosterPairingBaseView from the inflated layout on top of the
 * base view's bindings, and clears it again on unbind.
 */
package nl.symevan.homengti.internal.booster.wizard;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import nl.symevan.homengti.R;
import nl.symevan.homengti.internal.BaseView_ViewBinding;

public class BoosterPairingBaseView_ViewBinding extends BaseView_ViewBinding {
  private BoosterPairingBaseView target;

  @UiThread
  public BoosterPairingBaseView_ViewBinding(BoosterPairingBaseView target, View source) {
    super(target, source);

    this.target = target;

    // Throws if the layout lacks this id, so every subclass layout must contain it.
    target.linkBehaviour = Utils.findRequiredView(source, R.id.link_led_behaviour, "field 'linkBehaviour'");
  }

  @Override
  public void unbind() {
    BoosterPairingBaseView target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linkBehaviour = null;

    super.unbind();
  }
}
