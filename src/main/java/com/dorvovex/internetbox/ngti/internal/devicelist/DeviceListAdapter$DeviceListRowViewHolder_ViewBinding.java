/*
 * Connects a DeviceListRowViewHolder to the title, subtitle and icon views in its row layout, and
 * detaches them again later. The constructor finds each view by ID in the row view and casts it to
 * the field's type. unbind drops the holder reference and nulls the three fields.
 */
package com.dorvovex.internetbox.ngti.internal.devicelist;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;

public class DeviceListAdapter$DeviceListRowViewHolder_ViewBinding implements Unbinder {
  private DeviceListAdapter.DeviceListRowViewHolder target;

  public DeviceListAdapter$DeviceListRowViewHolder_ViewBinding(
      DeviceListAdapter.DeviceListRowViewHolder target, View source) {
    this.target = target;

    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.device_list_title, "field 'titleTextView'", TextView.class);
    target.subTitleTextView = Utils.findRequiredViewAsType(source, R.id.device_list_subtitle, "field 'subTitleTextView'", TextView.class);
    target.deviceListIcon = Utils.findRequiredViewAsType(source, R.id.device_list_icon, "field 'deviceListIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    DeviceListAdapter.DeviceListRowViewHolder target = this.target;
    // The target is cleared before the fields, so a second unbind call fails here instead of
    // clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
    target.subTitleTextView = null;
    target.deviceListIcon = null;
  }
}
