/*
 * Connects a FullDeviceListRowEpoxyModel.FullDeviceInfoRow to the views of an inflated row. The
 * constructor looks up each view by id in source and stores it in the matching holder field, and
 * unbind clears them again. The constructor must run before the holder's fields are read, and
 * unbind can succeed only once per binding.
 */
package com.dorvovex.internetbox.ngti.internal.fulldevicelist;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;

public class FullDeviceListRowEpoxyModel$FullDeviceInfoRow_ViewBinding implements Unbinder {
  private FullDeviceListRowEpoxyModel.FullDeviceInfoRow target;

  public FullDeviceListRowEpoxyModel$FullDeviceInfoRow_ViewBinding(
      FullDeviceListRowEpoxyModel.FullDeviceInfoRow target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when the id is absent from source or the
    // view has another type, naming the field in the message.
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
  public void unbind() {
    FullDeviceListRowEpoxyModel.FullDeviceInfoRow target = this.target;
    // A second call fails here because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
