/*
 * Recommendation carousel row: on bind it loads the item's cards into a swipeable pager and keeps
 * a dots indicator in step with the selected card. The pager listener tracks analytics for each
 * card shown and updates the dots on every change or dismissal. The dots appear only when there is
 * more than one card.
 */
package com.dorvovex.internetbox.views.lists.recycler.viewholder.speedtest;

import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.dorvovex.internetbox.dev.R;
import com.dorvovex.internetbox.model.internet.speedtest.SpeedTestRecommendationItem;
import com.dorvovex.internetbox.views.lists.recycler.listitem.model.RVRecommendationCard;
import com.dorvovex.internetbox.views.widgets.WidgetDotsIndicator;
import com.dorvovex.internetbox.views.widgets.tab.RecommendationCardPager;
import com.weldenor.commonutilityandroid.analytics.TrackingHelper;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItem;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItemView;

import java.util.List;

public class VHSpeedTestRecommendation extends AbstractRecyclerItemView {

    @BindView(R.id.widget_dots)
    protected WidgetDotsIndicator dotsIndicator;

    @BindView(R.id.tab_pager)
    protected RecommendationCardPager cardPager;

    /**
     * Public, unlike the other holders, although createView is the factory that inflates the
     * matching layout.
     */
    public VHSpeedTestRecommendation(View itemView) {
        super(itemView);
    }

    @Override
    public void bindView(int position, AbstractRecyclerItem item) {
        SpeedTestRecommendationItem speedTestRecommendationItem = (SpeedTestRecommendationItem) item;
        List<RVRecommendationCard> recommendationCards = speedTestRecommendationItem.getRecommendationCards();
        // When the list is null, the bind returns early and leaves the pager and dots as the
        // previous item left them.
        if (recommendationCards == null) {
            return;
        }

        // The cards are added again on every bind.
        cardPager.addItems(recommendationCards);
        // The listener is replaced on each bind and keeps a reference to this bind's card list,
        // which it indexes by the pager's selected position.
        cardPager.setRecommendationCardListener(new RecommendationCardPager.RecommendationCardListener() {
            @Override
            public void onCardChanged(int selectedItem) {
                // Each card that becomes selected reports its own analytics path id as a state.
                RVRecommendationCard card = recommendationCards.get(selectedItem);
                TrackingHelper.trackState(card.getSpeedtestAnalyticsPathId());
                updateWidgetDots(dotsIndicator, recommendationCards.size(), selectedItem);
            }

            @Override
            public void onCardDismissed(int selectedItem, RVRecommendationCard card) {
                // The dots are sized from the list's size as it stands when the listener runs.
                updateWidgetDots(dotsIndicator, recommendationCards.size(), selectedItem);
            }

            @Override
            public void onLinkClicked(RVRecommendationCard selectedCard) {
                // Nothing here
            }
        });

        // The dots start on the first card, whatever the pager showed before.
        updateWidgetDots(dotsIndicator, recommendationCards.size(), 0);
    }

    private void updateWidgetDots(WidgetDotsIndicator dotsIndicator, int tabsCount, int tabsIndex) {
        // Example: with 1 card the indicator is GONE; with 3 cards it is VISIBLE, with 3 dots.
        setNavigationIsVisible(dotsIndicator, tabsCount > 1);
        updateDotsPositionWithTabsCountAndIndex(dotsIndicator, tabsCount, tabsIndex);
    }

    private void setNavigationIsVisible(WidgetDotsIndicator dotsIndicator, boolean isVisible) {
        // The top line is turned off each time the visibility is updated.
        dotsIndicator.setTopLineVisible(false);
        dotsIndicator.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    private void updateDotsPositionWithTabsCountAndIndex(WidgetDotsIndicator dotsIndicator, int tabsCount, int tabsIndex) {
        dotsIndicator.setItemsCountAndShowSelectedItemIfAvailable(tabsCount);
        dotsIndicator.setCurrentSelectedItemIndex(tabsIndex);
        // Selecting a dot does nothing; only the pager's swipes drive the selection.
        dotsIndicator.setItemSelectedListener(selectedItemIndex -> {
            // Nothing here
        });
        // Both arrows are passed false here.
        dotsIndicator.hideArrows(false, false);
    }

    public static VHSpeedTestRecommendation createView(ViewGroup parent) {
        // Inflated without attaching to the parent, so the RecyclerView can add the row itself.
        View view = AppHolder.getLayoutInflater().inflate(com.dorvovex.internetbox.R.layout.view_speedtest_recommendation, parent, false);
        return new VHSpeedTestRecommendation(view);
    }
}
