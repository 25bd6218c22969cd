/*
 * Drives tab selection in the main navigation activity across a three-level hierarchy described by
 * NavigationLevel, and stores which tab was last seen, both overall and per section, through
 * AppDataManager. Every navigation request ends in navigateTo: restoring on create or resume,
 * reopening a section's last tab, an external command, or newly loaded devices. navigateTo selects
 * level 1 at once and posts the level 2 and level 3 selections so that each runs after the
 * previous view has switched page. Views report selections back through notifySelectedTab, which
 * saves them and clears the external-command flag that blocks new-device redirects.
 */
package com.dorvovex.internetbox.controller.navigation;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.dorvovex.internetbox.activities.MainNavigationActivity;
import com.dorvovex.internetbox.appdata.AppDataManager;
import com.dorvovex.internetbox.controller.bagde.PhoneBadgeController;
import com.dorvovex.internetbox.tabs.newdesign.MainTabView;
import com.dorvovex.internetbox.tabs.newdesign.SecondTabView;
import com.dorvovex.internetbox.tabs.newdesign.base.BaseRequiredView;
import com.dorvovex.internetbox.utils.Utils;
import com.dorvovex.internetbox.utils.devices.DeviceUtils;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.commonutilityandroid.view.tabs.AbstractTabViewSingleChildLayout;

/**
 * This class handles all the tab navigation of {@link MainNavigationActivity}
 */
public class MainActivityTabController {

    /**
     * Defaults to true. When false, openHomeDevicesOnNewDevicesLoaded does nothing.
     */
    private static boolean canRedirectToNewDevices = true;
    /**
     * Set by navigateFromExternalCommand and cleared only by notifySelectedTab. While it is true,
     * loading new devices cannot override the externally requested tab.
     */
    private static boolean isExternalCommandAvailable;
    private static boolean isBackFromScenesOrRulesScreens = false;

    public static void checkAndSetIfBackFromScenesOrRulesScreens() {
        // Passing true skips the intent and demo-mode exceptions and the per-section override, so
        // the raw stored last-seen section decides the flag.
        NavigationLevel navigationLevel = getSavedLevelOnAppOpened(true);
        isBackFromScenesOrRulesScreens = navigationLevel == NavigationLevel.HOME_RULES || navigationLevel == NavigationLevel.HOME_SCENES;
    }

    public static void setCanRedirectToNewDevices(boolean canRedirectToNewDevices) {
        MainActivityTabController.canRedirectToNewDevices = canRedirectToNewDevices;
    }

    /**
     * Open default tab from parent pager
     *
     * @param mainPageIndex should be only a level 1 of hierarchy
     */
    public static void openLastTabPerSection(int mainPageIndex) {
        // For example, index 3 with missed calls resolves to PHONE_RECENTS_ALL, whatever phone tab
        // was stored.
        NavigationLevel navigationLevel = getLastOpenedTabPerSection(mainPageIndex);
        Log.d(MainActivityTabController.class.getSimpleName(), "Open last tab per section: " + navigationLevel.name());
        navigateTo(navigationLevel);
    }

    /**
     * Open an external {@link NavigationLevel} received by external command.
     * Until a tab is selected, the redirect to new devices is blocked
     *
     * @param navigationLevel to open
     */
    public static void navigateFromExternalCommand(NavigationLevel navigationLevel) {
        // The flag is set before navigating. A device load that arrives before the target tab
        // reports its selection is then ignored.
        isExternalCommandAvailable = true;
        navigateTo(navigationLevel);
    }

    /**
     * Opens the home devices tab when new devices are loaded, unless an external command is pending
     * or the redirect is disabled
     */
    public static void openHomeDevicesOnNewDevicesLoaded() {
        if (isExternalCommandAvailable || !canRedirectToNewDevices) {
            return;
        }

        navigateTo(NavigationLevel.HOME_DEVICES);
    }

    public static void navigateTo(NavigationLevel navigationLevel) {
        navigateTo(navigationLevel, true);
    }

