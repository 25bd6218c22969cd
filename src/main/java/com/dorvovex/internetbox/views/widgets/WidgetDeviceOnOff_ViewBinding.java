/*
 * Fills a WidgetDeviceOnOff's label, description and switch fields from its layout and wires the
 * switch's checked changes to its handleSwitchStateChanged. The switch view is also held in its
 * own field so unbind can detach the listener after the target's fields are nulled. unbind works
 * once; a second call throws IllegalStateException.
 */
package com.dorvovex.internetbox.views.widgets;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;
import com.weldenor.commonutilityandroid.view.extended.ExSwitch;

/**
 * Binds the on/off row's label, description and switch, and routes the switch's checked
 * changes to handleSwitchStateChanged.
 */
public class WidgetDeviceOnOff_ViewBinding implements Unbinder {
    private WidgetDeviceOnOff target;

    private View handleSwitchStateChangedView;

    public WidgetDeviceOnOff_ViewBinding(WidgetDeviceOnOff target) {
        this(target, target);
    }

    public WidgetDeviceOnOff_ViewBinding(final WidgetDeviceOnOff target, View source) {
        this.target = target;

        target.tvLabel = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'tvLabel'", TextView.class);
        target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tvDescription'", TextView.class);
        View view;
        // The message names both the field and the method, since a missing sw_on_off breaks both.
        view = Utils.findRequiredView(source, R.id.sw_on_off, "field 'swOnOff' and method 'handleSwitchStateChanged'");
        target.swOnOff = Utils.castView(view, R.id.sw_on_off, "field 'swOnOff'", ExSwitch.class);
        // Kept apart from target.swOnOff, which unbind clears before it removes the listener.
        handleSwitchStateChangedView = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton p0, boolean p1) {
                // p1 is the new checked state; the listener also fires when code calls setChecked
                // with a different value.
                target.handleSwitchStateChanged(p1);
            }
        });
    }

    @Override
    public void unbind() {
        WidgetDeviceOnOff target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvLabel = null;
        target.tvDescription = null;
        target.swOnOff = null;

        ((CompoundButton) handleSwitchStateChangedView).setOnCheckedChangeListener(null);
        // Detaching the listener above keeps the switch from calling the target after unbind.
        handleSwitchStateChangedView = null;
    }
}
