/*
 * Declares the chainable setter surface for the info icon row model, so callers can set the icon,
 * click handling, id, layout, bind callbacks and span size in one expression; the concrete model
 * class implements it and returns itself from each call.
 */
package com.dorvovex.internetbox.ngti.internal.fulldetailslist.fulldetailslisticon;

import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;

public interface FullDetailsListIconInfoEpoxyModelBuilder {
  /**
   * Sets the icon resource id kept on the model; the implementation counts it in equality and
   * hash, so changing it makes the model unequal to its previous state.
   */
  FullDetailsListIconInfoEpoxyModelBuilder iconResourceId(int iconResourceId);

  /**
   * Model-aware click variant whose listener also receives the model and holder; the
   * implementation wraps it into a plain view click listener.
   */
  FullDetailsListIconInfoEpoxyModelBuilder clickListener(
      OnModelClickListener<FullDetailsListIconInfoEpoxyModel_, FullDetailsListIconInfoEpoxyModel.FullDetailsListIconInfo> lambda);

  FullDetailsListIconInfoEpoxyModelBuilder clickListener(View.OnClickListener clickListener);

  FullDetailsListIconInfoEpoxyModelBuilder id(long id);

  FullDetailsListIconInfoEpoxyModelBuilder id(long id1, long id2);

  FullDetailsListIconInfoEpoxyModelBuilder id(CharSequence key);

  FullDetailsListIconInfoEpoxyModelBuilder id(CharSequence key, long id);

  FullDetailsListIconInfoEpoxyModelBuilder id(CharSequence key, CharSequence... otherKeys);

  FullDetailsListIconInfoEpoxyModelBuilder id(Number... ids);

  FullDetailsListIconInfoEpoxyModelBuilder layout(int layoutRes);

  FullDetailsListIconInfoEpoxyModelBuilder onBind(
      OnModelBoundListener<FullDetailsListIconInfoEpoxyModel_, FullDetailsListIconInfoEpoxyModel.FullDetailsListIconInfo> listener);

  FullDetailsListIconInfoEpoxyModelBuilder onUnbind(
      OnModelUnboundListener<FullDetailsListIconInfoEpoxyModel_, FullDetailsListIconInfoEpoxyModel.FullDetailsListIconInfo> listener);

  FullDetailsListIconInfoEpoxyModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
