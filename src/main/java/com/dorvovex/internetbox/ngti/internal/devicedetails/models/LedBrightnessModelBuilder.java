/*
 * Declares the chainable setters for the LED brightness row. The row's own attributes sit
 * alongside the list framework's id, layout, span and lifecycle listener settings. Each method
 * returns the builder, so calls can be chained.
 */
package com.dorvovex.internetbox.ngti.internal.devicedetails.models;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.dorvovex.internetbox.ngti.internal.BrightnessToProgressStepsConverter;
import com.dorvovex.internetbox.ngti.internal.util.LedBrightnessSeekBarChangeListener;

/**
 * Chainable setters for the LED brightness row. brightness takes the stored value, which bind
 * turns into a seek bar step through the converter.
 */
public interface LedBrightnessModelBuilder {
  LedBrightnessModelBuilder title(String title);

  LedBrightnessModelBuilder isLastInRow(boolean isLastInRow);

  /**
   * Takes the value as given; this interface sets no range.
   */
  LedBrightnessModelBuilder brightness(int brightness);

  LedBrightnessModelBuilder stepsCount(int stepsCount);

  LedBrightnessModelBuilder converter(BrightnessToProgressStepsConverter converter);

  /**
   * The parameter is named seekBarChangeListener here and seekbarListener in the implementing
   * class.
   */
  LedBrightnessModelBuilder seekbarListener(LedBrightnessSeekBarChangeListener seekBarChangeListener);

  /**
   * The id overloads give the row the identity the list uses to match it across rebuilds; rows
   * with equal ids are treated as the same item.
   */
  LedBrightnessModelBuilder id(long id);

  LedBrightnessModelBuilder id(@Nullable Number... ids);

  LedBrightnessModelBuilder id(long id1, long id2);

  LedBrightnessModelBuilder id(@Nullable CharSequence key);

  LedBrightnessModelBuilder id(@Nullable CharSequence key, @Nullable CharSequence... extraKeys);

  LedBrightnessModelBuilder id(@Nullable CharSequence key, long id);

  LedBrightnessModelBuilder layout(@LayoutRes int layoutRes);

  LedBrightnessModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  /**
   * The listener types name LedBrightnessModel_, so callbacks receive the concrete model with its
   * getters.
   */
  LedBrightnessModelBuilder onBind(OnModelBoundListener<LedBrightnessModel_, LedBrightnessModel.LedBrightnessHolder> listener);

  LedBrightnessModelBuilder onUnbind(OnModelUnboundListener<LedBrightnessModel_, LedBrightnessModel.LedBrightnessHolder> listener);
}
