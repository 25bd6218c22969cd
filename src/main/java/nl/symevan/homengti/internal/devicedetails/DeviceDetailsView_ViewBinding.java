/*
 * Binds the RecyclerView field of DeviceDetailsView on top of the base bindings, and clears it
 * again in unbind.
 */
package nl.symevan.homengti.internal.devicedetails;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import nl.symevan.homengti.R;
import nl.symevan.homengti.internal.BaseView_ViewBinding;

public class DeviceDetailsView_ViewBinding extends BaseView_ViewBinding {
  private DeviceDetailsView target;

  @UiThread
  public DeviceDetailsView_ViewBinding(DeviceDetailsView target, View source) {
    super(target, source);

    this.target = target;

    // Uses ButterKnife's findRequiredViewAsType, so a layout without device_details_list fails
    // here rather than with a null later on.
    target.deviceRecyclerView = Utils.findRequiredViewAsType(source, R.id.device_details_list, "field 'deviceRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DeviceDetailsView target = this.target;
    // target is nulled on the first unbind, so a second call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.deviceRecyclerView = null;

    super.unbind();
  }
}
