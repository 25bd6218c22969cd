/*
 * Epoxy model for a device row shown in the offline state. Bind copies the attributes set through
 * the generated builder onto the holder's views. Unbind detaches the click listener and the image,
 * so a recycled row keeps no reference to them.
 */
package nl.symevan.homengti.internal.fulldevicelist;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelClass;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.dorvovex.internetbox.R;

import nl.symevan.homengti.internal.devicedetails.models.BaseEpoxyHolder;

/**
 * Model class for Full Device list item in offline state.
 */
@EpoxyModelClass(layout = R.layout.fragment_booster_reception_check)
public abstract class FullDeviceListOfflineEpoxyModel
    extends EpoxyModelWithHolder<FullDeviceListOfflineEpoxyModel.FullDeviceOfflineHolder> {
  /**
   * Attribute fields are package-private so the generated subclass can set them.
   */
  @EpoxyAttribute
  String deviceTitle;
  @EpoxyAttribute
  @DrawableRes
  int deviceIconResourceId;
  @EpoxyAttribute
  boolean unpaired;
  @EpoxyAttribute
  View.OnClickListener clickListener;

  @Override
  public void bind(@NonNull FullDeviceOfflineHolder holder) {
    holder.rowView.setOnClickListener(clickListener);
    holder.deviceIconView.setImageResource(deviceIconResourceId);
    holder.deviceTitleView.setText(deviceTitle);
    holder.iconUnpaired.setVisibility(View.GONE);
  }

  @Override
  public void unbind(@NonNull FullDeviceOfflineHolder holder) {
    holder.rowView.setOnClickListener(null);
    // The title text is left as it is, and the next bind overwrites it.
    holder.deviceIconView.setImageDrawable(null);
  }

  static class FullDeviceOfflineHolder extends BaseEpoxyHolder {
    @BindView(R.id.clip_vertical)
    ConstraintLayout rowView;
    @BindView(com.weldenor.homeapi.R.id.clear)
    ImageView deviceIconView;
    @BindView(R.id.contact_name)
    ImageView iconUnpaired;
    @BindView(R.id.co2)
    TextView deviceTitleView;
  }
}
