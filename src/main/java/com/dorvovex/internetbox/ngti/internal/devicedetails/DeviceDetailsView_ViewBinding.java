/*
 * Binds DeviceDetailsView's RecyclerView from its inflated layout and clears that binding again on
 * unbind. The base class binds and unbinds the base view's own views.
 */
package com.dorvovex.internetbox.ngti.internal.devicedetails;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.ngti.internal.BaseView_ViewBinding;

public class DeviceDetailsView_ViewBinding extends BaseView_ViewBinding {
  private DeviceDetailsView target;

  public DeviceDetailsView_ViewBinding(DeviceDetailsView target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType fails when device_details_list is absent from the layout or is not a
    // RecyclerView.
    target.deviceRecyclerView = Utils.findRequiredViewAsType(source, R.id.device_details_list, "field 'deviceRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DeviceDetailsView target = this.target;
    // Setting target to null makes a second unbind throw instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.deviceRecyclerView = null;

    super.unbind();
  }
}
