/*
 * Builds and binds the recommendation card pager row. Each bind rebuilds the card list from the
 * recommendations controller: a single allow card when that option is permitted, otherwise one
 * card for each valid recommendation that converts. The holder then gets the cards, a listener for
 * page changes, dismissals and link clicks, and the dots state. That listener shares models and
 * currentIndex with the item, so a dismissal shrinks the same list that later page changes index
 * into.
 */
package com.dorvovex.internetbox.views.lists.recycler.listitem.model;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.activities.liveRecommendations.ImprovementSuggestionsActivity;
import com.dorvovex.internetbox.http.responses.Recommendation;
import com.dorvovex.internetbox.utils.IBAppHolder;
import com.dorvovex.internetbox.utils.NavigationUtils;
import com.dorvovex.internetbox.views.lists.ListItemContent;
import com.dorvovex.internetbox.views.lists.recycler.adapter.RecyclerViewListItemType;
import com.dorvovex.internetbox.views.lists.recycler.viewholder.VHBase;
import com.dorvovex.internetbox.views.lists.recycler.viewholder.VHRecommendations;
import com.dorvovex.internetbox.views.widgets.tab.RecommendationCardPager;
import com.weldenor.commonutilityandroid.analytics.TrackingHelper;

import java.util.ArrayList;
import java.util.List;

public class RVRecommendations extends BaseRecyclerViewItem {

    /**
     * Replaced with a new list by updateTabs on every bind; null until the first bind.
     */
    private ArrayList<RVRecommendationCard> models;
    /**
     * Selected card index, kept across binds and clamped after each rebuild.
     */
    private int currentIndex;
    /**
     * Given to the holder as its disallow target, except while the allow card is shown.
     */
    private RecyclerView recyclerView;
    /**
     * updateTabs sets this to true whenever it builds recommendation cards; other code reads it
     * through the getter.
     */
    private boolean isDisallowedRefreshingCards;

    public RVRecommendations(ListItemContent content) {
        super(content);
        viewType = RecyclerViewListItemType.TYPE_RECOMMENDATIONS;
    }

    public void setRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    public void setDisallowedRefreshingCards(boolean isDisallowedRefreshingCards) {
        this.isDisallowedRefreshingCards = isDisallowedRefreshingCards;
    }

    public boolean isDisallowedRefreshingCards() {
        return isDisallowedRefreshingCards;
    }

    @Override
    protected void updateHolder(VHBase baseViewHolder) {
        VHRecommendations recommendationsHolder = (VHRecommendations) baseViewHolder;

        if (recommendationsHolder != null) {
            // Must come before updateTabs, which clears the target again when only the allow card
            // is shown.
            recommendationsHolder.setDisallowTarget(recyclerView);

            updateTabs(recommendationsHolder);

            recommendationsHolder.setPageChangeListener(new RecommendationCardPager.RecommendationCardListener() {
                @Override
                public void onCardChanged(int newIndex) {
                    // Ignores indexes past the end of the current list, for example after a
                    // dismissal has shortened it.
                    if (newIndex < models.size()) {
                        currentIndex = newIndex;

                        RVRecommendationCard model = models.get(currentIndex);
                        TrackingHelper.trackStateFromScratch(R.string.analytics_Live, R.string.analytics_Recommendation, model.getAnalyticsPath());

                        // Analytics are tracked for the newly shown card before the dots move to
                        // it.
                        recommendationsHolder.updateWidgetDots(getTabsCount(), currentIndex);
                    }
                }

                @Override
                public void onCardDismissed(int position, RVRecommendationCard dismissed) {
                    TrackingHelper.trackActionFromScratch(R.string.analytics_Live,
                            R.string.analytics_Recommendation,
                            dismissed.getAnalyticsPath(), R.string.analytics_Dismiss);

                    // Removing from the shared list lowers getTabsCount and the bound checked in
                    // onCardChanged; currentIndex itself is not changed here.
                    models.remove(dismissed);
                }

                @Override
                public void onLinkClicked(RVRecommendationCard model) {
                    TrackingHelper.trackActionFromScratch(R.string.analytics_Live, R.string.analytics_Recommendation, model.getAnalyticsPath(), model.getAnalyticsLinkClicked());
                    Bundle bundle = new Bundle();
                    // The card is passed to the next activity as a Serializable extra under the
                    // key "recommendationModel".
                    bundle.putSerializable("recommendationModel", model);
                    NavigationUtils.changeActivity(ImprovementSuggestionsActivity.class, bundle);
                }
            });

            // currentIndex is kept from before but limited to the new count after a shorter reload.
            currentIndex = Math.max(0, Math.min(currentIndex, getTabsCount() - 1));
            // With 3 cards a stored index of 4 becomes 2; with 0 cards min gives -1 and max raises
            // it to 0.
            recommendationsHolder.updateWidgetDots(getTabsCount(), currentIndex);
        }
    }

    private int getTabsCount() {
        // Returns 0 before the first bind.
        return models == null ? 0 : models.size();
    }

    private void updateTabs(VHRecommendations recommendationsHolder) {
        // This permission decides which of the two card sets is built.
        boolean canShowAllowRecommendations = IBAppHolder.getRecommendationsController().isShowingAllowRecommendationsOptionPermitted();
        if (canShowAllowRecommendations) {
            models = new ArrayList<>();
            models.add(RVRecommendationCard.createAllowTab());
            // Undoes the disallow target set in updateHolder while only the allow card is shown.
            recommendationsHolder.setDisallowTarget(null);
        } else {
            models = new ArrayList<>();
            List<Recommendation> recommendations = IBAppHolder.getRecommendationsController().getValidRecommendations();
            for (Recommendation recommendation : recommendations) {
                RVRecommendationCard recommendationTabModel = RVRecommendationCard.createFrom(recommendation);
                // createFrom can return null; those recommendations are skipped, so there can be
                // fewer cards than recommendations.
                if (recommendationTabModel != null) {
                    models.add(recommendationTabModel);
                }
            }
            // Only this branch sets the flag; the allow branch leaves it unchanged.
            isDisallowedRefreshingCards = true;
        }

        // The holder gets the same list instance that the card listener later reads and shrinks.
        recommendationsHolder.initTabs(models);
    }
}
