/*
 * Declares the chainable setters for the spacer model: the id overloads, layout, bind and unbind
 * callbacks and span size, with no row properties of its own. Each method returns the builder, so
 * calls can be chained in any order.
 */
package nl.symevan.homengti.internal.fulldevicelist;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;

/**
 * A builder interface to set the properties of {@link FullDeviceListSpacerEpoxyModel}.
 */
public interface FullDeviceListSpacerEpoxyModelBuilder {
  /**
   * Each id overload sets one stable id; the multi-argument forms combine their values into a
   * single id.
   */
  FullDeviceListSpacerEpoxyModelBuilder id(long id);

  FullDeviceListSpacerEpoxyModelBuilder id(long id1, long id2);

  FullDeviceListSpacerEpoxyModelBuilder id(@Nullable CharSequence id);

  FullDeviceListSpacerEpoxyModelBuilder id(@Nullable CharSequence id1, long id2);

  FullDeviceListSpacerEpoxyModelBuilder id(@Nullable CharSequence id1,
      @Nullable CharSequence... ids);

  FullDeviceListSpacerEpoxyModelBuilder id(@Nullable Number... ids);

  FullDeviceListSpacerEpoxyModelBuilder layout(@LayoutRes int layoutRes);

  /**
   * Listeners receive the model typed as FullDeviceListSpacerEpoxyModel_ and a plain Object, since
   * the spacer model is declared over Object.
   */
  FullDeviceListSpacerEpoxyModelBuilder onBind(
      OnModelBoundListener<FullDeviceListSpacerEpoxyModel_, Object> onModelBoundListener);

  FullDeviceListSpacerEpoxyModelBuilder onUnbind(
      OnModelUnboundListener<FullDeviceListSpacerEpoxyModel_, Object> onModelUnboundListener);

  /**
   * Passing null leaves the span size to the model's default.
   */
  FullDeviceListSpacerEpoxyModelBuilder spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
