/*
 * View holder for the Netatmo pager row: a view pager plus a dots indicator with arrows. The item
 * model attaches its adapter once through initAdapter, which sets the flag the model checks on
 * later binds. The pager and the dots stay in step both ways: taps on dots or arrows move the
 * pager through handleItemSelected, and each page selection is tracked and reported to the
 * registered listener, which updates the model and then calls
 * updateDotsPositionWithCameraCountAndIndex again.
 */
package com.dorvovex.internetbox.views.lists.recycler.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.OnPageChange;

import com.dorvovex.internetbox.adapters.NetatmoLiveAdapter;
import com.dorvovex.internetbox.dev.R;
import com.dorvovex.internetbox.views.widgets.WidgetDotsIndicator;
import com.weldenor.commonutilityandroid.analytics.TrackingHelper;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.view.tabs.TabViewPager;

public class VHNetatmoLive extends VHBase implements WidgetDotsIndicator.WidgetDotsInterface {

    @BindView(R.id.tab_pager)
    protected TabViewPager viewPager;
    @BindView(R.id.widget_dots)
    protected WidgetDotsIndicator widgetDotsIndicator;
    /**
     * Set to true by initAdapter and never reset in this class.
     */
    private boolean isAdapterInited;
    private PagerPageIndicatorListener pagerPageIndicatorListener;

    public boolean isAdapterInited() {
        return isAdapterInited;
    }

    public void setPagerPageIndicatorListener(PagerPageIndicatorListener pagerPageIndicatorListener) {
        this.pagerPageIndicatorListener = pagerPageIndicatorListener;
    }

    public VHNetatmoLive(LayoutInflater inflater, ViewGroup parent) {
        super(com.dorvovex.internetbox.R.layout.rv_list_item_live_netatmo, inflater, parent);
    }

    public void initAdapter(NetatmoLiveAdapter netatmoLiveAdapter) {
        isAdapterInited = true;
        // The adapter receives a reference to the pager before it is installed on it.
        netatmoLiveAdapter.setViewPager(viewPager);
        viewPager.setAdapter(netatmoLiveAdapter);
    }

    public void setNavigationIsVisible(boolean isVisible) {
        widgetDotsIndicator.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    /**
     * Arrows follow the index: with 3 items, index 0 shows only next, index 2 shows only prev, and
     * 1 item hides both.
     */
    public void updateDotsPositionWithCameraCountAndIndex(int itemsCount, int index) {
        widgetDotsIndicator.setItemsCountAndShowSelectedItemIfAvailable(itemsCount);
        widgetDotsIndicator.setCurrentSelectedItemIndex(index);
        // This holder is registered again on each call, so dot selections always come back to
        // handleItemSelected.
        widgetDotsIndicator.setItemSelectedListener(this);

        if (itemsCount <= 1) {
            widgetDotsIndicator.setAllArrowsVisible(false);
        } else {
            boolean prevArrowIsVisible = index != 0;
            boolean nextArrowIsVisible = index != (itemsCount - 1);
            widgetDotsIndicator.setArrowsVisible(prevArrowIsVisible, nextArrowIsVisible);
        }
    }

    @Override
    public void handleItemSelected(int selectedItemIndex) {
        // Scrolls smoothly; the resulting page selection then fires viewPagerOnPageChange.
        viewPager.setCurrentItem(selectedItemIndex, true);
    }

    @OnPageChange(value = R.id.tab_pager, callback = OnPageChange.Callback.PAGE_SELECTED)
    public void viewPagerOnPageChange(int position) {
        // With no listener set, page changes are neither tracked nor reported.
        if (pagerPageIndicatorListener != null) {
            TrackingHelper.trackAction(AppHolder.getString(com.dorvovex.internetbox.R.string.analytics_ChangeNetatmoModule));
            pagerPageIndicatorListener.onPageChange(position);
        }
    }

    public interface PagerPageIndicatorListener {
        void onPageChange(int position);
    }
}
