/*
 * Lists the chainable calls a header row model offers: the id overloads, layout, span size, the
 * two row attributes and the bind and unbind callbacks. Each returns the builder.
 * FullDetailsListDeviceTypeHeaderEpoxyModel_ implements it by returning itself.
 */
package nl.symevan.homengti.internal.fulldetailslist;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;

public interface FullDetailsListDeviceTypeHeaderEpoxyModelBuilder {
  /**
   * The id overloads accept a long, a pair of longs, a char sequence, a key with further keys, a
   * key with a long, or numbers. The model forwards each one to the base class.
   */
  FullDetailsListDeviceTypeHeaderEpoxyModelBuilder id(long id);

  FullDetailsListDeviceTypeHeaderEpoxyModelBuilder id(long id1, long id2);

  FullDetailsListDeviceTypeHeaderEpoxyModelBuilder id(@Nullable CharSequence key);

  FullDetailsListDeviceTypeHeaderEpoxyModelBuilder id(@Nullable CharSequence key1,
      @Nullable CharSequence... key2s);

  FullDetailsListDeviceTypeHeaderEpoxyModelBuilder id(@Nullable CharSequence key, long id1);

  FullDetailsListDeviceTypeHeaderEpoxyModelBuilder id(@Nullable Number... ids);

  FullDetailsListDeviceTypeHeaderEpoxyModelBuilder layout(@LayoutRes int layoutRes);

  FullDetailsListDeviceTypeHeaderEpoxyModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  /**
   * Drawable resource id that bind later passes to the image view.
   */
  FullDetailsListDeviceTypeHeaderEpoxyModelBuilder detailsImage(int detailsImage);

  FullDetailsListDeviceTypeHeaderEpoxyModelBuilder detailsText(String detailsText);

  /**
   * Passing null removes a previously set callback.
   */
  FullDetailsListDeviceTypeHeaderEpoxyModelBuilder onBind(
      OnModelBoundListener<FullDetailsListDeviceTypeHeaderEpoxyModel_, FullDetailsListDeviceTypeHeaderEpoxyModel.DeviceTypeHeader> listener);

  FullDetailsListDeviceTypeHeaderEpoxyModelBuilder onUnbind(
      OnModelUnboundListener<FullDetailsListDeviceTypeHeaderEpoxyModel_, FullDetailsListDeviceTypeHeaderEpoxyModel.DeviceTypeHeader> listener);
}
