/*
 * Binds HomeWizardSwitchView to its layout. The constructor finds the parent, title, switch and
 * divider views in source and assigns them to the target. It attaches a checked-change listener on
 * the switch that passes the new state to onCheckChanged. The switch is also kept in exSwitchView
 * so unbind can remove that listener after the target's fields are cleared. Each lookup throws if
 * its id is missing from source.
 */
package com.dorvovex.internetbox.views.grids.viewholders;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;
import com.weldenor.commonutilityandroid.view.extended.ExSwitch;

public class HomeWizardSwitchView_ViewBinding implements Unbinder {
    private HomeWizardSwitchView target;

    /**
     * Keeps the switch reachable for unbind once target.exSwitch has been nulled.
     */
    private View exSwitchView;

    public HomeWizardSwitchView_ViewBinding(final HomeWizardSwitchView target, View source) {
        this.target = target;

        target.parent = Utils.findRequiredView(source, R.id.view_home_wizard_switch_parent, "field 'parent'");
        target.title = Utils.findRequiredViewAsType(source, R.id.view_home_wizard_switch_title, "field 'title'", TextView.class);
        View exSwitchTmp;
        // One lookup provides both the field and the listener target, and castView checks that the
        // view is an ExSwitch.
        exSwitchTmp = Utils.findRequiredView(source, R.id.view_home_wizard_switch_switch, "field 'exSwitch' and method 'onCheckChanged'");
        target.exSwitch = Utils.castView(exSwitchTmp, R.id.view_home_wizard_switch_switch, "field 'exSwitch'", ExSwitch.class);
        exSwitchView = exSwitchTmp;
        ((CompoundButton) exSwitchTmp).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton p0, boolean p1) {
                target.onCheckChanged(p1);
            }
        });
        // Unlike the other three lookups, the divider id is resolved against the dev R class.
        target.divider = Utils.findRequiredView(source, com.dorvovex.internetbox.dev.R.id.view2, "field 'divider'");
    }

    @Override
    public void unbind() {
        HomeWizardSwitchView target = this.target;
        // A second unbind fails here because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.parent = null;
        target.title = null;
        target.exSwitch = null;
        target.divider = null;

        ((CompoundButton) exSwitchView).setOnCheckedChangeListener(null);
        exSwitchView = null;
    }
}
