/*
 * Looks up the TimePicker for a VHHomeWizardTimePicker row and releases it on unbind.
 */
package com.dorvovex.internetbox.views.grids.viewholders;

import android.view.View;
import android.widget.TimePicker;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;

public class VHHomeWizardTimePicker_ViewBinding implements Unbinder {
    private VHHomeWizardTimePicker target;

    public VHHomeWizardTimePicker_ViewBinding(VHHomeWizardTimePicker target, View source) {
        this.target = target;

        // Throws if the id is missing or the view found is not a TimePicker.
        target.timePicker = Utils.findRequiredViewAsType(source, R.id.view_home_wizard_time_picker, "field 'timePicker'", TimePicker.class);
    }

    @Override
    public void unbind() {
        // Throws when called a second time, because target is nulled on the first call.
        VHHomeWizardTimePicker target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.timePicker = null;
    }
}
