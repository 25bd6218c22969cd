/*
 * Renders a device type header row that shows an image resource and a line of text, using the
 * header layout and the DeviceTypeHeader holder.
 */
package com.dorvovex.internetbox.ngti.internal.fulldetailslist;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.ngti.internal.devicedetails.models.BaseEpoxyHolder;

public abstract class FullDetailsListDeviceTypeHeaderEpoxyModel
    extends EpoxyModelWithHolder<FullDetailsListDeviceTypeHeaderEpoxyModel.DeviceTypeHeader> {

  /**
   * Drawable resource id that bind passes straight to setImageResource.
   */
  int detailsImage;
  String detailsText;

  @Override
  protected int getDefaultLayout() {
    return R.layout.row_full_details_list_device_type_header;
  }

  @Override
  public void bind(DeviceTypeHeader holder) {
    holder.detailsImageView.setImageResource(detailsImage);
    holder.detailsTextView.setText(detailsText);
  }

  /**
   * Does nothing, so the row's views keep the last image and text until the next bind.
   */
  @Override
  public void unbind(DeviceTypeHeader holder) {
  }

  /**
   * Holder whose two view fields are filled by this holder's ViewBinding class in this package.
   */
  static class DeviceTypeHeader extends BaseEpoxyHolder {

    @BindView(R.id.full_details_info_image)
    ImageView detailsImageView;
    @BindView(R.id.full_details_info_text)
    TextView detailsTextView;
  }
}
