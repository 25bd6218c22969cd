/*
 * Connects AddNewDevicePairView's code field to the R.id.code view in the source hierarchy and
 * clears it again on unbind.
 */
package com.dorvovex.internetbox.views.add_device;

import android.view.View;

import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.views.widgets.EditTextWithError;

public class AddNewDevicePairView_ViewBinding extends BaseAddDeviceView_ViewBinding {
  private AddNewDevicePairView target;

  public AddNewDevicePairView_ViewBinding(AddNewDevicePairView target) {
    this(target, target);
  }

  public AddNewDevicePairView_ViewBinding(AddNewDevicePairView target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the layout lacks R.id.code or that view is not an
    // EditTextWithError.
    target.code = Utils.findRequiredViewAsType(source, R.id.code, "field 'code'", EditTextWithError.class);
  }

  @Override
  public void unbind() {
    AddNewDevicePairView target = this.target;
    // A second unbind throws. target is nulled first, so the fields are released only once, and
    // then the parent binding is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.code = null;

    super.unbind();
  }
}
