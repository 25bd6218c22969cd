package com.dorvovex.internetbox.ngti.internal.devicedetails.models;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;

/**
 * A builder interface for creating DeviceInfoModel
 */
public interface DeviceInfoModelBuilder {

  /**
   * Set a stable and unique ID for this EpoxyModel
   *
   * @param id A key to use as the ID.
   */
  DeviceInfoModelBuilder id(CharSequence id);

  /**
   * Set a stable and unique ID for this EpoxyModel
   *
   * @see #id(CharSequence)
   */
  DeviceInfoModelBuilder id(Number... ids);

  /**
   * Set a stable and unique ID for this EpoxyModel
   *
   * @see #id(CharSequence)
   * @see #id(Number[])
   */
  DeviceInfoModelBuilder id(CharSequence key, long id);

  /**
   * Set a stable and unique ID for this EpoxyModel
   *
   * @see #id(CharSequence)
   * @see #id(Number[])
   */
  DeviceInfoModelBuilder id(CharSequence key, CharSequence... otherKeys);

  /**
   * Set a stable and unique ID for this EpoxyModel
   */
  DeviceInfoModelBuilder id(long id);

  /**
   * Set a stable and unique ID for this EpoxyModel
   */
  DeviceInfoModelBuilder id(long id1, long id2);

  /**
   * Title text shown as it is given, with no formatting and no null substitute.
   */
  DeviceInfoModelBuilder detailsTitle(String detailsTitle);

  /**
   * Body text for the row. Null is passed straight to the TextView.
   */
  DeviceInfoModelBuilder detailsText(String detailsText);

  /**
   * Overrides the default row layout. The replacement must still contain both TextView ids or
   * binding throws.
   */
  DeviceInfoModelBuilder layout(int layoutRes);

  /**
   * Called after each bind, once the model has been checked for changes made before binding.
   */
  DeviceInfoModelBuilder onBind(
      OnModelBoundListener<DeviceInfoModel_, DeviceInfoModel.DeviceInfoHolder> listener);

  /**
   * Called after the base unbind has run.
   */
  DeviceInfoModelBuilder onUnbind(
      OnModelUnboundListener<DeviceInfoModel_, DeviceInfoModel.DeviceInfoHolder> listener);

  DeviceInfoModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
