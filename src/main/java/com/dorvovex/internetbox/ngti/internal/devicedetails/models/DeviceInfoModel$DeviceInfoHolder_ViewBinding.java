/*
 * Connects a DeviceInfoHolder to its row view. The constructor looks up the title and text views
 * by id and stores them in the holder. unbind() clears them and the target, so it can run only
 * once; a second call throws IllegalStateException.
 */
package com.dorvovex.internetbox.ngti.internal.devicedetails.models;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;

public class DeviceInfoModel$DeviceInfoHolder_ViewBinding implements Unbinder {
  private DeviceInfoModel.DeviceInfoHolder target;

  public DeviceInfoModel$DeviceInfoHolder_ViewBinding(DeviceInfoModel.DeviceInfoHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if a view with this id is missing or is of another type, and
    // the quoted field name goes into that error.
    target.detailsTitleView = Utils.findRequiredViewAsType(source, R.id.device_details_info_title, "field 'detailsTitleView'", TextView.class);
    target.detailsTextView = Utils.findRequiredViewAsType(source, R.id.device_details_info_text, "field 'detailsTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    DeviceInfoModel.DeviceInfoHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.detailsTitleView = null;
    target.detailsTextView = null;
  }
}
