/*
 * Fluent setup interface for WlanTestSpacerEpoxyModel_: every method returns the builder so calls
 * can be chained. Only ids, layout, bind and unbind listeners and span size can be set, because
 * the spacer carries no data.
 */
package com.dorvovex.internetbox.ngti.internal.wlantest;

import androidx.annotation.LayoutRes;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;

public interface WlanTestSpacerEpoxyModelBuilder {

  WlanTestSpacerEpoxyModelBuilder id(long id);

  WlanTestSpacerEpoxyModelBuilder id(long id1, long id2);

  WlanTestSpacerEpoxyModelBuilder id(CharSequence key);

  WlanTestSpacerEpoxyModelBuilder id(CharSequence key, long id);

  WlanTestSpacerEpoxyModelBuilder id(CharSequence key, CharSequence... otherKeys);

  WlanTestSpacerEpoxyModelBuilder id(Number... otherIds);

  /**
   * Replaces the layout from getDefaultLayout for this model instance only.
   */
  WlanTestSpacerEpoxyModelBuilder layout(@LayoutRes int layoutRes);

  WlanTestSpacerEpoxyModelBuilder onBind(
      OnModelBoundListener<WlanTestSpacerEpoxyModel_, Object> listener);

  WlanTestSpacerEpoxyModelBuilder onUnbind(
      OnModelUnboundListener<WlanTestSpacerEpoxyModel_, Object> listener);

  WlanTestSpacerEpoxyModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
