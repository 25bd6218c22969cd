/*
 * Lists the chainable setters for building a USB storage row model; each returns the builder so
 * calls can be strung together before the model is added to a controller. The four data setters
 * map one-to-one onto the fields that bind writes into the row.
 */
package com.dorvovex.internetbox.ngti.internal.fulldevicelist;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;

public interface FullDeviceListUSBStorageEpoxyModelBuilder {
  FullDeviceListUSBStorageEpoxyModelBuilder id(long id);

  FullDeviceListUSBStorageEpoxyModelBuilder id(long id1, long id2);

  FullDeviceListUSBStorageEpoxyModelBuilder id(CharSequence key);

  FullDeviceListUSBStorageEpoxyModelBuilder id(CharSequence key1, long id2);

  FullDeviceListUSBStorageEpoxyModelBuilder id(CharSequence key,
      CharSequence... otherKeys);

  FullDeviceListUSBStorageEpoxyModelBuilder id(Number... ids);

  FullDeviceListUSBStorageEpoxyModelBuilder layout(int layoutRes);

  /**
   * The listener receives the concrete FullDeviceListUSBStorageEpoxyModel_ and its holder.
   */
  FullDeviceListUSBStorageEpoxyModelBuilder onBind(
      OnModelBoundListener<FullDeviceListUSBStorageEpoxyModel_, FullDeviceListUSBStorageEpoxyModel.UsbStorageBody> listener);

  FullDeviceListUSBStorageEpoxyModelBuilder onUnbind(
      OnModelUnboundListener<FullDeviceListUSBStorageEpoxyModel_, FullDeviceListUSBStorageEpoxyModel.UsbStorageBody> listener);

  FullDeviceListUSBStorageEpoxyModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  FullDeviceListUSBStorageEpoxyModelBuilder total(String total);

  FullDeviceListUSBStorageEpoxyModelBuilder used(String used);

  FullDeviceListUSBStorageEpoxyModelBuilder available(String available);

  /**
   * The value goes unchanged to the row's ProgressBar, which clamps it to the bar's range.
   */
  FullDeviceListUSBStorageEpoxyModelBuilder progress(int progress);
}
