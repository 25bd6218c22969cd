package com.dorvovex.internetbox.tabs.newdesign;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.activities.MainNavigationActivity;
import com.dorvovex.internetbox.appdata.AppDataManager;
import com.dorvovex.internetbox.controller.adobetarget.AdobeTargetController;
import com.dorvovex.internetbox.controller.navigation.MainActivityTabController;
import com.dorvovex.internetbox.controller.navigation.NavigationLevel;
import com.dorvovex.internetbox.controller.recommendations.RecommendationsController;
import com.dorvovex.internetbox.databinding.MainNavigationContentBinding;
import com.dorvovex.internetbox.model.DeviceUpdateEvent;
import com.dorvovex.internetbox.tabs.newdesign.base.BaseRequiredView;
import com.dorvovex.internetbox.utils.IBAppHolder;
import com.dorvovex.internetbox.utils.Utils;
import com.dorvovex.internetbox.utils.devices.DeviceUtils;
import com.dorvovex.internetbox.views.bottomnavigation.BottomNavigationItemView;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.commonutilityandroid.utils.AppUtils;
import com.weldenor.commonutilityandroid.utils.DisposableUtils;
import com.weldenor.commonutilityandroid.view.tabs.AbstractTabViewSingleChildLayout;
import com.weldenor.commonutilityandroid.view.tabs.TabElement;
import com.weldenor.commonutilityandroid.view.tabs.TabViewPager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Observer;
import java.util.concurrent.TimeUnit;

/**
 * Root view holding the bottom navigation bar and a non-swipeable pager with the Live, Home,
 * Internet, Phone and Help sections. It also keeps the badges on the bottom items up to date.
 */
public class MainTabView extends AbstractTabViewSingleChildLayout {

    public enum TabScrollBehaviour {
        TOP, BOTTOM, NONE
    }

    /**
     * Delay before the missed call badge is cleared: 2 * 1000 ms = 2 seconds.
     */
    private static final long DELAY_BADGE_DISAPPEAR = 2 * 1000; // 2 sec

    private MainNavigationContentBinding mBinding;
    private BottomNavigationItemView liveItem;
    private BottomNavigationItemView smartHomeItem;
    private BottomNavigationItemView phoneItem;

    /**
     * Active poll for the Smart Home badge. A new poll always disposes the previous one, so only
     * one poll runs at a time.
     */
    private Disposable newDeviceCountDisposable;
    /**
     * Set in onPause so the next onResume restores the last seen section only after a real pause.
     */
    private boolean wasPaused;

    public MainTabView(Context context) {
        super(context);
    }

    public MainTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // Checks both recommendations and adobe target data to decide on the Live badge
    private void checkForNewsAndUpdateLiveBadge(Object data) {
        // If there is no data, the badge is hidden and the scroll behaviour is reset to NONE.
        boolean showLiveBadge = false;
        TabScrollBehaviour tabBehaviour = TabScrollBehaviour.NONE;

        if (data != null) { // adobe target or recommendations data fetched
            boolean hasNewsRecommendations = IBAppHolder.getRecommendationsController().hasUnseenRecommendations();
            boolean hasNewsAdobeTarget = IBAppHolder.getAdobeTargetController().hasUnseenTarget();

            showLiveBadge = hasNewsRecommendations || hasNewsAdobeTarget;

            // Unseen recommendations scroll the Live page to the top; only if there are none,
            // unseen Adobe Target news scroll it to the bottom
            if (hasNewsRecommendations) {
                tabBehaviour = TabScrollBehaviour.TOP;
            } else if (hasNewsAdobeTarget) {
                tabBehaviour = TabScrollBehaviour.BOTTOM;
            }
        }
        liveItem.refreshBlueDotBadge(showLiveBadge);
        liveItem.setTabScrollBehaviour(tabBehaviour);
    }

    /**
     * One observer is shared by the device engine, the recommendations controller and the Adobe
     * Target controller. Device events update the Smart Home badge. Recommendations and Adobe
     * Target updates are posted to the view's thread for the Live badge.
     */
    private Observer observer =
            (o, arg) -> {
                if (arg instanceof DeviceUpdateEvent) {
                    DeviceUpdateEvent event = (DeviceUpdateEvent) arg;
                    switch (event.getEventType()) {
                        case NEW_DEVICE:
                        case NEW_DEVICE_DELETED:
                        case DEVICE_ADDED:
                        case DEVICE_DELETED:
                            refreshSmartHomeIconBadge();
                            break;
                    }
                } else if (o instanceof RecommendationsController || o instanceof AdobeTargetController) {
                    // The Live badge is updated through post(), so the view is changed on its own
                    // thread.
                    post(() -> checkForNewsAndUpdateLiveBadge(arg));
                }
            };

