/*
 * Declares the chainable setters of the generated model for FullDetailsListIconCarousel, each
 * returning the builder. Most options map onto Carousel's own settings: how many items fit on
 * screen, the child models, padding given three ways, fixed size and prefetch count. position maps
 * onto the carousel's setPosition.
 */
package nl.symevan.homengti.internal.fulldetailslist.fulldetailslisticon;

import androidx.annotation.DimenRes;
import androidx.annotation.Dimension;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.Carousel;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;

import java.util.List;

/**
 * A builder interface for generated Epoxy model classes.
 */
public interface FullDetailsListIconCarouselModelBuilder {

  FullDetailsListIconCarouselModelBuilder numViewsToShowOnScreen(float numViewsToShowOnScreen);

  FullDetailsListIconCarouselModelBuilder models(@NonNull List<? extends EpoxyModel<?>> models);

  /**
   * padding, paddingRes and paddingDp are three forms of the same carousel padding: a Padding
   * object, a dimension resource, or a dp value.
   */
  FullDetailsListIconCarouselModelBuilder padding(@Nullable Carousel.Padding padding);

  FullDetailsListIconCarouselModelBuilder paddingRes(@DimenRes int paddingRes);

  FullDetailsListIconCarouselModelBuilder paddingDp(@Dimension(unit = Dimension.DP) int paddingDp);

  FullDetailsListIconCarouselModelBuilder hasFixedSize(boolean hasFixedSize);

  FullDetailsListIconCarouselModelBuilder initialPrefetchItemCount(int initialPrefetchItemCount);

  /**
   * Passed to setPosition, which calls scrollToPosition with it.
   */
  FullDetailsListIconCarouselModelBuilder position(int position);

  FullDetailsListIconCarouselModelBuilder id(long id);

  FullDetailsListIconCarouselModelBuilder id(long id1, long id2);

  FullDetailsListIconCarouselModelBuilder id(@Nullable CharSequence key);

  FullDetailsListIconCarouselModelBuilder id(@Nullable CharSequence key, long id2);

  FullDetailsListIconCarouselModelBuilder id(@Nullable CharSequence key,
      @Nullable CharSequence... otherKeys);

  FullDetailsListIconCarouselModelBuilder id(@Nullable Number... key);

  FullDetailsListIconCarouselModelBuilder spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  /**
   * These listeners receive the carousel view itself as the holder type.
   */
  FullDetailsListIconCarouselModelBuilder onBind(
      OnModelBoundListener<FullDetailsListIconCarouselModel_, nl.symevan.homengti.internal.fulldetailslist.fulldetailslisticon.FullDetailsListIconCarousel> listener);

  FullDetailsListIconCarouselModelBuilder onUnbind(
      OnModelUnboundListener<FullDetailsListIconCarouselModel_, nl.symevan.homengti.internal.fulldetailslist.fulldetailslisticon.FullDetailsListIconCarousel> listener);
}
