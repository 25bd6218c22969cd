/*
 * Shows a swipeable pager of devices in the live view, with a dots indicator and arrows under it.
 * The first initAdapterAndUpdateHolder call wires the adapter to the pager and installs the page
 * listener; later calls only hand the new list to the adapter. A swipe reaches tabPagerListener,
 * which tracks an analytics action and, through pagerPageIndicatorListener, stores the index and
 * redraws the dots. Selecting an item in the indicator scrolls the pager the other way. The dots
 * show only when there is more than one device.
 */
package com.dorvovex.internetbox.views.liveview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

import androidx.viewpager.widget.ViewPager

import com.dorvovex.internetbox.R
import com.dorvovex.internetbox.adapters.NetatmoLiveAdapter
import com.dorvovex.internetbox.views.custom_views.LiveItemView
import com.dorvovex.internetbox.views.widgets.WidgetDotsIndicator
import com.weldenor.commonutilityandroid.analytics.TrackingHelper
import com.weldenor.commonutilityandroid.app.AppHolder
import com.weldenor.commonutilityandroid.view.tabs.TabViewPager
import com.weldenor.redisconnectionlibrary.models.devices.Device

class LiveItemNetatmo : FrameLayout, LiveItemView, WidgetDotsIndicator.WidgetDotsInterface {
    override val itemId: LiveViewItemId
        get() = LiveViewItemId.NETATMO

    override val bottomLineView: View
        get() = findViewById(R.id.list_item_bottom_line)

    /**
     * Selected page index, kept by setPagerIndex and read each time the dots are redrawn; a new
     * device list does not reset it.
     */
    private var pagerIndex: Int = 0
    private val netatmoLiveAdapter: NetatmoLiveAdapter = NetatmoLiveAdapter()
    /**
     * Guards the one-time pager wiring done in initAdapter.
     */
    private var isAdapterInited = false

    /**
     * Null until the first initAdapterAndUpdateHolder; while null, the pager listener neither
     * tracks nor forwards page changes.
     */
    internal var pagerPageIndicatorListener: PagerPageIndicatorListener ?= null

    /**
     * Latest list passed to initAdapterAndUpdateHolder; null before that, which getItemsCount
     * reads as zero.
     */
    private var netatmoDevices: List<Device>? = null

    /**
     * Constructors only inflate, so the pager stays empty until initAdapterAndUpdateHolder is
     * called.
     */
    constructor(context: Context) : super(context) {
        inflate(context, R.layout.rv_list_item_live_netatmo, this)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        inflate(context, R.layout.rv_list_item_live_netatmo, this)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        inflate(context, R.layout.rv_list_item_live_netatmo, this)
    }

    private fun setNavigationIsVisible(isVisible: Boolean) {
        findViewById<WidgetDotsIndicator>(R.id.widget_dots).visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    /**
     * Update the pager dots icon and their icon to indicate the selected item's index
     */
    private fun updateDotsPositionWithCameraCountAndIndex(itemsCount: Int, index: Int) {
        findViewById<WidgetDotsIndicator>(R.id.widget_dots).setItemsCountAndShowSelectedItemIfAvailable(itemsCount)
        findViewById<WidgetDotsIndicator>(R.id.widget_dots).setCurrentSelectedItemIndex(index)
        findViewById<WidgetDotsIndicator>(R.id.widget_dots).setItemSelectedListener(this)

        when {
            itemsCount <= 1 -> {
                findViewById<WidgetDotsIndicator>(R.id.widget_dots).setAllArrowsVisible(false)//hide arrows
            }
            else -> {
                val prevArrowIsVisible = index != 0
                val nextArrowIsVisible = index != itemsCount - 1
                findViewById<WidgetDotsIndicator>(R.id.widget_dots).setArrowsVisible(prevArrowIsVisible, nextArrowIsVisible)
            }
        }
    }

    override fun handleItemSelected(selectedItemIndex: Int) {
        // Smooth-scrolls the pager; if the page changes, tabPagerListener then tracks it and
        // updates the index and dots as for a swipe.
        findViewById<TabViewPager>(R.id.tab_pager).setCurrentItem(selectedItemIndex, true)
    }

    fun initAdapterAndUpdateHolder(netatmoDevices: List<Device>) {
        // Stored first because initAdapter and the dots update both read this field.
        this.netatmoDevices = netatmoDevices
        if (!isAdapterInited) {
            initAdapter()
            pagerPageIndicatorListener = object : PagerPageIndicatorListener {
                override fun onPageChange(position: Int) {
                    setPagerIndex(position)
                    updateNetatmoPageIndicatorState()
                }
            }
        } else {
            netatmoLiveAdapter.initViewHoldersAndNotifyAdapter(netatmoDevices)
        }
        // Runs on every call, so the dots follow the new count while keeping the stored
        // pagerIndex.
        updateFeedPageIndicatorStateAndVisibility(netatmoDevices.size > 1)
    }

    private fun initAdapter() {

        isAdapterInited = true
        netatmoLiveAdapter.setViewPager(findViewById<TabViewPager>(R.id.tab_pager))
        netatmoLiveAdapter.initViewHoldersAndNotifyAdapter(netatmoDevices)
        findViewById<TabViewPager>(R.id.tab_pager).adapter = netatmoLiveAdapter
        // Clearing before adding leaves tabPagerListener as the pager's only page listener, even
        // if the pager had others.
        findViewById<TabViewPager>(R.id.tab_pager).clearOnPageChangeListeners()
        findViewById<TabViewPager>(R.id.tab_pager).addOnPageChangeListener(tabPagerListener)
    }

    /**
     * Declared after initAdapter but created during construction, so it already exists when
     * initAdapter first runs from initAdapterAndUpdateHolder.
     */
    private val tabPagerListener = object : ViewPager.OnPageChangeListener {
        override fun onPageScrollStateChanged(state: Int) {}

        override fun onPageSelected(position: Int) {
            // Without an indicator listener, nothing is tracked or forwarded.
            if (pagerPageIndicatorListener != null) {
                TrackingHelper.trackAction(AppHolder.getString(R.string.analytics_ChangeNetatmoModule))
                pagerPageIndicatorListener?.onPageChange(position)
            }
        }

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
    }

    fun setPagerIndex(pagerIndex: Int) {
        this.pagerIndex = pagerIndex
        // The adapter is told of the selection as well as the stored index.
        netatmoLiveAdapter.setSelectedPosition(pagerIndex)
    }

    private fun updateFeedPageIndicatorStateAndVisibility(isNavigationVisible: Boolean) {
        setNavigationIsVisible(isNavigationVisible)
        updateNetatmoPageIndicatorState()
    }

    private fun updateNetatmoPageIndicatorState() {
        updateDotsPositionWithCameraCountAndIndex(getItemsCount(), pagerIndex)
    }

    private fun getItemsCount(): Int {
        return netatmoDevices?.size ?: 0
    }


    /**
     * Page change callback; initAdapterAndUpdateHolder installs its own implementation on the
     * first call, replacing any set before.
     */
    interface PagerPageIndicatorListener {
        fun onPageChange(position: Int)
    }
}
