/*
 * Hosts the Gigaset sensor list as its single child view and keeps the analytics immersion path in
 * step. It adds a level on create, reports the state on each resume, and removes that same level
 * on finish. The list view itself comes from inflateYourself.
 */
package com.dorvovex.internetbox.activities;

import android.os.Bundle;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.views.lists.recycler.RecyclerListGigasetSensorSettings;
import com.weldenor.commonutilityandroid.analytics.AppImmersionTrackingHelper;
import com.weldenor.commonutilityandroid.analytics.TrackingHelper;
import com.weldenor.commonutilityandroid.view.tabs.AbstractViewSingleChildLayout;

public class GigasetSensorListSettingsActivity extends SingleChildActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, which may already be building the child view.
        AppImmersionTrackingHelper.addLevel(getString(R.string.analytics_GigasetSensorsSettings));
    }

    @Override
    protected void onResume() {
        super.onResume();
        TrackingHelper.trackState();
    }

    @Override
    public void finish() {
        super.finish();
        AppImmersionTrackingHelper.removeLastIfEqual(R.string.analytics_GigasetSensorsSettings);
    }

    @Override
    protected AbstractViewSingleChildLayout inflateYourself() {
        // Returns a new list view on each call; the base class decides when to call it.
        return new RecyclerListGigasetSensorSettings();
    }
}
