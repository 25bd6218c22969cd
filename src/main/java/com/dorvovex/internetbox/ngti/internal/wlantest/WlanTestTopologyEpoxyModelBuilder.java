/*
 * Declares the fluent setters for a WlanTestTopologyEpoxyModel_ row: ids, bind and unbind
 * listeners, layout, span size, and one setter per attribute of WlanTestTopologyEpoxyModel. Each
 * setter returns the builder, so a row is configured in a single chain of calls before it is added
 * to a controller.
 */
package com.dorvovex.internetbox.ngti.internal.wlantest;

import android.view.View;

import androidx.annotation.LayoutRes;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;

/**
 * A builder interface to generate {@link com.airbnb.epoxy.EpoxyModel} that are bound to a {@link WlanTestTopologyEpoxyModel_}
 */
public interface WlanTestTopologyEpoxyModelBuilder {
  /**
   * The id overloads set the model's stable identity, from numbers, strings or a mix of both; rows
   * that should stay separate in a list need distinct ids.
   */
  WlanTestTopologyEpoxyModelBuilder id(long id);

  WlanTestTopologyEpoxyModelBuilder id(long id1, long id2);

  WlanTestTopologyEpoxyModelBuilder id(CharSequence key);

  WlanTestTopologyEpoxyModelBuilder id(CharSequence key, long id);

  WlanTestTopologyEpoxyModelBuilder id(CharSequence key, CharSequence... otherKeys);

  WlanTestTopologyEpoxyModelBuilder id(Number... ids);

  /**
   * The listener receives the model and its holder after the row is bound.
   */
  WlanTestTopologyEpoxyModelBuilder onBind(
      OnModelBoundListener<WlanTestTopologyEpoxyModel_, WlanTestTopologyEpoxyModel.WlanTestTopologyHolder> listener);

  WlanTestTopologyEpoxyModelBuilder onUnbind(
      OnModelUnboundListener<WlanTestTopologyEpoxyModel_, WlanTestTopologyEpoxyModel.WlanTestTopologyHolder> listener);

  WlanTestTopologyEpoxyModelBuilder layout(@LayoutRes int layoutRes);

  WlanTestTopologyEpoxyModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  /**
   * Like the following setters, this one maps to the field of the same name that bind applies to
   * the row.
   */
  WlanTestTopologyEpoxyModelBuilder topLineImageResourceId(int topLineImageResourceId);

  /**
   * Expects a View visibility constant, as it is passed straight to setVisibility.
   */
  WlanTestTopologyEpoxyModelBuilder topLineVisibility(int topLineVisibility);

  WlanTestTopologyEpoxyModelBuilder signalImageResourceId(int signalImageResourceId);

  WlanTestTopologyEpoxyModelBuilder connectionSignalVisibility(int connectionSignalVisibility);

  WlanTestTopologyEpoxyModelBuilder deviceImageResourceId(int deviceImageResourceId);

  WlanTestTopologyEpoxyModelBuilder title(String title);

  /**
   * Takes a string resource id, not text.
   */
  WlanTestTopologyEpoxyModelBuilder subTitleResourceId(int subTitleResourceId);

  WlanTestTopologyEpoxyModelBuilder bottomLineImageResourceId(int bottomLineImageResourceId);

  WlanTestTopologyEpoxyModelBuilder bottomLineVisibility(int bottomLineVisibility);

  WlanTestTopologyEpoxyModelBuilder topLineTopMargin(boolean topLineTopMargin);

  WlanTestTopologyEpoxyModelBuilder bottomLineBottomMargin(boolean bottomLineBottomMargin);

  WlanTestTopologyEpoxyModelBuilder chevronEnabled(boolean chevronEnabled);

  /**
   * A plain View listener, set on the row as it is.
   */
  WlanTestTopologyEpoxyModelBuilder clickListener(
      View.OnClickListener clickListener);

  /**
   * This overload's listener also receives the model that was clicked.
   */
  WlanTestTopologyEpoxyModelBuilder clickListener(
      OnModelClickListener<WlanTestTopologyEpoxyModel_, WlanTestTopologyEpoxyModel.WlanTestTopologyHolder> clickListener);
}
