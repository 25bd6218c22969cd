/*
 * Connects the four view fields of a VHHomeWizardSelect to the children of its inflated row, and
 * clears them again on unbind.
 */
package com.dorvovex.internetbox.views.grids.viewholders;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;

public class VHHomeWizardSelect_ViewBinding implements Unbinder {
    private VHHomeWizardSelect target;

    /**
     * Each lookup throws an exception naming the field if the id is missing or, for the two text
     * fields, if the view found is not a TextView. A layout change therefore shows up when the
     * holder is bound.
     */
    public VHHomeWizardSelect_ViewBinding(VHHomeWizardSelect target, View source) {
        this.target = target;

        target.parent = Utils.findRequiredView(source, R.id.view_home_wizard_select_parent, "field 'parent'");
        target.title = Utils.findRequiredViewAsType(source, R.id.view_home_wizard_select_title, "field 'title'", TextView.class);
        target.subtitle = Utils.findRequiredViewAsType(source, R.id.view_home_wizard_select_subtitle, "field 'subtitle'", TextView.class);
        target.chevron = Utils.findRequiredView(source, R.id.view_home_wizard_select_next, "field 'chevron'");
    }

    @Override
    public void unbind() {
        // A second call finds target null and throws. Target is cleared before the fields, so the
        // binding can be released only once.
        VHHomeWizardSelect target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.parent = null;
        target.title = null;
        target.subtitle = null;
        target.chevron = null;
    }
}
