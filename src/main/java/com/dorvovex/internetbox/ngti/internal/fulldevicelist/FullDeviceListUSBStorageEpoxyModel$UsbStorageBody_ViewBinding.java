/*
 * Fills a USB storage row holder with the row's three text views and progress bar, found by id in
 * the inflated layout, and unbind clears them all again. A binding can be unbound only once: the
 * target is nulled first, so a repeated call throws instead of touching the holder.
 */
package com.dorvovex.internetbox.ngti.internal.fulldevicelist;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;

public class FullDeviceListUSBStorageEpoxyModel$UsbStorageBody_ViewBinding implements Unbinder {
  private FullDeviceListUSBStorageEpoxyModel.UsbStorageBody target;

  public FullDeviceListUSBStorageEpoxyModel$UsbStorageBody_ViewBinding(FullDeviceListUSBStorageEpoxyModel.UsbStorageBody target,
      View source) {
    this.target = target;

    target.totalView = Utils.findRequiredViewAsType(source, R.id.row_full_device_details_usb_total, "field 'totalView'", TextView.class);
    target.usedView = Utils.findRequiredViewAsType(source, R.id.row_full_device_details_usb_used, "field 'usedView'", TextView.class);
    target.availableView = Utils.findRequiredViewAsType(source, R.id.row_full_device_details_usb_available, "field 'availableView'", TextView.class);
    // Unlike the three text fields above, this lookup requires a ProgressBar, and any other view
    // type fails here.
    target.progressView = Utils.findRequiredViewAsType(source, R.id.row_full_device_details_usb_available_progress, "field 'progressView'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    FullDeviceListUSBStorageEpoxyModel.UsbStorageBody target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.totalView = null;
    target.usedView = null;
    target.availableView = null;
    target.progressView = null;
  }
}
