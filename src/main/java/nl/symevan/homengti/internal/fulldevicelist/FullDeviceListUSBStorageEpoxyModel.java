/*
 * Describes a USB storage row that shows total, used and available amounts as text, plus a
 * progress bar. Each bind copies the four attributes into the holder's views, which are bound
 * through annotated fields to ids in the storage row layout.
 */
package nl.symevan.homengti.internal.fulldevicelist;

import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelClass;
import com.airbnb.epoxy.EpoxyModelWithHolder;

import nl.symevan.homengti.R;
import nl.symevan.homengti.internal.devicedetails.models.BaseEpoxyHolder;

@EpoxyModelClass public abstract class FullDeviceListUSBStorageEpoxyModel
    extends EpoxyModelWithHolder<FullDeviceListUSBStorageEpoxyModel.UsbStorageBody> {

  @EpoxyAttribute String total;
  @EpoxyAttribute String used;
  @EpoxyAttribute String available;
  /**
   * Passed to ProgressBar.setProgress, which clamps values below 0 or above the bar's maximum.
   */
  @EpoxyAttribute int progress;

  @Override protected int getDefaultLayout() {
    return R.layout.row_full_device_list_usb_storage;
  }

  @Override public void bind(@NonNull UsbStorageBody holder) {
    // All four views are set on every bind, and a null string shows as empty text, so a recycled
    // holder keeps no values from an earlier row.
    holder.totalView.setText(total);
    holder.usedView.setText(used);
    holder.availableView.setText(available);
    holder.progressView.setProgress(progress);
  }

  static class UsbStorageBody extends BaseEpoxyHolder {
    @BindView(R.id.row_full_device_details_usb_total) TextView totalView;
    @BindView(R.id.row_full_device_details_usb_used) TextView usedView;
    @BindView(R.id.row_full_device_details_usb_available) TextView availableView;
    @BindView(R.id.row_full_device_details_usb_available_progress) ProgressBar progressView;
  }
}
