/*
 * Recycler view holder that shows a pager fed by a CameraFeedAdapter, with a dots indicator and
 * arrows beneath it. The matching binding class fills both widget fields and routes pager page
 * selections into viewPagerOnPageChange, which reports them to an optional
 * FeedPageIndicatorListener. The owner supplies the adapter through initAdapter. It keeps the dots
 * and arrows in step by calling updateDotsPositionWithCameraCountAndIndex with the camera count
 * and current index.
 */
package com.dorvovex.internetbox.views.lists.recycler.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.OnPageChange;

import com.dorvovex.internetbox.adapters.CameraFeedAdapter;
import com.dorvovex.internetbox.dev.R;
import com.dorvovex.internetbox.views.widgets.WidgetDotsIndicator;
import com.weldenor.commonutilityandroid.analytics.TrackingHelper;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.view.tabs.TabViewPager;

public class VHQbeeLiveFeed extends VHBase implements WidgetDotsIndicator.WidgetDotsInterface {

    @BindView(R.id.tab_pager)
    protected TabViewPager viewPager;

    @BindView(R.id.widget_dots)
    protected WidgetDotsIndicator widgetDotsIndicator;

    /**
     * Set to true by the first initAdapter call and never reset; isAdapterInited exposes it.
     */
    private boolean isAdapterInited = false;
    private FeedPageIndicatorListener feedPageIndicatorListener;

    public boolean isAdapterInited() {
        return isAdapterInited;
    }

    public void setFeedPageIndicatorListener(FeedPageIndicatorListener feedPageIndicatorListener) {
        this.feedPageIndicatorListener = feedPageIndicatorListener;
    }

    public VHQbeeLiveFeed(LayoutInflater inflater, ViewGroup parent) {
        super(com.dorvovex.internetbox.R.layout.rv_list_item_live_feed, inflater, parent);
    }

    /**
     * The adapter also receives the pager itself, so after this call each holds a reference to the
     * other.
     */
    public void initAdapter(CameraFeedAdapter adapter) {
        isAdapterInited = true;
        viewPager.setAdapter(adapter);
        adapter.setViewPager(viewPager);
    }

    /**
     * Sets visibility on the navigation (dots indicator).
     */
    public void setNavigationIsVisible(boolean isVisible) {
        widgetDotsIndicator.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void handleItemSelected(int selectedItemIndex) {
        // Dot taps scroll the pager with animation. When the page actually changes, the selection
        // reaches viewPagerOnPageChange through the binding's listener.
        viewPager.setCurrentItem(selectedItemIndex, true);
    }

    /**
     * Also registers this holder as the dots' selection listener, so dot taps come back to
     * handleItemSelected.
     */
    public void updateDotsPositionWithCameraCountAndIndex(int camerasCount, int cameraIndex) {
        widgetDotsIndicator.setItemsCountAndShowSelectedItemIfAvailable(camerasCount);
        widgetDotsIndicator.setCurrentSelectedItemIndex(cameraIndex);
        widgetDotsIndicator.setItemSelectedListener(this);

        boolean showPreviousArrow = false;
        boolean showNextArrow = false;

        // Arrow rules with 3 cameras: index 0 shows only next, index 1 shows both, and index 2
        // shows only previous. A count of 0 or 1 hides both arrows.
        if (camerasCount <= 1) { //hide both arrows
            widgetDotsIndicator.setAllArrowsVisible(false);
        } else {
            if (cameraIndex != 0) { //do not show left arrow if we are on the first camera
                showPreviousArrow = true;
            }

            if (cameraIndex != camerasCount - 1) { //do not show right arrow if we are on the last camera
                showNextArrow = true;
            }
            widgetDotsIndicator.setArrowsVisible(showPreviousArrow, showNextArrow);
        }
    }

    @OnPageChange(value = R.id.tab_pager, callback = OnPageChange.Callback.PAGE_SELECTED)
    public void viewPagerOnPageChange(int position) {
        // Tracking happens only when a listener is set, so a page change with no listener is
        // neither tracked nor reported.
        if(feedPageIndicatorListener != null) {
            TrackingHelper.trackAction(AppHolder.getString(com.dorvovex.internetbox.R.string.analytics_ChangeCamera));
            feedPageIndicatorListener.onPageChange(position);
        }
    }

    public interface FeedPageIndicatorListener {
        void onPageChange(int position);
    }
}
