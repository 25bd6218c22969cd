/*
 * Decides when to offer an app-rating prompt, using state persisted through BaseDataManager.
 * monitor stamps the install date once and counts launches. isMeetingConditionsForShowinAppRate
 * checks the install age, launch count and, after the first showing, the time since the last
 * reminder. setAppRateShownAtLeastOnceAndWaitUntilRemindDatePassed records a showing.
 * BaseDataManager must already be initialised, or every call here throws.
 */
package com.weldenor.commonutilityandroid.apprating;

import com.weldenor.commonutilityandroid.datamanager.BaseDataManager;

import java.util.Date;

public class AppRate {

    private static final String GOOGLE_PLAY_URL = "https://play.google.com/store/apps/details?id=";

    private static final String MARKET_URL = "market://details?id=";
    private static AppRate singleton;

    /**
     * Created lazily under the class lock, so later calls return the same instance and its
     * thresholds.
     */
    public static AppRate getInstance() {
        if (singleton == null) {
            synchronized (AppRate.class) {
                if (singleton == null) {
                    singleton = new AppRate();
                }
            }
        }
        return singleton;
    }

    /**
     * The thresholds have no setters here, so the rules stay at 10 days since install, 5 launches
     * and 30 days between reminders.
     */
    private int installIntervalInDays = 10;
    private int remindIntervalInDays = 30;
    private int launchTimes = 5;
    private boolean isDebug = false;

    public AppRate setDebug(boolean isDebug) {
        this.isDebug = isDebug;
        return this;
    }

    /**
     * Each call counts as one launch. The install date is written only while the stored value is
     * still 0, so it keeps the first call's time.
     */
    public void monitor() {
        BaseDataManager dataManager = BaseDataManager.getInstance();
        if (!dataManager.isSetAppRateInstallDate()) {
            dataManager.setAppRateInstallDate(new Date().getTime());
        }
        // increment launch times
        dataManager.setLaunchTimes(dataManager.getLaunchTimes() + 1);
    }

    public static boolean isMeetingConditionsForShowinAppRate() {
        AppRate instance = AppRate.getInstance();
        // Debug mode short-circuits, so the stored dates and counts are never read.
        return instance.isDebug || instance.shouldShowAppRateOption();
    }

    // Private

    // - Conditions to determine if alert should be displayed
    private boolean shouldShowAppRateOption() {
        // Is it first time after installation
        boolean isAppRateWasEverShown = isAppRateWasEverShown();

        // Is first run now enough
        boolean isOverInstallDate = isOverInstallDate();

        // Is remind later was clicked and now enough time from the last trigger of the alert
        boolean isOverRemindDate = isOverRemindDate();

        // Is launch times now enough
        boolean isOverLaunchTimes = isOverLaunchTimes();

        // The first showing ignores the remind date. That date stays 0 until a showing is
        // recorded, and a 0 timestamp always fails the check below. Example: installed 12 days ago
        // with 5 launches and never shown gives true.
        if (!isAppRateWasEverShown) {
            if ( !(isOverInstallDate && isOverLaunchTimes))
                return false;
            else
                return true;
        }
        if ( !(isOverInstallDate && isOverLaunchTimes && isOverRemindDate))
            return false;
        else
            return true;
    }

    private boolean isAppRateWasEverShown() {
        BaseDataManager dataManager = BaseDataManager.getInstance();
        return !dataManager.getAppRateIsFirstTimeShowing();
    }

    private boolean isOverInstallDate() {
        BaseDataManager dataManager = BaseDataManager.getInstance();
        long installDateInMillis = dataManager.getAppRateInstallDate();
        return isDateDifferenceBetweenCurrentAndPreviousOneGreaterThanThreshold(installDateInMillis, installIntervalInDays);
    }

    private boolean isOverLaunchTimes() {
        BaseDataManager dataManager = BaseDataManager.getInstance();
        return dataManager.getLaunchTimes() >= launchTimes;
    }

    private boolean isOverRemindDate() {
        BaseDataManager dataManager = BaseDataManager.getInstance();
        long previousRemindDateInMillis = dataManager.getAppRateRemindDate();
        return isDateDifferenceBetweenCurrentAndPreviousOneGreaterThanThreshold(previousRemindDateInMillis, remindIntervalInDays);
    }
    private boolean isDateDifferenceBetweenCurrentAndPreviousOneGreaterThanThreshold(long targetPreviousDateInMillis, int thresholdInDays) {
        long currentDateInMillis = new Date().getTime();
        long dateDifferenceInSeconds = (currentDateInMillis - targetPreviousDateInMillis) / 1000;
        // The result is in seconds: 10 days gives 864,000 and 30 days gives 2,592,000, compared
        // against the elapsed milliseconds divided by 1000.
        long thresholdInSeconds = thresholdInDays * 60 * 60 * 24;
        // A stored 0 means the date was never recorded, so the check fails however much time has
        // passed.
        return (dateDifferenceInSeconds >= thresholdInSeconds) && (targetPreviousDateInMillis != 0);
    }

    public static void setAppRateShownAtLeastOnceAndWaitUntilRemindDatePassed() {
        BaseDataManager dataManager = BaseDataManager.getInstance();
        // Clearing the first-time flag brings the remind date into the rules. Stamping now means
        // the next showing also waits a further 30 days.
        dataManager.setAppRateIsFirstTimeShowing(false);
        dataManager.setAppRateRemindDate(new Date().getTime());
    }

}
