/*
 * Keeps weak references to created BaseHomeNgtiActivity instances in one static list shared by all
 * manager instances. closeAll finishes those still alive and then empties the list.
 */
package nl.symevan.homengti.internal;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class ActivitiesManager {

	private static final List<WeakReference<BaseHomeNgtiActivity>> weakActivities = new ArrayList<>();

	ActivitiesManager() {}

	public static void closeAll() {
		for(WeakReference<BaseHomeNgtiActivity> weakActivity : weakActivities) {
			Activity activity = weakActivity.get();
			// A reference whose activity has been garbage-collected returns null and is skipped.
			if(activity != null) {
				activity.finish();
			}
		}
		weakActivities.clear();
	}

	void onActivityCreated(BaseHomeNgtiActivity activity) {
		weakActivities.add(new WeakReference<>(activity));
	}
}
