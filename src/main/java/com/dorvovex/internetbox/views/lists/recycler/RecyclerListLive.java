/*
 * Shows the live home list as a recycler list built from fixed sections, and keeps its rows in
 * step with settings, VoIP, the home-automation engine, individual devices, WLAN state objects and
 * HomeBoxController replay subjects. registerObservers runs when the view is attached and
 * unregisterObservers when it is detached. In between, the shared mRecyclerListObserver sends each
 * notification either to a full device refresh (updateItems) or to a narrower handler. initView
 * caches the item references by ListItemID, and most handlers use those fields without null
 * checks, so they rely on initView having run. The class also observes the recommendations
 * controller itself and sets the recommendations row's visibility from the state it reports.
 */
package com.dorvovex.internetbox.views.lists.recycler;

import android.annotation.SuppressLint;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.common.util.CollectionUtils;
import com.dorvovex.internetbox.InternetBoxApplication;
import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.adapters.decorators.ExtendedItemDecoration;
import com.dorvovex.internetbox.appdata.AppDataManager;
import com.dorvovex.internetbox.controller.BasicController;
import com.dorvovex.internetbox.controller.haengine.HAEngineController;
import com.dorvovex.internetbox.controller.homebox.HomeBoxController;
import com.dorvovex.internetbox.controller.navigation.MainActivityTabController;
import com.dorvovex.internetbox.controller.navigation.NavigationController;
import com.dorvovex.internetbox.controller.navigation.NavigationLevel;
import com.dorvovex.internetbox.controller.recommendations.RecommendationsController;
import com.dorvovex.internetbox.controller.settings.SettingsController;
import com.dorvovex.internetbox.controller.settings.WLANStateUpdater;
import com.dorvovex.internetbox.controller.voip.VoipController;
import com.dorvovex.internetbox.http.ContactsManager;
import com.dorvovex.internetbox.interfaces.AppRatingListener;
import com.dorvovex.internetbox.model.Call;
import com.dorvovex.internetbox.model.DeviceUpdateEvent;
import com.dorvovex.internetbox.model.WLANEventType;
import com.dorvovex.internetbox.model.events.BaseWLANStateChange;
import com.dorvovex.internetbox.model.events.GuestWLANStateChange;
import com.dorvovex.internetbox.model.events.WLANStateChange;
import com.dorvovex.internetbox.model.retrofit.Camera;
import com.dorvovex.internetbox.utils.IBAppHolder;
import com.dorvovex.internetbox.utils.MobileUtils;
import com.dorvovex.internetbox.utils.NavigationUtils;
import com.dorvovex.internetbox.utils.devices.DeviceUtils;
import com.dorvovex.internetbox.views.lists.ListItemContent;
import com.dorvovex.internetbox.views.lists.ListItemID;
import com.dorvovex.internetbox.views.lists.recycler.listitem.NavigationItemClickListener;
import com.dorvovex.internetbox.views.lists.recycler.listitem.contentprovider.ContentProviderForRVItems;
import com.dorvovex.internetbox.views.lists.recycler.listitem.model.BaseRecyclerViewItem;
import com.dorvovex.internetbox.views.lists.recycler.listitem.model.RVAppRating;
import com.dorvovex.internetbox.views.lists.recycler.listitem.model.RVGigasetLive;
import com.dorvovex.internetbox.views.lists.recycler.listitem.model.RVListItemNavigation;
import com.dorvovex.internetbox.views.lists.recycler.listitem.model.RVModelQbeeLiveFeed;
import com.dorvovex.internetbox.views.lists.recycler.listitem.model.RVNetatmoLive;
import com.dorvovex.internetbox.views.lists.recycler.listitem.model.RVRecommendations;
import com.dorvovex.internetbox.views.lists.recycler.listitem.section.RVBaseListSection;
import com.dorvovex.internetbox.views.lists.recycler.listitem.section.RVListSectionEmpty;
import com.dorvovex.internetbox.views.lists.recycler.listitem.section.RVListSectionHeaderEmpty;
import com.dorvovex.internetbox.views.voip.VoipDataLoader;
import com.weldenor.camerastreamlibrary.helpers.CameraStreamHelper;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.commonutilityandroid.utils.DisposableUtils;
import com.weldenor.redisconnectionlibrary.models.devices.Device;
import com.weldenor.redisconnectionlibrary.models.devices.DeviceGigaset;
import com.weldenor.redisconnectionlibrary.models.devices.DeviceNetatmo;
import com.weldenor.redisconnectionlibrary.models.devices.DeviceType;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

/**
 * Implements Observer only for RecommendationsController notifications; every other source is
 * handled by mRecyclerListObserver.
 */