    /**
     * Open on this navigation level, respecting level1->level2->level3. Level 1 is selected first,
     * then level 2 and level 3, each once the previous view has processed its page change
     *
     * @param navigationLevel to open
     * @param smoothScroll    indicates if should use default scrolling
     */
    public static void navigateTo(NavigationLevel navigationLevel, boolean smoothScroll) {
        // This is a silent no-op when another activity is in front or its view is not a tab
        // layout.
        Activity currentActivity = AppHolder.getCurrentActivity();
        if (!(currentActivity instanceof MainNavigationActivity)) {
            return;
        }

        View view = ((MainNavigationActivity) currentActivity).getView();
        if (!(view instanceof AbstractTabViewSingleChildLayout)) {
            return;
        }

        AbstractTabViewSingleChildLayout tabView = (AbstractTabViewSingleChildLayout) view;
        tabView.setCurrentPage(navigationLevel.getLvl1(), smoothScroll);
        // Posting defers level 2 until the level 1 page change has been processed. Without it,
        // getCurrentPage could still return the previous page.
        tabView.post(() -> {
            AbstractTabViewSingleChildLayout level2 = setNavigationLevel(tabView, navigationLevel.getLvl2(), smoothScroll);
            if (level2 != null) {
                // Level 3 is posted on the level 2 view for the same reason. If a level has no
                // nested tab layout, the chain stops there.
                level2.post(() -> setNavigationLevel(level2, navigationLevel.getLvl3(), smoothScroll));
            }
        });
    }

    /**
     * A BaseRequiredView page is unwrapped to its child layout, so the nested tab layout inside it
     * can be found.
     */
    private static View getChildView(AbstractTabViewSingleChildLayout tabView) {
        View currentPage = tabView.getCurrentPage();
        if (currentPage instanceof BaseRequiredView) {
            currentPage = ((BaseRequiredView) currentPage).getChildLayout();
        }
        return currentPage;
    }

    /**
     * Returns the child tab layout it switched, so the caller can descend one more level. It
     * returns null, ignoring pageIndex, when the current page has no further tab level.
     */
    private static AbstractTabViewSingleChildLayout setNavigationLevel(AbstractTabViewSingleChildLayout tabView, int pageIndex, boolean smoothScroll) {
        View childView = getChildView(tabView);
        if (childView instanceof AbstractTabViewSingleChildLayout) {
            AbstractTabViewSingleChildLayout tabViewSingleChildLayout = (AbstractTabViewSingleChildLayout) childView;
            tabViewSingleChildLayout.setCurrentPage(pageIndex, smoothScroll);
            // SecondTabView also needs its selected segment rechecked after a programmatic page
            // change.
            if(childView instanceof SecondTabView) {
                ((SecondTabView) childView).checkSelectedSegment();
            }
            return tabViewSingleChildLayout;
        }
        return null;
    }

    /**
     * Open the last seen section on create
     */
    public static void openOnCreateLastSeenSection() {
        // false lets demo mode and the calls-history extra override the stored section on create.
        openSavedLevelOnAppOpened(false);
        Log.d(MainActivityTabController.class.getSimpleName(), "On " + MainTabView.class.getSimpleName() + " create..");
    }

    /**
     * Open the last seen section on resume
     *
     * @param ignoreException indicates if the particular sections on app opened should be ignored
     */
    public static void openOnResumeLastSeenSection(boolean ignoreException) {
        openSavedLevelOnAppOpened(ignoreException);
        Log.d(MainActivityTabController.class.getSimpleName(), "On " + MainTabView.class.getSimpleName() + " resume...");
    }

    private static void openSavedLevelOnAppOpened(boolean ignoreExceptions) {
        NavigationLevel navigationLevel = getSavedLevelOnAppOpened(ignoreExceptions);
        Log.d(MainActivityTabController.class.getSimpleName(), "Open last seen section: " + navigationLevel.name());
        // Restores jump straight to the page without smooth scrolling.
        navigateTo(navigationLevel, false);
    }

    private static NavigationLevel getSavedLevelOnAppOpened(boolean ignoreExceptions) {
        // Exceptions are checked first: demo mode gives HOME_DEVICES, then the calls-history
        // intent extra gives PHONE_RECENTS_MISSED.
        NavigationLevel navigationLevel = ignoreExceptions ? null : getSectionExceptionOnAppOpened();
        if (navigationLevel != null) {
            return navigationLevel;
        }

        // The stored value is an enum ordinal, so it must be within values(). Reordering
        // NavigationLevel changes what saved ordinals mean.
        navigationLevel = NavigationLevel.values()[AppDataManager.getInstance().getLastSeenSectionOfApp()];
        if (!ignoreExceptions) {
            // The section's forced tab replaces the stored one only when both share level 1. For
            // example, with HOME_SCENES stored and visible new devices, the home override
            // HOME_DEVICES is returned.
            NavigationLevel exceptionSection = getLastOpenedTabPerSection(navigationLevel.getLvl1());
            if (navigationLevel.getLvl1() == exceptionSection.getLvl1()) {
                return exceptionSection;
            }
        }

        return navigationLevel;
    }

