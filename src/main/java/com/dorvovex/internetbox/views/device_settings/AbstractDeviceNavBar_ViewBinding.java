/*
 * Sets AbstractDeviceNavBar's separator field from the source view, and clears it again on unbind.
 */
package com.dorvovex.internetbox.views.device_settings;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;

public class AbstractDeviceNavBar_ViewBinding implements Unbinder {
    private AbstractDeviceNavBar target;

    /**
     * With one argument, the target view is also the view the separator is searched in.
     */
    public AbstractDeviceNavBar_ViewBinding(AbstractDeviceNavBar target) {
        this(target, target);
    }

    public AbstractDeviceNavBar_ViewBinding(AbstractDeviceNavBar target, View source) {
        this.target = target;

        // Throws when the id is not found, and the message names the field.
        target.separator = Utils.findRequiredView(source, R.id.view_device_nav_bar_separator, "field 'separator'");
    }

    @Override
    public void unbind() {
        AbstractDeviceNavBar target = this.target;
        // Unbinding a second time throws, because target was set to null on the first call.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.separator = null;
    }
}
