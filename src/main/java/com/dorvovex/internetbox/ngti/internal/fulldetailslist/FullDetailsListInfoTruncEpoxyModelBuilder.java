/*
 * Fluent setter interface for the truncating info row. Every method returns the builder, so id,
 * layout, span size, bind and unbind listeners and both texts can be chained before the model is
 * added to a controller.
 */
package com.dorvovex.internetbox.ngti.internal.fulldetailslist;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;

public interface FullDetailsListInfoTruncEpoxyModelBuilder {
  FullDetailsListInfoTruncEpoxyModelBuilder id(long id);

  FullDetailsListInfoTruncEpoxyModelBuilder id(long id1, long id2);

  /**
   * FullDetailsListInfoSection uses this overload with string keys such as infoSection5.
   */
  FullDetailsListInfoTruncEpoxyModelBuilder id(CharSequence key);

  FullDetailsListInfoTruncEpoxyModelBuilder id(CharSequence key, long id);

  FullDetailsListInfoTruncEpoxyModelBuilder id(CharSequence key, CharSequence... others);

  FullDetailsListInfoTruncEpoxyModelBuilder id(Number... ids);

  FullDetailsListInfoTruncEpoxyModelBuilder layout(int layoutRes);

  FullDetailsListInfoTruncEpoxyModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback arg0);

  /**
   * Listeners receive the FullDetailsInfo holder from FullDetailsListInfoEpoxyModel, the same
   * holder that the parent row binds.
   */
  FullDetailsListInfoTruncEpoxyModelBuilder onBind(
      OnModelBoundListener<FullDetailsListInfoTruncEpoxyModel_, FullDetailsListInfoEpoxyModel.FullDetailsInfo> arg0);

  FullDetailsListInfoTruncEpoxyModelBuilder onUnbind(
      OnModelUnboundListener<FullDetailsListInfoTruncEpoxyModel_, FullDetailsListInfoEpoxyModel.FullDetailsInfo> arg0);

  FullDetailsListInfoTruncEpoxyModelBuilder detailsTitle(String detailsTitle);

  FullDetailsListInfoTruncEpoxyModelBuilder detailsText(String detailsText);
}
