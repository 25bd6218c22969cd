/*
 * Declares the chained setters for a device-type row model, one for each of its three attributes
 * plus the usual id, layout, span and listener options. Every method returns the builder, so a
 * caller can set several values in one expression. The listener types name
 * FullDetailsListDeviceTypeEpoxyModel_ and FullDetailsDeviceType, so bound, unbound and
 * model-click callbacks receive that model and holder.
 */
package com.dorvovex.internetbox.ngti.internal.fulldetailslist;

import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;

public interface FullDetailsListDeviceTypeEpoxyModelBuilder {
  FullDetailsListDeviceTypeEpoxyModelBuilder id(long id);

  FullDetailsListDeviceTypeEpoxyModelBuilder id(long id1, long id2);

  FullDetailsListDeviceTypeEpoxyModelBuilder id(CharSequence key);

  /**
   * The key may be null, and the long is combined with it to form one id.
   */
  FullDetailsListDeviceTypeEpoxyModelBuilder id(@Nullable CharSequence key, long id);

  /**
   * Both the key and the extra keys may be null.
   */
  FullDetailsListDeviceTypeEpoxyModelBuilder id(@Nullable CharSequence key,
      @Nullable CharSequence... otherKeys);

  FullDetailsListDeviceTypeEpoxyModelBuilder id(Number... ids);

  FullDetailsListDeviceTypeEpoxyModelBuilder layout(@LayoutRes int layoutRes);

  FullDetailsListDeviceTypeEpoxyModelBuilder typeTitle(String typeTitle);

  FullDetailsListDeviceTypeEpoxyModelBuilder typeSubtitle(String typeSubtitle);

  /**
   * A plain View listener, which may be null to clear it.
   */
  FullDetailsListDeviceTypeEpoxyModelBuilder clickListener(
      @Nullable View.OnClickListener clickListener);

  /**
   * This overload takes a listener that is handed the model as well as the click, instead of a
   * bare View.OnClickListener.
   */
  FullDetailsListDeviceTypeEpoxyModelBuilder clickListener(
      OnModelClickListener<FullDetailsListDeviceTypeEpoxyModel_, FullDetailsListDeviceTypeEpoxyModel.FullDetailsDeviceType> clickListener);

  FullDetailsListDeviceTypeEpoxyModelBuilder onBind(
      OnModelBoundListener<FullDetailsListDeviceTypeEpoxyModel_, FullDetailsListDeviceTypeEpoxyModel.FullDetailsDeviceType> onModelBoundListener);

  FullDetailsListDeviceTypeEpoxyModelBuilder onUnbind(
      OnModelUnboundListener<FullDetailsListDeviceTypeEpoxyModel_, FullDetailsListDeviceTypeEpoxyModel.FullDetailsDeviceType> onModelUnboundListener);

  /**
   * May be null to drop an earlier span override.
   */
  FullDetailsListDeviceTypeEpoxyModelBuilder spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
