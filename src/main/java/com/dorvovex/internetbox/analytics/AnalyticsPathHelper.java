package com.dorvovex.internetbox.analytics;

import com.weldenor.commonutilityandroid.analytics.AppImmersionTrackingHelper;
import com.weldenor.commonutilityandroid.analytics.TrackingHelper;
import com.weldenor.commonutilityandroid.app.AppHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * The analytics path of a flow that is not made of activities (the Internet-Box installation
 * wizard and its popups): a stack of string resources joined with "/". A quasi state is a step
 * tracked as an action of the screen it stands on, not as a screen of its own.
 */
public class AnalyticsPathHelper {

    private static final String SEPARATOR = "/";

    private static final List<Integer> levels = new ArrayList<>();
    private static final List<Boolean> quasiStates = new ArrayList<>();

    private AnalyticsPathHelper() {
    }

    public static synchronized void addLevel(int resId, boolean quasiState) {
        levels.add(resId);
        quasiStates.add(quasiState);
    }

    public static void addLevelAndTrackNavigation(int resId, boolean quasiState) {
        addLevel(resId, quasiState);
        trackNavigation();
    }

    public static synchronized void removeLastLevelAndTrackNavigation() {
        if (!levels.isEmpty()) {
            levels.remove(levels.size() - 1);
            quasiStates.remove(quasiStates.size() - 1);
        }
        trackNavigation();
    }

    /**
     * A popup is a screen of its own on top of the current path.
     */
    public static void addPopupLevel(int resId) {
        addLevel(resId, false);
    }

    public static void addPopupLevelAndTrackNavigation(int resId) {
        addLevelAndTrackNavigation(resId, false);
    }

    public static synchronized boolean isPathEmpty() {
        return levels.isEmpty();
    }

    public static synchronized void clearPath() {
        levels.clear();
        quasiStates.clear();
    }

    /**
     * Also drops the app-immersion levels below the root, so the next screen starts a fresh path.
     */
    public static void clearPathAndResetAppImmersion() {
        clearPath();
        AppImmersionTrackingHelper.removeLastUntil(1);
    }

    private static synchronized void trackNavigation() {
        if (levels.isEmpty()) {
            return;
        }
        StringBuilder path = new StringBuilder();
        for (int i = 0; i < levels.size(); i++) {
            if (i > 0) {
                path.append(SEPARATOR);
            }
            path.append(AppHolder.getString(levels.get(i)));
        }
        if (quasiStates.get(quasiStates.size() - 1)) {
            TrackingHelper.trackAction(path.toString());
        } else {
            TrackingHelper.trackState(path.toString());
        }
    }
}