    /**
     * This method handle all the particular scenarios on app opened that should override the last
     * seen section saved on database
     *
     * @return specific last seen section, null if there aren't particular sections to open
     */
    private static NavigationLevel getSectionExceptionOnAppOpened() {
        // Reads the current activity's intent, so it relies on a current activity being set.
        Bundle extras = AppHolder.getCurrentActivity().getIntent().getExtras();
        boolean callsHistoryModeFlag = extras != null && extras.getBoolean("SHOW_CALLS_HISTORY");
        boolean demoModeEnabled = Utils.isDemoModeEnabled();

        // Demo mode wins even when the calls-history flag is also present.
        if (demoModeEnabled) {
            return NavigationLevel.HOME_DEVICES;
        } else if (callsHistoryModeFlag) {
            return NavigationLevel.PHONE_RECENTS_MISSED;
        }

        return null;
    }

    public static void notifySelectedTab(NavigationLevel navigationLevel) {
        // Any reported selection ends the external-command block and re-enables new-device
        // redirects.
        isExternalCommandAvailable = false;
        Log.d(MainActivityTabController.class.getSimpleName(), "Notify selected tab " + navigationLevel.name());

        saveLastOpenedViewPerSection(navigationLevel);
        // The ordinal is saved here and read back through NavigationLevel.values() on the next
        // restore.
        AppDataManager.getInstance().setLastSeenSectionOfApp(navigationLevel.ordinal());
    }

    private static void saveLastOpenedViewPerSection(NavigationLevel navigationLevel) {
        AppDataManager appDataManager = AppDataManager.getInstance();

        // Levels not listed, such as LIVE and HELP, get no per-section entry. Only the overall
        // last-seen section is stored for them.
        switch (navigationLevel) {
            case HOME_DEVICES:
            case HOME_SCENES:
            case HOME_RULES:
                appDataManager.setLastSeenTabOfHome(navigationLevel.ordinal());
                break;
            case INTERNET_INTERNETBOX:
            case INTERNET_MYFILES:
                appDataManager.setLastSeenTabOfInternet(navigationLevel.ordinal());
                break;
            case PHONE_RECENTS_ALL:
            case PHONE_RECENTS_MISSED:
            case PHONE_CONTACTS_INTERNETBOX:
            case PHONE_CONTACTS_SMARTPHONE:
            case PHONE_KEYPAD:
            case PHONE_SETTINGS:
                appDataManager.setLastSeenTabOfPhone(navigationLevel.ordinal());
                break;
        }
        Log.d(MainActivityTabController.class.getSimpleName(), "saveLastOpenedViewPerSection: " + navigationLevel.name());
    }

    /**
     * Get the last opened tab per section
     *
     * @param mainPageIndex section selected
     * @return last opened view per section
     */
    public static NavigationLevel getLastOpenedTabPerSection(int mainPageIndex) {
        AppDataManager appDataManager = AppDataManager.getInstance();
        // Stays 0 for an index outside 0 to 4, which resolves to values()[0].
        int valueToUse = 0;
        // sections: 0 live, 1 home, 2 internet, 3 phone, 4 help
        switch (mainPageIndex) {
            case 0:
                return NavigationLevel.LIVE;
            case 1:
                // Visible new devices force the devices tab ahead of the stored home tab.
                if (DeviceUtils.getVisibleNewDevices().size() > 0) {
                    return NavigationLevel.HOME_DEVICES;
                }

                valueToUse = appDataManager.getLastSeenTabOfHome();
                break;
            case 2:
                valueToUse = appDataManager.getLastSeenTabOfInternet();
                break;
            case 3:
                // Missed calls force PHONE_RECENTS_ALL ahead of the stored phone tab.
                if (PhoneBadgeController.hasMissedCalls()) {
                    return NavigationLevel.PHONE_RECENTS_ALL;
                }
                valueToUse = appDataManager.getLastSeenTabOfPhone();
                break;
            case 4:
                return NavigationLevel.HELP;
        }

        return NavigationLevel.values()[valueToUse];
    }

    public static boolean isPhoneRecentsTabOpened() {
        // Checks the persisted last-seen section, not the page currently shown.
        int navigationOrdinal = AppDataManager.getInstance().getLastSeenSectionOfApp();
        NavigationLevel navigationLevel = NavigationLevel.values()[navigationOrdinal];
        return NavigationLevel.PHONE_RECENTS_ALL == navigationLevel || NavigationLevel.PHONE_RECENTS_MISSED == navigationLevel;
    }

    public static boolean isBackFromScenesOrRulesActivities() {
        // Returns the value captured by the last checkAndSetIfBackFromScenesOrRulesScreens call.
        // It stays unchanged until that method runs again.
        return isBackFromScenesOrRulesScreens;
    }
}
