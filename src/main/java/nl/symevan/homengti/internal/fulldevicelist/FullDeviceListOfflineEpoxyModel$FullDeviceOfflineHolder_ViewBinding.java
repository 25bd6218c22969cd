/*
 * ButterKnife binding that fills the offline holder's four view fields from a row view and clears
 * them again. The constructor looks each field up by id. Unbind nulls the target reference first,
 * so a second unbind call fails.
 */
package nl.symevan.homengti.internal.fulldevicelist;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import nl.symevan.homengti.R;

public class FullDeviceListOfflineEpoxyModel$FullDeviceOfflineHolder_ViewBinding implements Unbinder {
  private FullDeviceListOfflineEpoxyModel.FullDeviceOfflineHolder target;

  @UiThread
  public FullDeviceListOfflineEpoxyModel$FullDeviceOfflineHolder_ViewBinding(
      FullDeviceListOfflineEpoxyModel.FullDeviceOfflineHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view is not of the given type,
    // and the message names the field.
    target.rowView = Utils.findRequiredViewAsType(source, R.id.full_device_row, "field 'rowView'", ConstraintLayout.class);
    target.deviceIconView = Utils.findRequiredViewAsType(source, R.id.full_device_icon, "field 'deviceIconView'", ImageView.class);
    target.iconUnpaired = Utils.findRequiredViewAsType(source, R.id.icon_unpaired, "field 'iconUnpaired'", ImageView.class);
    target.deviceTitleView = Utils.findRequiredViewAsType(source, R.id.full_device_title, "field 'deviceTitleView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FullDeviceListOfflineEpoxyModel.FullDeviceOfflineHolder target = this.target;
    // Guards against unbinding twice, because after the first call target is null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rowView = null;
    target.deviceIconView = null;
    target.iconUnpaired = null;
    target.deviceTitleView = null;
  }
}
