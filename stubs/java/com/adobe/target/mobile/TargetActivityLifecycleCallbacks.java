// Stand-in for a class of the Adobe Target visual editor library that the partial
// com.adobe.target.mobile sources use but the tree lacks; only the members those sources call.
package com.adobe.target.mobile;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Tells the visual editor which activity is in front and when it stops.
 */
class TargetActivityLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    private final VisualEditor visualEditor;

    TargetActivityLifecycleCallbacks(final VisualEditor visualEditor) {
        this.visualEditor = visualEditor;
    }

    @Override
    public void onActivityCreated(final Activity activity, final Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(final Activity activity) {
    }

    @Override
    public void onActivityResumed(final Activity activity) {
        visualEditor.setActivity(activity);
    }

    @Override
    public void onActivityPaused(final Activity activity) {
    }

    @Override
    public void onActivityStopped(final Activity activity) {
        visualEditor.onActivityStopped(activity);
    }

    @Override
    public void onActivitySaveInstanceState(final Activity activity, final Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(final Activity activity) {
    }
}
