/*
 * Chainable builder for the spacer model: each method returns the builder so calls can be strung
 * together, and FullDeviceListSpacerEpoxyModel_ implements every method with its own class as the
 * return type.
 */
package com.dorvovex.internetbox.ngti.internal.fulldevicelist;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;

/**
 * Generated file. Do not modify! */
public interface FullDeviceListSpacerEpoxyModelBuilder {
  FullDeviceListSpacerEpoxyModelBuilder id(long id);

  FullDeviceListSpacerEpoxyModelBuilder id(long id1, long id2);

  FullDeviceListSpacerEpoxyModelBuilder id(CharSequence key);

  FullDeviceListSpacerEpoxyModelBuilder id(CharSequence key, long id);

  FullDeviceListSpacerEpoxyModelBuilder id(CharSequence key, CharSequence... otherKeys);

  FullDeviceListSpacerEpoxyModelBuilder id(Number... ids);

  FullDeviceListSpacerEpoxyModelBuilder layout(int layoutRes);

  /**
   * The listener's bound-object type is Object because the spacer model has no typed holder.
   */
  FullDeviceListSpacerEpoxyModelBuilder onBind(
      OnModelBoundListener<FullDeviceListSpacerEpoxyModel_, Object> listener);

  FullDeviceListSpacerEpoxyModelBuilder onUnbind(
      OnModelUnboundListener<FullDeviceListSpacerEpoxyModel_, Object> listener);

  /**
   * Same overloads as the model's own id, layout and span methods, so one chain can set all of
   * them.
   */
  FullDeviceListSpacerEpoxyModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
