package com.dorvovex.internetbox.views.actions;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvovex.internetbox.views.device_settings.DeviceToolbar;

/**
 * Binds the device actions screen's toolbar and list; the actions screens of each device type
 * have no binding of their own and use this one.
 */
public class BaseDeviceActions_ViewBinding implements Unbinder {
    private BaseDeviceActions target;

    public BaseDeviceActions_ViewBinding(BaseDeviceActions target) {
        this(target, target);
    }

    public BaseDeviceActions_ViewBinding(BaseDeviceActions target, View source) {
        this.target = target;

        target.deviceToolbar = Utils.findRequiredViewAsType(source, com.dorvovex.internetbox.dev.R.id.device_toolbar, "field 'deviceToolbar'", DeviceToolbar.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, com.dorvovex.internetbox.dev.R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        BaseDeviceActions target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.deviceToolbar = null;
        target.recyclerView = null;
    }
}
