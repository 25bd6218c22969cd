/*
 * Connects the recyclerView field of StarlinkDeviceListActivity to its view when constructed, and
 * clears it in unbind. The one-argument constructor searches the activity's whole window.
 */
package com.dorvovex.internetbox.activities;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binds the device list's recycler view.
 */
public class StarlinkDeviceListActivity_ViewBinding implements Unbinder {
    private StarlinkDeviceListActivity target;

    @UiThread
    public StarlinkDeviceListActivity_ViewBinding(StarlinkDeviceListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public StarlinkDeviceListActivity_ViewBinding(StarlinkDeviceListActivity target, View source) {
        this.target = target;

        // The id comes from the R class of the com.dorvovex.internetbox.dev package, not the
        // imported app R. The layout shown must contain a view with that id, or binding throws.
        target.recyclerView = Utils.findRequiredViewAsType(source, com.dorvovex.internetbox.dev.R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StarlinkDeviceListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // A second unbind call throws instead of clearing nothing.
        this.target = null;

        target.recyclerView = null;
    }
}
