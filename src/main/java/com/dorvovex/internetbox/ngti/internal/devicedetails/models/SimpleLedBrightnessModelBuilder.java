/*
 * Chained setters for an LED brightness row: each call returns the builder, so the id, layout, row
 * fields and bind and unbind listeners can be set in one expression; the listener types are tied
 * to SimpleLedBrightnessModel_ and its LedBrightnessHolder.
 */
package com.dorvovex.internetbox.ngti.internal.devicedetails.models;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.dorvovex.internetbox.ngti.internal.util.LedBrightnessSeekBarChangeListener;

/**
 * A interface to allow building a SimpleLedBrightnessModel in a fluent way while also being able to
 * refer to that model by type.
 */
public interface SimpleLedBrightnessModelBuilder {
  /**
   * The id overloads give different ways to build the row's id for Epoxy's diffing.
   */
  SimpleLedBrightnessModelBuilder id(long id);

  SimpleLedBrightnessModelBuilder id(long id1, long id2);

  SimpleLedBrightnessModelBuilder id(CharSequence id);

  SimpleLedBrightnessModelBuilder id(CharSequence id1, long id2);

  SimpleLedBrightnessModelBuilder id(CharSequence id1, CharSequence... idN);

  SimpleLedBrightnessModelBuilder id(Number... ids);

  SimpleLedBrightnessModelBuilder layout(int layoutRes);

  SimpleLedBrightnessModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback arg0);

  /**
   * Brightness on the scale the model divides by 10 for the seek bar.
   */
  SimpleLedBrightnessModelBuilder brightness(int brightness);

  SimpleLedBrightnessModelBuilder title(String title);

  SimpleLedBrightnessModelBuilder isIBBrightness(boolean isIBBrightness);

  /**
   * Receives the dragged step times 10, and only for changes the user makes.
   */
  SimpleLedBrightnessModelBuilder seekbarListener(LedBrightnessSeekBarChangeListener seekbarListener);

  SimpleLedBrightnessModelBuilder onBind(OnModelBoundListener<SimpleLedBrightnessModel_, SimpleLedBrightnessModel.LedBrightnessHolder> listener);

  SimpleLedBrightnessModelBuilder onUnbind(OnModelUnboundListener<SimpleLedBrightnessModel_, SimpleLedBrightnessModel.LedBrightnessHolder> listener);
}
