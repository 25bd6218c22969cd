/*
 * Shows the home screen's grid of smart-home devices grouped by room, together with a collapsible
 * widget of recognized but not yet added devices and a closing button group, or an animated empty
 * state when nothing is found. Reload requests go through reloadItems, which uses the
 * reloadInProgress flag and a retry timer so that only one rebuild runs at a time. addItemsToList
 * clears the shared items list and pushes the previous item count onto a subject, whose subscriber
 * calls prepareDevices to refill the list and then switches between grid and empty view. Device
 * engine and firmware events arriving in update, page selection and a finished rearrange all lead
 * back to a reload. The items list is read by the adapter and by the span-size lookup, so it is
 * only rebuilt on the main thread.
 */
package com.dorvovex.internetbox.views.grids;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.activities.MainNavigationActivity;
import com.dorvovex.internetbox.activities.camera.qbee.QBeeWelcomeActivity;
import com.dorvovex.internetbox.activities.home.AddNewDeviceActivity;
import com.dorvovex.internetbox.activities.wizards.IkeaBulbAddActivity;
import com.dorvovex.internetbox.activities.wizards.PhilipsHueAddActivity;
import com.dorvovex.internetbox.activities.wizards.SonosAddActivity;
import com.dorvovex.internetbox.analytics.DeviceAnalytics;
import com.dorvovex.internetbox.appdata.AppDataManager;
import com.dorvovex.internetbox.controller.haengine.HAEngineController;
import com.dorvovex.internetbox.controller.navigation.NavigationController;
import com.dorvovex.internetbox.controller.update.FirmwareUpdateController;
import com.dorvovex.internetbox.converter.DeviceRoomUtils;
import com.dorvovex.internetbox.model.DeviceUpdateEvent;
import com.dorvovex.internetbox.model.home.items.HomeButtonGroupItem;
import com.dorvovex.internetbox.model.home.items.HomeDeviceItem;
import com.dorvovex.internetbox.model.home.items.HomeDeviceSonosItem;
import com.dorvovex.internetbox.model.home.items.HomeEmptySpaceItem;
import com.dorvovex.internetbox.model.home.items.HomeHeaderItem;
import com.dorvovex.internetbox.model.home.items.HomeViewType;
import com.dorvovex.internetbox.model.home.items.RVHomeNotAddedDevices;
import com.dorvovex.internetbox.tabs.newdesign.HomeTabView;
import com.dorvovex.internetbox.utils.IBAppHolder;
import com.dorvovex.internetbox.utils.NavigationUtils;
import com.dorvovex.internetbox.utils.Utils;
import com.dorvovex.internetbox.utils.devices.DeviceUtils;
import com.dorvovex.internetbox.utils.devices.SonosDevicesGridHelper;
import com.dorvovex.internetbox.views.grids.adapters.HomeGridAdapter;
import com.dorvovex.internetbox.views.grids.listeners.RecognizedDevicesListener;
import com.dorvovex.internetbox.views.grids.listeners.RecyclerItemTouchListener;
import com.dorvovex.internetbox.views.widgets.ExtendedLottieAnimationView;
import com.weldenor.commonutilityandroid.analytics.AnalyticsAction;
import com.weldenor.commonutilityandroid.analytics.AppImmersionTrackingHelper;
import com.weldenor.commonutilityandroid.analytics.TrackingHelper;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerAdapter;
import com.weldenor.commonutilityandroid.recyclers.StickyFooterRecyclerItemDecoration;
import com.weldenor.commonutilityandroid.utils.DisposableUtils;
import com.weldenor.redisconnectionlibrary.models.devices.Device;
import com.weldenor.redisconnectionlibrary.models.devices.NewDevice;
import com.weldenor.redisconnectionlibrary.models.devices.Vendor;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Observable;
import java.util.Set;
import java.util.concurrent.TimeUnit;

public class HomeDevicesGridView extends BaseDevicesGridView {

