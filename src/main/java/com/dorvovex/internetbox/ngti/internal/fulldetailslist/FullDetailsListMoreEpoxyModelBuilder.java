/*
 * Declares the fluent setup API for a "more" row model, where every method returns the builder so
 * calls can be chained. It covers id overloads, the two text setters, two forms of click listener,
 * layout and span overrides, and bind and unbind callbacks. FullDetailsListMoreEpoxyModel_
 * implements it.
 */
package com.dorvovex.internetbox.ngti.internal.fulldetailslist;

import android.view.View;

import androidx.annotation.LayoutRes;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;

public interface FullDetailsListMoreEpoxyModelBuilder {
  /**
   * Epoxy uses model ids to match rows between builds, so rows in the same list need distinct ids.
   */
  FullDetailsListMoreEpoxyModelBuilder id(@org.jetbrains.annotations.Nullable java.lang.Number... ids);

  FullDetailsListMoreEpoxyModelBuilder id(long id);

  FullDetailsListMoreEpoxyModelBuilder id(long id1, long id2);

  FullDetailsListMoreEpoxyModelBuilder id(@org.jetbrains.annotations.Nullable CharSequence id);

  FullDetailsListMoreEpoxyModelBuilder id(@org.jetbrains.annotations.Nullable CharSequence key,
      long id);

  FullDetailsListMoreEpoxyModelBuilder id(@org.jetbrains.annotations.Nullable CharSequence key,
      @org.jetbrains.annotations.Nullable CharSequence... otherKeys);

  FullDetailsListMoreEpoxyModelBuilder detailsTitle(String detailsTitle);

  FullDetailsListMoreEpoxyModelBuilder detailsText(String detailsText);

  /**
   * This form receives the model and holder along with the click, unlike the plain
   * View.OnClickListener overload below. Both forms end up in the same clickListener field.
   */
  FullDetailsListMoreEpoxyModelBuilder clickListener(
      @org.jetbrains.annotations.Nullable OnModelClickListener<FullDetailsListMoreEpoxyModel_, FullDetailsListMoreEpoxyModel.FullDetailsMore> clickListener);

  FullDetailsListMoreEpoxyModelBuilder clickListener(
      @org.jetbrains.annotations.Nullable View.OnClickListener clickListener);

  FullDetailsListMoreEpoxyModelBuilder layout(@LayoutRes int layoutRes);

  FullDetailsListMoreEpoxyModelBuilder spanSizeOverride(
      @org.jetbrains.annotations.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  FullDetailsListMoreEpoxyModelBuilder onBind(
      OnModelBoundListener<FullDetailsListMoreEpoxyModel_, FullDetailsListMoreEpoxyModel.FullDetailsMore> listener);

  FullDetailsListMoreEpoxyModelBuilder onUnbind(
      OnModelUnboundListener<FullDetailsListMoreEpoxyModel_, FullDetailsListMoreEpoxyModel.FullDetailsMore> listener);
}
