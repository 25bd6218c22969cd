/*
 * Declares the chainable setters a caller uses to set up one info row model before adding it to an
 * Epoxy controller: ids, layout, title resource, last-row flag, click handling, bind and unbind
 * callbacks, and grid span. Each setter returns the builder, so calls can be chained in any order
 * before the model is added.
 */
package com.dorvovex.internetbox.ngti.internal.wlantestimprovement;

import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;

public interface WlanTestImprovementInfoEpoxyModelBuilder {

  WlanTestImprovementInfoEpoxyModelBuilder id(long id);

  WlanTestImprovementInfoEpoxyModelBuilder id(long id1, long id2);

  /**
   * The key forms let a row be identified by text instead of a number; a null key is allowed by
   * the annotation.
   */
  WlanTestImprovementInfoEpoxyModelBuilder id(@Nullable CharSequence key);

  WlanTestImprovementInfoEpoxyModelBuilder id(@Nullable CharSequence key1,
      @Nullable CharSequence... key2);

  WlanTestImprovementInfoEpoxyModelBuilder id(@Nullable CharSequence key, long id);

  /**
   * Varargs form that accepts several numbers at once as one combined id.
   */
  WlanTestImprovementInfoEpoxyModelBuilder id(@Nullable Number... ids);

  WlanTestImprovementInfoEpoxyModelBuilder layout(@LayoutRes int layoutRes);

  WlanTestImprovementInfoEpoxyModelBuilder titleResourceId(int titleResourceId);

  /**
   * Passing true marks this model as the final row of its list.
   */
  WlanTestImprovementInfoEpoxyModelBuilder lastRow(boolean lastRow);

  /**
   * Model-aware click form; the listener receives the typed model and holder instead of a bare
   * view.
   */
  WlanTestImprovementInfoEpoxyModelBuilder clickListener(
      OnModelClickListener<WlanTestImprovementInfoEpoxyModel_, WlanTestImprovementInfoEpoxyModel.WlanTestImprovementInfo> clickListener);

  WlanTestImprovementInfoEpoxyModelBuilder clickListener(View.OnClickListener clickListener);

  WlanTestImprovementInfoEpoxyModelBuilder onBind(
      OnModelBoundListener<WlanTestImprovementInfoEpoxyModel_, WlanTestImprovementInfoEpoxyModel.WlanTestImprovementInfo> onModelBoundListener);

  WlanTestImprovementInfoEpoxyModelBuilder onUnbind(
      OnModelUnboundListener<WlanTestImprovementInfoEpoxyModel_, WlanTestImprovementInfoEpoxyModel.WlanTestImprovementInfo> onModelUnboundListener);

  /**
   * A null callback is accepted, per the annotation.
   */
  WlanTestImprovementInfoEpoxyModelBuilder spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback);
}
