/*
 * Packs a possibly null list of recommendation cards into one one-column Recommendation row, so
 * all the cards share a single list position instead of taking one row each.
 */
package com.dorvovex.internetbox.model.internet.speedtest

import com.dorvovex.internetbox.views.lists.recycler.listitem.model.RVRecommendationCard
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItem

/**
 * The recommendation cards shown under the speed test results.
 */
class SpeedTestRecommendationItem(val recommendationCards: List<RVRecommendationCard>?) : AbstractRecyclerItem() {

    override fun getViewType(): Int = SpeedTestViewType.Recommendation.ordinal
    override fun getSizeInColumns(): Int = 1
}
