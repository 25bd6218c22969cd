/*
 * ButterKnife binding that finds the recycler view and the add button by id in the inflated layout
 * and assigns them to the view's fields. unbind clears those fields again.
 */
package nl.symevan.homengti.internal.devicelist;

import android.view.View;
import android.widget.Button;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import nl.symevan.homengti.R;
import nl.symevan.homengti.internal.BaseView_ViewBinding;

public class DeviceListView_ViewBinding extends BaseView_ViewBinding {
  private DeviceListView target;

  @UiThread
  public DeviceListView_ViewBinding(DeviceListView target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws IllegalStateException naming the field if the id is missing or
    // the view has a different type.
    target.deviceListRecyclerView = Utils.findRequiredViewAsType(source, R.id.device_list, "field 'deviceListRecyclerView'", RecyclerView.class);
    target.addWlanBoxButton = Utils.findRequiredViewAsType(source, R.id.device_list_add_button, "field 'addWlanBoxButton'", Button.class);
  }

  @Override
  public void unbind() {
    DeviceListView target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.deviceListRecyclerView = null;
    target.addWlanBoxButton = null;

    // This class clears its own fields before the base class unbinds the fields it holds.
    super.unbind();
  }
}
