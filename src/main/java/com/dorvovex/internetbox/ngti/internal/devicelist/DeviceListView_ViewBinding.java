/*
 * Binds DeviceListView's list and add button by ID after BaseView's own bindings are made. unbind
 * clears them before releasing the base class bindings.
 */
package com.dorvovex.internetbox.ngti.internal.devicelist;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.ngti.internal.BaseView_ViewBinding;

public class DeviceListView_ViewBinding extends BaseView_ViewBinding {
  private DeviceListView target;

  public DeviceListView_ViewBinding(DeviceListView target, View source) {
    super(target, source);

    this.target = target;

    target.deviceListRecyclerView = Utils.findRequiredViewAsType(source, R.id.device_list, "field 'deviceListRecyclerView'", RecyclerView.class);
    target.addWlanBoxButton = Utils.findRequiredViewAsType(source, R.id.device_list_add_button, "field 'addWlanBoxButton'", Button.class);
  }

  @Override
  public void unbind() {
    DeviceListView target = this.target;
    // A second unbind throws, because the first one already set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.deviceListRecyclerView = null;
    target.addWlanBoxButton = null;

    // The base bindings are released last, the reverse of the constructor, which binds them first.
    super.unbind();
  }
}