    /**
     * onActivityResult scrolls to the top and refreshes only when this request code comes back
     * together with REARRANGE_DONE_RESULT_CODE.
     */
    public static final int OPEN_REARRANGE_REQUEST_CODE = 10;
    public static final int REARRANGE_DONE_RESULT_CODE = 11;
    /**
     * Seconds reloadItems waits before it retries while an earlier reload is still running.
     */
    public static final int RELOAD_RETRY_TIME = 5;
    /**
     * Milliseconds between page selection and the start of the empty-state animation.
     */
    private final long ANIMATION_DELAY = 500;
    private final String LOTTIE_ANIMATION_PATH = "animations/empty_state_devices.json";

    /**
     * Set by reloadItems and cleared when the prepare pass finishes or fails, or when the view
     * detaches; while it is true, new reloads are deferred instead of run.
     */
    private boolean reloadInProgress = false;
    /**
     * Result of the last prepareDevices call; while it is true, the animation play and cancel
     * methods return at once because the empty view is hidden.
     */
    private boolean devicesArePrepared;
    /**
     * Lets only the widget's first height report since the last opener toggle trigger a full
     * rebind; the opener callback resets it.
     */
    private boolean notAddedDevicesHeightAdjusted;

    /**
     * Pending retry timer of reloadItems; it is disposed on each new retry and on pause.
     */
    private Disposable reloadDelay;
    private Disposable lottieDelay;
    /**
     * Span count last applied to the layout manager; it starts at 0, so the first
     * refreshSpanCountIfNeeded call applies the current count whenever that count is non-zero.
     */
    private int lastSpanCount;

    @BindView(R.id.emptyView)
    protected View emptyView;

    @BindView(R.id.animationPlaceholder)
    protected ExtendedLottieAnimationView animationPlaceholder;

    /**
     * Widget item built by the latest prepare pass that found recognized devices; the opener
     * callback reads its open state.
     */
    private RVHomeNotAddedDevices rvHomeNotAddedDevices;

    /**
     * Builds the speaker tiles during prepareDevices and is given the adapter in initView.
     */
    private SonosDevicesGridHelper sonosDevicesGridHelper = new SonosDevicesGridHelper();
    /**
     * Carries the item count from before a clear, from addItemsToList to the subscriber below.
     */
    private PublishSubject<Integer> prepareDevicesSubject = PublishSubject.create();
    /**
     * Every emission rebuilds the list on the main thread, where the adapter reads it, so the adapter
     * never sees the list while it is being filled.
     */
    private Disposable prepareDevicesDisposable = prepareDevicesSubject
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(prevItemsSize -> {
                Log.d(HomeDevicesGridView.this, "start prepareDevices: devicesArePrepared:", devicesArePrepared);
                //Save previous items size if items have been cleared
                int previousSize = (items.size() > 0) ? items.size() : prevItemsSize;
                // A failing prepare pass clears the reload flag and returns without touching
                // visibility or the adapter, so later reloads are not blocked.
                try {
                    devicesArePrepared = prepareDevices();
                } catch (Exception e) {
                    Log.e(HomeDevicesGridView.this, e);
                    reloadInProgress = false;
                    return;
                }

                // Effectively final copy so the UI lambda can capture the chosen size; for
                // example, addItemsToList(9) empties the list and emits 9, so this holds 9.
                int finalPrevious = previousSize;
                AppHolder.runOnUiThread(() -> {
                    Log.d(HomeDevicesGridView.this, "devicesArePrepared:", devicesArePrepared);
                    // A non-empty list hides the empty view and stops its animation; an empty list
                    // shows it with endless repeat, while playback itself is started by
                    // playLottieAnimationWithDelay.
                    if (devicesArePrepared) {
                        emptyView.setVisibility(View.GONE);
                        animationPlaceholder.cancelAnimation();

                        recyclerView.setVisibility(View.VISIBLE);

                    } else {
                        emptyView.setVisibility(View.VISIBLE);
                        animationPlaceholder.setRepeatCount(ValueAnimator.INFINITE);

                        recyclerView.setVisibility(View.GONE);
                    }
                    // Calls the base implementation directly, because this class's override would
                    // clear the list and emit again, starting another prepare pass.
                    HomeDevicesGridView.super.addItemsToList(finalPrevious);
                    // The reload flag is released only after the new items have been handed to the
                    // base class.
                    reloadInProgress = false;
                });

            }, error -> {
                // An error in the stream also releases the flag, so a failed pass does not stall
                // reloads.
                Log.e(HomeDevicesGridView.this, error);
                reloadInProgress = false;
            });

