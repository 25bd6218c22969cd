/*
 * Lists the chainable setters for building an empty-USB row model; each returns the builder so
 * calls can be strung together, and FullDeviceListUSBEmptyEpoxyModel_ implements them all.
 */
package com.dorvovex.internetbox.ngti.internal.fulldevicelist;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;

public interface FullDeviceListUSBEmptyEpoxyModelBuilder {
  FullDeviceListUSBEmptyEpoxyModelBuilder id(long id);

  FullDeviceListUSBEmptyEpoxyModelBuilder id(long id1, long id2);

  FullDeviceListUSBEmptyEpoxyModelBuilder id(CharSequence key);

  FullDeviceListUSBEmptyEpoxyModelBuilder id(CharSequence key1, long id2);

  FullDeviceListUSBEmptyEpoxyModelBuilder id(CharSequence key, CharSequence... otherKeys);

  /**
   * Derives a single id from all the given numbers.
   */
  FullDeviceListUSBEmptyEpoxyModelBuilder id(Number... ids);

  FullDeviceListUSBEmptyEpoxyModelBuilder layout(int layoutRes);

  /**
   * The listener is called after each bind with the concrete model and its holder.
   */
  FullDeviceListUSBEmptyEpoxyModelBuilder onBind(
      OnModelBoundListener<FullDeviceListUSBEmptyEpoxyModel_, FullDeviceListUSBEmptyEpoxyModel.UsbEmptyDeviceBody> listener);

  FullDeviceListUSBEmptyEpoxyModelBuilder onUnbind(
      OnModelUnboundListener<FullDeviceListUSBEmptyEpoxyModel_, FullDeviceListUSBEmptyEpoxyModel.UsbEmptyDeviceBody> listener);

  FullDeviceListUSBEmptyEpoxyModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  /**
   * Null or empty text leaves the layout's own title showing when the row is bound.
   */
  FullDeviceListUSBEmptyEpoxyModelBuilder text(String text);
}