public class RecyclerListLive extends BaseDynamicRecyclerListView implements Observer {


    /**
     * Subscriptions to the booster and WLAN box replay subjects. Each is set in registerObservers
     * only when its feature is supported, and disposed in unregisterObservers under the same
     * support check.
     */
    private Disposable wlanBoxDisposable, boosterStatusDisposable;


    public RecyclerListLive() {
        // Each section lists the ListItemIDs it holds. initView later fetches items by these ids
        // and casts them, so every id looked up there must appear in one of these sections. The
        // last two sections group several rows under one header.
        viewTypesList = new RVBaseListSection[]{
                new RVListSectionEmpty(new ListItemID[]{ListItemID.APP_RATING}),
                new RVListSectionEmpty(new ListItemID[]{ListItemID.RECOMMENDATIONS}),
                new RVListSectionEmpty(new ListItemID[]{ListItemID.CAMERA_LIVE_FEED}),
                new RVListSectionHeaderEmpty(new ListItemID[]{ListItemID.LIVE_GIGASET}),
                new RVListSectionHeaderEmpty(new ListItemID[]{ListItemID.LIVE_NETATMO}),
                new RVListSectionHeaderEmpty(new ListItemID[]{ListItemID.LIVE_MISSED_CALLS}),
                new RVListSectionHeaderEmpty(new ListItemID[]{ListItemID.LIVE_DEVICES_LOADING, ListItemID.LIVE_DEVICES_TURNED_ON, ListItemID.LIVE_DEVICES_NOT_CONNECTED}),
                new RVListSectionHeaderEmpty(new ListItemID[]{ListItemID.LIVE_INTERNET_STATUS, ListItemID.LIVE_WLAN_STATUS, ListItemID.LIVE_GUEST_WLAN_STATUS, ListItemID.LIVE_WLAN_BOX_INTERNET_BOOSTER, ListItemID.WLAN_BOX_GOOD_CONNECTION, ListItemID.WLAN_BOX_POOR_CONNECTION, ListItemID.LIVE_ADOBE}),
        };
    }