    /**
     * Receives clicks and height reports from the recognized devices widget built in
     * showOrHideRecognizedDevices.
     */
    private RecognizedDevicesListener recognizedDevicesClickListener = new RecognizedDevicesListener() {

        @Override
        public void onOpenerClicked() {
            // The widget's current open state chooses the reveal or collapse analytics label and
            // is stored in app data.
            boolean isOpened = rvHomeNotAddedDevices.isOpened();
            AnalyticsAction.build(R.string.analytics_NewDevicesFound, isOpened ? R.string.analytics_NewDevicesFound_Reveal : R.string.analytics_NewDevicesFound_Collapse).send();
            AppDataManager.getInstance().setRecognizedDevicesWidgetOpened(isOpened);

            //Let the widget adjust its height again after toggling
            notAddedDevicesHeightAdjusted = false;
        }

        // Routes a tapped recognized device; the branches are checked in order and the first match
        // wins, so an unpaired or unauthorized vendor integration takes precedence over opening
        // device details. A bridge that is neither of the two handled bridge types gets only the
        // analytics event.
        @Override
        public void onDeviceClicked(Device newDevice) {
            String action;
            boolean isNotBridge = !DeviceUtils.isBridge(newDevice);
            boolean isPhilipsBridge = DeviceUtils.isPhilipsBridge(newDevice);
            boolean isIkeaBridge = DeviceUtils.isIkeaGateway(newDevice);
            AnalyticsAction.build(R.string.analytics_NewDevicesFound, R.string.analytics_SelectSingleEntity).send();

            // The tracked path starts as the new-devices label plus a slash; each branch appends
            // its own suffix before setting it as immersion level 1.
            action = AppHolder.getString(R.string.analytics_NewDevicesFound) + "/";
            // An unpaired camera of this type opens its welcome screen with a bundle marking
            // navigation level 1.
            if (DeviceUtils.isDeviceTypeQBeeCamera(newDevice) && !IBAppHolder.getQBeeController().isPaired()) {
                action += AppHolder.getString(R.string.analytics_QbeeCamera);
                AppImmersionTrackingHelper.setAtLevel(1, action);
                NavigationUtils.changeActivity(QBeeWelcomeActivity.class, getAnalyticsBundle());
            } else if (DeviceUtils.isDeviceTypeLogitechCamera(newDevice)
                    && !IBAppHolder.getLogitechController().isPaired()) {
                action += AppHolder.getString(R.string.analytics_LogiCircle);
                AppImmersionTrackingHelper.setAtLevel(1, action);
                IBAppHolder.getLogitechController().startAuthorization();
            } else if (DeviceUtils.isNetatmoDevice(newDevice)
                    && !IBAppHolder.getNetatmoController().isPaired()) {
                IBAppHolder.getNetatmoController().startAuthorization();
            } else if (DeviceUtils.isDeviceTypeSonos(newDevice)
                    && IBAppHolder.getSonosController().shouldPerformAuthorization()) {
                resolveAddingSonosSpeakerUsingCloudAPI(action);
            } else if (DeviceUtils.isDeviceTypeRoomba(newDevice) && !IBAppHolder.getIRobotController().isPaired()) {
                // All pending new devices of this robot type are removed before the controller
                // logs in again.
                IBAppHolder.getHAEngineController().removeAllNewRoombaDevices();
                IBAppHolder.getIRobotController().relogin();
            } else if (isNotBridge) {
                // A non-bridge device from this vendor first needs its bridge authorized, so the
                // add wizard opens instead of the device details.
                if (Vendor.PHILIPS.name().equalsIgnoreCase(newDevice.getVendor())
                        && !IBAppHolder.getApp().getPhilipsController().isBridgeAuthorized()) {
                    action = AppHolder.getString(R.string.analytics_NewDevicesFound);
                    AppImmersionTrackingHelper.setAtLevel(1, action);
                    NavigationUtils.changeActivity(PhilipsHueAddActivity.class);
                } else {
                    // Device details are tracked on two levels: the device's analytics name at
                    // level 1 and device settings at level 2.
                    NavigationController.getInstance().openDeviceDetails(newDevice, true);
                    action += AppHolder.getString(DeviceAnalytics.getName(newDevice));

                    AppImmersionTrackingHelper.setAtLevel(1, action);

                    action = AppHolder.getString(R.string.analytics_DeviceSettings);
                    AppImmersionTrackingHelper.setAtLevel(2, action);
                }
            } else if (isPhilipsBridge || isIkeaBridge) {
                action = AppHolder.getString(R.string.analytics_NewDevicesFound);
                AppImmersionTrackingHelper.setAtLevel(1, action);

                // The boolean extra tells the chosen add wizard to go straight to its bridge step.
                Bundle bundle = new Bundle();
                bundle.putBoolean("shouldGoStraightToBridgeAddWizzard", true);
                Class<?> activityClass = isPhilipsBridge ? PhilipsHueAddActivity.class : IkeaBulbAddActivity.class;
                NavigationUtils.changeActivity(activityClass, bundle);
            }
        }

        // When every new speaker is already set up in the vendor app, the add wizard opens;
        // otherwise the popup state is tracked and a dialog is shown whose button opens that app.
        private void resolveAddingSonosSpeakerUsingCloudAPI(String action) {
            boolean areAllSonosDevicesAddedToSonosApp = DeviceUtils.areAllNewSonosDevicesAddedToSonosApp();
            if (areAllSonosDevicesAddedToSonosApp) {
                startAddSonosWizard(action);
            } else {
                TrackingHelper.trackStateFromScratch(
                        R.string.analytics_Home,
                        R.string.analytics_Devices,
                        R.string.analytics_NewDevicesFound,
                        R.string.analytics_Sonos,
                        R.string.analytics_NeedToAddSpeakerOnSonosAppFirstPopup
                );
                IBAppHolder.getDialogAPI().showSetupSonosSpeakerDialog(view -> DeviceUtils.openSonosApp());
            }
        }

        @Override
        public void onContentHeightAdjusted() {
            if (!notAddedDevicesHeightAdjusted) {
                notAddedDevicesHeightAdjusted = true;
                notifyDataSetChanged();
            }
        }
    };

