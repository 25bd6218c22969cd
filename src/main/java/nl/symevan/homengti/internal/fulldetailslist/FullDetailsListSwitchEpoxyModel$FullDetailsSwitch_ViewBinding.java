/*
 * Butter Knife binding that finds the title TextView and the Switch in a switch row's view and
 * stores them on the FullDetailsSwitch holder, then clears them again in unbind.
 */
package nl.symevan.homengti.internal.fulldetailslist;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import nl.symevan.homengti.R;

public class FullDetailsListSwitchEpoxyModel$FullDetailsSwitch_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind. A null value means the bindings are already
   * gone.
   */
  private FullDetailsListSwitchEpoxyModel.FullDetailsSwitch target;

  @UiThread
  public FullDetailsListSwitchEpoxyModel$FullDetailsSwitch_ViewBinding(FullDetailsListSwitchEpoxyModel.FullDetailsSwitch target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the view or the view has the wrong
    // type.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.full_details_switch_title, "field 'titleView'", TextView.class);
    target.toggleView = Utils.findRequiredViewAsType(source, R.id.full_details_switch_toggle, "field 'toggleView'", Switch.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FullDetailsListSwitchEpoxyModel.FullDetailsSwitch target = this.target;
    // A second call to unbind throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.toggleView = null;
  }
}
