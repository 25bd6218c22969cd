/*
 * Connects the recyclerView field of DeviceListActivity to the view with that id when it is
 * constructed, and clears it again in unbind. The one-argument constructor searches the activity's
 * whole window.
 */
package com.dorvovex.internetbox.activities;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;

/**
 * Binds the device list's recycler view.
 */
public class DeviceListActivity_ViewBinding implements Unbinder {
    private DeviceListActivity target;

    @UiThread
    public DeviceListActivity_ViewBinding(DeviceListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DeviceListActivity_ViewBinding(DeviceListActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the layout has no such view or the view is not a
        // RecyclerView, so a layout change fails here at binding.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DeviceListActivity target = this.target;
        // A second unbind call throws instead of clearing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
    }
}
