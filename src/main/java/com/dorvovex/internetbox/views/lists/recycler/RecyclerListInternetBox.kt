/*
 * Builds the Internet tab as a recycler list whose sections depend on whether the device is paired
 * with Starlink. Items are then shown, hidden or restyled by observers of the activity's
 * InternetTabViewModel status data: speed test, overheat, WLAN box and booster. The guest WLAN
 * timer, settings and show-password items follow the guest WLAN toggle through a state listener.
 * An InternetTabController is started in initView and then gets the view's attach, detach, resume
 * and page selection events. The companion wraps the view in BaseRequiredView and builds the
 * diagnostic footer text with its tappable link.
 */
package com.dorvovex.internetbox.views.lists.recycler

import android.content.Context
import android.text.style.ClickableSpan
import android.view.View
import androidx.lifecycle.Observer
import com.dorvovex.internetbox.R
import com.dorvovex.internetbox.activities.MainNavigationActivity
import com.dorvovex.internetbox.controller.navigation.NavigationController
import com.dorvovex.internetbox.controller.settings.WLANStateUpdater
import com.dorvovex.internetbox.controller.tab.InternetTabController
import com.dorvovex.internetbox.model.DeviceInfo
import com.dorvovex.internetbox.model.OnOffState
import com.dorvovex.internetbox.model.WLANEventType
import com.dorvovex.internetbox.tabs.newdesign.base.BaseRequiredView
import com.dorvovex.internetbox.utils.IBAppHolder
import com.dorvovex.internetbox.utils.NavigationUtils
import com.dorvovex.internetbox.viewmodels.InternetTabViewModel
import com.dorvovex.internetbox.views.InternetTabViewInterface
import com.dorvovex.internetbox.views.lists.ListItemID
import com.dorvovex.internetbox.views.lists.recycler.listitem.model.BaseRecyclerViewItem
import com.dorvovex.internetbox.views.lists.recycler.listitem.model.RVGuestWlanToggle
import com.dorvovex.internetbox.views.lists.recycler.listitem.model.RVListItemButton
import com.dorvovex.internetbox.views.lists.recycler.listitem.model.RVListItemNavigation
import com.dorvovex.internetbox.views.lists.recycler.listitem.model.RVListItemSimpleTextWithoutBackground
import com.dorvovex.internetbox.views.lists.recycler.listitem.section.RVBaseListSection
import com.dorvovex.internetbox.views.lists.recycler.listitem.section.RVListSectionHeaderEmpty
import com.weldenor.commonutilityandroid.analytics.TrackingHelper
import com.weldenor.commonutilityandroid.app.AppHolder
import com.weldenor.commonutilityandroid.utils.CharSequenceUtils
import com.weldenor.commonutilityandroid.view.tabs.AbstractViewSingleChildLayout

