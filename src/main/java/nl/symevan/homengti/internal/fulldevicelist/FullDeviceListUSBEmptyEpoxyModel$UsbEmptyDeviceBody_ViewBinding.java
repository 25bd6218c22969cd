/*
 * Links the header title TextView of an empty-USB row holder to the inflated view, and clears it
 * again on unbind. The target is set to null on the first unbind, so a second unbind throws.
 */
package nl.symevan.homengti.internal.fulldevicelist;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import nl.symevan.homengti.R;

public class FullDeviceListUSBEmptyEpoxyModel$UsbEmptyDeviceBody_ViewBinding implements Unbinder {
  private FullDeviceListUSBEmptyEpoxyModel.UsbEmptyDeviceBody target;

  @UiThread
  public FullDeviceListUSBEmptyEpoxyModel$UsbEmptyDeviceBody_ViewBinding(FullDeviceListUSBEmptyEpoxyModel.UsbEmptyDeviceBody target,
      View source) {
    this.target = target;

    // Throws, naming the field, if the view lacks this id or the view found is not a TextView.
    target.headerTitleView = Utils.findRequiredViewAsType(source, R.id.full_device_header_title, "field 'headerTitleView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FullDeviceListUSBEmptyEpoxyModel.UsbEmptyDeviceBody target = this.target;
    // A null target means unbind has already run, so clearing twice fails loudly rather than
    // passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerTitleView = null;
  }
}
