/*
 * Binds the recycler view with id full_device_list to the view's field after the base binding
 * runs, and unbind clears that field before the base bindings are released.
 */
package nl.symevan.homengti.internal.fulldevicelist;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import nl.symevan.homengti.R;
import nl.symevan.homengti.internal.BaseView_ViewBinding;

public class FullDeviceListView_ViewBinding extends BaseView_ViewBinding {
  private FullDeviceListView target;

  @UiThread
  public FullDeviceListView_ViewBinding(FullDeviceListView target, View source) {
    super(target, source);

    this.target = target;

    // The description string names the field in the error raised when the layout lacks this view
    // or it has another type.
    target.deviceListRecyclerView = Utils.findRequiredViewAsType(source, R.id.full_device_list, "field 'deviceListRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FullDeviceListView target = this.target;
    // The target is nulled on the first unbind, so a second call throws here instead of clearing
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.deviceListRecyclerView = null;

    super.unbind();
  }
}
