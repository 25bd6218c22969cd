/*
 * Declares the chained setters for the empty-list row: id overloads, bind and unbind callbacks,
 * layout and span size, each returning the builder. It has no content setters, since the model's
 * text is fixed in bind.
 */
package com.dorvovex.internetbox.ngti.internal.devicedetails.models;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;

public interface NoConnectedDevicesModelBuilder {

  NoConnectedDevicesModelBuilder id(long id);

  NoConnectedDevicesModelBuilder id(long id1, long id2);

  NoConnectedDevicesModelBuilder id(CharSequence key);

  NoConnectedDevicesModelBuilder id(CharSequence key, long id);

  NoConnectedDevicesModelBuilder id(CharSequence key, CharSequence... otherKeys);

  NoConnectedDevicesModelBuilder id(Number... ids);

  /**
   * The callback receives the concrete NoConnectedDevicesModel_ and its holder.
   */
  NoConnectedDevicesModelBuilder onBind(OnModelBoundListener<NoConnectedDevicesModel_, NoConnectedDevicesModel.NoConnectedDevicesHolder> listener);

  NoConnectedDevicesModelBuilder onUnbind(OnModelUnboundListener<NoConnectedDevicesModel_, NoConnectedDevicesModel.NoConnectedDevicesHolder> listener);

  NoConnectedDevicesModelBuilder layout(int layoutRes);

  NoConnectedDevicesModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
