/*
 * Shows the live tab as a vertical list of row views inside a scrollable container, keeps the rows
 * in a fixed priority order and controls the spacing between grouped rows. addItemById and
 * removeItemById from LiveViewInterface change which rows exist. Each add builds a fresh row,
 * inserts it by its index in orderPriority, then recomputes bottom spacing from itemGrouping.
 * initView subscribes to the activity's LiveViewModel, and each observer finds its row by id in
 * the container and restyles it, so data for a row not on screen is not applied. Lifecycle, page
 * and connectivity callbacks go to a LiveTabController, and delayed runnables apply pending
 * scrolling and mark new items as seen.
 */
package com.dorvovex.internetbox.views.liveview

import android.view.View
import android.widget.LinearLayout
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer
import com.dorvovex.internetbox.R
import com.dorvovex.internetbox.activities.MainNavigationActivity
import com.dorvovex.internetbox.activities.imc.IMCStatusActivity
import com.dorvovex.internetbox.adapters.CameraFeedAdapter
import com.dorvovex.internetbox.controller.imc.IMCMode
import com.dorvovex.internetbox.controller.imc.IMCType
import com.dorvovex.internetbox.controller.navigation.MainActivityTabController
import com.dorvovex.internetbox.controller.navigation.NavigationController
import com.dorvovex.internetbox.controller.navigation.NavigationID
import com.dorvovex.internetbox.controller.navigation.NavigationLevel
import com.dorvovex.internetbox.controller.tab.LiveTabController
import com.dorvovex.internetbox.http.InternetConnectionController
import com.dorvovex.internetbox.tabs.newdesign.MainTabView
import com.dorvovex.internetbox.utils.IBAppHolder
import com.dorvovex.internetbox.utils.LabelUtils
import com.dorvovex.internetbox.utils.NavigationUtils
import com.dorvovex.internetbox.viewmodels.LiveViewModel
import com.dorvovex.internetbox.views.LoadingAnimationHouseView
import com.dorvovex.internetbox.views.custom_views.LiveItemView
import com.dorvovex.internetbox.views.custom_views.LiveSimpleRowItemView
import com.dorvovex.internetbox.views.liveview.adobetarget.LiveItemAdobeTarget
import com.dorvovex.internetbox.views.liveview.camerafeed.LiveItemCameraFeed
import com.dorvovex.internetbox.views.liveview.gigaset.LiveItemGigaset
import com.dorvovex.internetbox.views.liveview.recommendations.LiveitemRecommendations
import com.weldenor.commonutilityandroid.analytics.TrackingHelper
import com.weldenor.commonutilityandroid.app.AppHolder
import com.weldenor.commonutilityandroid.log.Log
import com.weldenor.commonutilityandroid.view.tabs.AbstractContentViewSingleChildLayout
import com.weldenor.redisconnectionlibrary.models.devices.Device
import com.weldenor.redisconnectionlibrary.models.devices.DeviceGigaset
import android.content.Context

/**
 * Every row operation looks up view_container through findViewById again instead of holding a
 * reference, so all of them act on whatever container the inflated layout currently has.
 */
