/*
 * Base activity that registers itself with ActivitiesManager right after creation, so
 * ActivitiesManager.closeAll can finish it. It also applies the base class's custom enter
 * transition during setup and its custom exit transition on finish.
 */
package com.dorvovex.internetbox.ngti.internal;

import android.os.Bundle;

import com.dorvovex.internetbox.activities.BaseActivity;

public abstract class BaseHomeNgtiActivity extends BaseActivity {

    private final ActivitiesManager activitiesManager = new ActivitiesManager();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        activitiesManager.onActivityCreated(this);
    }

    @Override
    protected void setOnCreate(Bundle savedInstanceState) {
        super.setOnCreate(savedInstanceState);

        setCustomEnterTransition();
    }

    @Override
    public void finish() {
        super.finish();

        setCustomExitTransition();
    }

}
