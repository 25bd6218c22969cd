package com.dorvovex.internetbox.activities;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.views.lists.recycler.BaseRecyclerListWLANSettingsView;
import com.dorvovex.internetbox.views.lists.recycler.RecyclerListGuestWLANSettingsView;
import com.weldenor.commonutilityandroid.analytics.AppImmersionTrackingHelper;
import com.weldenor.commonutilityandroid.analytics.TrackingHelper;
import com.weldenor.commonutilityandroid.app.AppHolder;

public class GuestWLANDetailsActivity extends BaseWLANDetailsActivity {

    @Override
    protected BaseRecyclerListWLANSettingsView inflateYourself() {
        return new RecyclerListGuestWLANSettingsView();
    }

    @Override
    protected void onResume() {
        // Overwrites level 1 with the guest WLAN label before trackState runs, so the reported
        // state names this screen; both calls happen before super.onResume.
        AppImmersionTrackingHelper.setAtLevel(1, AppHolder.getString(R.string.analytics_GuestWLANSettings));
        TrackingHelper.trackState();
        super.onResume();
    }
}
