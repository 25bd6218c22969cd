/*
 * Home tab holding devices, scenes and rules pages in a view pager linked to a tab layout, built
 * from a data-binding layout. A very long press on the first tab opens rearrange mode in demo mode
 * or, in dev mode, the base URL choice dialog. Badges on the scenes and rules tabs flag conflicts
 * the user has not yet seen; they are recomputed on attach and whenever a page appears, and
 * clearCurrentBadge marks the current page's conflicts as seen. Each appearance also reports the
 * selected NavigationLevel to MainActivityTabController.
 */
package com.dorvovex.internetbox.tabs.newdesign;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.activities.home.RearrangeDeviceActivity;
import com.dorvovex.internetbox.appdata.AppDataManager;
import com.dorvovex.internetbox.controller.navigation.MainActivityTabController;
import com.dorvovex.internetbox.controller.navigation.NavigationLevel;
import com.dorvovex.internetbox.databinding.TabMainHomeBinding;
import com.dorvovex.internetbox.listeners.OnVeryLongClickAttemptListener;
import com.dorvovex.internetbox.tabs.newdesign.base.BaseRequiredView;
import com.dorvovex.internetbox.utils.IBAppHolder;
import com.dorvovex.internetbox.utils.NavigationUtils;
import com.dorvovex.internetbox.utils.Utils;
import com.dorvovex.internetbox.views.grids.HomeDevicesGridView;
import com.dorvovex.internetbox.views.lists.HomeRulesListView;
import com.dorvovex.internetbox.views.lists.HomeScenesListView;
import com.weldenor.commonutilityandroid.analytics.TrackingHelper;
import com.weldenor.commonutilityandroid.view.tabs.AbstractTabViewSingleChildLayout;
import com.weldenor.commonutilityandroid.view.tabs.TabElement;
import com.weldenor.commonutilityandroid.view.tabs.TabViewPager;

public class HomeTabView extends AbstractTabViewSingleChildLayout {

    private TabMainHomeBinding mBinding;

    /**
     * Serves as the first tab's long-click listener and is also fed its touches; demo mode takes
     * priority over dev mode, and with neither nothing happens.
     */
    private final OnVeryLongClickAttemptListener onVeryLongClickAttemptListener
            = new OnVeryLongClickAttemptListener(() -> {
        if (Utils.isDemoModeEnabled()) {
            goIntoRearrangeMode();
        } else if (IBAppHolder.getApp().isDevMode()) {
            IBAppHolder.getIRobotController().showBaseUrlChoiceDialog();
        }

        return null;
    });

    /**
     * Returns false so the touch is not consumed and the tab's own click and long-click handling
     * still run.
     */
    private final View.OnTouchListener onHomeTabTouchListener = (view, motionEvent) -> {
        onVeryLongClickAttemptListener.onTouchEvent(motionEvent);
        return false;
    };

    public static BaseRequiredView build(Context context) {
        return new BaseRequiredView(new HomeTabView(context));
    }

    public HomeTabView(Context context) {
        super(context);
    }

    public void clearCurrentBadge() {
        // The page index doubles as the tab index, so on the scenes page (1) the scenes badge is
        // removed and 1 is passed to the controller.
        int position = mBinding.viewPager.getCurrentItem();
        mBinding.tabLayout.getTabAt(position).removeBadge();
        IBAppHolder.getSonosController().setRulesOrScenesConflictsAsSeenIfNeeded(position);
    }

    @Override
    protected void inflateYourself () {
        mBinding = TabMainHomeBinding.inflate(layoutInflater, this, true);
        // Lets binding expressions in the layout refer to this view.
        mBinding.setDataContext(this);
    }

    @Override
    protected TabElement[] setupPages() {
        Context context = getContext();
        // The order fixes the indices: devices 0, scenes 1, rules 2; updateBadges,
        // onAttachedToWindow and the NavigationLevel checks rely on them.
        return new TabElement[]{
                new TabElement(new HomeDevicesGridView(context), R.string.main_menu_devices, R.string.analytics_Devices),
                new TabElement(new HomeScenesListView(context), R.string.HomeScenes, R.string.analytics_Scenes),
                new TabElement(new HomeRulesListView(context), R.string.HomeRules, R.string.analytics_Rules),
        };
    }

