package com.dorvovex.internetbox.ngti.internal.fulldevicelist;

import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;

/**
 * Builder for {@link FullDeviceListRowEpoxyModel_} models.
 */
public interface FullDeviceListRowEpoxyModelBuilder {

  /**
   * Sets the id Epoxy uses to match this row across rebuilds; ids should be unique within one
   * controller.
   */
  FullDeviceListRowEpoxyModelBuilder id(long id);

  FullDeviceListRowEpoxyModelBuilder id(long id1, long id2);

  FullDeviceListRowEpoxyModelBuilder id(CharSequence key);

  FullDeviceListRowEpoxyModelBuilder id(CharSequence key, long id);

  FullDeviceListRowEpoxyModelBuilder id(CharSequence key, CharSequence... keys);

  FullDeviceListRowEpoxyModelBuilder id(Number... ids);

  /** Register a listener that will be called when this model is bound to a view. */

  FullDeviceListRowEpoxyModelBuilder onBind(OnModelBoundListener<FullDeviceListRowEpoxyModel_, FullDeviceListRowEpoxyModel.FullDeviceInfoRow> listener);

  /** Register a listener that will be called when this model is unbound from a view. */

  FullDeviceListRowEpoxyModelBuilder onUnbind(OnModelUnboundListener<FullDeviceListRowEpoxyModel_, FullDeviceListRowEpoxyModel.FullDeviceInfoRow> listener);

  /** Register a listener that will be called when a model click is performed */

  FullDeviceListRowEpoxyModelBuilder clickListener(View.OnClickListener clickListener);

  /**
   * Register a listener that will be called when a model click is performed
   */

  FullDeviceListRowEpoxyModelBuilder clickListener(OnModelClickListener<FullDeviceListRowEpoxyModel_, FullDeviceListRowEpoxyModel.FullDeviceInfoRow> clickListener);

  /**
   * Passed to the color filter as a color value, so it must already be a color, not a resource id.
   */
  FullDeviceListRowEpoxyModelBuilder recommendationColorResourceId(int recommendationColorResourceId);

  FullDeviceListRowEpoxyModelBuilder deviceIconResourceId(int deviceIconResourceId);

  FullDeviceListRowEpoxyModelBuilder deviceSubIconResourceId(int deviceSubIconResourceId);

  FullDeviceListRowEpoxyModelBuilder deviceConnectionResourceId(int deviceConnectionResourceId);

  FullDeviceListRowEpoxyModelBuilder recommendationDrawableId(int recommendationDrawableId);

  /**
   * Takes effect only while recommendationsAvailable is false.
   */
  FullDeviceListRowEpoxyModelBuilder unpaired(boolean unpaired);

  FullDeviceListRowEpoxyModelBuilder deviceTitle(String deviceTitle);

  FullDeviceListRowEpoxyModelBuilder deviceSubTitle(String deviceSubTitle);

  FullDeviceListRowEpoxyModelBuilder deviceChevronVisible(boolean deviceChevronVisible);

  /**
   * Ignored when recommendations are available or the device is unpaired.
   */
  FullDeviceListRowEpoxyModelBuilder deviceConnectionVisible(boolean deviceConnectionVisible);

  FullDeviceListRowEpoxyModelBuilder deviceSubIconVisible(boolean deviceSubIconVisible);

  FullDeviceListRowEpoxyModelBuilder deviceSubTitleVisible(boolean deviceSubTitleVisible);

  /**
   * When true, the recommendation icon is shown and the unpaired and connection settings are
   * ignored.
   */
  FullDeviceListRowEpoxyModelBuilder recommendationsAvailable(boolean recommendationsAvailable);

  FullDeviceListRowEpoxyModelBuilder deviceHashCode(int deviceHashCode);

  /**
   * A replacement layout must contain every view id the row holder looks up, or binding throws.
   */
  FullDeviceListRowEpoxyModelBuilder layout(int layoutRes);

  FullDeviceListRowEpoxyModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