    /**
     * Routes every notification from the registered sources. Device-list changes trigger a full
     * refresh; other events update only the rows they concern.
     */
    private Observer mRecyclerListObserver = (observable, arg) -> {
        boolean isHomeScreenVisible = NavigationController.isLiveVisible();
        // Because && binds tighter than ||, the live-visibility check applies only to the engine
        // events. A Device connection update refreshes the lists even while the live screen is
        // hidden. For example, an AVAILABLE_CHANGE with the live tab hidden gives false, but a
        // device connection change gives true.
        final boolean isUpdateActiveDevices = isHomeScreenVisible && (observable instanceof HAEngineController && (BasicController.EventType.AVAILABLE_CHANGE.equals(arg) || HAEngineController.EventType.DEVICE_TOGGLE_STATE_UPDATE.equals(arg))) ||
                (observable instanceof Device && Device.isDeviceConnectionUpdated(arg));
        // Set only when arg is a DeviceUpdateEvent of type DEVICE_DELETED; Netatmo and Gigaset
        // rows are re-evaluated only in that case.
        boolean isDeviceDeleted = false;

        if (isUpdateActiveDevices) {
            updateItems();
        } else {
            if (observable instanceof VoipController) {
                if (VoipController.EventType.MISSED_CALLS_UPDATE.equals(arg)) {
                    reloadMissedCalls();
                }
            } else if (observable instanceof SettingsController) {
                // A provider change turns the WLAN observers and the WLAN box and booster refresh
                // timers on or off, depending on whether NP requests may be sent now.
                if (SettingsController.EventType.INTERNET_PROVIDER_CHANGED.equals(arg)) {
                    final HomeBoxController homeBoxController = HomeBoxController.getInstance();
                    if (IBAppHolder.getApp().canSendNPRequests()) {
                        addWlanStatusesObservers();
                        if (homeBoxController.isShowWlanBoxSupported()) {
                            homeBoxController.startNHClientWlanBoxStatusRefreshTimer();
                        }
                        if (homeBoxController.isShowWlanBoxBoosterSupported()) {
                            homeBoxController.startNHClientWlanBoxBoosterStatusRefreshTimer();
                        }
                    } else {
                        deleteWlanStatusesObservers();
                        homeBoxController.stopNHClientWlanBoxRefreshTimer();
                        homeBoxController.stopNHClientWlanBoxBoosterRefreshTimer();
                    }
                } else if (SettingsController.EventType.AUTHORIZED.equals(arg)) {
                    // After authorization the call lists are reloaded, because both loaders are
                    // skipped while the app is unauthorized.
                    onLiveTabDisplay();
                }
            } else {
                if (arg instanceof DeviceUpdateEvent) {
                    isDeviceDeleted = HAEngineController.EventType.DEVICE_DELETED.equals(((DeviceUpdateEvent) arg).getEventType());
                }
                BaseWLANStateChange wlan = null;
                if (observable instanceof BaseWLANStateChange) {
                    wlan = (BaseWLANStateChange) observable;
                }

                // itemID is set only for the WLAN and guest WLAN state objects. The Netatmo and
                // Gigaset branches leave it null, so the row update below is skipped for them.
                ListItemID itemID = null;
                if (observable instanceof WLANStateChange) {
                    itemID = ListItemID.LIVE_WLAN_STATUS;
                } else {
                    if (observable instanceof GuestWLANStateChange) {
                        itemID = ListItemID.LIVE_GUEST_WLAN_STATUS;
                    } else if (observable instanceof DeviceNetatmo && isDeviceDeleted) {
                        Log.d(this, "Live update netatmo");
                        handleNetatmoVisibility();
                    } else if (observable instanceof DeviceGigaset && isDeviceDeleted) {
                        Log.d(this, "Live update gigaset");
                        handleGigasetVisibility();
                    }
                }
                // Both values are needed: wlan supplies the on state, and itemID picks the row.
                // The row is shown only while that WLAN is on.
                if (wlan != null && itemID != null) {
                    BaseRecyclerViewItem baseRecyclerViewItem = getListItem(itemID);
                    if (baseRecyclerViewItem != null) {
                        baseRecyclerViewItem.setVisibleAndUpdateItem(wlan.isOn());
                    }
                }
            }
        }
    };
    /**
     * Receives results from both loadList and loadCallsHistory, because reloadLastCallList and
     * reloadMissedCalls pass this same client.
     */
    private VoipDataLoader.VoipDataLoaderClient mVoipDataLoaderClient = new VoipDataLoader.VoipDataLoaderClient() {
        @Override
        public ContactsManager getContactsManager() {
            return IBAppHolder.getContactsManager();
        }

        @Override
        public void handleGetCallsList(List<Call> callsList) {
            VoipDataLoader.getInstance().prepareContactsNames(this, callsList);
            // Counts only missed calls after the stored seen time, which saveMissedCallSeenTime
            // updates when the row is clicked. With 1 call the singular string is formatted with
            // 1, and with 3 the plural string with 3. With 0 the singular string is used, but the
            // row is hidden.
            Date seenDate = new Date(AppDataManager.getInstance().getMissedCallViewSeenTime());
            int missedCalls = VoipDataLoader.getInstance().getMissedCallsNumSinceDate(seenDate);
            String missedCallsString = String.format(AppHolder.getString(missedCalls > 1 ? R.string.Live_MissedCalls : R.string.Live_MissedCall), missedCalls);
            RecyclerListLive.this.missedCalls.getContent().setLabel(missedCallsString);
            RecyclerListLive.this.missedCalls.setVisibleAndUpdateItem(missedCalls > 0);
            refreshList();
        }

        @Override
        public void handleSuccess() {
        }
    };
    /**
     * Item references cached by initView from the adapter's items, so that handlers can change
     * labels and visibility without looking them up again.
     */
    private RVListItemNavigation missedCalls, devicesNotConnected, devicesTurnedOn,
            liveWlanStatus, liveGuestWlanStatus, internetBoosterStatus, internetWlanBoxGoodStatus, internetWlanBoxPoorStatus;
    private BaseRecyclerViewItem devicesLoading;
    /**
     * Rebuilt by updateDevices. mRecyclerListObserver is registered on each device in these lists,
     * and unregisterObservers walks them to remove it. A device that is both on and offline
     * appears in both lists.
     */
    private ArrayList<Device> turnedOnDevices = new ArrayList<>(), offlineOnDevices = new ArrayList<>();
    private RVNetatmoLive netatmoLive;
    private RVGigasetLive gigasetLive;
    private RVModelQbeeLiveFeed qbeeLiveFeed;
    private RVAppRating appRate;
    private RVRecommendations recommendations;

    /**
     * Each rating choice first hides the rating row and schedules it to return later, then
     * performs its own action.
     */
    private AppRatingListener.RateListener mRateListener = new AppRatingListener.RateListener() {
        @Override
        public void onGoToStoreClick() {
            hideAppRateUntilConditionsAreMet();
            MobileUtils.openGooglePlayAppDetails();
        }

        @Override
        public void onGoToSurveyClick() {
            hideAppRateUntilConditionsAreMet();
            String urlLink = AppHolder.getString(R.string.HomeAppFeedbackLink);
            String urlWithDeviceInfo = NavigationUtils.addDeviceInfoToUrl(urlLink);
            NavigationUtils.runLinkInWebBrowser(urlWithDeviceInfo);
        }

        @Override
        public void onPostponeSurvey() {
            hideAppRateUntilConditionsAreMet();
        }
    };


