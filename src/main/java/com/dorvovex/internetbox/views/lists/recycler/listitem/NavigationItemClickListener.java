/*
 * Click handler for recycler list items. On a click it records an analytics action, then switches
 * the main activity tab; each step is skipped when its value is null.
 */
package com.dorvovex.internetbox.views.lists.recycler.listitem;

import android.view.View;

import com.dorvovex.internetbox.controller.navigation.MainActivityTabController;
import com.dorvovex.internetbox.controller.navigation.NavigationLevel;
import com.weldenor.commonutilityandroid.analytics.TrackingHelper;

public class NavigationItemClickListener implements View.OnClickListener {

    private NavigationLevel navigationLevel;
    private String analytics;

    public NavigationItemClickListener(NavigationLevel navigationLevel, String analytics) {
        this.navigationLevel = navigationLevel;
        this.analytics = analytics;
    }

    @Override
    public void onClick(View v) {
        // Tracking runs first, so the action is sent before navigation starts.
        if (analytics != null) {
            TrackingHelper.trackAction(analytics);
        }
        if (navigationLevel != null) {
            MainActivityTabController.navigateTo(navigationLevel);
        }
    }
}
