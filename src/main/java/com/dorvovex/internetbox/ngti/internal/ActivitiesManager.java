/*
 * Activities registered through onActivityCreated go into one static list of weak references
 * shared by all instances, so the static closeAll can finish every still-alive one at once.
 * Entries leave the list only when closeAll clears it.
 */
package com.dorvovex.internetbox.ngti.internal;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class ActivitiesManager {

    private static final List<WeakReference<BaseHomeNgtiActivity>> weakActivities = new ArrayList<>();

    ActivitiesManager() {
    }

    public static void closeAll() {
        for (WeakReference<BaseHomeNgtiActivity> weakActivity : weakActivities) {
            Activity activity = weakActivity.get();
            // Skips entries whose activity has already been collected.
            if (activity != null) {
                activity.finish();
            }
        }
        weakActivities.clear();
    }

    void onActivityCreated(BaseHomeNgtiActivity activity) {
        weakActivities.add(new WeakReference<>(activity));
    }
}
