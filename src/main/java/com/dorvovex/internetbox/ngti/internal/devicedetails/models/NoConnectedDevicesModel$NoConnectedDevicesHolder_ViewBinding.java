/*
 * Stores the row's TextView into a NoConnectedDevicesHolder on construction and throws if the id
 * is absent or the view isn't a TextView. unbind() nulls the field and throws
 * IllegalStateException on a second call, because target is already cleared.
 */
package com.dorvovex.internetbox.ngti.internal.devicedetails.models;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;

public class NoConnectedDevicesModel$NoConnectedDevicesHolder_ViewBinding implements Unbinder {
  private NoConnectedDevicesModel.NoConnectedDevicesHolder target;

  public NoConnectedDevicesModel$NoConnectedDevicesHolder_ViewBinding(NoConnectedDevicesModel.NoConnectedDevicesHolder target,
      View source) {
    this.target = target;

    target.textView = Utils.findRequiredViewAsType(source, R.id.device_details_no_devices_text, "field 'textView'", TextView.class);
  }

  @Override
  public void unbind() {
    NoConnectedDevicesModel.NoConnectedDevicesHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
  }
}
