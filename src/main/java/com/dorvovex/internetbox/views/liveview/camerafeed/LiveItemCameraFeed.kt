/*
 * Hosts a swipeable camera feed inside a live-view list row and keeps a dots indicator and an
 * outside listener in step with its pager. Each constructor inflates the row layout into this view
 * and attaches one page-change listener to tab_pager, and initAdapter then binds a
 * CameraFeedAdapter. Swipes flow out through onPageSelected to the FeedPageIndicatorListener, and
 * dot taps flow in through handleItemSelected to move the pager.
 * updateDotsPositionWithCameraCountAndIndex redraws the dots and arrows from a count and index
 * that the caller supplies, and nothing in this class calls it.
 */
package com.dorvovex.internetbox.views.liveview.camerafeed

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.viewpager.widget.ViewPager
import com.dorvovex.internetbox.R
import com.dorvovex.internetbox.adapters.CameraFeedAdapter
import com.dorvovex.internetbox.views.custom_views.LiveItemView
import com.dorvovex.internetbox.views.liveview.LiveViewItemId
import com.dorvovex.internetbox.views.widgets.WidgetDotsIndicator
import com.weldenor.commonutilityandroid.analytics.TrackingHelper
import com.weldenor.commonutilityandroid.app.AppHolder
import kotlinx.android.synthetic.main.rv_list_item_live_feed.view.*

class LiveItemCameraFeed : FrameLayout, LiveItemView, WidgetDotsIndicator.WidgetDotsInterface {

    // While this is null, page changes are neither tracked nor reported; the owner sets it through
    // setFeedPageIndicatorListener.
    private var feedPageIndicatorListener: FeedPageIndicatorListener? = null
    private val onPageChangedListener: ViewPager.OnPageChangeListener = object : ViewPager.OnPageChangeListener {
        override fun onPageScrollStateChanged(state: Int) {}
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

        // This also runs when handleItemSelected moves the pager, so a dot tap is tracked and
        // reported just like a swipe.
        override fun onPageSelected(position: Int) {
            if (feedPageIndicatorListener != null) {
                TrackingHelper.trackAction(AppHolder.getString(R.string.analytics_ChangeCamera))
                feedPageIndicatorListener!!.onPageChange(position)
            }
        }
    }

    override val itemId: LiveViewItemId
        get() = LiveViewItemId.CAMERA

    override val bottomLineView: View?
        get() = findViewById(R.id.list_item_bottom_line)

    // All three constructors repeat these steps, so any change to setup must go into each one; the
    // inflate must come first because tab_pager is looked up in the inflated layout.
    constructor(context: Context) : super(context) {
        inflate(context, R.layout.rv_list_item_live_feed, this);
        //removing previously set listeners before adding ours
        tab_pager.clearOnPageChangeListeners()
        tab_pager.addOnPageChangeListener(onPageChangedListener)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        inflate(context, R.layout.rv_list_item_live_feed, this);
        //removing previously set listeners before adding ours
        tab_pager.clearOnPageChangeListeners()
        tab_pager.addOnPageChangeListener(onPageChangedListener)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        inflate(context, R.layout.rv_list_item_live_feed, this);
        //removing previously set listeners before adding ours
        tab_pager.clearOnPageChangeListeners()
        tab_pager.addOnPageChangeListener(onPageChangedListener)
    }

    fun getFeedPageIndicatorListener(): FeedPageIndicatorListener? {
        return feedPageIndicatorListener
    }

    fun setFeedPageIndicatorListener(feedPageIndicatorListener: FeedPageIndicatorListener?) {
        this.feedPageIndicatorListener = feedPageIndicatorListener
    }

    // The pager gets the adapter before the adapter is handed the pager, so the pager it receives
    // already has this adapter set.
    fun initAdapter(cameraFeedAdapter: CameraFeedAdapter) {
        tab_pager.adapter = cameraFeedAdapter
        cameraFeedAdapter.setViewPager(tab_pager)
    }

    fun setNavigationIsVisible(isVisible: Boolean) {
        widget_dots.setTopLineVisible(isVisible);
        widget_dots.visibility = if (isVisible) View.VISIBLE else View.GONE

    }

    // Example: with 3 cameras, index 0 shows only the right arrow, index 2 only the left and index
    // 1 both; a count of 0 or 1 hides both whatever the index. This view is registered again as
    // the dot listener on every call.
    fun updateDotsPositionWithCameraCountAndIndex(cameraCount: Int, cameraIndex: Int) {
        widget_dots.setItemsCountAndShowSelectedItemIfAvailable(cameraCount)
        widget_dots.setCurrentSelectedItemIndex(cameraIndex)
        widget_dots.setItemSelectedListener(this)

        // make sure arrows are correct
        if (cameraCount <= 1) {
            widget_dots.setAllArrowsVisible(false)
        } else {
            val left = cameraIndex != 0
            val right = cameraIndex != cameraCount - 1
            widget_dots.setArrowsVisible(left, right)
        }
    }

    // The animated move fires onPageSelected, which does the tracking and the forwarding.
    override fun handleItemSelected(selectedItemIndex: Int) {
        tab_pager.setCurrentItem(selectedItemIndex, true)
    }

    interface FeedPageIndicatorListener {
        fun onPageChange(position: Int)
    }

}
