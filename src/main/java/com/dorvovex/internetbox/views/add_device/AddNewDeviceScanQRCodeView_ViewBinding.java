/*
 * Binds the scanner and viewfinder fields of AddNewDeviceScanQRCodeView from the source view
 * hierarchy. On unbind it clears them and then releases the parent binding.
 */
package com.dorvovex.internetbox.views.add_device;

import android.view.View;

import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.views.FixedFramingRectBarcodeView;
import com.dorvovex.internetbox.views.ViewfinderView;

public class AddNewDeviceScanQRCodeView_ViewBinding extends BaseAddDeviceView_ViewBinding {
  private AddNewDeviceScanQRCodeView target;

  public AddNewDeviceScanQRCodeView_ViewBinding(AddNewDeviceScanQRCodeView target) {
    // The target view is searched as its own source hierarchy.
    this(target, target);
  }

  public AddNewDeviceScanQRCodeView_ViewBinding(AddNewDeviceScanQRCodeView target, View source) {
    super(target, source);

    this.target = target;

    // Both ids are required, so a missing view or a view of the wrong type throws here.
    target.barcodeView = Utils.findRequiredViewAsType(source, R.id.barcode_scanner, "field 'barcodeView'", FixedFramingRectBarcodeView.class);
    target.viewFinder = Utils.findRequiredViewAsType(source, R.id.view_finder, "field 'viewFinder'", ViewfinderView.class);
  }

  @Override
  public void unbind() {
    AddNewDeviceScanQRCodeView target = this.target;
    // Unbinding twice throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.barcodeView = null;
    target.viewFinder = null;

    super.unbind();
  }
}
