/*
 * Adds one recommendations row, with the fixed id "recRow", to the details list controller and
 * passes the card listener on to that row.
 */
package com.dorvovex.internetbox.ngti.internal.fulldetailslist;

import com.dorvovex.internetbox.ngti.internal.fulldevicelist.FullDeviceListRecommendationsEpoxyModel_;
import com.dorvovex.internetbox.views.widgets.tab.RecommendationCardPager;

import java.util.ArrayList;

public class FullDetailsListRecommendationSection extends Object {

    private FullDetailsListEpoxyController controller;
    private RecommendationCardPager.RecommendationCardListener recommendationsListener;

    public FullDetailsListRecommendationSection(FullDetailsListEpoxyController controller, RecommendationCardPager.RecommendationCardListener recommendationCardListener) {
        this.controller = controller;
        this.recommendationsListener = recommendationCardListener;
    }

    void addSection(FullDetailsItem deviceItem) {
        // When the item has no recommendation data an empty card list is used, so the row is still
        // added rather than skipped, and the fixed id keeps it the same row across rebuilds.
        new FullDeviceListRecommendationsEpoxyModel_()
                .id("recRow")
                .recommendationCards(deviceItem.getRecommendationItem() != null ? deviceItem.getRecommendationItem().getCards() : new ArrayList<>())
                .recommendationCardListener(recommendationsListener)
                .addTo(controller);
    }
}
