/*
 * Binds the row holder's three views by id when it is constructed and clears them on unbind.
 * findRequiredViewAsType throws if an id is missing from the row layout or the view has a
 * different type, and the message names the field. unbind works once: a second call throws
 * IllegalStateException because the target is already null.
 */
package nl.symevan.homengti.internal.devicelist;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import nl.symevan.homengti.R;

public class DeviceListAdapter$DeviceListRowViewHolder_ViewBinding implements Unbinder {
  private DeviceListAdapter.DeviceListRowViewHolder target;

  @UiThread
  public DeviceListAdapter$DeviceListRowViewHolder_ViewBinding(
      DeviceListAdapter.DeviceListRowViewHolder target, View source) {
    this.target = target;

    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.device_list_title, "field 'titleTextView'", TextView.class);
    target.subTitleTextView = Utils.findRequiredViewAsType(source, R.id.device_list_subtitle, "field 'subTitleTextView'", TextView.class);
    target.deviceListIcon = Utils.findRequiredViewAsType(source, R.id.device_list_icon, "field 'deviceListIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeviceListAdapter.DeviceListRowViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a repeated unbind hit the exception above.
    this.target = null;

    target.titleTextView = null;
    target.subTitleTextView = null;
    target.deviceListIcon = null;
  }
}
