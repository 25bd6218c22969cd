/*
 * A chained builder for the icon carousel model: each method sets one attribute and returns the
 * builder. Callers give it the child models, layout hints such as padding and the visible item
 * count, a position and Epoxy's id and lifecycle settings.
 */
package com.dorvovex.internetbox.ngti.internal.fulldetailslist.fulldetailslisticon;

import com.airbnb.epoxy.Carousel;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;

import java.util.List;

@SuppressWarnings({ "unchecked", "UnusedReturnValue" })
public interface FullDetailsListIconCarouselModelBuilder {

    // True tells the RecyclerView that adapter changes do not alter its own size, so it can skip a
    // relayout of itself.
    FullDetailsListIconCarouselModelBuilder hasFixedSize(boolean hasFixedSize);

    FullDetailsListIconCarouselModelBuilder id(long id);

    FullDetailsListIconCarouselModelBuilder id(long id1, long id2);

    FullDetailsListIconCarouselModelBuilder id(CharSequence key);

    FullDetailsListIconCarouselModelBuilder id(CharSequence key, long id);

    FullDetailsListIconCarouselModelBuilder id(CharSequence key, CharSequence... otherKeys);

    FullDetailsListIconCarouselModelBuilder id(Number... ids);

    // How many items the layout manager prefetches when the carousel first scrolls into view
    // inside another list.
    FullDetailsListIconCarouselModelBuilder initialPrefetchItemCount(int initialPrefetchItemCount);

    // The child models shown in the carousel, for example one icon model per entry.
    FullDetailsListIconCarouselModelBuilder models(List<? extends EpoxyModel<?>> models);

    // Sizes children so that this many fit across the carousel; 4.5 shows four whole items and
    // half of a fifth, which hints that the row scrolls.
    FullDetailsListIconCarouselModelBuilder numViewsToShowOnScreen(float numViewsToShowOnScreen);

    FullDetailsListIconCarouselModelBuilder onBind(OnModelBoundListener<FullDetailsListIconCarouselModel_, FullDetailsListIconCarousel> listener);

    FullDetailsListIconCarouselModelBuilder onUnbind(OnModelUnboundListener<FullDetailsListIconCarouselModel_, FullDetailsListIconCarousel> listener);

    // Gives the padding as a Padding object; paddingDp takes a single dp value and paddingRes
    // takes a dimension resource.
    FullDetailsListIconCarouselModelBuilder padding(Carousel.Padding padding);

    FullDetailsListIconCarouselModelBuilder paddingDp(int paddingDp);

    FullDetailsListIconCarouselModelBuilder paddingRes(int paddingRes);

    // The index of the item to move to when the carousel is bound.
    FullDetailsListIconCarouselModelBuilder position(int position);

    FullDetailsListIconCarouselModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

}
