/*
 * Links the total, used and available TextViews and the progress bar of a USB storage row holder
 * to the inflated view, and clears all four on unbind. The target is set to null on the first
 * unbind, so a second unbind throws.
 */
package nl.symevan.homengti.internal.fulldevicelist;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import nl.symevan.homengti.R;

public class FullDeviceListUSBStorageEpoxyModel$UsbStorageBody_ViewBinding implements Unbinder {
  private FullDeviceListUSBStorageEpoxyModel.UsbStorageBody target;

  @UiThread
  public FullDeviceListUSBStorageEpoxyModel$UsbStorageBody_ViewBinding(FullDeviceListUSBStorageEpoxyModel.UsbStorageBody target,
      View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view has another type, so the layout must
    // contain all four views.
    target.totalView = Utils.findRequiredViewAsType(source, R.id.row_full_device_details_usb_total, "field 'totalView'", TextView.class);
    target.usedView = Utils.findRequiredViewAsType(source, R.id.row_full_device_details_usb_used, "field 'usedView'", TextView.class);
    target.availableView = Utils.findRequiredViewAsType(source, R.id.row_full_device_details_usb_available, "field 'availableView'", TextView.class);
    target.progressView = Utils.findRequiredViewAsType(source, R.id.row_full_device_details_usb_available_progress, "field 'progressView'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FullDeviceListUSBStorageEpoxyModel.UsbStorageBody target = this.target;
    // A null target means this binding was already cleared, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All four references are dropped, so the holder no longer points at views from a released
    // row.
    target.totalView = null;
    target.usedView = null;
    target.availableView = null;
    target.progressView = null;
  }
}