    @Override
    protected void inflateYourself() {
        mBinding = MainNavigationContentBinding.inflate(layoutInflater, this, true);
        mBinding.setDataContext(this);

        IBAppHolder.getHappyMomentsController().connectViews(mBinding.happyMomentsContainer);
    }

    public void onSectionClick(int position) {
        MainActivityTabController.openLastTabPerSection(position);
    }

    @Override
    public void setCurrentPage(int item) {
        setCurrentPage(item, true);
    }

    @Override
    public void setCurrentPage(int item, boolean animated) {
        // The bottom navigation items are picked up here by child index (0 Live, 1 Home, 3 Phone).
        // Until this runs, liveItem, smartHomeItem and phoneItem stay null.
        for (int i = 0; i < mBinding.bottomNavigation.getChildCount(); i++) {
            View childNavigationItem = mBinding.bottomNavigation.getChildAt(i);

            if (childNavigationItem instanceof BottomNavigationItemView) {
                BottomNavigationItemView navigationItem = (BottomNavigationItemView) childNavigationItem;

                boolean isHomeItem = i == 1;

                if (i == 0) {
                    liveItem = navigationItem;
                } else if (isHomeItem) {
                    smartHomeItem = navigationItem;
                } else if (i == 3) {
                    phoneItem = navigationItem;
                }

                // In demo mode only the home item stays usable
                if (Utils.isDemoModeEnabled() && !isHomeItem) {
                    navigationItem.setDisabled();
                } else {
                    navigationItem.setState(i == item);
                }
            }
        }
        // The bottom item states are set first, then the page is switched by the superclass.
        super.setCurrentPage(item, animated);
    }

    public TabScrollBehaviour getCurrentTabPageScrollBehaviour() {
        // Outside the Live tab this always returns NONE, whatever value is stored on the Live
        // item.
        return isLiveTabSelected() ? liveItem.getTabScrollBehaviour() : TabScrollBehaviour.NONE;
    }

    public void clearCurrentTabScrollBehaviour() {
        if (isLiveTabSelected()) {
            liveItem.setTabScrollBehaviour(TabScrollBehaviour.NONE);
        }
    }

    public void clearLiveNewsBadge() {
        liveItem.refreshBlueDotBadge(false);
    }

    /**
     * Consumes the long tap. A matching password toggles demo mode and restarts the app, so the
     * new mode applies everywhere.
     */
    public boolean onVeryLongTap() {
        IBAppHolder.getDialogAPI()
                .showDemoModePasswordDialog(
                        (dialog, editTextContent) -> {
                            if ("19981998".equals(editTextContent)) {
                                AppDataManager.getInstance()
                                        .setDemoModeIsEnabled(!Utils.isDemoModeEnabled());
                                AppUtils.restart();
                            }
                        });
        return true;
    }

    @Override
    public void onCreateView() {
        super.onCreateView();
        MainActivityTabController.openOnCreateLastSeenSection();
        // The news data loads right after the view is created. onResume reloads it only once the
        // view is inflated.
        loadLiveNewsData();
    }

    private void loadLiveNewsData() {
        IBAppHolder.getRecommendationsController().loadRecommendations(observer);
        IBAppHolder.getAdobeTargetController().loadTarget(observer);
    }

    @Override
    public void onResume() {
        super.onResume();

        // The observer is registered here and removed in onPause, so device events only reach a
        // resumed view.
        IBAppHolder.getHAEngineController().addObserver(observer);

        refreshSmartHomeIconBadge();

        if (inflated) {
            loadLiveNewsData();
            if (wasPaused) {
                // The cast assumes the current activity is a MainNavigationActivity.
                MainNavigationActivity mainActivity = (MainNavigationActivity)AppHolder.getCurrentActivity();
                if (mainActivity != null) {
                    MainActivityTabController.openOnResumeLastSeenSection(!mainActivity.isBackFromBackground());
                }
                wasPaused = false;
            }
        }

        // No redirect to the new devices when coming back from the scenes or rules screens
        MainActivityTabController.setCanRedirectToNewDevices(!MainActivityTabController.isBackFromScenesOrRulesActivities());
    }

    @Override
    public void onPause() {
        super.onPause();
        // The observer is removed from all three sources so that a paused view gets no badge
        // updates.
        IBAppHolder.getHAEngineController().deleteObserver(observer);
        IBAppHolder.getRecommendationsController().deleteObserver(observer);
        IBAppHolder.getAdobeTargetController().deleteObserver(observer);
        wasPaused = true;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops a poll that is still running, so it does not outlive the view.
        DisposableUtils.dispose(newDeviceCountDisposable);
    }

