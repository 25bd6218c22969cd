/*
 * Binds the toolbar on top of the nav bar binding. The superclass binds its own views first, then
 * the toolbar is added. unbind reverses this: it clears the toolbar, then calls super.unbind for
 * the rest.
 */
package com.dorvovex.internetbox.views.device_settings;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;

/**
 * Binds the toolbar on top of the base nav bar's binding.
 */
public class DeviceToolbar_ViewBinding extends AbstractDeviceNavBar_ViewBinding {
    private DeviceToolbar target;

    public DeviceToolbar_ViewBinding(DeviceToolbar target) {
        this(target, target);
    }

    public DeviceToolbar_ViewBinding(DeviceToolbar target, View source) {
        super(target, source);

        // This level keeps its own target reference, which its unbind checks and clears to detect
        // a repeated call.
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.view_device_toolbar_view, "field 'toolbar'", Toolbar.class);
    }

    @Override
    public void unbind() {
        DeviceToolbar target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;

        super.unbind();
    }
}
