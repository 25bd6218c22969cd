/*
 * Lists the chained setters for the footer row model, each returning the builder so that id,
 * footerText and clickListener calls can be strung together before the model is added to a
 * controller.
 */
package com.dorvovex.internetbox.ngti.internal.fulldetailslist;

import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;

/**
 * A builder interface to generate {@link FullDetailsListFooterEpoxyModel} models.
 */
public interface FullDetailsListFooterEpoxyModelBuilder {
  /**
   * The id overloads turn one or more longs, strings or numbers into the model's single Epoxy id.
   */
  FullDetailsListFooterEpoxyModelBuilder id(long value);

  FullDetailsListFooterEpoxyModelBuilder id(CharSequence value);

  FullDetailsListFooterEpoxyModelBuilder id(CharSequence value,
      long longValue);

  FullDetailsListFooterEpoxyModelBuilder id(CharSequence value,
      CharSequence... other);

  FullDetailsListFooterEpoxyModelBuilder id(long value1, long value2);

  FullDetailsListFooterEpoxyModelBuilder id(Number... other);

  /**
   * Unlike the View.OnClickListener form at the end, this callback is also given the model and its
   * holder type.
   */
  FullDetailsListFooterEpoxyModelBuilder clickListener(
      OnModelClickListener<FullDetailsListFooterEpoxyModel_, FullDetailsListFooterEpoxyModel.FullDeviceFooter> clickListener);

  FullDetailsListFooterEpoxyModelBuilder layout(int layoutRes);

  FullDetailsListFooterEpoxyModelBuilder onBind(
      OnModelBoundListener<FullDetailsListFooterEpoxyModel_, FullDetailsListFooterEpoxyModel.FullDeviceFooter> listener);

  FullDetailsListFooterEpoxyModelBuilder onUnbind(
      OnModelUnboundListener<FullDetailsListFooterEpoxyModel_, FullDetailsListFooterEpoxyModel.FullDeviceFooter> listener);

  FullDetailsListFooterEpoxyModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  FullDetailsListFooterEpoxyModelBuilder footerText(CharSequence footerText);

  FullDetailsListFooterEpoxyModelBuilder clickListener(
      View.OnClickListener clickListener);
}
