/*
 * Lists the chained setters a controller can use to configure a device type header model. Each
 * setter returns the builder so calls can be chained. The header model class whose name ends in an
 * underscore implements this interface and narrows each return type to itself.
 */
package com.dorvovex.internetbox.ngti.internal.fulldetailslist;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;

public interface FullDetailsListDeviceTypeHeaderEpoxyModelBuilder {
  /**
   * The id overloads set the model's identity. The two-part and multi-part forms combine several
   * values into one id.
   */
  FullDetailsListDeviceTypeHeaderEpoxyModelBuilder id(long id);

  FullDetailsListDeviceTypeHeaderEpoxyModelBuilder id(long id1, long id2);

  FullDetailsListDeviceTypeHeaderEpoxyModelBuilder id(CharSequence key);

  FullDetailsListDeviceTypeHeaderEpoxyModelBuilder id(CharSequence key1, CharSequence... key2);

  FullDetailsListDeviceTypeHeaderEpoxyModelBuilder id(CharSequence key1, long key2);

  FullDetailsListDeviceTypeHeaderEpoxyModelBuilder id(Number... ids);

  FullDetailsListDeviceTypeHeaderEpoxyModelBuilder layout(int layoutRes);

  /**
   * The listener types name the concrete model class, so a callback receives the model with its
   * getters rather than this interface.
   */
  FullDetailsListDeviceTypeHeaderEpoxyModelBuilder onBind(
      OnModelBoundListener<FullDetailsListDeviceTypeHeaderEpoxyModel_, com.dorvovex.internetbox.ngti.internal.fulldetailslist.FullDetailsListDeviceTypeHeaderEpoxyModel.DeviceTypeHeader> listener);

  FullDetailsListDeviceTypeHeaderEpoxyModelBuilder onUnbind(
      OnModelUnboundListener<FullDetailsListDeviceTypeHeaderEpoxyModel_, com.dorvovex.internetbox.ngti.internal.fulldetailslist.FullDetailsListDeviceTypeHeaderEpoxyModel.DeviceTypeHeader> listener);

  FullDetailsListDeviceTypeHeaderEpoxyModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  /**
   * Takes a drawable resource id that bind passes to the image view.
   */
  FullDetailsListDeviceTypeHeaderEpoxyModelBuilder detailsImage(
      int detailsImage);

  FullDetailsListDeviceTypeHeaderEpoxyModelBuilder detailsText(
      String detailsText);
}
