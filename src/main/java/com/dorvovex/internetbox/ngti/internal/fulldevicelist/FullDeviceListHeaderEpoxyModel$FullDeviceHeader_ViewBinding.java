/*
 * Binds the header holder's title TextView by its layout id and clears it again on unbind. The
 * constructor fails if the view is missing or is not a TextView. Unbind works once, and a second
 * call throws IllegalStateException.
 */
package com.dorvovex.internetbox.ngti.internal.fulldevicelist;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;

public class FullDeviceListHeaderEpoxyModel$FullDeviceHeader_ViewBinding implements Unbinder {
  private FullDeviceListHeaderEpoxyModel.FullDeviceHeader target;

  public FullDeviceListHeaderEpoxyModel$FullDeviceHeader_ViewBinding(FullDeviceListHeaderEpoxyModel.FullDeviceHeader target,
      View source) {
    this.target = target;

    target.headerTitleView = Utils.findRequiredViewAsType(source, R.id.full_device_header_title, "field 'headerTitleView'", TextView.class);
  }

  @Override
  public void unbind() {
    com.dorvovex.internetbox.ngti.internal.fulldevicelist.FullDeviceListHeaderEpoxyModel.FullDeviceHeader target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the view field so a repeated call hits the check above.
    this.target = null;

    target.headerTitleView = null;
  }
}