    @Override
    public void onResume() {
        super.onResume();
        // The null checks make these calls do nothing until initView has assigned the fields.
        if (qbeeLiveFeed != null) {
            qbeeLiveFeed.onStart();
        }
        if (netatmoLive != null) {
            handleNetatmoVisibility();
        }
        if (gigasetLive != null) {
            handleGigasetVisibility();
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        if (qbeeLiveFeed != null) {
            qbeeLiveFeed.onPause();
        }
    }

    public void clear() {
        // Stops video for every camera the QBee controller knows, not only the ones shown in the
        // feed, and then clears the feed item.
        Collection<Camera> camerasInfoMapValues = IBAppHolder.getQBeeController().getCameras().values();

        for (Camera cam : camerasInfoMapValues) {
            CameraStreamHelper.stopVideo(cam);
        }
        if (qbeeLiveFeed != null) {
            qbeeLiveFeed.clear();
        }
    }

    @Override
    public void onPageSelected() {
        super.onPageSelected();
        if (qbeeLiveFeed != null) {
            qbeeLiveFeed.onResume();
        }
        onLiveTabDisplay();
        handleRecommendationsVisibility();
    }

    @Override
    public void onPageUnselected() {
        super.onPageUnselected();
        if (qbeeLiveFeed != null) {
            qbeeLiveFeed.onPause();
        }
    }

    private void onLiveTabDisplay() {
        // Both reloads do nothing unless the app is authorized and can send NP requests.
        reloadLastCallList();
        reloadMissedCalls();
    }

    @Override
    protected RecyclerView.ItemDecoration getDivider() {
        return new ExtendedItemDecoration(getContext(), R.drawable.item_decoration_line, true);
    }

    /**
     * The casts assume each id maps to the given model type; a mismatch throws ClassCastException
     * when the view is initialized.
     */
    @Override
    protected void initView() {
        super.initView();

        // initialize some items
        appRate = (RVAppRating) getListItem(ListItemID.APP_RATING);
        recommendations = (RVRecommendations) getListItem(ListItemID.RECOMMENDATIONS);
        qbeeLiveFeed = (RVModelQbeeLiveFeed) getListItem(ListItemID.CAMERA_LIVE_FEED);
        missedCalls = (RVListItemNavigation) getListItem(ListItemID.LIVE_MISSED_CALLS);
        devicesLoading = getListItem(ListItemID.LIVE_DEVICES_LOADING);
        devicesTurnedOn = (RVListItemNavigation) getListItem(ListItemID.LIVE_DEVICES_TURNED_ON);
        devicesNotConnected = (RVListItemNavigation) getListItem(ListItemID.LIVE_DEVICES_NOT_CONNECTED);
        liveWlanStatus = (RVListItemNavigation) getListItem(ListItemID.LIVE_WLAN_STATUS);
        liveGuestWlanStatus = (RVListItemNavigation) getListItem(ListItemID.LIVE_GUEST_WLAN_STATUS);
        internetBoosterStatus = (RVListItemNavigation) getListItem(ListItemID.LIVE_WLAN_BOX_INTERNET_BOOSTER);
        internetWlanBoxGoodStatus = (RVListItemNavigation) getListItem(ListItemID.WLAN_BOX_GOOD_CONNECTION);
        internetWlanBoxPoorStatus = (RVListItemNavigation) getListItem(ListItemID.WLAN_BOX_POOR_CONNECTION);
        netatmoLive = (RVNetatmoLive) getListItem(ListItemID.LIVE_NETATMO);
        gigasetLive = (RVGigasetLive) getListItem(ListItemID.LIVE_GIGASET);

        // initialize some items logic
        appRate.setRateListener(mRateListener);


        // The seen time is stored before navigating, so the next missed-call count starts from
        // this click.
        missedCalls.setOnClickListener(view -> {
            saveMissedCallSeenTime();
            MainActivityTabController.navigateTo(NavigationLevel.PHONE_RECENTS_MISSED);
        });

        // The internet row and both WLAN rows open the same navigation level and differ only in
        // their analytics label; WLAN and guest WLAN share one listener.
        final NavigationItemClickListener onWlanStatusesListener = new NavigationItemClickListener(NavigationLevel.INTERNET_INTERNETBOX, AppHolder.getString(R.string.analytics_Wlan));
        final NavigationItemClickListener onInternetStatusListener = new NavigationItemClickListener(NavigationLevel.INTERNET_INTERNETBOX, AppHolder.getString(R.string.analytics_Internet));
        devicesTurnedOn.setOnClickListener(new NavigationItemClickListener(NavigationLevel.HOME_DEVICES, AppHolder.getString(R.string.analytics_DevicesTurnedOn)));
        devicesNotConnected.setOnClickListener(new NavigationItemClickListener(NavigationLevel.HOME_DEVICES, AppHolder.getString(R.string.analytics_DevicesNotConnected)));
        ((RVListItemNavigation) getListItem(ListItemID.LIVE_INTERNET_STATUS)).setOnClickListener(onInternetStatusListener);
        liveWlanStatus.setOnClickListener(onWlanStatusesListener);
        liveGuestWlanStatus.setOnClickListener(onWlanStatusesListener);

        // The initial call load happens here only when the live tab is already visible; otherwise
        // onPageSelected triggers it later.
        if (NavigationController.isLiveVisible()) {
            onLiveTabDisplay();
        }

        updateItems();

        // The app decides whether the rating row shows at first; the rate listener later hides it
        // again.
        final boolean shouldShowAppRate = ((InternetBoxApplication) AppHolder.getApp()).shouldShowAppRate();
        final BaseRecyclerViewItem appRateItem = adapter.getListitem(ListItemID.APP_RATING);
        appRateItem.setVisibleAndUpdateItem(shouldShowAppRate);

        // The recommendations row starts hidden; update() shows it once the controller reports a
        // state that allows it.
        recommendations.setRecyclerView(recyclerView);
        recommendations.setVisibleAndUpdateItem(false);
        // Netatmo starts hidden, and handleNetatmoVisibility below shows it only when an online
        // Netatmo device exists.
        netatmoLive.setVisibleAndUpdateItem(false);

        handleRecommendationsVisibility();
        handleNetatmoVisibility();
        handleGigasetVisibility();
    }


    /**
     * Clears the refresh block on the cards, then either loads recommendations or checks the allow
     * option. Both calls receive this list, whose update() turns the reported state into the row's
     * visibility.
     */
    private void handleRecommendationsVisibility() {
        recommendations.setDisallowedRefreshingCards(false);

        final boolean canLoadRecommendations = IBAppHolder.getRecommendationsController().canLoadRecommendations();
        if (canLoadRecommendations) {
            IBAppHolder.getRecommendationsController().loadRecommendations(this);
        } else {
            IBAppHolder.getRecommendationsController().checkIfCanShowAllowRecommendationsOption(this);
        }
    }

    /**
     * extract all Netatmo devices and check attributes.
     */
    private void handleNetatmoVisibility() {
        // Offline devices are removed from the returned list in place through the iterator, so
        // only online Netatmo devices remain.
        List<Device> devices = IBAppHolder.getHAEngineController().getDevicesByType(DeviceType.NETATMO);
        Iterator<Device> it = devices.iterator();
        while (it.hasNext()) {
            Device nextDevice = it.next();
            if (!nextDevice.isOnline()) {
                it.remove();
            }
        }

        // Indoor devices come first, then outdoor, then additional, then any other kind.
        Collections.sort(devices, (oa, ob) -> Integer.compare(netatmoRank(oa), netatmoRank(ob)));

        // Shown only when at least one online device remains. For example, two Netatmo devices
        // with one offline leave a list of one, and the row is shown.
        final boolean canShowNetatmoOverview = !CollectionUtils.isEmpty(devices);
        netatmoLive.setNetatmoDevices(devices);
        netatmoLive.setVisibleAndUpdateItem(canShowNetatmoOverview);
        Log.d("NetatmoLive", "RecyclerLive HandleNetatmoVisibility can show ?", canShowNetatmoOverview);
    }

    /**
     * The checks run in order, so a device matching several kinds gets the lowest rank.
     * Collections.sort is stable, so devices of equal rank keep the order the engine returned.
     */
    private int netatmoRank(Device device) {
        if (DeviceUtils.isNetatmoIndoor(device)) return 0;
        if (DeviceUtils.isNetatmoOutdoor(device)) return 1;
        if (DeviceUtils.isNetatmoAdditional(device)) return 2;
        return 3;
    }

    /**
     * Only the first Gigaset device is considered, and its online flag sets visibility. With no
     * devices the row is hidden, and the device previously given to it stays set.
     */
    private void handleGigasetVisibility() {
        List<Device> devices = IBAppHolder.getHAEngineController().getDevicesByType(DeviceType.GIGASET);

        boolean canShowGigasetOverview = false;
        if (devices.size() > 0) {
            canShowGigasetOverview = devices.get(0).isOnline();
            gigasetLive.setGigasetDevice((DeviceGigaset) devices.get(0));
        }
        gigasetLive.setVisibleAndUpdateItem(canShowGigasetOverview);
        Log.d(this, "handleGigasetVisibility:", canShowGigasetOverview);
    }

    /**
     * Registration is paired with onDetachedFromWindow, so the observers live only while the view
     * is attached.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        registerObservers();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        unregisterObservers();
    }

    @Override
    protected void updateView(String fieldname) {

        if (qbeeLiveFeed != null) {
            qbeeLiveFeed.onResume();
            qbeeLiveFeed.updateView();
        }

    }

    /**
     * Button devices never count as turned on, but an offline button still appears in the offline
     * list.
     */
    private boolean canDeviceAppearOnTurnedOnList(Device device) {
        return !DeviceType.BUTTON.equals(device.getDeviceType());
    }

    private void hideAppRate() {
        BaseRecyclerViewItem rateItem = adapter.getListitem(ListItemID.APP_RATING);
        rateItem.setVisibleAndUpdateItem(false);
    }

    /**
     * Hides the row now and lets the application show it again once the remind date has passed.
     */
    private void hideAppRateUntilConditionsAreMet() {
        hideAppRate();
        ((InternetBoxApplication) AppHolder.getApp()).showAppRateWhenRemindDateHasBeenPassed();
    }

    /**
     * The row is visible only when the engine has loaded its devices and the list is non-empty.
     * With one device the label is its name followed by the resource text, for example a name plus
     * the "is turned on" string. With 3 devices the resource is formatted with 3 and a description
     * of the devices is added.
     */
    private void prepareDevicesInfo(ArrayList<Device> devicesList, ListItemID listItemID, int labelID) {
        final boolean shouldBeVisible = IBAppHolder.getHAEngineController().isDevicesLoaded() && devicesList.size() > 0;
        final BaseRecyclerViewItem baseRecyclerViewItem = getListItem(listItemID);
        ListItemContent content = baseRecyclerViewItem.getContent();

        baseRecyclerViewItem.setVisibleAndUpdateItem(shouldBeVisible);

        if (shouldBeVisible) {
            String label, additionalDescription;
            if (devicesList.size() == 1) {
                label = devicesList.get(0).getName() + " " + AppHolder.getString(labelID);
                additionalDescription = null;
                content.setLabel(label).setAdditionalDescription(additionalDescription);
            } else {
                label = String.format(AppHolder.getString(labelID), devicesList.size());
                additionalDescription = ContentProviderForRVItems.prepareDescription(devicesList);
                content.setLabel(label).setAdditionalDescription(additionalDescription);
            }
        }
        // The content is changed after the visibility update, so this final refresh pushes the new
        // label even when visibility did not change.
        adapter.updateItemById(listItemID.name());
    }


    @SuppressLint("RxSubscribeOnError")
    private void registerObservers() {
        IBAppHolder.getSettingsController().addObserver(mRecyclerListObserver);
        IBAppHolder.getVoipController().addObserver(mRecyclerListObserver);
        final HAEngineController hae = IBAppHolder.getHAEngineController();
        hae.addObserver(mRecyclerListObserver);

        // WLAN observers are added only when NP requests are allowed; later provider changes add
        // or remove them through the settings branch of mRecyclerListObserver.
        if (IBAppHolder.getApp().canSendNPRequests()) {
            addWlanStatusesObservers();
        }

        HomeBoxController homeBoxController = HomeBoxController.getInstance();

        if (homeBoxController.isShowWlanBoxBoosterSupported()) {
            // Each booster emission sets the status text, a green tick icon when working or an
            // exclamation icon otherwise, and visibility. It then refreshes the row once with a
            // payload, because setVisibleWithoutUpdate does not refresh it.
            boosterStatusDisposable = homeBoxController.getInternetBoosterReplaySubject().asObservable().subscribe(
                    internetBoosterReplaySubject -> {
                        internetBoosterStatus.getContent().setAdditionalDescription(internetBoosterReplaySubject.getInternetBoosterStatus());
                        if (internetBoosterReplaySubject.isInternetBoosterWorking()) {
                            internetBoosterStatus.getContent().setIconId(R.drawable.icon_home_tick_padded).setIconColorId(R.color.jade_green);
                        } else {
                            internetBoosterStatus.getContent().setIconId(R.drawable.icon_home_exclamation_mark_padded).setIconColorId(R.color.mango);
                        }
                        internetBoosterStatus.setVisibleWithoutUpdate(homeBoxController.isShowWlanBoxBoosterSupported() && internetBoosterReplaySubject.isHomeBoxInternetBoosterVisible());
                        adapter.updateItemByIdWithPayload(internetBoosterStatus.getId());
                    }, error -> Log.e(this, "error on observing booster status", error));

            // The refresh timer feeds the subject, and it runs only while NP requests are allowed.
            if (IBAppHolder.getApp().canSendNPRequests()) {
                homeBoxController.startNHClientWlanBoxBoosterStatusRefreshTimer();
            }
        }

        if (homeBoxController.isShowWlanBoxSupported()) {
            // Labels combine a count with a singular or plural word. For example, 1 good box gives
            // "1" plus the singular word, and 0 or 2 use the plural. Visibility also rechecks the
            // support flag before both rows are refreshed.
            wlanBoxDisposable = homeBoxController.getWlanBoxReplaySubject().asObservable().
                    subscribe(wlanBoxReplaySubject -> {
                        internetWlanBoxGoodStatus.getContent().setLabel(wlanBoxReplaySubject.wlanBoxesGoodConnection + " " + (wlanBoxReplaySubject.wlanBoxesGoodConnection == 1 ?
                                AppHolder.getString(R.string.WlanBoxDeviceInSingular) : AppHolder.getString(R.string.WlanBoxDeviceInPlural)));
                        internetWlanBoxPoorStatus.getContent().setLabel(wlanBoxReplaySubject.wlanBoxesPoorConnection + " " + (wlanBoxReplaySubject.wlanBoxesPoorConnection == 1 ?
                                AppHolder.getString(R.string.WlanBoxDeviceInSingular) : AppHolder.getString(R.string.WlanBoxDeviceInPlural)));

                        internetWlanBoxGoodStatus.setVisibleWithoutUpdate(homeBoxController.isShowWlanBoxSupported() && wlanBoxReplaySubject.isHomeBoxGoodConnectionVisible());
                        internetWlanBoxPoorStatus.setVisibleWithoutUpdate(homeBoxController.isShowWlanBoxSupported() && wlanBoxReplaySubject.isHomeBoxPoorConnectionVisible());

                        adapter.updateItemByIdWithPayload(internetWlanBoxGoodStatus.getId());
                        adapter.updateItemByIdWithPayload(internetWlanBoxPoorStatus.getId());
                    });

            if (IBAppHolder.getApp().canSendNPRequests()) {
                homeBoxController.startNHClientWlanBoxStatusRefreshTimer();
            }
        }
    }


    /**
     * Loads the full call list; reloadMissedCalls loads the call history. Both deliver their
     * results to mRecyclerListObserver's companion client, mVoipDataLoaderClient.
     */
    private void reloadLastCallList() {
        InternetBoxApplication application = IBAppHolder.getApp();
        if (application.isAuthorized() && application.canSendNPRequests()) {
            VoipDataLoader.getInstance().loadList(mVoipDataLoaderClient);
        }
    }

    private void reloadMissedCalls() {
        InternetBoxApplication application = IBAppHolder.getApp();
        if (application.isAuthorized() && application.canSendNPRequests()) {
            VoipDataLoader.getInstance().loadCallsHistory(mVoipDataLoaderClient);
        }
    }

    private void saveMissedCallSeenTime() {
        // Stored as milliseconds since the epoch, the same unit handleGetCallsList reads back into
        // a Date.
        AppDataManager.getInstance().setMissedCallViewSeenTime(new Date().getTime());
    }


    private void addWlanStatusesObservers() {
        WLANStateUpdater.getInstance().addObserver(WLANEventType.WLAN, mRecyclerListObserver);
        WLANStateUpdater.getInstance().addObserver(WLANEventType.GUEST, mRecyclerListObserver);
    }

    private void deleteWlanStatusesObservers() {
        WLANStateUpdater.getInstance().deleteObserver(WLANEventType.WLAN, mRecyclerListObserver);
        WLANStateUpdater.getInstance().deleteObserver(WLANEventType.GUEST, mRecyclerListObserver);
    }

    private void toggleLoadingView() {
        final HAEngineController hae = IBAppHolder.getHAEngineController();
        // The loading row shows only while the engine is available but has not loaded its devices
        // yet, for example available and not loaded gives true.
        final boolean shouldShowLoading = hae.isAvailable() && !hae.isDevicesLoaded();
        devicesLoading.setVisibleAndUpdateItem(shouldShowLoading);
    }

    /**
     * Mirrors registerObservers, including per-device observers and WLAN observers. Subscriptions
     * are disposed and timers stopped only under the same support checks used when they were
     * started.
     */
    private void unregisterObservers() {
        IBAppHolder.getSettingsController().deleteObserver(mRecyclerListObserver);
        IBAppHolder.getVoipController().deleteObserver(mRecyclerListObserver);
        final HAEngineController hae = IBAppHolder.getHAEngineController();
        hae.deleteObserver(mRecyclerListObserver);

        for (Device device : turnedOnDevices) {
            device.deleteObserver(mRecyclerListObserver);
        }
        for (Device device : offlineOnDevices) {
            device.deleteObserver(mRecyclerListObserver);
        }

        deleteWlanStatusesObservers();
        HomeBoxController homeBoxController = HomeBoxController.getInstance();

        if (homeBoxController.isShowWlanBoxSupported()) {
            DisposableUtils.dispose(wlanBoxDisposable);
            homeBoxController.stopNHClientWlanBoxRefreshTimer();
        }
        if (homeBoxController.isShowWlanBoxBoosterSupported()) {
            DisposableUtils.dispose(boosterStatusDisposable);
            homeBoxController.stopNHClientWlanBoxBoosterRefreshTimer();
        }

    }

    /**
     * refresh list of devices
     */
    private void updateDevices() {
        final HAEngineController hae = IBAppHolder.getHAEngineController();
        // When devices are not loaded yet, both lists keep their previous contents and observers.
        if (hae.isDevicesLoaded()) {
            // Old registrations are removed before the lists are cleared; otherwise devices that
            // left the lists would keep notifying this view.
            for (Device device : turnedOnDevices) {
                device.deleteObserver(mRecyclerListObserver);
            }
            for (Device device : offlineOnDevices) {
                device.deleteObserver(mRecyclerListObserver);
            }
            turnedOnDevices.clear();
            offlineOnDevices.clear();

            Map<String, Device> devices = hae.getAddedDevices();
            for (Device device : devices.values()) {
                // A visible device may enter both lists: once when it is on and not a button, and
                // once when it is offline.
                if (DeviceUtils.isDeviceVisible(device, true)) {
                    if (device.isOn() && canDeviceAppearOnTurnedOnList(device)) {
                        turnedOnDevices.add(device);
                        device.addObserver(mRecyclerListObserver);
                    }
                    if (!device.isOnline()) {
                        offlineOnDevices.add(device);
                        device.addObserver(mRecyclerListObserver);
                    }
                }
            }
        }
    }

    private void updateItems() {
        // The lists must be rebuilt before updateViews reads their sizes.
        updateDevices();
        updateViews();
    }

    private void updateOfflineDevicesView() {
        // With one offline device the singular text follows the device name; with more, the plural
        // text is formatted with the count, for example 2.
        int labelID = offlineOnDevices.size() > 1 ? R.string.devicesAreOffline : R.string.deviceIsOffline;
        prepareDevicesInfo(offlineOnDevices, ListItemID.LIVE_DEVICES_NOT_CONNECTED, labelID);
    }

    private void updateTurnedOnDevicesView() {
        int labelID = turnedOnDevices.size() > 1 ? R.string.devicesAreTurnedOn : R.string.deviceIsTurnedOn;
        prepareDevicesInfo(turnedOnDevices, ListItemID.LIVE_DEVICES_TURNED_ON, labelID);
    }

    private void updateViews() {
        // The loading row is set first, then the device rows, which stay hidden until devices are
        // loaded.
        toggleLoadingView();
        updateTurnedOnDevicesView();
        updateOfflineDevicesView();

        handleNetatmoVisibility();
        handleGigasetVisibility();
    }

    @Override
    public void update(Observable o, Object arg) {
        if (o instanceof RecommendationsController) {
            final RecommendationsController.RecommendationsState loadState = (RecommendationsController.RecommendationsState) arg;

            switch (loadState) {
                // Errors and hide requests both hide the row; ALLOW_IS_NEEDED shows it so the
                // allow option can be displayed.
                case ERROR:
                case HIDE:
                    recommendations.setVisibleAndUpdateItem(false);
                    break;

                case ALLOW_IS_NEEDED:
                    recommendations.setVisibleAndUpdateItem(true);
                    break;

                // SHOW_OR_UPDATE shows a hidden item; a shown one only gets its content refreshed
                // and keeps its visibility.
                case SHOW_OR_UPDATE:
                    if (!recommendations.isVisible()) {
                        recommendations.setVisibleAndUpdateItem(true);
                    } else {
                        adapter.updateItemByIdWithPayload(recommendations.getId());
                    }
                    break;
            }
        }
    }
}
