/*
 * Row that holds a paged camera live feed with a dots indicator. initAdapter attaches a
 * CameraFeedAdapter to the pager, gives the adapter the pager, and marks the holder as initialized
 * so callers can test isAdapterInitialized. Navigation runs both ways. The dots indicator calls
 * handleItemSelected to scroll the pager, and each page selection records an analytics action and
 * is passed to FeedPageIndicatorListener. updateDotsPositionWithCameraCountAndIndex both sizes the
 * dots and registers this holder as their listener, so dot taps do nothing until it has been
 * called.
 */
package com.dorvovex.internetbox.views.lists.recycler.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnPageChange;

import com.dorvovex.internetbox.adapters.CameraFeedAdapter;
import com.dorvovex.internetbox.views.widgets.WidgetDotsIndicator;
import com.weldenor.commonutilityandroid.analytics.TrackingHelper;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.view.tabs.TabViewPager;
import com.weldenor.homeapi.R;

public class VHCameraLiveFeed extends VHBase implements WidgetDotsIndicator.WidgetDotsInterface {

    @BindView(R.id.container)
    protected LinearLayout container;

    @BindView(com.dorvovex.internetbox.dev.R.id.tab_pager)
    protected TabViewPager viewPager;
    @BindView(com.dorvovex.internetbox.dev.R.id.list_item_bottom_line)
    protected View separator;

    @BindView(com.dorvovex.internetbox.dev.R.id.widget_dots)
    protected WidgetDotsIndicator widgetDotsIndicator;

    private FeedPageIndicatorListener feedPageIndicatorListener;
    /**
     * Set once by initAdapter and never reset here.
     */
    private boolean isAdapterInitialized;

    public VHCameraLiveFeed(LayoutInflater inflater, ViewGroup parent) {
        super(com.dorvovex.internetbox.R.layout.rv_list_item_live_feed, inflater, parent);
    }

    public void initAdapter(CameraFeedAdapter adapter){
        isAdapterInitialized = true;
        viewPager.setAdapter(adapter);
        adapter.setViewPager(viewPager);
    }

    public void setSeparatorVisible(boolean isVisible){
        separator.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    /**
     * The indicator's top line follows the indicator's own visibility, so both show or hide
     * together.
     */
    public void setNavigationIsVisible(boolean isVisible){
        widgetDotsIndicator.setTopLineVisible(isVisible);
        widgetDotsIndicator.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    /**
     * Example: with cameraSize 3, index 0 hides the first arrow flag and index 2 hides the second,
     * while index 1 shows both. With a cameraSize of 0 or 1, every arrow is hidden.
     */
    public void updateDotsPositionWithCameraCountAndIndex(int cameraSize, int index){
        widgetDotsIndicator.setItemsCountAndShowSelectedItemIfAvailable(cameraSize);
        widgetDotsIndicator.setCurrentSelectedItemIndex(index);
        // The dots only start reporting taps to handleItemSelected once this method has run.
        widgetDotsIndicator.setItemSelectedListener(this);
        if (cameraSize <= 1){
            widgetDotsIndicator.setAllArrowsVisible(false);
        } else {
            widgetDotsIndicator.setArrowsVisible(index != 0, index != cameraSize - 1);
        }
    }

    @Override
    public void setVisible(boolean visible) {
        super.setVisible(visible);
        // Hides the inner container as well as whatever the base class hides, so the row's content
        // collapses.
        container.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void handleItemSelected(int selectedItemPosition) {
        // Smooth scrolling to a different page triggers the pager's page selection callback. A dot
        // tap is therefore also tracked and reported through viewPagerOnPageChange.
        viewPager.setCurrentItem(selectedItemPosition, true);
    }

    @OnPageChange(value = com.dorvovex.internetbox.dev.R.id.tab_pager, callback = OnPageChange.Callback.PAGE_SELECTED)
    public void viewPagerOnPageChange(int position) {
        // Both the analytics event and the callback are skipped when no listener is set, so page
        // changes go untracked until one is registered.
        if (feedPageIndicatorListener != null){
            TrackingHelper.trackAction(AppHolder.getString(com.dorvovex.internetbox.R.string.analytics_ChangeCamera));
            feedPageIndicatorListener.onPageChange(position);
        }
    }

    public LinearLayout getContainer() {
        return container;
    }

    public void setContainer(LinearLayout container) {
        this.container = container;
    }

    public TabViewPager getViewPager() {
        return viewPager;
    }

    public void setViewPager(TabViewPager viewPager) {
        this.viewPager = viewPager;
    }

    public View getSeparator() {
        return separator;
    }

    public void setSeparator(View separator) {
        this.separator = separator;
    }

    public boolean isAdapterInitialized() {
        return isAdapterInitialized;
    }

    public void setFeedPageIndicatorListener(FeedPageIndicatorListener feedPageIndicatorListener) {
        this.feedPageIndicatorListener = feedPageIndicatorListener;
    }

    /**
     * Receives the pager's newly selected page index on each page selection.
     */
    public interface FeedPageIndicatorListener{
        void onPageChange(int position);
    }
}
