/*
 * Connects the view's four layout-backed fields to views found in the inflated source, and clears
 * them again on unbind. The base binding runs first in the constructor and last in unbind, so it
 * wraps this class's own fields.
 */
package com.dorvovex.internetbox.ngti.internal.installationcomplete;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.ngti.internal.BaseView_ViewBinding;

public class InstallationCompleteView_ViewBinding extends BaseView_ViewBinding {
    private InstallationCompleteView target;

    public InstallationCompleteView_ViewBinding(InstallationCompleteView target, View source) {
        super(target, source);

        this.target = target;

        // Each lookup throws if the id is missing from source or the view is not of the requested
        // class. The quoted field name appears in that error.
        target.installationCompleteLink = Utils.findRequiredViewAsType(source, R.id.installation_complete_link, "field 'installationCompleteLink'", TextView.class);
        target.deviceName = Utils.findRequiredViewAsType(source, R.id.device_details_name_text, "field 'deviceName'", TextView.class);
        target.deviceNameTitle = Utils.findRequiredViewAsType(source, R.id.device_details_name_title, "field 'deviceNameTitle'", TextView.class);
        target.changeNameLayout = Utils.findRequiredViewAsType(source, R.id.installation_complete_name, "field 'changeNameLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        InstallationCompleteView target = this.target;
        // target is cleared before the fields, so a second unbind reaches this check and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.installationCompleteLink = null;
        target.deviceName = null;
        target.deviceNameTitle = null;
        target.changeNameLayout = null;

        super.unbind();
    }
}
