/*
 * Lists the chained setters a caller uses to configure a spacer row: identity, layout, span size,
 * and bind and unbind callbacks. Every method returns the builder, and both callbacks are typed to
 * SpacerModel_ and its holder.
 */
package com.dorvovex.internetbox.ngti.internal.devicedetails.models;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;

public interface SpacerModelBuilder {
  SpacerModelBuilder id(long id);

  SpacerModelBuilder id(long id1, long id2);

  SpacerModelBuilder id(CharSequence id);

  SpacerModelBuilder id(CharSequence key, long secondaryKey);

  SpacerModelBuilder id(CharSequence key, CharSequence... otherKeys);

  SpacerModelBuilder id(Number... ids);

  /**
   * Replaces the spacer's default layout for this one model.
   */
  SpacerModelBuilder layout(int id);

  SpacerModelBuilder onBind(
      OnModelBoundListener<SpacerModel_, SpacerModel.SpacerHolder> onModelBoundListener
     );

  SpacerModelBuilder onUnbind(
      OnModelUnboundListener<SpacerModel_, SpacerModel.SpacerHolder> onModelUnboundListener);

  SpacerModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback);
}
