/*
 * Connects a DeviceInfoHolder to its row view. The constructor looks up the title and text
 * TextViews in the given view and stores them in the holder, and unbind clears them again.
 */
package nl.symevan.homengti.internal.devicedetails.models;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import nl.symevan.homengti.R;

public class DeviceInfoModel$DeviceInfoHolder_ViewBinding implements Unbinder {
  private DeviceInfoModel.DeviceInfoHolder target;

  @UiThread
  public DeviceInfoModel$DeviceInfoHolder_ViewBinding(DeviceInfoModel.DeviceInfoHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing from the view or is not a TextView, so a
    // layout mismatch fails here rather than later.
    target.detailsTitleView = Utils.findRequiredViewAsType(source, R.id.device_details_info_title, "field 'detailsTitleView'", TextView.class);
    target.detailsTextView = Utils.findRequiredViewAsType(source, R.id.device_details_info_text, "field 'detailsTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeviceInfoModel.DeviceInfoHolder target = this.target;
    // A second unbind throws, since target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.detailsTitleView = null;
    target.detailsTextView = null;
  }
}
