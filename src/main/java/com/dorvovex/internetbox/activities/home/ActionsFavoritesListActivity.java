/*
 * Shows a screen built from the favourites layout resource. On creation it adds a favourites level
 * to the app's analytics navigation path and then reports the current state.
 */
package com.dorvovex.internetbox.activities.home;

import android.os.Bundle;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.activities.BaseActivity;
import com.weldenor.commonutilityandroid.analytics.AppImmersionTrackingHelper;
import com.weldenor.commonutilityandroid.analytics.TrackingHelper;
import com.weldenor.commonutilityandroid.app.AppHolder;

public class ActionsFavoritesListActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Hands the layout resource to the base class overload instead of inflating a child view
        // of its own.
        super.onCreate(savedInstanceState, R.layout.view_actions_sonos_favorites);
        AppImmersionTrackingHelper.addLevel(AppHolder.getString(R.string.analytics_Favourites));
        TrackingHelper.trackState();
    }
}
