/*
 * A live-tab card that shows recommendations in a horizontal pager with a dots indicator below it.
 * update() rebuilds the cards list from the controller's valid recommendations and fills the
 * pager. It then installs a listener for link clicks, page changes and dismissals, and redraws the
 * dots. The listener, the dots and tabsCount all read the shared cards list and currentIndex.
 */
package com.dorvovex.internetbox.views.liveview.recommendations

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.dorvovex.internetbox.R
import com.dorvovex.internetbox.activities.SonosUpdateActivity
import com.dorvovex.internetbox.activities.liveRecommendations.ImprovementSuggestionsActivity
import com.dorvovex.internetbox.analytics.RecommendationAnalytics
import com.dorvovex.internetbox.http.responses.Recommendation
import com.dorvovex.internetbox.utils.IBAppHolder
import com.dorvovex.internetbox.utils.NavigationUtils
import com.dorvovex.internetbox.views.custom_views.LiveItemView
import com.dorvovex.internetbox.views.lists.recycler.listitem.model.RVRecommendationCard
import com.dorvovex.internetbox.views.liveview.LiveViewItemId
import com.dorvovex.internetbox.views.widgets.WidgetDotsIndicator
import com.dorvovex.internetbox.views.widgets.tab.RecommendationCardPager

class LiveitemRecommendations : ConstraintLayout, LiveItemView, WidgetDotsIndicator.WidgetDotsInterface {

    /**
     * Only the (Context, ViewGroup) constructor sets this. Calling update() on a view built from
     * XML throws UninitializedPropertyAccessException when it is read.
     */
    lateinit var mDisallowTarget: ViewGroup
    /**
     * Becomes true once updateTabs has rebuilt the cards.
     */
    var isDisallowedRefreshingCards = false
    /**
     * Replaced with a fresh list on each update and null before the first one, so tabsCount reads
     * 0 until then.
     */
    var cards: ArrayList<RVRecommendationCard>? = null
    /**
     * Changed by onCardChanged and limited to the card count at the end of update.
     */
    var currentIndex = 0

    constructor(context: Context, disallowTarget: ViewGroup) : super(context) {
        inflate(getContext(), R.layout.list_item_recommendations, this)
        this.mDisallowTarget = disallowTarget
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        inflate(getContext(), R.layout.list_item_recommendations, this)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        inflate(getContext(), R.layout.list_item_recommendations, this)
    }

    override val itemId: LiveViewItemId
        get() = LiveViewItemId.RECOMMENDATIONS

    fun update() {
        // Reading the lateinit field here fails first if it was never set. updateTabs must run
        // before the dots are drawn, because tabsCount comes from the rebuilt list.
        val recommendationsDisallowTarget = mDisallowTarget
        setDisallowTarget(recommendationsDisallowTarget)
        updateTabs()
        setPageChangeListener(object : RecommendationCardPager.RecommendationCardListener {
            override fun onLinkClicked(recommendation: RVRecommendationCard) {
                val model = recommendation.recommendation

                // SONOS_MIGRATION opens the update screen directly and logs no analytics. Every
                // other type logs the click and passes the whole card as a serializable extra
                // under "recommendationModel".
                if (model.type == Recommendation.Type.SONOS_MIGRATION) {
                    NavigationUtils.changeActivity(SonosUpdateActivity::class.java)
                } else {
                    RecommendationAnalytics.onLinkClicked(recommendation)

                    val bundle = Bundle()
                    bundle.putSerializable("recommendationModel", recommendation)
                    NavigationUtils.changeActivity(ImprovementSuggestionsActivity::class.java, bundle)
                }
            }

            override fun onCardChanged(newIndex: Int) {
                cards?.let {
                    // Out-of-range indexes are ignored. For example, newIndex 3 with 3 cards
                    // leaves currentIndex and the dots unchanged. A valid index logs the card as
                    // shown and moves the selected dot.
                    if (newIndex < it.size) {
                        currentIndex = newIndex
                        val uiCard = it[currentIndex]
                        RecommendationAnalytics.onShowRecommendation(uiCard)
                        updateWidgetDots(tabsCount, currentIndex)
                    }
                }
            }

            override fun onCardDismissed(index: Int, dismissedCard: RVRecommendationCard) {
                // Removes the card from the list by equality. This lowers tabsCount for later
                // bounds checks and dot redraws.
                cards?.remove(dismissedCard)
            }
        })
        // Dots are drawn with the rebuilt count; currentIndex is kept from before but limited to
        // the new count after a shorter reload.
        currentIndex = currentIndex.coerceIn(0, maxOf(tabsCount - 1, 0))
        updateWidgetDots(tabsCount, currentIndex)
    }

    private fun setPageChangeListener(listener: RecommendationCardPager.RecommendationCardListener?) {
        findViewById<RecommendationCardPager>(R.id.tab_pager).setRecommendationCardListener(listener)
    }

    // region tabs
    private fun initTabs(cards: List<RVRecommendationCard>) {
        findViewById<RecommendationCardPager>(R.id.tab_pager).addItems(cards)
    }

    // endregion tabs

    private fun setDisallowTarget(disallowTarget: ViewGroup?) {
        if (disallowTarget != null) mDisallowTarget = disallowTarget
    }

    /**
     * Customize Widget Dots cards navigation view behavior
     *
     * @param tabsCount - Amount of cards in horizontal pager
     * @param tabIndex  - Index of current showing card
     */
    fun updateWidgetDots(tabsCount: Int, tabIndex: Int) {
        // Dots are visible only with two or more cards; with one or zero cards the indicator is
        // GONE.
        setNavigationIsVisible(tabsCount > 1)
        updateDotsPositionWithTabsCountAndIndex(tabsCount, tabIndex)
    }

    private fun setNavigationIsVisible(isVisible: Boolean) {
        findViewById<WidgetDotsIndicator>(R.id.widget_dots).setTopLineVisible(false)
        findViewById<WidgetDotsIndicator>(R.id.widget_dots).visibility = if (isVisible) VISIBLE else GONE
    }

    private fun updateDotsPositionWithTabsCountAndIndex(tabsCount: Int, tabsIndex: Int) {
        // The item count is set before the selected index, so the index applies to the new count.
        // The listener is attached again on every redraw.
        findViewById<WidgetDotsIndicator>(R.id.widget_dots).setItemsCountAndShowSelectedItemIfAvailable(tabsCount)
        findViewById<WidgetDotsIndicator>(R.id.widget_dots).setCurrentSelectedItemIndex(tabsIndex)
        findViewById<WidgetDotsIndicator>(R.id.widget_dots).setItemSelectedListener(this)
        findViewById<WidgetDotsIndicator>(R.id.widget_dots).hideArrows(false, false)
    }

    /**
     * Falls back to 0 when cards is null, which makes update's coerceIn range 0..0.
     */
    private val tabsCount: Int
        get() = cards?.size ?: 0

    override fun handleItemSelected(selectedItemIndex: Int) = Unit //stub

    private fun updateTabs() {
        // The field is replaced before the controller is read. The local cards shadows it, so
        // this.cards is where converted items go.
        cards = arrayListOf()
        val cards = IBAppHolder.getRecommendationsController().getValidRecommendations()
        cards.forEach {
            // Recommendations for which createFrom returns null are skipped. For example, four
            // valid recommendations with one unconvertible give three cards and three dots.
            RVRecommendationCard.createFrom(it)?.let { card ->
                this.cards!!.add(card)
            }
        }
        isDisallowedRefreshingCards = true
        initTabs(this.cards!!)
    }
}
