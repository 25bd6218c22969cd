/*
 * Uses Butter Knife to link the offline row holder's four view fields to children of an inflated
 * row, and clears them again on unbind. The constructor looks up each view by id and by type.
 * unbind succeeds only once per binding.
 */
package com.dorvovex.internetbox.ngti.internal.fulldevicelist;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;

public class FullDeviceListOfflineEpoxyModel$FullDeviceOfflineHolder_ViewBinding implements Unbinder {
  private FullDeviceListOfflineEpoxyModel.FullDeviceOfflineHolder target;

  public FullDeviceListOfflineEpoxyModel$FullDeviceOfflineHolder_ViewBinding(
      FullDeviceListOfflineEpoxyModel.FullDeviceOfflineHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has a different type. The
    // quoted field name appears in that error.
    target.rowView = Utils.findRequiredViewAsType(source, R.id.full_device_row, "field 'rowView'", ConstraintLayout.class);
    target.deviceIconView = Utils.findRequiredViewAsType(source, R.id.full_device_icon, "field 'deviceIconView'", ImageView.class);
    target.iconUnpaired = Utils.findRequiredViewAsType(source, R.id.icon_unpaired, "field 'iconUnpaired'", ImageView.class);
    target.deviceTitleView = Utils.findRequiredViewAsType(source, R.id.full_device_title, "field 'deviceTitleView'", TextView.class);
  }

  @Override
  public void unbind() {
    FullDeviceListOfflineEpoxyModel.FullDeviceOfflineHolder target = this.target;
    // target is set to null on the first unbind, so a second call reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references keeps the views from staying reachable through the holder.
    target.rowView = null;
    target.deviceIconView = null;
    target.iconUnpaired = null;
    target.deviceTitleView = null;
  }
}
