/*
 * Connects a DeviceTypeHeader holder's two view fields to the matching views in an inflated row,
 * and clears them again through unbind.
 */
package com.dorvovex.internetbox.ngti.internal.fulldetailslist;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;

public class FullDetailsListDeviceTypeHeaderEpoxyModel$DeviceTypeHeader_ViewBinding implements Unbinder {
  private FullDetailsListDeviceTypeHeaderEpoxyModel.DeviceTypeHeader target;

  /**
   * Looks up each required view by id and casts it to the field's type. ButterKnife's helper
   * throws if a view is missing or has a different type, and names the field in the message.
   */
  public FullDetailsListDeviceTypeHeaderEpoxyModel$DeviceTypeHeader_ViewBinding(FullDetailsListDeviceTypeHeaderEpoxyModel.DeviceTypeHeader target,
      View source) {
    this.target = target;

    target.detailsImageView = Utils.findRequiredViewAsType(source, R.id.full_details_info_image, "field 'detailsImageView'", ImageView.class);
    target.detailsTextView = Utils.findRequiredViewAsType(source, R.id.full_details_info_text, "field 'detailsTextView'", TextView.class);
  }

  /**
   * Can be called only once: the target is cleared first, so a second call throws instead of
   * touching a released holder.
   */
  @Override
  public void unbind() {
    FullDetailsListDeviceTypeHeaderEpoxyModel.DeviceTypeHeader target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.detailsImageView = null;
    target.detailsTextView = null;
  }
}
