/*
 * Keeps the link URL of the most recently loaded analytics target and reports whether the user has
 * seen it yet. loadTarget registers the caller as an observer, installs the callback on
 * AnalyticsTarget and starts loading; the callback stores the URL and passes the whole result to
 * observers. markTargetAsSeen saves that URL in AppDataManager, and hasUnseenTarget compares
 * against the saved one.
 */
package com.dorvovex.internetbox.controller.adobetarget;

import com.dorvovex.internetbox.analytics.AnalyticsTarget;
import com.dorvovex.internetbox.appdata.AppDataManager;
import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.commonutilityjava.utils.CustomObservable;

import java.util.Observer;

public class AdobeTargetController extends CustomObservable {
    String targetLinkUrl;

    private AnalyticsTarget.AnalyticsTargetCallback analyticsTargetCallback = new AnalyticsTarget.AnalyticsTargetCallback() {
        @Override
        public void onAnalyticsTargetUpdate(AnalyticsTarget.ReturnTarget returnTarget) {
            targetLinkUrl = returnTarget.getLinkUrl();
            notifyObservers(returnTarget);
        }
    };

    /**
     * Saves targetLinkUrl as it stands, which is still null if no load has finished.
     */
    public void markTargetAsSeen() {
        AppDataManager.getInstance().setLastSeenAdobeTargetUrl(targetLinkUrl);
    }

    /**
     * With no loaded URL this is false; a loaded URL counts as unseen when nothing was saved or
     * the saved URL differs.
     */
    public boolean hasUnseenTarget() {
        if (targetLinkUrl != null) {
            String lastTargetUrl = AppDataManager.getInstance().getLastSeenAdobeTargetUrl();
            return lastTargetUrl == null || !lastTargetUrl.equals(targetLinkUrl);
        }

        return false;
    }

    public void loadTarget(Observer observer) {
        Log.d(this, "loadTarget");
        addObserver(observer);
        AnalyticsTarget.setAnalyticsTargetCallback(analyticsTargetCallback);
        AnalyticsTarget.loadTarget();
    }
}
