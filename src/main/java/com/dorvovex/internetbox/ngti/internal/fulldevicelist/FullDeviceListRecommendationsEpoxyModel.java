/*
 * Binds a list of recommendation cards into a pager inside an Epoxy row and keeps a dots indicator
 * in step with the current card. bind fills the pager and installs a listener that updates the
 * dots and then forwards each event to the optional outer listener. It finishes by selecting the
 * first dot.
 */
package com.dorvovex.internetbox.ngti.internal.fulldevicelist;

import android.view.View;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.dorvovex.internetbox.dev.R;
import com.dorvovex.internetbox.ngti.internal.devicedetails.models.BaseEpoxyHolder;
import com.dorvovex.internetbox.views.lists.recycler.listitem.model.RVRecommendationCard;
import com.dorvovex.internetbox.views.widgets.WidgetDotsIndicator;
import com.dorvovex.internetbox.views.widgets.tab.RecommendationCardPager;

import java.util.List;

public abstract class FullDeviceListRecommendationsEpoxyModel extends EpoxyModelWithHolder<FullDeviceListRecommendationsEpoxyModel.Holder> {

  @EpoxyAttribute List<RVRecommendationCard> recommendationCards;
  @EpoxyAttribute boolean displayOnlyAllowCardIfAvailable;
  @EpoxyAttribute RecommendationCardPager.RecommendationCardListener recommendationCardListener;

  @Override
  public void bind(@NonNull Holder holder) {
    // Without cards, the pager and dots are left as they were and no listener is installed.
    if (recommendationCards == null) return;

    holder.pager.addItems(recommendationCards);

    holder.pager.setRecommendationCardListener(new RecommendationCardPager.RecommendationCardListener() {
      @Override
      public void onCardChanged(int newIndex) {
        // The dot count is read from the list's size at the moment of the event, not from the size
        // at bind time.
        updateWidgetDots(holder.dotsIndicator, recommendationCards.size(), newIndex);

        if (recommendationCardListener != null) {
          recommendationCardListener.onCardChanged(newIndex);
        }
      }

      @Override
      public void onCardDismissed(int index, RVRecommendationCard dismissedCard) {
        updateWidgetDots(holder.dotsIndicator, recommendationCards.size(), index);

        if (recommendationCardListener != null) {
          recommendationCardListener.onCardDismissed(index, dismissedCard);
        }
      }

      @Override
      public void onLinkClicked(RVRecommendationCard card) {
        if (recommendationCardListener != null) {
          recommendationCardListener.onLinkClicked(card);
        }
      }
    });

    // Starts at index 0, matching the first card added above.
    updateWidgetDots(holder.dotsIndicator, recommendationCards.size(), 0);
  }

  /**
   * Dots show only with two or more cards. One card gives tabsCount 1, so the indicator is GONE,
   * though its count and index are still set.
   */
  private void updateWidgetDots(WidgetDotsIndicator dotsIndicator, int tabsCount, int tabIndex) {
    setNavigationIsVisible(dotsIndicator, tabsCount > 1);
    updateDotsPositionWithTabsCountAndIndex(dotsIndicator, tabsCount, tabIndex);
  }

  private void setNavigationIsVisible(WidgetDotsIndicator dotsIndicator, boolean isVisible) {
    dotsIndicator.setTopLineVisible(false);
    dotsIndicator.setVisibility(isVisible ? View.VISIBLE : View.GONE);
  }

  private void updateDotsPositionWithTabsCountAndIndex(WidgetDotsIndicator dotsIndicator, int tabsCount, int tabsIndex) {
    dotsIndicator.setItemsCountAndShowSelectedItemIfAvailable(tabsCount);
    dotsIndicator.setCurrentSelectedItemIndex(tabsIndex);
    // The empty listener means nothing here reacts when a dot is selected.
    dotsIndicator.setItemSelectedListener(selectedItemIndex -> {
    });
    dotsIndicator.hideArrows(false, false);
  }

  /**
   * These fields are filled by FullDeviceListRecommendationsEpoxyModel$Holder_ViewBinding using
   * the same ids.
   */
  static class Holder extends BaseEpoxyHolder {
    @BindView(R.id.tab_pager) RecommendationCardPager pager;
    @BindView(R.id.widget_dots) WidgetDotsIndicator dotsIndicator;
  }
}
