/*
 * Fills a FullDeviceInfoRow's view fields from an inflated row: the constructor looks up each view
 * by id in the source view, checks its type and assigns it. Butter Knife's lookup throws with the
 * quoted field name when a view is missing or has another type. unbind nulls every field again so
 * the row stops referencing its views.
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

public class FullDeviceListRowEpoxyModel$FullDeviceInfoRow_ViewBinding implements Unbinder {
  private FullDeviceListRowEpoxyModel.FullDeviceInfoRow target;

  @UiThread
  public FullDeviceListRowEpoxyModel$FullDeviceInfoRow_ViewBinding(FullDeviceListRowEpoxyModel.FullDeviceInfoRow target,
      View source) {
    this.target = target;

    // The quoted string only names the field in the error raised when the id is absent or the view
    // is not a ConstraintLayout.
    target.rowView = Utils.findRequiredViewAsType(source, R.id.full_device_row, "field 'rowView'", ConstraintLayout.class);
    target.deviceIconView = Utils.findRequiredViewAsType(source, R.id.full_device_icon, "field 'deviceIconView'", ImageView.class);
    target.deviceSubIconView = Utils.findRequiredViewAsType(source, R.id.full_device_sub_icon, "field 'deviceSubIconView'", ImageView.class);
    target.deviceTitleView = Utils.findRequiredViewAsType(source, R.id.full_device_title, "field 'deviceTitleView'", TextView.class);
    target.deviceSubTitleView = Utils.findRequiredViewAsType(source, R.id.full_device_subtitle, "field 'deviceSubTitleView'", TextView.class);
    target.deviceConnectionView = Utils.findRequiredViewAsType(source, R.id.full_device_connection, "field 'deviceConnectionView'", ImageView.class);
    target.deviceChevronView = Utils.findRequiredViewAsType(source, R.id.full_device_chevron, "field 'deviceChevronView'", ImageView.class);
    target.iconUnpaired = Utils.findRequiredViewAsType(source, R.id.icon_unpaired, "field 'iconUnpaired'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FullDeviceListRowEpoxyModel.FullDeviceInfoRow target = this.target;
    // A second unbind throws, because the first one has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field set in the constructor is cleared here, in the same order.
    target.rowView = null;
    target.deviceIconView = null;
    target.deviceSubIconView = null;
    target.deviceTitleView = null;
    target.deviceSubTitleView = null;
    target.deviceConnectionView = null;
    target.deviceChevronView = null;
    target.iconUnpaired = null;
  }
}
