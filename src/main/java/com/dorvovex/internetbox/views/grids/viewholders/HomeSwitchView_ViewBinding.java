/*
 * Finds the WidgetDeviceOnOff in the source view for the target's widgetDeviceOnOff field and
 * throws if the id is absent. unbind nulls the field, and a second call throws because the target
 * reference is already cleared.
 */
package com.dorvovex.internetbox.views.grids.viewholders;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.views.widgets.WidgetDeviceOnOff;

public class HomeSwitchView_ViewBinding implements Unbinder {
    private HomeSwitchView target;

    public HomeSwitchView_ViewBinding(HomeSwitchView target, View source) {
        this.target = target;

        target.widgetDeviceOnOff = Utils.findRequiredViewAsType(source, R.id.widgetDeviceOnOff, "field 'widgetDeviceOnOff'", WidgetDeviceOnOff.class);
    }

    @Override
    public void unbind() {
        HomeSwitchView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.widgetDeviceOnOff = null;
    }
}
