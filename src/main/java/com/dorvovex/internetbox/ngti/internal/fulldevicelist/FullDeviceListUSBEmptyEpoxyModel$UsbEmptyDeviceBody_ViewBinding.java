/*
 * Connects an empty-USB row holder to its inflated view: the constructor stores the title TextView
 * found by id on the holder, and unbind later clears it.
 */
package com.dorvovex.internetbox.ngti.internal.fulldevicelist;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;

public class FullDeviceListUSBEmptyEpoxyModel$UsbEmptyDeviceBody_ViewBinding implements Unbinder {
  private FullDeviceListUSBEmptyEpoxyModel.UsbEmptyDeviceBody target;

  public FullDeviceListUSBEmptyEpoxyModel$UsbEmptyDeviceBody_ViewBinding(FullDeviceListUSBEmptyEpoxyModel.UsbEmptyDeviceBody target,
      View source) {
    this.target = target;

    // The quoted field name goes into the error ButterKnife raises if the id is missing or the
    // view is not a TextView.
    target.headerTitleView = Utils.findRequiredViewAsType(source, R.id.full_device_header_title, "field 'headerTitleView'", TextView.class);
  }

  @Override
  public void unbind() {
    FullDeviceListUSBEmptyEpoxyModel.UsbEmptyDeviceBody target = this.target;
    // Because target is cleared first, a second unbind call fails here instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerTitleView = null;
  }
}
