/*
 * Looks up the header title TextView in a row view and stores it on a FullDeviceHeader holder,
 * failing through Utils.findRequiredViewAsType if that view is missing or of another type; unbind
 * clears the field again.
 */
package nl.symevan.homengti.internal.fulldevicelist;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import nl.symevan.homengti.R;

public class FullDeviceListHeaderEpoxyModel$FullDeviceHeader_ViewBinding implements Unbinder {
  private FullDeviceListHeaderEpoxyModel.FullDeviceHeader target;

  @UiThread
  public FullDeviceListHeaderEpoxyModel$FullDeviceHeader_ViewBinding(
      FullDeviceListHeaderEpoxyModel.FullDeviceHeader target, View source) {
    this.target = target;

    target.headerTitleView = Utils.findRequiredViewAsType(source, R.id.full_device_header_title, "field 'headerTitleView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FullDeviceListHeaderEpoxyModel.FullDeviceHeader target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerTitleView = null;
  }
}
