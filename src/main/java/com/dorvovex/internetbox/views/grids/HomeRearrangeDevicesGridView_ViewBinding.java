/*
 * Fills HomeRearrangeDevicesGridView's parent layout and small-tiles switch fields from the
 * layout, after the parent binding has run.
 */
package com.dorvovex.internetbox.views.grids;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.views.custom_views.SimpleRowItemView;

public class HomeRearrangeDevicesGridView_ViewBinding extends AbstractGridView_ViewBinding {
  private HomeRearrangeDevicesGridView target;

  public HomeRearrangeDevicesGridView_ViewBinding(HomeRearrangeDevicesGridView target) {
    this(target, target);
  }

  public HomeRearrangeDevicesGridView_ViewBinding(HomeRearrangeDevicesGridView target, View source) {
    super(target, source);

    this.target = target;

    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", LinearLayout.class);
    target.smallTilesSwitch = Utils.findRequiredViewAsType(source, R.id.smallTilesSwitch, "field 'smallTilesSwitch'", SimpleRowItemView.class);
  }

  @Override
  public void unbind() {
    HomeRearrangeDevicesGridView target = this.target;
    // Unbinding twice throws because the first call sets the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.parent = null;
    target.smallTilesSwitch = null;

    // Parent bindings are released after this class's fields are cleared.
    super.unbind();
  }
}
