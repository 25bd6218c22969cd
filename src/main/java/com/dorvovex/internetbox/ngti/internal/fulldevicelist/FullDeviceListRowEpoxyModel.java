/*
 * Abstract Epoxy model for one device row of the full device list: values set on its
 * package-visible fields are copied by bind onto the views held by FullDeviceInfoRow, which are
 * found in row_full_device_list_info. The right-hand slot shows a recommendation icon, an unpaired
 * icon or the connection icon, chosen in that order of priority. unbind removes the click listener
 * and images when the row is recycled.
 */
package com.dorvovex.internetbox.ngti.internal.fulldevicelist;

import android.graphics.PorterDuff;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.ngti.internal.devicedetails.models.BaseEpoxyHolder;

public abstract class FullDeviceListRowEpoxyModel
    extends EpoxyModelWithHolder<FullDeviceListRowEpoxyModel.FullDeviceInfoRow> {

  View.OnClickListener clickListener;
  int recommendationColorResourceId;
  int deviceIconResourceId;
  int deviceSubIconResourceId;
  int deviceConnectionResourceId;
  int recommendationDrawableId;
  boolean unpaired;
  String deviceTitle;
  String deviceSubTitle;
  boolean deviceChevronVisible;
  boolean deviceConnectionVisible;
  boolean deviceSubIconVisible;
  boolean deviceSubTitleVisible;
  boolean recommendationsAvailable;
  int deviceHashCode;

  @Override
  protected int getDefaultLayout() {
    return R.layout.row_full_device_list_info;
  }

  @Override
  public void bind(FullDeviceInfoRow holder) {
    holder.rowView.setOnClickListener(clickListener);
    holder.deviceIconView.setImageResource(deviceIconResourceId);
    holder.deviceSubIconView.setImageResource(deviceSubIconResourceId);
    holder.deviceSubIconView.setVisibility(deviceSubIconVisible ? View.VISIBLE : View.GONE);
    holder.deviceTitleView.setText(deviceTitle);
    holder.deviceSubTitleView.setText(deviceSubTitle);
    holder.deviceSubTitleView.setVisibility(deviceSubTitleVisible ? View.VISIBLE : View.GONE);
    // INVISIBLE keeps the chevron's space in the layout, unlike the GONE used for the sub-icon and
    // subtitle.
    holder.deviceChevronView.setVisibility(deviceChevronVisible ? View.VISIBLE : View.INVISIBLE);
    // Rows are recycled, so the tint from an earlier recommendation bind is removed before any
    // branch runs; without this a connection icon could keep it.
    holder.deviceConnectionView.clearColorFilter();
    // Example: with recommendationsAvailable true and unpaired true, the recommendation drawable
    // is shown and the unpaired icon hidden; only when recommendationsAvailable is false does
    // unpaired hide the connection view and show iconUnpaired.
    if (recommendationsAvailable) {
      holder.deviceConnectionView.setVisibility(View.VISIBLE);
      holder.deviceConnectionView.setImageResource(recommendationDrawableId);
      holder.deviceConnectionView.setColorFilter(recommendationColorResourceId, PorterDuff.Mode.SRC_ATOP);
      holder.iconUnpaired.setVisibility(View.GONE);
    } else if (unpaired) {
      holder.deviceConnectionView.setVisibility(View.GONE);
      holder.iconUnpaired.setVisibility(View.VISIBLE);
    } else {
      holder.deviceConnectionView.setImageResource(deviceConnectionResourceId);
      holder.deviceConnectionView.setVisibility(deviceConnectionVisible ? View.VISIBLE : View.GONE);
      holder.iconUnpaired.setVisibility(View.GONE);
    }
  }

  @Override
  public void unbind(FullDeviceInfoRow holder) {
    // Visibility and text are not reset here because bind sets each of them again.
    holder.rowView.setOnClickListener(null);
    holder.deviceIconView.setImageDrawable(null);
    holder.deviceSubIconView.setImageDrawable(null);
    holder.deviceConnectionView.setImageDrawable(null);
  }

  /**
   * These fields are assigned from the matching ids by
   * FullDeviceListRowEpoxyModel$FullDeviceInfoRow_ViewBinding and set to null by its unbind.
   */
  static class FullDeviceInfoRow extends BaseEpoxyHolder {
    @BindView(R.id.full_device_row) ConstraintLayout rowView;
    @BindView(R.id.full_device_icon) ImageView deviceIconView;
    @BindView(R.id.full_device_sub_icon) ImageView deviceSubIconView;
    @BindView(R.id.full_device_title) TextView deviceTitleView;
    @BindView(R.id.full_device_subtitle) TextView deviceSubTitleView;
    @BindView(R.id.full_device_connection) ImageView deviceConnectionView;
    @BindView(R.id.full_device_chevron) ImageView deviceChevronView;
    @BindView(R.id.icon_unpaired) ImageView iconUnpaired;
  }
}
