/*
 * Declares the chainable setters a controller uses to configure the empty-USB row: id forms,
 * layout, span size, the text attribute, and bound and unbound listeners. Each setter returns the
 * builder, so calls can be joined in one chain. FullDeviceListUSBEmptyEpoxyModel_ implements it.
 */
package nl.symevan.homengti.internal.fulldevicelist;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;

public interface FullDeviceListUSBEmptyEpoxyModelBuilder {
  FullDeviceListUSBEmptyEpoxyModelBuilder id(long id);

  FullDeviceListUSBEmptyEpoxyModelBuilder id(@Nullable Number... ids);

  FullDeviceListUSBEmptyEpoxyModelBuilder id(long id1, long id2);

  FullDeviceListUSBEmptyEpoxyModelBuilder id(@Nullable CharSequence key);

  FullDeviceListUSBEmptyEpoxyModelBuilder id(@Nullable CharSequence key,
      @Nullable CharSequence... otherKeys);

  FullDeviceListUSBEmptyEpoxyModelBuilder id(@Nullable CharSequence key, long secondaryKey);

  FullDeviceListUSBEmptyEpoxyModelBuilder layout(@LayoutRes int layoutRes);

  FullDeviceListUSBEmptyEpoxyModelBuilder spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  /**
   * Sets the header line. A value that TextUtils.isEmpty treats as empty leaves the row's title as
   * it was.
   */
  FullDeviceListUSBEmptyEpoxyModelBuilder text(String text);

  /**
   * The listener receives the model, the holder and the position after each bind.
   */
  FullDeviceListUSBEmptyEpoxyModelBuilder onBind(
      OnModelBoundListener<FullDeviceListUSBEmptyEpoxyModel_, FullDeviceListUSBEmptyEpoxyModel.UsbEmptyDeviceBody> listener
  );

  /**
   * The listener receives the model and the holder when the row is unbound.
   */
  FullDeviceListUSBEmptyEpoxyModelBuilder onUnbind(
      OnModelUnboundListener<FullDeviceListUSBEmptyEpoxyModel_, FullDeviceListUSBEmptyEpoxyModel.UsbEmptyDeviceBody> listener
  );
}
