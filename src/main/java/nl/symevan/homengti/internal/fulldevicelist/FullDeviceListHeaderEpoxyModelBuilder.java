/*
 * Declares the chained setters for building a header row of the full device list in Epoxy.
 * FullDeviceListHeaderEpoxyModel_ implements it, and each method returns the builder so calls can
 * be strung together before the model is added to a controller.
 */
package nl.symevan.homengti.internal.fulldevicelist;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;

public interface FullDeviceListHeaderEpoxyModelBuilder {
  FullDeviceListHeaderEpoxyModelBuilder headerTitle(String headerTitle);

  /**
   * The id overloads all set the single model id that Epoxy uses to match rows across list
   * updates, so each header needs an id distinct from other models in the same controller.
   */
  FullDeviceListHeaderEpoxyModelBuilder id(long id);

  FullDeviceListHeaderEpoxyModelBuilder id(long id1, long id2);

  FullDeviceListHeaderEpoxyModelBuilder id(@Nullable CharSequence key);

  FullDeviceListHeaderEpoxyModelBuilder id(@Nullable CharSequence key, long id2);

  FullDeviceListHeaderEpoxyModelBuilder id(@Nullable CharSequence key1, @Nullable CharSequence... key2);

  FullDeviceListHeaderEpoxyModelBuilder id(@Nullable Number... ids);

  FullDeviceListHeaderEpoxyModelBuilder layout(@LayoutRes int layoutRes);

  FullDeviceListHeaderEpoxyModelBuilder onBind(
      OnModelBoundListener<FullDeviceListHeaderEpoxyModel_, FullDeviceListHeaderEpoxyModel.FullDeviceHeader> listener);

  FullDeviceListHeaderEpoxyModelBuilder onUnbind(
      OnModelUnboundListener<FullDeviceListHeaderEpoxyModel_, FullDeviceListHeaderEpoxyModel.FullDeviceHeader> listener);

  FullDeviceListHeaderEpoxyModelBuilder spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
