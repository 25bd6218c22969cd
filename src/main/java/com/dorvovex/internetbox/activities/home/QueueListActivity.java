/*
 * Shows the Sonos song-queue list. On resume without a redirect it sets the song-queue entry at
 * analytics level 2 and reports the state. It enters and exits with the same slide helpers and
 * arguments as FavoritesListActivity.
 */
package com.dorvovex.internetbox.activities.home;

import android.os.Bundle;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.activities.HAEngineSingleChildActivity;
import com.dorvovex.internetbox.views.lists.recycler.SonosQueueListView;
import com.weldenor.commonutilityandroid.analytics.AppImmersionTrackingHelper;
import com.weldenor.commonutilityandroid.analytics.TrackingHelper;
import com.weldenor.commonutilityandroid.view.tabs.AbstractViewSingleChildLayout;

public class QueueListActivity extends HAEngineSingleChildActivity {

    @Override
    protected AbstractViewSingleChildLayout inflateYourself() {
        return SonosQueueListView.build();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if(!redirect) {
            // Uses the activity's own getString to resolve the label, whereas
            // FavoritesListActivity goes through AppHolder.
            AppImmersionTrackingHelper.setAtLevel(2, getString(R.string.analytics_SongQueue));
            TrackingHelper.trackState();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The enter transition is configured before super.onCreate, in the same order as
        // FavoritesListActivity.
        setCustomEnterTransition();
        super.onCreate(savedInstanceState);

    }

    @Override
    public void finish() {
        super.finish();
        // The exit slide is set after super.finish() so it applies to this screen's closing.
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