class RecyclerListInternetBox(context: Context) :
    BaseDynamicRecyclerListView(context), InternetTabViewInterface {

    /**
     * These item references are looked up in initView and stay null before then. Guest WLAN ones
     * also stay null in the Starlink layout, which has no guest WLAN section.
     */
    protected var guestWlanToggle: RVGuestWlanToggle? = null

    protected var guestWlanTimer: BaseRecyclerViewItem? = null

    protected var guestWlanSettings: RVListItemNavigation? = null

    protected var buttonShowPassword: RVListItemButton? = null

    protected var internetBoosterItem: BaseRecyclerViewItem? = null

    protected var deviceList: RVListItemNavigation? = null

    private val controller = InternetTabController(this)

    /**
     * Forwards the tap to NavigationController, using the item ID's name as the key, the same way
     * list items are identified elsewhere here.
     */
    val onGuestWlanShowPasswordClickListener: (View) -> Unit = { _ ->
        NavigationController.getInstance().handleClick(ListItemID.GUEST_WLAN_SHOW_PASSWORD.name)
    }

    /**
     * An on/off change re-applies the visibility of the three guest WLAN items. An activity value
     * is stored into the timer item's content, and that row is redrawn by its ID name.
     */
    val guestWlanStateListener = object : RVGuestWlanToggle.GuestWlanStateListener {

        override fun onIsGuestWlanOn(isOn: Boolean) {
            setGuestWlanItemsVisibility()
        }

        override fun onActivityValueChanged(state: String) {
            guestWlanTimer?.content?.setState(state)
            updateItemView(ListItemID.GUEST_WLAN_TIMER.name)
        }
    }

    /**
     * Assigned once in init. It is null when the current activity is not a MainNavigationActivity.
     */
    override val viewModel: InternetTabViewModel?

    init {
        // The Starlink layout has four sections and leaves out guest WLAN, parental control,
        // scheduler, WLAN box and booster items. The other layout has five sections.
        viewTypesList = if (DeviceInfo.isPairedWithStarlink()) {
            arrayOf<RVBaseListSection>(
                RVListSectionHeaderEmpty(arrayOf(ListItemID.DEVICE_LIST)),
                RVListSectionHeaderEmpty(arrayOf(ListItemID.INTERNET_TESTS)),
                RVListSectionHeaderEmpty(arrayOf(ListItemID.WLAN_SETTINGS)),
                RVListSectionHeaderEmpty(arrayOf(ListItemID.IB_INSTALLATION, ListItemID.DIAGNOSTIC_INFO_GO_TO_SITE)),
            )
        } else {
            arrayOf<RVBaseListSection>(
                RVListSectionHeaderEmpty(arrayOf(ListItemID.GUEST_WLAN_TOGGLE, ListItemID.GUEST_WLAN_TIMER, ListItemID.GUEST_WLAN_SETTINGS,
                    ListItemID.GUEST_WLAN_SHOW_PASSWORD)),
                RVListSectionHeaderEmpty(arrayOf(ListItemID.DEVICE_LIST, ListItemID.PARENTAL_CONTROL)),
                RVListSectionHeaderEmpty(arrayOf(ListItemID.INTERNET_TESTS)),
                RVListSectionHeaderEmpty(arrayOf(ListItemID.WLAN_SETTINGS, ListItemID.WLAN_SCHEDULER)),
                RVListSectionHeaderEmpty(arrayOf(ListItemID.IB_INSTALLATION, ListItemID.WLAN_BOX, ListItemID.WLAN_BOX_INTERNET_BOOSTER,
                    ListItemID.DIAGNOSTIC_INFO_GO_TO_SITE)),
            )
        }
        // Resolved from whatever activity is current when the view is constructed, not when it is
        // attached.
        val internetTabViewModel =
            when (val currentActivity = IBAppHolder.getCurrentActivity()) {
                is MainNavigationActivity -> {
                    currentActivity.internetTabViewModel
                }
                else -> {
                    null
                }
            }

        viewModel = internetTabViewModel
    }

    override fun initView() {
        super.initView()

        (IBAppHolder.getCurrentActivity() as? MainNavigationActivity)?.also { activity ->
            activity.internetTabViewModel?.also {
                // Each status stream is observed with the activity as lifecycle owner and drives
                // one visibility method below.
                it.speedtestStatusData.observe(activity, Observer(::setSpeedTestItemVisibility))
                it.overheatStatusData.observe(activity, Observer(::setOverheatIconVisibility))
                it.wlanboxStatusData.observe(activity, Observer(::setWlanBoxItemVisibility))
                it.boosterStatusData.observe(activity, Observer(::setBoosterItemVisibility))
            }
        }
        // The controller starts after the observers are registered and before the item references
        // are looked up.
        controller.start()

        initGuestWlanToggleItem()
        initGoToSiteItem()
        // This is a hard cast: DEVICE_LIST appears in both section layouts, so the item is
        // expected to exist.
        deviceList = getListItem(ListItemID.DEVICE_LIST) as RVListItemNavigation
    }

    private fun initGuestWlanToggleItem() {
        // This is a nullable cast because GUEST_WLAN_TOGGLE is missing in the Starlink layout, and
        // then the whole block below is skipped.
        guestWlanToggle = getListItem(ListItemID.GUEST_WLAN_TOGGLE) as RVGuestWlanToggle?
        guestWlanToggle?.let {
            it.setGuestWlanStateListener(guestWlanStateListener)
            guestWlanTimer = getListItem(ListItemID.GUEST_WLAN_TIMER)
            guestWlanSettings =
                getListItem(ListItemID.GUEST_WLAN_SETTINGS) as RVListItemNavigation
            buttonShowPassword =
                getListItem(ListItemID.GUEST_WLAN_SHOW_PASSWORD) as RVListItemButton
            buttonShowPassword?.also {
                it.setOnClickListener(onGuestWlanShowPasswordClickListener)
            }

            // While the toggle's state is NONE, the items keep their current visibility.
            // onIsGuestWlanOn applies it once a real state arrives.
            if (it.content.onOffState != OnOffState.NONE) {
                setGuestWlanItemsVisibility()
            }
        }
    }

    private fun initGoToSiteItem() {
        // DIAGNOSTIC_INFO_GO_TO_SITE is in both layouts, so a hard cast is used here as for the
        // device list.
        val listItem = getListItem(ListItemID.DIAGNOSTIC_INFO_GO_TO_SITE) as RVListItemSimpleTextWithoutBackground
        listItem.setText(getDiagnosticInformationFooterText())
    }

    private fun setGuestWlanItemsVisibility() {
        // Evaluates to false when the toggle or its content is null. The timer, settings and
        // password button always share one visibility value.
        val isGuestWlanOn = guestWlanToggle != null && guestWlanToggle?.content?.isOn() ?: false
        guestWlanTimer?.setVisibleAndUpdateItem(isGuestWlanOn)
        guestWlanSettings?.setVisibleAndUpdateItem(isGuestWlanOn)
        buttonShowPassword?.setVisibleAndUpdateItem(isGuestWlanOn)
    }

    private fun setWlanBoxItemVisibility(isVisible: Boolean) {
        // Looked up on every call and null-safe, because WLAN_BOX exists only in the non-Starlink
        // layout.
        getListItem(ListItemID.WLAN_BOX)?.setVisibleAndUpdateItem(isVisible)
    }

    private fun setBoosterItemVisibility(isVisible: Boolean) {
        // Only acts once internetBoosterItem has been assigned; while it is null, booster updates
        // are ignored.
        internetBoosterItem?.setVisibleAndUpdateItem(isVisible)
    }

    /**
     * INTERNET_TESTS is in both layouts, so the speed test status can hide it in either.
     */
    private fun setSpeedTestItemVisibility(isVisible: Boolean) {
        getListItem(ListItemID.INTERNET_TESTS)?.setVisibleAndUpdateItem(isVisible)
    }

    /**
     * Overheat never hides the device list row. It only swaps the right-hand state icon: orange
     * exclamation mark when true, resource 0 (no icon) when false. The colour is set only when the
     * icon is shown.
     */
    private fun setOverheatIconVisibility(isVisible: Boolean) {
        deviceList?.also {
            if (isVisible) {
                it.setStateIconOnRightResId(R.drawable.icon_home_exclamation_mark)
                it.setStateIconColorRes(R.color.interaction_orange)
            } else {
                it.setStateIconOnRightResId(0)
            }
            it.setVisibleAndUpdateItem(true)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // a detach cleared the list's items, and the guest tile with them stopped following the guest WLAN
        guestWlanToggle?.let { WLANStateUpdater.getInstance().addObserver(WLANEventType.GUEST, it) }
        controller.onTabViewAttachedToWindow()
    }

    override fun onDetachedFromWindow() {
        // The controller is told about the detach before the superclass handles it, mirroring
        // attach where it is told afterwards.
        controller.onTabViewDetachedFromWindow()
        super.onDetachedFromWindow()
    }

    override fun onResume() {
        // The controller resumes before the superclass's own resume handling runs.
        controller.onTabViewResume()
        super.onResume()
    }

    override fun updateView(updatedField: String?) {
        // No updatable fields atm
    }

    override fun onPageSelected() {
        super.onPageSelected()
        // deviceList is only set at the end of initView, so page selection before initialisation
        // is not forwarded to the controller.
        if (deviceList != null) {
            controller.onTabViewPageSelected()
        }
    }

    override fun onPageUnselected() {
        controller.onTabViewPageUnselected()
        super.onPageUnselected()
    }

    companion object {
        @JvmStatic
        fun build(context: Context): AbstractViewSingleChildLayout {
            // The list is wrapped in BaseRequiredView rather than returned directly.
            return BaseRequiredView(RecyclerListInternetBox(context))
        }

        @JvmStatic
        fun getDiagnosticInformationFooterText(): CharSequence {
            val moreInformationText = AppHolder.getString(R.string.DiagnosticMoreInformation)
            val moreInformationLink = AppHolder.getString(R.string.DiagnosticMoreInformationLink)
            // The link string is substituted into the message with String.format. That same
            // substring is then coloured water_blue and made clickable with the span below.
            return CharSequenceUtils.applyLinkToText(
                String.format(moreInformationText, moreInformationLink),
                moreInformationLink, moreInformationLink, R.color.water_blue,
                object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        TrackingHelper.trackAction(AppHolder.getString(R.string.analytics_DiagnosticLink))
                        // A tap is tracked in analytics first. The browser opens only when the app
                        // reports it is on the paired Internet-Box Wi-Fi; otherwise a
                        // not-connected dialog is shown instead.
                        if (IBAppHolder.getApp().isPairedInternetBoxWifi) {
                            NavigationUtils.runLinkInWebBrowser(moreInformationLink)
                        } else {
                            IBAppHolder.getDialogAPI().showNotConnectedToInternetBoxNetworkDialog()
                        }
                    }
                })
        }
    }
}