    @Override
    public void onCreateView() {
        super.onCreateView();
        mBinding.tabLayout.setupWithViewPager(mBinding.viewPager);
        mBinding.tabLayout.setTabsFromPagerAdapter(mBinding.viewPager.getAdapter());
    }

    @Override
    public void onResume() {
        TrackingHelper.trackState();
        super.onResume();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // setup View.OnTouchListener and View.OnLongClickListener for rearrange mode
        mBinding.tabLayout.getTabAt(0).view.setOnLongClickListener(onVeryLongClickAttemptListener);
        mBinding.tabLayout.getTabAt(0).view.setOnTouchListener(onHomeTabTouchListener);
        // Badges are refreshed on every attach, not only when a page appears.
        updateBadges();
    }

    public void updateBadges(){
        // A badge shows only while conflicts exist and the matching seen flag is unset; for
        // example, conflicting scenes already seen leave tab 1 without a badge.
        updateBadgeForTab(1, IBAppHolder.getHAEngineController().hasConflictingScenes()
                && !AppDataManager.getInstance().isSonosMigrationSeenScenesConflicts());
        updateBadgeForTab(2, IBAppHolder.getHAEngineController().hasConflictingNonButtonRulesOrSchedules()
                && !AppDataManager.getInstance().isSonosMigrationSeenRulesConflicts());
    }

    private void updateBadgeForTab(int tabNumber, boolean show){
        if(show){
            // getOrCreateBadge reuses an existing badge, so repeated updates do not add more.
            mBinding.tabLayout.getTabAt(tabNumber).getOrCreateBadge();
        } else {
            mBinding.tabLayout.getTabAt(tabNumber).removeBadge();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        onVeryLongClickAttemptListener.reset();
        super.onDetachedFromWindow();
    }

    @Override
    protected TabViewPager setupTabViewPager() {
        return mBinding.viewPager;
    }

    @Override
    protected boolean setupPagingIsEnabled() {
        // Swiping between pages is turned off in demo mode.
        return !Utils.isDemoModeEnabled();
    }

    /**
     * Static and public, so no tab instance is needed; the small-tiles toggle is seeded from the
     * current mode before RearrangeDeviceActivity opens for a result.
     */
    public static void goIntoRearrangeMode() {
        initSmallSmartHomeTilesToggleState();
        NavigationUtils.changeActivityForResults(RearrangeDeviceActivity.class, new Bundle(), HomeDevicesGridView.OPEN_REARRANGE_REQUEST_CODE);
    }

    private static void initSmallSmartHomeTilesToggleState() {
        AppDataManager.getInstance().setSmallSmartHomeTilesModeToggleChecked(
                AppDataManager.getInstance().isSmallSmartHomeTilesModeOn());
    }

    public boolean isRulesTabSelected() {
        // inflated is checked first, so mBinding is not read before inflation.
        return inflated && mBinding.viewPager.getCurrentItem() == NavigationLevel.HOME_RULES.getLvl2();
    }

    public boolean isScenesTabSelected() {
        return inflated && mBinding.viewPager.getCurrentItem() == NavigationLevel.HOME_SCENES.getLvl2();
    }

    public boolean isDevicesTabSelected() {
        return inflated && mBinding.viewPager.getCurrentItem() == NavigationLevel.HOME_DEVICES.getLvl2();
    }

    @Override
    protected void pageAppearedToUser() {
        // Stays null when no index matches; the controller is then not notified, but the badges
        // are still refreshed.
        NavigationLevel homepage = null;
        if (isDevicesTabSelected()) {
            homepage = NavigationLevel.HOME_DEVICES;
        } else if (isScenesTabSelected()) {
            homepage = NavigationLevel.HOME_SCENES;
        } else if (isRulesTabSelected()) {
            homepage = NavigationLevel.HOME_RULES;
        }
        if (homepage != null) {
            MainActivityTabController.notifySelectedTab(homepage);
            // Any home page appearing turns off redirecting to new devices.
            MainActivityTabController.setCanRedirectToNewDevices(false);
        }
        updateBadges();
    }
}
