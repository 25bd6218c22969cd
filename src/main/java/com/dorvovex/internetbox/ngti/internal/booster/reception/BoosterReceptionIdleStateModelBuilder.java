/*
 * Declares the fluent setters that a caller chains to configure an idle-state list item, each
 * returning the builder so the calls can continue.
 */
package com.dorvovex.internetbox.ngti.internal.booster.reception;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;

/**
 * An Epoxy-generated interface to build models in a fluent way.
 */
public interface BoosterReceptionIdleStateModelBuilder {
  /**
   * The id overloads take a single number, two numbers, text, text with a number, several text
   * parts or any count of numbers, so the item can be keyed by whatever identifies it.
   */
  BoosterReceptionIdleStateModelBuilder id(long id);

  BoosterReceptionIdleStateModelBuilder id(long id1, long id2);

  BoosterReceptionIdleStateModelBuilder id(CharSequence id);

  BoosterReceptionIdleStateModelBuilder id(CharSequence id1, long id2);

  BoosterReceptionIdleStateModelBuilder id(CharSequence id1, CharSequence... idDigits);

  BoosterReceptionIdleStateModelBuilder id(Number... ids);

  BoosterReceptionIdleStateModelBuilder layout(int layoutRes);

  BoosterReceptionIdleStateModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  /**
   * Chooses between the error panel and the loader when the item is bound.
   */
  BoosterReceptionIdleStateModelBuilder isShowError(Boolean isShowError);

  BoosterReceptionIdleStateModelBuilder onBind(OnModelBoundListener<BoosterReceptionIdleStateModel_, BoosterReceptionIdleStateModel.LoaderHolder> listener);

  BoosterReceptionIdleStateModelBuilder onUnbind(OnModelUnboundListener<BoosterReceptionIdleStateModel_, BoosterReceptionIdleStateModel.LoaderHolder> listener);
}
