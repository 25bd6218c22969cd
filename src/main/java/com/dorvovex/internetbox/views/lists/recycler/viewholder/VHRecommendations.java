/*
 * Recycler view holder for a RecommendationCardPager with a dots indicator. Cards are added
 * through initTabs, and page changes are reported through the RecommendationCardListener set on
 * the pager. The owner refreshes the dots with updateWidgetDots, which decides visibility and then
 * sets the count and current index.
 */
package com.dorvovex.internetbox.views.lists.recycler.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.dorvovex.internetbox.dev.R;
import com.dorvovex.internetbox.views.lists.recycler.listitem.model.RVRecommendationCard;
import com.dorvovex.internetbox.views.widgets.WidgetDotsIndicator;
import com.dorvovex.internetbox.views.widgets.tab.RecommendationCardPager;

import java.util.List;

public class VHRecommendations extends VHBase implements WidgetDotsIndicator.WidgetDotsInterface {

    @BindView(R.id.tab_pager)
    protected RecommendationCardPager viewPager;

    @BindView(R.id.widget_dots)
    protected WidgetDotsIndicator widgetDotsIndicator;

    public VHRecommendations(LayoutInflater inflater, ViewGroup parent) {
        super(com.dorvovex.internetbox.R.layout.list_item_recommendations, inflater, parent);
    }

    public void setPageChangeListener(RecommendationCardPager.RecommendationCardListener listener) {
        viewPager.setRecommendationCardListener(listener);
    }

    public void initTabs(List<RVRecommendationCard> items) {
        viewPager.addItems(items);
    }

    public void setDisallowTarget(ViewGroup target) {
        viewPager.setDisallowTouchInterceptionTarget(target);
    }

    /**
     * The dots are shown only for two or more items. With one card or none the widget is hidden,
     * but its count and index are still updated.
     */
    public void updateWidgetDots(int itemsCount, int currentItemIndex) {
        setNavigationIsVisible(itemsCount > 1);
        updateDotsPositionWithTabsCountAndIndex(itemsCount, currentItemIndex);
    }

    public void setNavigationIsVisible(boolean isVisible) {
        // The top line is turned off on every call, whatever the requested visibility.
        widgetDotsIndicator.setTopLineVisible(false);
        widgetDotsIndicator.setVisibility(!isVisible ? View.GONE : View.VISIBLE);
    }

    public void updateDotsPositionWithTabsCountAndIndex(int itemsCount, int currentItemIndex) {
        widgetDotsIndicator.setItemsCountAndShowSelectedItemIfAvailable(itemsCount);
        widgetDotsIndicator.setCurrentSelectedItemIndex(currentItemIndex);
        // The holder becomes the dots' selection listener, but handleItemSelected below has an
        // empty body, so tapping a dot leaves the pager where it is.
        widgetDotsIndicator.setItemSelectedListener(this);
        widgetDotsIndicator.hideArrows(false,false);
    }

    @Override
    public void handleItemSelected(int selectedItemIndex) {
    }
}