    /**
     * Appends the speaker label to the given path, sets it as level 1 and opens the speaker add
     * wizard.
     */
    private void startAddSonosWizard(String action) {
        action += AppHolder.getString(R.string.analytics_Sonos);
        AppImmersionTrackingHelper.setAtLevel(1, action);
        NavigationUtils.changeActivity(SonosAddActivity.class);
    }

    /**
     * Supplies navigation level 1, matching the immersion level the caller has just set.
     */
    private Bundle getAnalyticsBundle() {
        Bundle bundle = new Bundle();
        bundle.putInt("NAVIGATION_LEVEL", 1);
        return bundle;
    }

    public HomeDevicesGridView(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_home_devices;
    }

    @Override
    protected void initView() {
        super.initView();
        // Auto scrolling is turned off so that a data change does not move the user's scroll
        // position.
        setAutoScrollOnDataChanged(false);
        sonosDevicesGridHelper.setAdapter(adapter);
        // A change duration of zero swaps updated tiles without a crossfade.
        recyclerView.getItemAnimator().setChangeDuration(0);

        recyclerView.addOnItemTouchListener(new RecyclerItemTouchListener());

        if (!Utils.isDemoModeEnabled()) {
            // The sticky footer is added only outside demo mode, the same condition under which
            // prepareDevices adds the button group.
            recyclerView.addItemDecoration(new StickyFooterRecyclerItemDecoration());
        }

        //Device tiles are not kept in the recycled view pool
        recyclerView.getRecycledViewPool().setMaxRecycledViews(HomeViewType.Device.ordinal(), 0);
        // The empty-state animation is only loaded here; playback is controlled by the selection,
        // pause and resume methods.
        animationPlaceholder.setAnimation(LOTTIE_ANIMATION_PATH);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == OPEN_REARRANGE_REQUEST_CODE && resultCode == REARRANGE_DONE_RESULT_CODE) {
            recyclerView.scrollToPosition(0);
            updateView(null);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The cast requires the current activity to be MainNavigationActivity; any other activity
        // throws ClassCastException here.
        MainNavigationActivity activity = (MainNavigationActivity) AppHolder.getCurrentActivity();

        HAEngineController haEngineController = IBAppHolder.getHAEngineController();
        // Refreshes speaker groups and vendor authorization on each resume, so the next reload
        // sees current state.
        haEngineController.updateSonosGroupsIfNeeded();
        haEngineController.updateSonosSurroundSystemIfNeeded();
        haEngineController.checkVendorsAuthorization();

        activity.setBottomBarVisibility(View.VISIBLE);

        animationPlaceholder.resumeAnimation();

        IBAppHolder.getSonosController().handleReloginOrMigrationState();
    }

