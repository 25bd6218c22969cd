/*
 * Shows the Sonos favourites list view. When resumed without a redirect, it writes the favourites
 * entry at analytics level 2 and reports the state. It slides in and out through the base class
 * helpers, passing false to both.
 */
package com.dorvovex.internetbox.activities.home;

import android.os.Bundle;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.activities.HAEngineSingleChildActivity;
import com.dorvovex.internetbox.views.lists.recycler.SonosFavouritesListView;
import com.weldenor.commonutilityandroid.analytics.AppImmersionTrackingHelper;
import com.weldenor.commonutilityandroid.analytics.TrackingHelper;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.view.tabs.AbstractViewSingleChildLayout;

public class FavoritesListActivity extends HAEngineSingleChildActivity {

    @Override
    protected AbstractViewSingleChildLayout inflateYourself() {
        return SonosFavouritesListView.build();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if(!redirect) {
            // Level 2 sits below the level 1 device entry that DeviceControlActivity writes.
            AppImmersionTrackingHelper.setAtLevel(2, AppHolder.getString(R.string.analytics_Favourites));
            TrackingHelper.trackState();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The enter transition is configured before super.onCreate rather than after it.
        setCustomEnterTransition();
        super.onCreate(savedInstanceState);
    }

    @Override
    public void finish() {
        super.finish();
        // The exit slide is set right after super.finish() so it applies to this screen's closing.
        setCustomExitTransition();
    }

    @Override
    public void setCustomEnterTransition() {
        setCustomEnterSlideTransition(false);
    }

    @Override
    protected void setCustomExitTransition() {
        setupCustomExitSlideTransition(false);
    }
}
