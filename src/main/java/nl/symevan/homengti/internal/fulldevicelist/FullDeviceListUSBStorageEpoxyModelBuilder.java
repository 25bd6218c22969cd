/*
 * Declares the chainable setters a controller uses to configure the USB storage row: id forms,
 * layout, span size, the three storage strings, the progress value, and bound and unbound
 * listeners. Each setter returns the builder, so the whole row can be set up in one chain.
 */
package nl.symevan.homengti.internal.fulldevicelist;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;

public interface FullDeviceListUSBStorageEpoxyModelBuilder {
  FullDeviceListUSBStorageEpoxyModelBuilder id(long id);

  FullDeviceListUSBStorageEpoxyModelBuilder id(@Nullable Number... ids);

  FullDeviceListUSBStorageEpoxyModelBuilder id(long id1, long id2);

  FullDeviceListUSBStorageEpoxyModelBuilder id(@Nullable CharSequence key);

  FullDeviceListUSBStorageEpoxyModelBuilder id(@Nullable CharSequence key,
      @Nullable CharSequence... otherKeys);

  FullDeviceListUSBStorageEpoxyModelBuilder id(@Nullable CharSequence key, long secondaryKey);

  FullDeviceListUSBStorageEpoxyModelBuilder layout(@LayoutRes int layoutRes);

  FullDeviceListUSBStorageEpoxyModelBuilder spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  /**
   * The string is shown exactly as given, so the caller does any size formatting before passing it
   * in.
   */
  FullDeviceListUSBStorageEpoxyModelBuilder total(String total);

  FullDeviceListUSBStorageEpoxyModelBuilder used(String used);

  FullDeviceListUSBStorageEpoxyModelBuilder available(String available);

  /**
   * Value for the progress bar. ProgressBar clamps it to the range between 0 and its maximum.
   */
  FullDeviceListUSBStorageEpoxyModelBuilder progress(int progress);

  /**
   * The listener receives the model, the holder and the position after each bind.
   */
  FullDeviceListUSBStorageEpoxyModelBuilder onBind(
      OnModelBoundListener<FullDeviceListUSBStorageEpoxyModel_, FullDeviceListUSBStorageEpoxyModel.UsbStorageBody> listener
  );

  /**
   * The listener receives the model and the holder when the row is unbound.
   */
  FullDeviceListUSBStorageEpoxyModelBuilder onUnbind(
      OnModelUnboundListener<FullDeviceListUSBStorageEpoxyModel_, FullDeviceListUSBStorageEpoxyModel.UsbStorageBody> listener
  );
}
