/*
 * Declares the chained setters for the header row model, and every method returns the builder so
 * that calls can follow one another. The id overloads build the row key from numbers, from text,
 * or from both. The layout, onBind, onUnbind and spanSizeOverride setters tune rendering and the
 * bind lifecycle. headerTitle supplies the only data specific to the row.
 */
package com.dorvovex.internetbox.ngti.internal.fulldevicelist;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;

public interface FullDeviceListHeaderEpoxyModelBuilder {
  FullDeviceListHeaderEpoxyModelBuilder id(long id);

  FullDeviceListHeaderEpoxyModelBuilder id(@Nullable Number... ids);

  FullDeviceListHeaderEpoxyModelBuilder id(long id1, long id2);

  FullDeviceListHeaderEpoxyModelBuilder id(@Nullable CharSequence key);

  FullDeviceListHeaderEpoxyModelBuilder id(@Nullable CharSequence key, long id2);

  FullDeviceListHeaderEpoxyModelBuilder id(@Nullable CharSequence key1, @Nullable CharSequence... key2);

  FullDeviceListHeaderEpoxyModelBuilder layout(@LayoutRes int layoutRes);

  FullDeviceListHeaderEpoxyModelBuilder onBind(
      OnModelBoundListener<FullDeviceListHeaderEpoxyModel_, FullDeviceListHeaderEpoxyModel.FullDeviceHeader> listener);

  FullDeviceListHeaderEpoxyModelBuilder onUnbind(
      OnModelUnboundListener<FullDeviceListHeaderEpoxyModel_, FullDeviceListHeaderEpoxyModel.FullDeviceHeader> listener);

  FullDeviceListHeaderEpoxyModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  /**
   * Text shown by the header. The model's equals and hashCode compare it, so a new title counts as
   * a change to the row.
   */
  FullDeviceListHeaderEpoxyModelBuilder headerTitle(String headerTitle);
}
