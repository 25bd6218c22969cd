/*
 * Declares the chained setters used to configure a recommendations row. Each setter returns the
 * builder so calls can be strung together.
 */
package com.dorvovex.internetbox.ngti.internal.fulldevicelist;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.dorvovex.internetbox.views.lists.recycler.listitem.model.RVRecommendationCard;
import com.dorvovex.internetbox.views.widgets.tab.RecommendationCardPager;

import java.util.List;

public interface FullDeviceListRecommendationsEpoxyModelBuilder {

  /**
   * These three match the attributes of FullDeviceListRecommendationsEpoxyModel: the card list,
   * the flag and the outer card listener.
   */
  FullDeviceListRecommendationsEpoxyModelBuilder recommendationCards(List<RVRecommendationCard> recommendationCards);

  FullDeviceListRecommendationsEpoxyModelBuilder displayOnlyAllowCardIfAvailable(boolean displayOnlyAllowCardIfAvailable);

  FullDeviceListRecommendationsEpoxyModelBuilder recommendationCardListener(RecommendationCardPager.RecommendationCardListener recommendationCardListener);

  /**
   * The id overloads set the row's Epoxy id from numbers, text, or a text key with a number or
   * more text. Ids should be stable and unique within a controller so diffing can match rows.
   */
  FullDeviceListRecommendationsEpoxyModelBuilder id(long id);

  FullDeviceListRecommendationsEpoxyModelBuilder id(long id1, long id2);

  FullDeviceListRecommendationsEpoxyModelBuilder id(@Nullable CharSequence charSequence);

  FullDeviceListRecommendationsEpoxyModelBuilder id(@Nullable CharSequence charSequence, long id);

  FullDeviceListRecommendationsEpoxyModelBuilder id(@Nullable CharSequence charSequence, @Nullable CharSequence... charSequences);

  FullDeviceListRecommendationsEpoxyModelBuilder id(@Nullable Number... numbers);

  /**
   * Replaces the layout resource used for this row.
   */
  FullDeviceListRecommendationsEpoxyModelBuilder layout(@LayoutRes int layoutRes);

  /**
   * Bind and unbind listeners receive the concrete FullDeviceListRecommendationsEpoxyModel_ and
   * its Holder.
   */
  FullDeviceListRecommendationsEpoxyModelBuilder onBind(OnModelBoundListener<FullDeviceListRecommendationsEpoxyModel_, FullDeviceListRecommendationsEpoxyModel.Holder> onModelBoundListener);

  FullDeviceListRecommendationsEpoxyModelBuilder onUnbind(OnModelUnboundListener<FullDeviceListRecommendationsEpoxyModel_, FullDeviceListRecommendationsEpoxyModel.Holder> onModelUnboundListener);

  /**
   * Passing null removes any span size override.
   */
  FullDeviceListRecommendationsEpoxyModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback);
}
