package com.dorvovex.internetbox.ngti.internal.devicedetails.models;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;

/**
 * A builder interface for creating HeaderModel
 */
public interface HeaderModelBuilder {

  /**
   * Set a stable and unique ID for this EpoxyModel
   *
   * @param id A key to use as the ID.
   */
  HeaderModelBuilder id(CharSequence id);

  /**
   * Set a stable and unique ID for this EpoxyModel
   *
   * @see #id(CharSequence)
   */
  HeaderModelBuilder id(Number... ids);

  /**
   * Set a stable and unique ID for this EpoxyModel
   *
   * @see #id(CharSequence)
   * @see #id(Number[])
   */
  HeaderModelBuilder id(CharSequence key, long id);

  /**
   * Set a stable and unique ID for this EpoxyModel
   *
   * @see #id(CharSequence)
   * @see #id(Number[])
   */
  HeaderModelBuilder id(CharSequence key, CharSequence... otherKeys);

  /**
   * Set a stable and unique ID for this EpoxyModel
   */
  HeaderModelBuilder id(long id);

  /**
   * Set a stable and unique ID for this EpoxyModel
   */
  HeaderModelBuilder id(long id1, long id2);

  /**
   * String resource id for the title. 0 leaves the title view unchanged when bound.
   */
  HeaderModelBuilder title(int title);

  /**
   * A replacement layout must contain the header title id, or binding throws.
   */
  HeaderModelBuilder layout(int layoutRes);

  /**
   * Called after each bind of this header.
   */
  HeaderModelBuilder onBind(
      OnModelBoundListener<HeaderModel_, HeaderModel.HeaderHolder> listener);

  /**
   * Called when the holder is unbound.
   */
  HeaderModelBuilder onUnbind(
      OnModelUnboundListener<HeaderModel_, HeaderModel.HeaderHolder> listener);

  HeaderModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
