/*
 * Connects the header-row holder to its title text view and detaches it again. The constructor
 * finds the required text view in the source view and stores it on the holder, and it throws if
 * the layout lacks that view. unbind nulls the field and the stored holder, and a second unbind
 * throws instead of running again.
 */
package nl.symevan.homengti.internal.wlantestimprovement;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import nl.symevan.homengti.R;

public class WlanTestImprovementHeaderEpoxyModel$WlanTestImprovementHeader_ViewBinding implements Unbinder {
  private WlanTestImprovementHeaderEpoxyModel.WlanTestImprovementHeader target;

  @UiThread
  public WlanTestImprovementHeaderEpoxyModel$WlanTestImprovementHeader_ViewBinding(WlanTestImprovementHeaderEpoxyModel.WlanTestImprovementHeader target,
      View source) {
    this.target = target;

    target.headerTitleView = Utils.findRequiredViewAsType(source, R.id.wlan_test_improvement_header_title, "field 'headerTitleView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WlanTestImprovementHeaderEpoxyModel.WlanTestImprovementHeader target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerTitleView = null;
  }
}
