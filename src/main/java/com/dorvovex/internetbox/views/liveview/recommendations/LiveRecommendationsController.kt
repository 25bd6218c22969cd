/*
 * Links recommendation loading to the live tab. handleRecommendationsVisibility turns card
 * refreshing back on in the view model. It then asks the shared recommendations controller to
 * load, passing in this class's observer. Each state the observer receives adds or removes the
 * recommendations item in the live tab.
 */
package com.dorvovex.internetbox.views.liveview.recommendations

import com.dorvovex.internetbox.controller.recommendations.RecommendationsController
import com.dorvovex.internetbox.controller.tab.LiveTabController
import com.dorvovex.internetbox.tabs.newdesign.MainTabView
import com.dorvovex.internetbox.utils.IBAppHolder
import com.dorvovex.internetbox.views.liveview.LiveViewItemId
import java.util.Observable
import java.util.Observer

class LiveRecommendationsController(private val liveTabController: LiveTabController) {

    /**
     * Notifications from any other observable are ignored. For a RecommendationsController, arg is
     * cast straight to its RecommendationsState.
     */
    val observer = object : Observer {
        override fun update(observable: Observable, arg: Any?) {
            if (observable is RecommendationsController) {
                updateRecommendations(arg as RecommendationsController.RecommendationsState)
            }
        }
    }

    fun handleRecommendationsVisibility() {

        // Clears the flag before the load starts, so card data may be refreshed again. If the view
        // model is null, nothing is set.
        liveTabController.liveView.getViewModel()?.disallowedRefreshingCardsData?.value = false
        val recommendationsController = IBAppHolder.getRecommendationsController()
        recommendationsController.loadRecommendations(observer)
    }

    private fun updateRecommendations(recommendationState: RecommendationsController.RecommendationsState) {
        when (recommendationState) {
            RecommendationsController.RecommendationsState.ERROR,
            RecommendationsController.RecommendationsState.HIDE -> {
                liveTabController.removeItem(LiveViewItemId.RECOMMENDATIONS)
            }
            // Adds the item, posts Unit to recommendationsUpdateData as an update signal, then
            // asks for a scroll to the top if needed. Any other state falls into else and changes
            // nothing.
            RecommendationsController.RecommendationsState.SHOW_OR_UPDATE -> {
                liveTabController.addItem(LiveViewItemId.RECOMMENDATIONS)
                liveTabController.liveView.getViewModel()?.recommendationsUpdateData?.value = Unit
                liveTabController.liveView.updateScrollIfNeeded(MainTabView.TabScrollBehaviour.TOP)
            }
            else -> Unit
        }
    }

}
