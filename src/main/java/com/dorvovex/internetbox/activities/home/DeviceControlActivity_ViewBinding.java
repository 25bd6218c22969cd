/*
 * Binds the container and nav bar fields of DeviceControlActivity by their ids, by default
 * searching the window's decor view, and sets both to null on unbind.
 */
package com.dorvovex.internetbox.activities.home;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.views.device_settings.DeviceNavBar;

public class DeviceControlActivity_ViewBinding implements Unbinder {
    private DeviceControlActivity target;

    public DeviceControlActivity_ViewBinding(DeviceControlActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public DeviceControlActivity_ViewBinding(DeviceControlActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the view is missing or of another type. The quoted text
        // names the field in that error.
        target.container = Utils.findRequiredViewAsType(source, R.id.device_container, "field 'container'", ViewGroup.class);
        target.deviceNavbar = Utils.findRequiredViewAsType(source, R.id.device_nav_bar, "field 'deviceNavbar'", DeviceNavBar.class);
    }

    @Override
    public void unbind() {
        DeviceControlActivity target = this.target;
        // A second unbind throws, because the first one sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.container = null;
        target.deviceNavbar = null;
    }
}
