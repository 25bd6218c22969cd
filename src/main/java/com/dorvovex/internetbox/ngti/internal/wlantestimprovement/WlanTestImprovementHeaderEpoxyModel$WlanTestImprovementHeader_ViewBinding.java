/*
 * Binds the header title TextView from a row's root view into a WlanTestImprovementHeader holder
 * and clears it again on unbind.
 */
package com.dorvovex.internetbox.ngti.internal.wlantestimprovement;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;

public class WlanTestImprovementHeaderEpoxyModel$WlanTestImprovementHeader_ViewBinding implements Unbinder {
  private WlanTestImprovementHeaderEpoxyModel.WlanTestImprovementHeader target;

  public WlanTestImprovementHeaderEpoxyModel$WlanTestImprovementHeader_ViewBinding(WlanTestImprovementHeaderEpoxyModel.WlanTestImprovementHeader target,
      View source) {
    this.target = target;

    // Throws when the row layout lacks this id or the view is not a TextView.
    target.headerTitleView = Utils.findRequiredViewAsType(source, R.id.wlan_test_improvement_header_title, "field 'headerTitleView'", TextView.class);
  }

  @Override
  public void unbind() {
    WlanTestImprovementHeaderEpoxyModel.WlanTestImprovementHeader target = this.target;
    // Unbinding twice fails, since the first call set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerTitleView = null;
  }
}
