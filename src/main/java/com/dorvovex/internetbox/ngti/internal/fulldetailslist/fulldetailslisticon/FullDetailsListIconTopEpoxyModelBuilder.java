/*
 * Chainable setter interface for the top icon row model; the generated model implements it and
 * returns itself from each call, so callers can set click handling, id, layout, bind callbacks and
 * span size in one expression. Unlike the info row builder, it has no icon setter.
 */
package com.dorvovex.internetbox.ngti.internal.fulldetailslist.fulldetailslisticon;

import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;

public interface FullDetailsListIconTopEpoxyModelBuilder {
  /**
   * Model-aware click variant whose listener also receives the model and holder; passing null
   * removes any click listener.
   */
  FullDetailsListIconTopEpoxyModelBuilder clickListener(
      OnModelClickListener<FullDetailsListIconTopEpoxyModel_, FullDetailsListIconTopEpoxyModel.FullDetailsListIconTop> lambda);

  FullDetailsListIconTopEpoxyModelBuilder clickListener(View.OnClickListener clickListener);

  FullDetailsListIconTopEpoxyModelBuilder id(long id);

  FullDetailsListIconTopEpoxyModelBuilder id(long id1, long id2);

  FullDetailsListIconTopEpoxyModelBuilder id(CharSequence key);

  FullDetailsListIconTopEpoxyModelBuilder id(CharSequence key, long id);

  FullDetailsListIconTopEpoxyModelBuilder id(CharSequence key, CharSequence... otherKeys);

  FullDetailsListIconTopEpoxyModelBuilder id(Number... ids);

  FullDetailsListIconTopEpoxyModelBuilder layout(int layoutRes);

  FullDetailsListIconTopEpoxyModelBuilder onBind(
      OnModelBoundListener<FullDetailsListIconTopEpoxyModel_, FullDetailsListIconTopEpoxyModel.FullDetailsListIconTop> listener);

  FullDetailsListIconTopEpoxyModelBuilder onUnbind(
      OnModelUnboundListener<FullDetailsListIconTopEpoxyModel_, FullDetailsListIconTopEpoxyModel.FullDetailsListIconTop> listener);

  /**
   * Lets the model choose its own span count when shown in a grid.
   */
  FullDetailsListIconTopEpoxyModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
