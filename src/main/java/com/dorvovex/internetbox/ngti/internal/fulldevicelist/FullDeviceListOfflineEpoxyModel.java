/*
 * Describes one device row in the offline part of the full device list. Its title, icon resource,
 * unpaired flag and click listener are set as attributes, and bind pushes them onto the holder's
 * views. unbind removes the click listener and the image, so a recycled holder keeps neither of
 * them. The holder's fields are filled by the Butter Knife binding from the row layout.
 */
package com.dorvovex.internetbox.ngti.internal.fulldevicelist;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelClass;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.ngti.internal.devicedetails.models.BaseEpoxyHolder;

@EpoxyModelClass
public abstract class FullDeviceListOfflineEpoxyModel
    extends EpoxyModelWithHolder<FullDeviceListOfflineEpoxyModel.FullDeviceOfflineHolder> {
  @EpoxyAttribute
  String deviceTitle;
  @EpoxyAttribute
  int deviceIconResourceId;
  @EpoxyAttribute
  boolean unpaired;
  /**
   * DoNotHash keeps the listener out of the model's hash, so a new listener instance alone does
   * not make the row count as changed.
   */
  @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
  View.OnClickListener clickListener;

  @Override
  public void bind(FullDeviceOfflineHolder holder) {
    holder.rowView.setOnClickListener(clickListener);
    holder.deviceIconView.setImageResource(deviceIconResourceId);
    holder.deviceTitleView.setText(deviceTitle);
    // Both branches set the visibility, so a recycled holder never keeps a stale badge state. GONE
    // also means a paired row leaves no space for the badge.
    holder.iconUnpaired.setVisibility(unpaired ? View.VISIBLE : View.GONE);
  }

  @Override
  public void unbind(FullDeviceOfflineHolder holder) {
    // The title text and badge visibility are left as they are, because the next bind overwrites
    // both.
    holder.rowView.setOnClickListener(null);
    holder.deviceIconView.setImageDrawable(null);
  }

  static class FullDeviceOfflineHolder extends BaseEpoxyHolder {
    @BindView(R.id.full_device_row)
    ConstraintLayout rowView;
    @BindView(R.id.full_device_icon)
    ImageView deviceIconView;
    @BindView(R.id.icon_unpaired)
    ImageView iconUnpaired;
    @BindView(R.id.full_device_title)
    TextView deviceTitleView;
  }
}
