/*
 * Screen for adding a new device, built from the add-devices view. Each time it returns to the
 * foreground it saves the immersion under its class name, writes a combined home/devices entry at
 * level 0 and an add-device entry at level 1, then reports the state.
 */
package com.dorvovex.internetbox.activities.home;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.activities.HAEngineSingleChildActivity;
import com.dorvovex.internetbox.views.home.AddNewDevicesView;
import com.weldenor.commonutilityandroid.analytics.AppImmersionTrackingHelper;
import com.weldenor.commonutilityandroid.analytics.TrackingHelper;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.view.tabs.AbstractViewSingleChildLayout;

public class AddNewDeviceActivity extends HAEngineSingleChildActivity {
    /**
     * Level for the add-device entry, because level 0 already holds the home/devices prefix.
     */
    int analyticsNavigationLevel = 1;

    @Override
    protected AbstractViewSingleChildLayout inflateYourself() {
        return AddNewDevicesView.build();
    }

    @Override
    protected void onResume() {
        super.onResume();
        trackAnalytics();
    }

    private void trackAnalytics() {
        // Stored under this class's simple name, AddNewDeviceActivity, before the levels are
        // rewritten.
        AppImmersionTrackingHelper.saveImmersion(getClass().getSimpleName());
        // Level 0 is one combined string made of the two resources joined by a slash, not two
        // separate levels.
        AppImmersionTrackingHelper.setAtLevel(0, AppHolder.getString(R.string.analytics_Home) + "/" + AppHolder.getString(R.string.analytics_Devices));
        AppImmersionTrackingHelper.setAtLevel(analyticsNavigationLevel, R.string.analytics_AddNewDevice);
        TrackingHelper.trackState();
    }
}