    @Override
    public void onPause() {
        // Cancels any pending reload retry, so no rebuild fires while paused; reloadInProgress
        // itself is left unchanged.
        animationPlaceholder.pauseAnimation();
        DisposableUtils.dispose(reloadDelay);
        super.onPause();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registers for firmware events, which arrive in update; onDetachedFromWindow removes the
        // registration.
        IBAppHolder.getFirmwareUpdateController().addObserver(this);
        // Attaching while the devices tab is already selected is treated like a selection, so the
        // grid loads and the animation starts.
        if (AppHolder.getCurrentActivity() instanceof MainNavigationActivity
                && ((MainNavigationActivity) AppHolder.getCurrentActivity()).isDevicesTabSelected()) {
            onPageSelected();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        IBAppHolder.getFirmwareUpdateController().deleteObserver(this);
        // Clears the flag so that a reload cut off by detaching does not block later reloads.
        reloadInProgress = false;
        super.onDetachedFromWindow();
    }

    @Override
    protected void setupGridLayoutManager() {
        // Span sizes come from each item's column count. Out-of-range positions are clamped to the
        // last item, for example position 7 with 5 items reads item 4; an empty list or a null
        // item gives 1 column.
        gridLayoutManager = new SmoothGridLayoutManager(getContext(), getSpanCount());
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {

                int size = items.size();
                if (position >= size) { //Clamp position to the last item
                    position = size - 1;
                }

                if (size > 0 && items.get(position) != null) {
                    return items.get(position).getSizeInColumns();
                }
                return 1;
            }
        });
    }

    @Override
    protected AbstractRecyclerAdapter getAdapter() {
        // The adapter shares the items list and the tile-size state, so changes to either are
        // visible to it after a notify.
        return new HomeGridAdapter(items, deviceTileSizeState);
    }

    @Override
    public void onPageUnselected() {
        super.onPageUnselected();
        //Stop animation when this page is not in view
        cancelLottieAnimation();

    }

    @Override
    public void onPageSelected() {
        // The page-click handler runs before the base selection logic; the view is then refreshed
        // only once it has been inflated.
        IBAppHolder.getHappyMomentsController().handlePageClicked();
        super.onPageSelected();
        playLottieAnimationWithDelay();
        if (inflated) {
            updateView(null);
        }
        // Vendor authorization and speaker relogin checks are repeated on each selection, as they
        // are in onResume.
        IBAppHolder.getHAEngineController().checkVendorsAuthorization();
        IBAppHolder.getSonosController().handleReloginOrMigrationState();
    }

    /**
     * Applies a changed span count and requests a new layout; for example, going from 0 to 3 sets
     * 3, and a later call that still sees 3 does nothing.
     */
    private void refreshSpanCountIfNeeded() {
        int currentSpanCount = getSpanCount();
        if (currentSpanCount != lastSpanCount) {
            lastSpanCount = currentSpanCount;
            gridLayoutManager.setSpanCount(getSpanCount());
            gridLayoutManager.requestLayout();
        }
    }

    @Override
    public void reloadItems() {
        //Execute item by item, preventing parallel modification of List<items> field.
        //Need to wait until one call ends, other one can start.
        if (reloadInProgress) {
            Log.d(this, "reloadItems already running, wait");
            DisposableUtils.dispose(reloadDelay);
            reloadDelay = Single.timer(RELOAD_RETRY_TIME, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(mainActivity -> {
                                Log.d(this, "reloadItems retry");
                                reloadItems();
                            },
                            throwable -> Log.d(this, "reloadItems delay error"));


        } else if (reloadInProgress == false) {
            Log.d(this, "reloadItems started");
            reloadInProgress = true;
            // The tile size mode is read from app data and the span count refreshed on the UI
            // thread, where the layout manager is used.
            AppHolder.runOnUiThread(() -> {
                deviceTileSizeState.setSmallTile(AppDataManager.getInstance().isSmallSmartHomeTilesModeOn());
                refreshSpanCountIfNeeded();
            });

            super.reloadItems();
        }
    }

    /**
     * Runs the rebuild through prepareDevicesSubject, so its subscriber, not this method, fills
     * the list.
     */
    @Override
    protected void addItemsToList(int previousItemsSize) {
        Log.d(this, "addItemsToList");
        // Clearing items and notifying the adapter before the list is prepared anew keeps the
        // adapter from holding positions past the emptied list.
        items.clear();
        adapter.notifyDataSetChanged();
        // Passes the count from before the clear, because the list is now empty and the subscriber
        // would otherwise read 0.
        prepareDevicesSubject.onNext(previousItemsSize);
    }

    /**
     * With at least one visible device the buttons offer adding a device and arranging devices and
     * rooms; with none they use the first-device labels and the discover link.
     */
    private void addButtonsToList() {
        boolean isAnyDeviceAdded = IBAppHolder.getHAEngineController().countVisibleDevices() > 0;
        View.OnClickListener secondButtonListener = isAnyDeviceAdded ? new OnRearrangeDeviceListener() : new OnDiscoverDevicesListener();
        String firstButtonTitle = AppHolder.getString(isAnyDeviceAdded ? R.string.AddNewDevice : R.string.NoDevicesAddFirstButton);
        String secondButtonTitle = AppHolder.getString(isAnyDeviceAdded ? R.string.ArrangeDevicesAndRooms : R.string.NoDevicesDiscoverSupportedButton);
        items.add(new HomeButtonGroupItem(
                firstButtonTitle,
                secondButtonTitle,
                new OnAddNewDeviceListener(),
                secondButtonListener));
    }

    /**
     * Adds the recognized devices widget, made from one tile per visible new device, and returns
     * true; it adds nothing and returns false when there are no such devices or the happy-moments
     * screen should be shown. Since prepareDevices calls it first, the widget always comes before
     * the rooms.
     */
    private boolean showOrHideRecognizedDevices() {
        Map<String, NewDevice> filteredDevices = DeviceUtils.getVisibleNewDevices();
        if (filteredDevices.isEmpty() || IBAppHolder.getHappyMomentsController().isHappyMomentsForDevicesShouldBeShown()) {
            return false;
        } else {
            boolean isOpened = DeviceUtils.isRecognizedDevicesWidgetOpened(filteredDevices);
            ArrayList<HomeDeviceItem> recognizedItems = new ArrayList<>();
            for (Map.Entry<String, NewDevice> entry : filteredDevices.entrySet()) {
                NewDevice newDevice = entry.getValue();
                HomeDeviceItem homeDeviceItem = new HomeDeviceItem(newDevice, "");
                recognizedItems.add(homeDeviceItem);
            }
            rvHomeNotAddedDevices = new RVHomeNotAddedDevices();
            rvHomeNotAddedDevices.setOpened(isOpened);
            rvHomeNotAddedDevices.setRecognizedItems(recognizedItems);
            rvHomeNotAddedDevices.setOnClickListener(recognizedDevicesClickListener);
            items.add(rvHomeNotAddedDevices);
            return true;
        }
    }

    /**
     * Fills items in a fixed order: the optional widget, then each room that has devices as a
     * header or spacer followed by its tiles, then the button group. It returns true when anything
     * was added, the widget alone included. For example, one unnamed room with 2 devices and no
     * widget gives a spacer and 2 tiles, returns true and then gets the button group, 4 items in
     * all.
     */
    private synchronized Boolean prepareDevices() {
        boolean devicesFound = true;
        Map<String, List<Device>> devicesInRoomsMap = DeviceRoomUtils.getDevicesInRoomsMap(true);
        removeHiddenRoomsIfDemoMode(devicesInRoomsMap);
        boolean existsRecognizedDevices = showOrHideRecognizedDevices();

        if (!devicesInRoomsMap.isEmpty()) {
            for (String roomId : devicesInRoomsMap.keySet()) {
                List<Device> devices = devicesInRoomsMap.get(roomId);
                String roomName;
                if (!devices.isEmpty()) {
                    // An empty room id gets a spacer instead of a header, medium height when the
                    // widget is above it and default height otherwise.
                    if (TextUtils.isEmpty(roomId)) {
                        if (existsRecognizedDevices) {
                            items.add(new HomeEmptySpaceItem(R.dimen.empty_space_height_medium));
                        } else {
                            items.add(new HomeEmptySpaceItem());
                        }
                    } else {
                        roomName = DeviceRoomUtils.getTranslatedName(roomId);
                        // A room with no translated name falls back to showing its raw id.
                        if (TextUtils.isEmpty(roomName)) {
                            roomName = roomId;
                        }
                        items.add(new HomeHeaderItem(roomName));
                    }

                    for (Device device : devices) {
                        HomeDeviceItem homeDeviceItem;
                        // Speaker devices get their own item type, bound by the helper; button
                        // devices are flagged with disabled actions when any of their rules has a
                        // conflict.
                        if (DeviceUtils.isSonosDevice(device)) {
                            homeDeviceItem = new HomeDeviceSonosItem(device);
                            sonosDevicesGridHelper.bindSonosTileItem((HomeDeviceSonosItem) homeDeviceItem);
                        } else {
                            homeDeviceItem = new HomeDeviceItem(device);
                            if (DeviceUtils.isDeviceTypeButton(device)) {
                                Boolean deviceHasActionConflicts = IBAppHolder.getAutomationConflictsController()
                                        .isAtLeastOneConflictInAnyRule(device.getRules(), true);
                                homeDeviceItem.setHasDisabledActions(deviceHasActionConflicts);
                            }
                        }
                        items.add(homeDeviceItem);
                    }
                }
            }
        }
        Log.d(HomeDevicesGridView.this, "prepareDevices, devices count:", items.size());
        IBAppHolder.getHappyMomentsController().handleHomeDevicesScreenRefreshed();

        // Counted before the buttons are added, so the button group alone never makes the grid
        // count as non-empty.
        devicesFound = items.size() > 0;
        if (devicesFound && !Utils.isDemoModeEnabled()) {
            addButtonsToList();
        }
        return devicesFound;
    }

    /**
     * Removes the stored hidden rooms from the given map in place, only in demo mode.
     */
    private void removeHiddenRoomsIfDemoMode(Map<String, List<Device>> devicesInRoomsMap) {
        if (Utils.isDemoModeEnabled()) {
            Set<String> hiddenRooms = AppDataManager.getInstance().getDemoModeHiddenRoomsSet();
            for (String hidden : hiddenRooms) {
                devicesInRoomsMap.remove(hidden);
            }
        }
    }

    @OnClick(R.id.buttonAddDevices)
    protected void onEmptyViewAddDevicesButtonClicked() {
        NavigationUtils.changeActivity(AddNewDeviceActivity.class);
    }

    @OnClick(R.id.buttonDiscoverMoreDevices)
    protected void onEmptyViewDiscoverButtonClicked() {
        NavigationUtils.runLinkInWebBrowser(AppHolder.getString(R.string.DiscoverNewDevicesLink));
    }

    /**
     * Toggle-state device updates are ignored and every other device event reloads; the engine
     * reloads only on DEVICES_LOADED, and firmware events reload on the four listed states and are
     * ignored otherwise.
     */
    @Override
    public void update(Observable o, Object arg) {

        if (arg instanceof DeviceUpdateEvent) {
            DeviceUpdateEvent event = (DeviceUpdateEvent) arg;
            if (!HAEngineController.EventType.DEVICE_TOGGLE_STATE_UPDATE.equals(event.getEventType())) {
                Log.d(this, "update event:", event.getEventType().name());
                reloadItems();
            }
        } else if (arg instanceof HAEngineController.EventType) {
            if (arg.equals(HAEngineController.EventType.DEVICES_LOADED)) {
                reloadItems();
            }
        } else if (arg instanceof FirmwareUpdateController.FWUpdateEvent) {
            FirmwareUpdateController.FWUpdateEvent updateType = (FirmwareUpdateController.FWUpdateEvent) arg;
            switch (updateType) {
                case READY_FOR_UPDATE:
                case UPDATE_NOT_NEEDED:
                case UPDATE_FAILURE:
                case UPDATING_IN_PROGRESS:
                    reloadItems();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Does nothing while devices are shown; otherwise it replaces any pending timer and starts the
     * animation 500 ms later on the main thread.
     */
    protected void playLottieAnimationWithDelay() {
        if (devicesArePrepared) return;

        // The earlier lottieDelay is disposed before being reassigned, so repeated selection
        // leaves only one timer pending.
        DisposableUtils.dispose(lottieDelay);
        lottieDelay = Single.timer(ANIMATION_DELAY, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mainActivity -> animationPlaceholder.playAnimation(),
                        throwable -> Log.d(this, "Animation post delay error"));
    }

    /**
     * Rewinds the animation to progress 0 so the next play starts from the beginning, and cancels
     * any pending start.
     */
    protected void cancelLottieAnimation() {
        if (devicesArePrepared) return;

        animationPlaceholder.cancelAnimation();
        animationPlaceholder.setProgress(0);
        DisposableUtils.dispose(lottieDelay);
    }

    /**
     * Hides the bottom bar and enters rearrange mode at once when the list is at the top;
     * otherwise it scrolls to the top and enters once scrolling goes idle. The listener removes
     * itself, so it fires only once.
     */
    private class OnRearrangeDeviceListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            ((MainNavigationActivity) AppHolder.getCurrentActivity()).setBottomBarVisibility(View.GONE);
            int currentScrollPosition = recyclerView.computeVerticalScrollOffset();
            TrackingHelper.trackAction(AppHolder.getString(R.string.analytics_ArrangeDevicesAndRooms));

            if (currentScrollPosition == 0) {
                HomeTabView.goIntoRearrangeMode();
            } else {
                //Scroll to top first and open rearrange mode once scrolling has stopped
                recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                        super.onScrollStateChanged(recyclerView, newState);
                        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                            recyclerView.removeOnScrollListener(this);
                            HomeTabView.goIntoRearrangeMode();
                        }
                    }
                });
                recyclerView.smoothScrollToPosition(0);
            }
        }
    }

    /**
     * Reuses the empty-view handler, so both discover buttons open the same link in the browser.
     */
    private class OnDiscoverDevicesListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            onEmptyViewDiscoverButtonClicked();
        }
    }

    /**
     * Tracks the action and opens the same add-device screen as the empty view's button.
     */
    private class OnAddNewDeviceListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            TrackingHelper.trackAction(AppHolder.getString(R.string.analytics_AddNewDevices));
            NavigationUtils.changeActivity(AddNewDeviceActivity.class);
        }
    }
}