    private void refreshSmartHomeIconBadge() {
        DisposableUtils.dispose(newDeviceCountDisposable);
        // Polls every second until the devices are loaded, then updates the badge once
        newDeviceCountDisposable =
                Observable.interval(0, 1, TimeUnit.SECONDS, Schedulers.computation())
                        .filter(it -> smartHomeItem != null && IBAppHolder.getHAEngineController().isDevicesLoaded())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(it -> {

                                    // The poll is disposed on the first accepted tick, so the
                                    // badge is updated only once per refresh.
                                    DisposableUtils.dispose(newDeviceCountDisposable);

                                    int numberOfDevices = DeviceUtils.getVisibleNewDevices().size();
                                    Log.d(this, "Update home badge: " + numberOfDevices);

                                    smartHomeItem.refreshRedBubbleNumberBadge(numberOfDevices);

                                    if (numberOfDevices > 0) {
                                        // New devices open the devices page only if the Home tab
                                        // is already showing.
                                        if (isHomeTabSelected()) {
                                            MainActivityTabController.openHomeDevicesOnNewDevicesLoaded();
                                        }
                                    }
                                },
                                error -> {
                                    Log.e(this, "error on waiting for device");
                                });
    }

    @Override
    protected TabElement[] setupPages() {
        Context context = getContext();
        // The order of the pages must match the bottom navigation indices used in setCurrentPage
        // and the NavigationLevel level-1 values.
        return new TabElement[]{
                new TabElement(LiveTabView.build(context), 0, R.string.analytics_Live),
                new TabElement(HomeTabView.build(context), 0, R.string.analytics_Home),
                new TabElement(InternetTabView.build(context), 0, R.string.analytics_Internet),
                new TabElement(PhoneTabView.build(context), 0, R.string.analytics_Phone),
                new TabElement(new SupportTabView(context), 0, R.string.analytics_Help)
        };
    }

    @Override
    protected TabViewPager setupTabViewPager() {
        return mBinding.viewPager;
    }

    @Override
    protected boolean setupPagingIsEnabled() {
        return false;
    }

    public boolean isLiveTabSelected() {
        // Returns false until the view is inflated, so mBinding is never read before it exists.
        return inflated && mBinding.viewPager.getCurrentItem() == NavigationLevel.LIVE.getLvl1();
    }

    public boolean isHomeTabSelected() {
        // inflated is set as inflation begins; the engine's results, parsed off the main thread, may ask meanwhile
        return inflated && mBinding != null && mBinding.viewPager.getCurrentItem() == NavigationLevel.HOME_DEVICES.getLvl1();
    }

    public boolean isInternetTabSelected() {
        return inflated && mBinding.viewPager.getCurrentItem() == NavigationLevel.INTERNET_INTERNETBOX.getLvl1();
    }

    public boolean isPhoneTabSelected() {
        return inflated && mBinding.viewPager.getCurrentItem() == NavigationLevel.PHONE_RECENTS_ALL.getLvl1();
    }

    public HomeTabView getSelectedHomeTabView() {
        // Returns the first Home tab view found among the pager's children, or null if none is
        // attached yet.
        for (int i = 0; i < mBinding.viewPager.getChildCount(); i++) {
            if (mBinding.viewPager.getChildAt(i) instanceof BaseRequiredView) {
                View mainTabHome = ((BaseRequiredView) mBinding.viewPager.getChildAt(i)).getChildLayout();
                if (mainTabHome instanceof HomeTabView)
                    return (HomeTabView) mainTabHome;
            }
        }
        return null;
    }

    public void setBottomBarVisibility(int visibility) {
        mBinding.bottomNavigation.setVisibility(visibility);
    }

    public boolean isLiveNewsBadgeShown() {
        return (liveItem != null) && liveItem.isBlueDotBadgeShown();
    }

    public void updatePhoneBadgeCount(int missedCallCount) {
        // Needs setCurrentPage to have run first. Before that, phoneItem is null.
        phoneItem.refreshRedBubbleNumberBadge(missedCallCount);
    }

    // Clears missed call badge
    public void resetPhoneBadgeCount() {
        if (phoneItem != null) {
            // The badge is cleared after DELAY_BADGE_DISAPPEAR. If phoneItem is still null,
            // nothing is done.
            AppHolder.runOnUiThread(() -> {
                phoneItem.refreshRedBubbleNumberBadge(0);
            }, DELAY_BADGE_DISAPPEAR);
        }
    }
}