class ScrollViewLive(context: Context):
    AbstractContentViewSingleChildLayout(context),
    LiveViewInterface
{
    // Delay in milliseconds before the first scroll and mark-seen pass, which initView schedules:
    // 10_000L is ten seconds.
    private val initialUpdateNewsDelay: Long = 10_000L
    // Shorter two-second delay, used each time onPageSelected runs.
    private val updateNewsDelay: Long = 2_000L

    // Created while this view is being constructed, with this view as its argument. Every use goes
    // through a safe call, so a null controller turns the forwarded callbacks into no-ops.
    private var liveController: LiveTabController? = LiveTabController(this)

    // A row's priority is its index in this list, and a lower index places the row higher on
    // screen. addItemByItsPriority compares only these indices, so reordering entries here
    // reorders the tab. indexOf gives -1 for an id that is absent.
    private val orderPriority: List<LiveViewItemId> = listOf(
        LiveViewItemId.APP_RATING,
        LiveViewItemId.RECOMMENDATIONS,
        LiveViewItemId.CAMERA,
        LiveViewItemId.GIGASET,
        LiveViewItemId.NETATMO,
        LiveViewItemId.MISSED_CALLS,
        LiveViewItemId.DEVICES_TURNED_ON,
        LiveViewItemId.DEVICES_OFFLINE,
        LiveViewItemId.INTERNET_STATUS,
        LiveViewItemId.WLAN_STATUS,
        LiveViewItemId.GUEST_WLAN_STATUS,
        LiveViewItemId.WLAN_BOX_INTERNET_BOOSTER,
        LiveViewItemId.WLAN_BOX_GOOD,
        LiveViewItemId.WLAN_BOX_POOR,
        LiveViewItemId.ADOBE_TARGET,
    )

    // Rows mapped to the same number form one visual group, and adjustDividersAndGrouping removes
    // the bottom space between neighbours of a group. Ids with no entry count as ungrouped.
    // Example: DEVICES_TURNED_ON and DEVICES_OFFLINE share 0 and INTERNET_STATUS has 1, so a space
    // separates the device pair from the status rows.
    private val itemGrouping: MutableMap<LiveViewItemId, Int> = mutableMapOf(
        LiveViewItemId.DEVICES_TURNED_ON to 0,
        LiveViewItemId.DEVICES_OFFLINE to 0,
        LiveViewItemId.INTERNET_STATUS to 1,
        LiveViewItemId.WLAN_STATUS to 1,
        LiveViewItemId.GUEST_WLAN_STATUS to 1,
        LiveViewItemId.WLAN_BOX_INTERNET_BOOSTER to 1,
        LiveViewItemId.WLAN_BOX_GOOD to 1,
        LiveViewItemId.WLAN_BOX_POOR to 1,
    )

    // Builds a brand-new row for the id and inserts it at its priority position, then fixes
    // spacing. Each branch of getLiveItemById returns a view, so the let block runs for every id.
    // If inserting throws IllegalStateException, the message and the view's current parent are
    // logged and spacing is not recomputed.
    override fun addItemById(itemIdToAdd: LiveViewItemId) {
        val itemView: LiveItemView? = getLiveItemById(itemIdToAdd)

        itemView?.let { layoutView: LiveItemView ->
            try {
                addItemByItsPriority(layoutView)
                adjustDividersAndGrouping()
            } catch (e: IllegalStateException) {
                Log.e(this, e.message.toString())
                Log.d(this, "itemView, parent " + (layoutView as View).parent)
            }
        }
    }

    // Inserts the row before the first shown row that outranks it in orderPriority, or appends it
    // when it ranks below all of them. It relies on the children already being in ascending
    // priority order, which holds when every row is added through this method.
    private fun addItemByItsPriority(itemToAdd: LiveItemView) {
        val itemToAddPriority = orderPriority.indexOf(itemToAdd.itemId)

        var prevPrior = 0
        var currIndex = 0
        val currentPriorities: MutableList<Int> = mutableListOf()
        // An empty container just takes the row, with no priority comparison.
        when (findViewById<LinearLayout>(R.id.view_container).childCount) {
            0 -> {
                findViewById<LinearLayout>(R.id.view_container).addView(itemToAdd as View)
            }
            else -> {
                // Compute the max priority 
                var maxPrior = 0
                // Snapshots each current child's priority before anything is inserted, so the loop
                // below indexes the original children. A child that is not a LiveItemView
                // contributes -1.
                for (i in 0 until findViewById<LinearLayout>(R.id.view_container).childCount) {
                    val itemPriority = orderPriority.indexOf(getLiveItemViewAtIndex(i)?.itemId)

                    currentPriorities.add(itemPriority)
                    // maxPrior starts at 0, so negative priorities never raise it.
                    maxPrior = maxOf(maxPrior, itemPriority)
                }

                currIndex = 0
                // All the priorities are lower, add to the bottom
                if (itemToAddPriority > maxPrior) {
                    // The new row ranks below every shown row, so it goes to the end. The loop
                    // below then finds no slot, because each currentPrior is at most maxPrior.
                    findViewById<LinearLayout>(R.id.view_container).addView(itemToAdd as View)
                }

                // Add at its priority place
                for (currentPrior in currentPriorities) {

                    // A slot is the first gap where the previous priority is at or below the new
                    // one and the current child's is strictly above it. The row goes in before
                    // that child. Example: children [1, 4, 8] and CAMERA (2): 0<=2<1 fails, 1<=2<4
                    // holds, so it is inserted at index 1, giving [1, 2, 4, 8]. Because prevPrior
                    // starts at 0, APP_RATING (0) is placed before any higher-numbered first
                    // child.
                    if (prevPrior <= itemToAddPriority && itemToAddPriority < currentPrior) {
                        findViewById<LinearLayout>(R.id.view_container).addView(itemToAdd as View,  currIndex)
                    }
                    // With ordered children, prevPrior is above the new priority once a slot has
                    // matched, so at most one insert happens in this loop.
                    prevPrior = currentPrior
                    currIndex += 1
                }
            }
        }
    }

    // Removes the first row with this id. The click listener is cleared
    // first so that the detached view no longer points at this view's listener. An id that is not
    // shown is ignored.
    override fun removeItemById(itemIdToRemove: LiveViewItemId) {
        val itemToRemove = getItemById(itemIdToRemove) as? View
        itemToRemove?.apply {
            setOnClickListener(null)
            this@ScrollViewLive.findViewById<LinearLayout>(R.id.view_container).removeView(this)
            // Spacing is recomputed because the row that followed the removed one may now border a
            // row of another group.
            adjustDividersAndGrouping()
        }
    }

    // Walks the rows top to bottom, comparing each row with the one above it. If both rows are
    // grouped, the upper row keeps its bottom space only when the groups differ. If either row is
    // ungrouped, the current row gets setBottomSpaceEnabled(true, false) and the upper row is left
    // as it is. Example [DEVICES_TURNED_ON, DEVICES_OFFLINE, INTERNET_STATUS]: the first row has
    // no predecessor, so it is set (true, false). The second shares group 0, so the first loses
    // its space. The third is group 1, so the second keeps its space.
    private fun adjustDividersAndGrouping() {
        var prevItem: LiveItemView? = null
        var currIndex = 0
        for (i in 0 until findViewById<LinearLayout>(R.id.view_container).childCount) {
            // currIndex advances with i, so this reads the same child as index i.
            val currentItem = findViewById<LinearLayout>(R.id.view_container).getChildAt(currIndex) as? LiveItemView

            val currentGroupId = getGroupIndexOfItem(currentItem)
            val prevGroupId = getGroupIndexOfItem(prevItem)

            if ((prevGroupId == null) || (currentGroupId == null)) {
                currentItem?.setBottomSpaceEnabled(true, false)
            } else {
                when (prevGroupId == currentGroupId) {
                    true -> prevItem?.setBottomSpaceEnabled(false)
                    false -> prevItem?.setBottomSpaceEnabled(true)
                }
            }

            prevItem = currentItem

            currIndex += 1
        }
    }

    // Gives null for a null row or for an id without an itemGrouping entry.
    // adjustDividersAndGrouping treats that null as ungrouped.
    private fun getGroupIndexOfItem(itemIndex: LiveItemView?) =
        itemIndex?.itemId?.let { itemGrouping[it] }

    // Gives null when the index is out of range or the child is not a LiveItemView.
    // addItemByItsPriority turns that null into priority -1.
    private fun getLiveItemViewAtIndex(index: Int) =
        findViewById<LinearLayout>(R.id.view_container).getChildAt(index) as? LiveItemView

    // Creates a new view on every call and never returns a row that is already shown. The when has
    // a branch per id and no else, so adding an id without mapping it here stops this expression
    // from compiling. Only RECOMMENDATIONS receives this view, and the nine simple-row ids share
    // one view class that is given its id.
    private fun getLiveItemById(viewId: LiveViewItemId): LiveItemView? = when (viewId) {
        LiveViewItemId.APP_RATING -> LiveItemAppRating(context)
        LiveViewItemId.RECOMMENDATIONS -> LiveitemRecommendations(context, this)
        LiveViewItemId.CAMERA -> LiveItemCameraFeed(context)
        LiveViewItemId.GIGASET -> LiveItemGigaset(context)
        LiveViewItemId.NETATMO -> LiveItemNetatmo(context)
        LiveViewItemId.DEVICES_TURNED_ON,
        LiveViewItemId.DEVICES_OFFLINE,
        LiveViewItemId.INTERNET_STATUS,
        LiveViewItemId.WLAN_STATUS,
        LiveViewItemId.GUEST_WLAN_STATUS,
        LiveViewItemId.WLAN_BOX_INTERNET_BOOSTER,
        LiveViewItemId.WLAN_BOX_GOOD,
        LiveViewItemId.WLAN_BOX_POOR,
        LiveViewItemId.MISSED_CALLS -> LiveSimpleRowItemView(context, viewId)
        LiveViewItemId.ADOBE_TARGET -> LiveItemAdobeTarget(context)
    }

    // region Implementation

    override fun getLayoutId(): Int {
        // This layout must contain view_container, whose direct parent is a NestedScrollView, and
        // loading_container.
        return R.layout.scroll_view_live
    }

    // Observes the current MainNavigationActivity's LiveViewModel with that activity as lifecycle
    // owner, so delivery follows the activity's lifecycle, not this view's attachment. Each
    // observer looks up its row when a value arrives. If the row is not in the container, the
    // value is not stored by this view. The controller is started and the first pass is scheduled
    // even when no activity or view model was found.
    override fun initView() {
        val mainActivity = AppHolder.getCurrentActivity() as MainNavigationActivity?
        if (mainActivity != null) mainActivity.liveViewModel?.let {
            it?.turnedOnDevicesData?.observe(mainActivity, Observer{ devices ->
                updateTurnedOnDevices(devices)
            })
            it?.offlineDevicesData?.observe(mainActivity, Observer{ devices ->
                updateOfflineDevices(devices)
            })
            it?.internetConnectionAvailableData?.observe(mainActivity, Observer{
                updateInternetStatus(it)
            })
            it?.wlanOnData?.observe(mainActivity, Observer{
                updateWlanStatus(it)
            })
            it?.guestWlanOnData?.observe(mainActivity, Observer{
                updateGuestWlanStatus(it)
            })
            it?.internetBoosterOnData?.observe(mainActivity, Observer{
                updateInternetBoosterOnStatus(it)
            })
            it?.internetBoosterStatusData?.observe(mainActivity, Observer{
                // The booster row's label and icon are set by updateInternetBoosterOnStatus, so
                // this stream only fills the row's one-line description.
                val internetBooster = getItemById(LiveViewItemId.WLAN_BOX_INTERNET_BOOSTER) as? LiveSimpleRowItemView
                internetBooster?.setDescriptionAsSingleLine(true)
                internetBooster?.setDescriptionFontSizeAndColor(R.dimen.tiny_font_size, R.color.black)
                internetBooster?.setDescriptionText(it)
            })
            it?.wlanBoxGoodConnectionCountData?.observe(mainActivity, Observer{
                updateWlanBoxGoodConnectionCount(it)
            })
            it?.wlanBoxPoorConnectionCountData?.observe(mainActivity, Observer{
                updateWlanBoxPoorConnectionCount(it)
            })
            it?.disallowedRefreshingCardsData?.observe(mainActivity, Observer{
                updateRecommendationsCardsDisallowance(it)
            })
            it?.recommendationsUpdateData?.observe(mainActivity, Observer{
                updateRecommendations()
            })
            it?.cameraNavigationVisibleData?.observe(mainActivity, Observer{
                updateCameraNavigationVisibility(it)
            })
            it?.cameraNavigationStateData?.observe(mainActivity, Observer{
                // The pair carries camera count first and current index second.
                updateCameraNavigationState(it.first, it.second)
            })
            it?.cameraFeedAdapterData?.observe(mainActivity, Observer{
                setCameraFeedAdapter(it)
            })
            it?.userSelectedIntrusionModeData?.observe(mainActivity, Observer {
                // The user's chosen intrusion mode goes to the gigaset controller. What the row
                // displays arrives separately through intrusionModeAndDeviceNameToViewData.
                liveController?.gigasetController?.handleIntrusionModeChangedByUser(it)
            })
            it?.intrusionModeAndDeviceNameToViewData?.observe(mainActivity, Observer{
                updateGigasetItemWithModeAndName(it.first, it.second)
            })
            it?.netatmoDevicesData?.observe(mainActivity, Observer{
                updateNetatmoItemAndSetNetatmoDevices(it)
            })
            it?.missedCallsLabelData?.observe(mainActivity, Observer{
                updateMissedCallsLabel(it)
            })
            it?.appRateVisibleData?.observe(mainActivity, Observer{
                // App rating visibility goes to the controller as presence of the APP_RATING row;
                // this observer does not touch the container itself.
                liveController?.setItemPresent(LiveViewItemId.APP_RATING, it)
            })
            it?.adobeTargetImageUrlWithMaxHeightData?.observe(mainActivity, Observer{
                val adobeTargetItem = getItemById(LiveViewItemId.ADOBE_TARGET) as? LiveItemAdobeTarget
                // Each of the three advertising streams sets one part of the ADOBE_TARGET row.
                adobeTargetItem?.imageUrlWithMaxHeight = it
            })
            it?.adobeTargetImageUrlData?.observe(mainActivity, Observer{
                val adobeTargetItem = getItemById(LiveViewItemId.ADOBE_TARGET) as? LiveItemAdobeTarget
                adobeTargetItem?.imageUrl = it
            })
            it?.adobeTargetLinkUrlData?.observe(mainActivity, Observer{
                val adobeTargetItem = getItemById(LiveViewItemId.ADOBE_TARGET) as? LiveItemAdobeTarget
                // The click URL is set before setImageData runs, and a new link triggers
                // setImageData each time. Both lookups return the same row.
                adobeTargetItem?.setOnClickUrl(it)
                val adobeTargetItemImg = getItemById(LiveViewItemId.ADOBE_TARGET) as? LiveItemAdobeTarget
                adobeTargetItemImg?.setImageData()
            })
            // Checked once, when initView runs. If IMC is not supported then, this view never
            // observes imcUpdateData. Each update reads type and mode from the controller, not
            // from the emitted value.
            if (IBAppHolder.getIMCController().getIMCStatus().isIMCSupported) {
                it?.imcUpdateData?.observe(mainActivity, Observer {
                    updateIMCInformation(
                        IBAppHolder.getIMCController().getIMCType(),
                        IBAppHolder.getIMCController().getIMCMode()
                    )
                })
            }
        }

        // Started only after all observers are registered.
        liveController?.start()
        // First scroll and mark-seen pass, after the ten-second initial delay.
        scheduleNewsStateUpdate(initialUpdateNewsDelay)
    }

    override fun getViewModel(): LiveViewModel? {
        // Same activity lookup as initView, but with a safe cast, so any other activity type
        // yields null.
        val mainActivity = AppHolder.getCurrentActivity() as? MainNavigationActivity
        return mainActivity?.liveViewModel
    }

    // Ignores the field name, because rows change only through the observers registered in
    // initView.
    override fun updateView(updatedField: String?) {
    }

    // Applies the activity's pending scroll request. A null argument matches any pending
    // behaviour. Otherwise it must equal the behaviour the activity holds, and when it does not,
    // nothing is scrolled or cleared.
    override fun updateScrollIfNeeded(tabScrollBehaviour: MainTabView.TabScrollBehaviour?) {
        (AppHolder.getCurrentActivity() as? MainNavigationActivity)?.let { mainActivity ->
            val currentTabScrollBehaviour = mainActivity.getCurrentTabScrollBehaviour()

            if ((tabScrollBehaviour == null) || (currentTabScrollBehaviour == tabScrollBehaviour)) {
                // Requires view_container's direct parent to be a NestedScrollView, because this
                // cast is not a safe cast.
                val scrollView = findViewById<LinearLayout>(R.id.view_container).parent as NestedScrollView
                
                 currentTabScrollBehaviour?.let {
                     when (currentTabScrollBehaviour) {
                         MainTabView.TabScrollBehaviour.TOP -> {
                             // Posted so the scroll runs after the current layout pass has sized
                             // the rows.
                             scrollView.post { scrollView.fullScroll(View.FOCUS_UP) }
                         }
                         MainTabView.TabScrollBehaviour.BOTTOM -> {
                             scrollView.post { scrollView.fullScroll(View.FOCUS_DOWN) }
                         }
                         else -> {
                         }
                     }
                 }

                // Cleared even when the behaviour was neither TOP nor BOTTOM or was null, so each
                // matched request is consumed once.
                mainActivity.clearCurrentTabScrollBehaviour()
            }
        }
    }

    override fun showLoadingView(show: Boolean) {
        // The hidden state uses GONE, so the loading view takes no space.
        findViewById<LoadingAnimationHouseView>(R.id.loading_container).updateVisibility(show, View.GONE)
    }

    // Label and description both come from LabelUtils using the same device list. The green tick
    // marks this row as the positive one.
    private fun updateTurnedOnDevices(devices: List<Device>) {
        val turnedOnDevices = getItemById(LiveViewItemId.DEVICES_TURNED_ON) as? LiveSimpleRowItemView
        turnedOnDevices?.apply {
            setIcon(R.drawable.icon_home_tick_padded)
            setIconTint(R.color.jade_green)
            setLabelText(LabelUtils.getLiveDevicesTurnedOnTitle(devices))
            setDescriptionFontSizeAndColor(R.dimen.tiny_font_size, R.color.black)
            setDescriptionText(LabelUtils.getLiveDataDeviceStatusDescription(devices))
            setDescriptionAsSingleLine(true)
            setOnClickListener(itemOnClickListener)
        }
    }

    // Same styling path as the turned-on row, but with the exclamation icon and orange tint.
    private fun updateOfflineDevices(devices: List<Device>) {
        val offlineDevices = getItemById(LiveViewItemId.DEVICES_OFFLINE) as? LiveSimpleRowItemView
        offlineDevices?.apply {
            setIcon(R.drawable.icon_home_exclamation_mark_padded)
            setIconTint(R.color.interaction_orange)
            setLabelText(LabelUtils.getLiveDevicesOfflineTitle(devices))
            setDescriptionFontSizeAndColor(R.dimen.tiny_font_size, R.color.black)
            setDescriptionText(LabelUtils.getLiveDataDeviceStatusDescription(devices))
            setDescriptionAsSingleLine(true)
            setOnClickListener(itemOnClickListener)
        }
    }

    // Sets label, icon and tint from the online flag, then refreshes the description from the
    // current IMC type and mode, which updateIMCInformation owns for this row.
    private fun updateInternetStatus(isOnline: Boolean) {
        val internetStatus = getItemById(LiveViewItemId.INTERNET_STATUS) as? LiveSimpleRowItemView
        val imc = IBAppHolder.getIMCController()

        internetStatus?.apply {
            setLabelText(LabelUtils.getLiveInternetConnectionLabel())
            setIcon(if (isOnline) R.drawable.icon_home_tick_padded else R.drawable.icon_home_exclamation_mark_padded)
            setIconTint(if (isOnline) R.color.jade_green else R.color.interaction_orange)
            setOnClickListener(itemOnClickListener)
        }
        updateIMCInformation(imc.getIMCType(), imc.getIMCMode())
    }

    // Writes only the internet row's description, so both the IMC observer and
    // updateInternetStatus can call it without changing label or icon.
    private fun updateIMCInformation(imcType: IMCType, imcMode: IMCMode) {
        val internetStatus = getItemById(LiveViewItemId.INTERNET_STATUS) as? LiveSimpleRowItemView

        internetStatus?.apply {
            setDescriptionAsSingleLine(true)
            setDescriptionFontSizeAndColor(R.dimen.tiny_font_size, R.color.black)
            setDescriptionText(LabelUtils.getIMCLiveItemDescription(imcType, imcMode))
        }
    }

    private fun updateWlanStatus(isOnline: Boolean) {
        val wlanItem = getItemById(LiveViewItemId.WLAN_STATUS) as? LiveSimpleRowItemView
        wlanItem?.apply {
            setLabelText(LabelUtils.getLiveWlanDescription(isOnline))
            setIcon(if (isOnline) R.drawable.icon_home_tick_padded else R.drawable.icon_home_exclamation_mark_padded)
            setIconTint(if (isOnline) R.color.jade_green else R.color.interaction_orange)
            setOnClickListener(itemOnClickListener)
        }
    }

    private fun updateGuestWlanStatus(isOnline: Boolean) {
        val guestWlanItem = getItemById(LiveViewItemId.GUEST_WLAN_STATUS) as? LiveSimpleRowItemView
        guestWlanItem?.apply {
            setLabelText(LabelUtils.getLiveGuestWlanDescription(isOnline))
            setIcon(if (isOnline) R.drawable.icon_home_tick_padded else R.drawable.icon_home_exclamation_mark_padded)
            setIconTint(if (isOnline) R.color.jade_green else R.color.interaction_orange)
            setOnClickListener(itemOnClickListener)
        }
    }

    // Only label, icon and tint change with the on flag; the description comes from
    // internetBoosterStatusData.
    private fun updateInternetBoosterOnStatus(isOn: Boolean) {
        val internetBoosterItem = getItemById(LiveViewItemId.WLAN_BOX_INTERNET_BOOSTER) as? LiveSimpleRowItemView
        internetBoosterItem?.setLabelText(LabelUtils.getLiveInternetBoosterTitle())
        internetBoosterItem?.setIcon(if (isOn) R.drawable.icon_home_tick_padded else R.drawable.icon_home_exclamation_mark_padded)
        internetBoosterItem?.setIconTint(if (isOn) R.color.jade_green else R.color.interaction_orange)
    }

    // A null count is passed unchanged to LabelUtils. Icon and tint are always orange because this
    // row stands only for poor connections.
    private fun updateWlanBoxPoorConnectionCount(connectionsCount: Int?) {
        val poorConnectionItem = getItemById(LiveViewItemId.WLAN_BOX_POOR) as? LiveSimpleRowItemView
        poorConnectionItem?.setIcon(R.drawable.icon_home_exclamation_mark_padded)
        poorConnectionItem?.setLabelText(LabelUtils.getLivePoorConnectionTitle(connectionsCount))
        poorConnectionItem?.setDescriptionFontSizeAndColor(R.dimen.tiny_font_size, R.color.black)
        poorConnectionItem?.setDescriptionText(AppHolder.getString(R.string.WlanBoxPoorConnectionStatus))
        poorConnectionItem?.setIconTint(R.color.interaction_orange)
        poorConnectionItem?.setOnClickListener(itemOnClickListener)
    }

    // Mirror of the poor row, with a fixed green tick and its own status string.
    private fun updateWlanBoxGoodConnectionCount(connectionsCount: Int?) {
        val goodConnectionItem = getItemById(LiveViewItemId.WLAN_BOX_GOOD) as? LiveSimpleRowItemView
        goodConnectionItem?.setIcon(R.drawable.icon_home_tick_padded)
        goodConnectionItem?.setLabelText(LabelUtils.getLiveGoodConnectionTitle(connectionsCount))
        goodConnectionItem?.setDescriptionFontSizeAndColor(R.dimen.tiny_font_size, R.color.black)
        goodConnectionItem?.setDescriptionText(AppHolder.getString(R.string.WlanBoxGoodConnectionStatus))
        goodConnectionItem?.setIconTint(R.color.jade_green)
        goodConnectionItem?.setOnClickListener(itemOnClickListener)
    }

    private fun updateRecommendationsCardsDisallowance(isRefreshingCardsDisallowed: Boolean) {
        val recommendationsItem = getItemById(LiveViewItemId.RECOMMENDATIONS) as? LiveitemRecommendations
        // Stores the flag on the recommendations row; this method does not trigger a refresh.
        recommendationsItem?.isDisallowedRefreshingCards = isRefreshingCardsDisallowed
    }

    private fun updateRecommendations() {
        val recommendationsItem = getItemById(LiveViewItemId.RECOMMENDATIONS) as? LiveitemRecommendations
        recommendationsItem?.update()
    }

    private fun updateCameraNavigationVisibility(isNavigationVisible: Boolean) {
        val cameraItem = getItemById(LiveViewItemId.CAMERA) as? LiveItemCameraFeed
        cameraItem?.setNavigationIsVisible(isNavigationVisible)
    }

    // The row moves its page dots to match the count and index.
    private fun updateCameraNavigationState(cameraCount: Int, cameraIndex: Int) {
        val cameraItem = getItemById(LiveViewItemId.CAMERA) as? LiveItemCameraFeed
        cameraItem?.updateDotsPositionWithCameraCountAndIndex(cameraCount, cameraIndex)
    }

    // The adapter is set before the page indicator listener. That listener comes from the
    // controller's camera controller, and null is passed when either one is null.
    private fun setCameraFeedAdapter(cameraFeedAdapter: CameraFeedAdapter) {
        val cameraItem = getItemById(LiveViewItemId.CAMERA) as? LiveItemCameraFeed
        cameraItem?.initAdapter(cameraFeedAdapter)
        cameraItem?.setFeedPageIndicatorListener(liveController?.cameraController?.feedPageIndicatorListener)
    }

    private fun updateGigasetItemWithModeAndName(intrusionMode: DeviceGigaset.IntrusionMode, gigasetName: String) {
        val gigasetItem = getItemById(LiveViewItemId.GIGASET) as? LiveItemGigaset
        gigasetItem?.setModeAndGigasetName(intrusionMode, gigasetName)
        gigasetItem?.setOnClickListener(itemOnClickListener)
    }

    // The device list is handed to the row, which builds its adapter from it.
    private fun updateNetatmoItemAndSetNetatmoDevices(netatmoDevices: List<Device>) {
        val netatmoItem = getItemById(LiveViewItemId.NETATMO) as? LiveItemNetatmo
        netatmoItem?.initAdapterAndUpdateHolder(netatmoDevices)
    }

    // The label arrives already formatted from the view model. This method adds only a fixed phone
    // icon and a grey tint.
    private fun updateMissedCallsLabel(label: String) {
        val missedCallsItem = getItemById(LiveViewItemId.MISSED_CALLS) as? LiveSimpleRowItemView
        missedCallsItem?.setLabelText(label)
        missedCallsItem?.setIcon(R.drawable.icon_home_phone_padded)
        missedCallsItem?.setIconTint(R.color.main_gray_color)
        missedCallsItem?.setOnClickListener(itemOnClickListener)
    }

    // Linear scan that returns the first child whose id matches, or null if none does. Every
    // update method depends on it, so through the safe calls a value for a row that is not shown
    // is skipped.
    private fun getItemById(itemToGet: LiveViewItemId): LiveItemView? {
        var desiredItem: LiveItemView? = null

        for (i in 0 until findViewById<LinearLayout>(R.id.view_container).childCount) {
            val itemView = findViewById<LinearLayout>(R.id.view_container).getChildAt(i) as? LiveItemView

            if (itemView?.itemId == itemToGet) {
                desiredItem = itemView

                break
            }
        }

        return desiredItem
    }

    // Posts on this view, so the runnable runs on the main thread after the delay. Earlier posts
    // are not removed, so each call queues another pass.
    private fun scheduleNewsStateUpdate(delay: Long) {
        val runnerToExecute = Runnable {
            // Applies any pending scroll first, then lets the activity mark new items as seen.
            updateScrollIfNeeded()
            (AppHolder.getCurrentActivity() as? MainNavigationActivity)?.markNewItemsAsSeenIfNeeded()
        }

        postDelayed(runnerToExecute, delay)
    }

    // endregion Implementation

    // region Listeners

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Each callback in this region calls super first and then forwards to the controller.
        liveController?.onTabViewAttachedToWindow()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        liveController?.onTabViewDetachedFromWindow()
    }

    override fun onPageSelected() {
        super.onPageSelected()

        liveController?.onTabViewPageSelected()

        // Each selection schedules another pass after two seconds.
        scheduleNewsStateUpdate(updateNewsDelay)
    }

    override fun onPageUnselected() {
        super.onPageUnselected()

        liveController?.onTabViewPageUnselected()
    }

    override fun onPause() {
        super.onPause()

        liveController?.onTabViewPause()
    }

    override fun onResume() {
        super.onResume()

        liveController?.onTabViewResume()
    }

    override fun onInternetConnectionChanged() {
        super.onInternetConnectionChanged()

        val internetConnectionController = InternetConnectionController.getInstance()
        // Only a lost connection is forwarded; this method does nothing when the connection comes
        // back.
        if (!internetConnectionController.isConnected()) {
            liveController?.onInternetConnectionLost()
        }
    }

    // Shared by the rows that the update methods give it. The clicked view's itemId chooses the
    // action, and most branches record an analytics action before navigating. Ids without a
    // branch, and views that are not LiveItemView, do nothing.
    private val itemOnClickListener = View.OnClickListener { item ->

            when ((item as? LiveItemView)?.itemId) {
                LiveViewItemId.DEVICES_TURNED_ON -> {
                    TrackingHelper.trackAction(AppHolder.getString(R.string.analytics_DevicesTurnedOn))
                    MainActivityTabController.navigateTo(NavigationLevel.HOME_DEVICES)
                }
                LiveViewItemId.DEVICES_OFFLINE -> {
                    TrackingHelper.trackAction(AppHolder.getString(R.string.analytics_DevicesNotConnected))
                    MainActivityTabController.navigateTo(NavigationLevel.HOME_DEVICES)
                }
                LiveViewItemId.INTERNET_STATUS -> {
                    TrackingHelper.trackAction(AppHolder.getString(R.string.analytics_InternetStatus))
                    val imcController = IBAppHolder.getIMCController()
                    // The IMC status screen opens only when the type is defined and IMC is
                    // supported. Otherwise the internet level of the main tabs is shown.
                    if (imcController.getIMCType() != IMCType.TYPE_UNDEFINED && imcController.getIMCStatus().isIMCSupported) {
                        NavigationUtils.changeActivity(IMCStatusActivity::class.java)
                    } else {
                        MainActivityTabController.navigateTo(NavigationLevel.INTERNET_INTERNETBOX)
                    }
                }
                LiveViewItemId.WLAN_STATUS -> {
                    TrackingHelper.trackAction(AppHolder.getString(R.string.analytics_Wlan))
                    MainActivityTabController.navigateTo(NavigationLevel.INTERNET_INTERNETBOX)
                }
                LiveViewItemId.GUEST_WLAN_STATUS -> {
                    TrackingHelper.trackAction(AppHolder.getString(R.string.analytics_Wlan))
                    MainActivityTabController.navigateTo(NavigationLevel.INTERNET_INTERNETBOX)
                }
                // Good and poor rows share one analytics action and one navigation target.
                LiveViewItemId.WLAN_BOX_POOR,
                LiveViewItemId.WLAN_BOX_GOOD -> {
                    TrackingHelper.trackAction(AppHolder.getString(R.string.analytics_WlanBox))
                    NavigationController.getInstance().handleClick(NavigationID.WLAN_BOX)
                }
                LiveViewItemId.GIGASET -> {
                    // Gigaset and missed-calls clicks are delegated to the controller's
                    // sub-controllers, with no analytics call here.
                    liveController?.gigasetController?.handleWholeLiveGigasetItemClick()
                }
                LiveViewItemId.MISSED_CALLS -> {
                    liveController?.voipController?.handleMissedCallsClick()
                }
                else -> {
                }
            }
    }

    // endregion Listeners
}
