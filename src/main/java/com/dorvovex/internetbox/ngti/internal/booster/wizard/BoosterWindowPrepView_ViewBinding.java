/*
 * Binds linkInstallationMaintenance of a BoosterWindowPrepView to the view with id
 * link_installation_maintenance and releases it on unbind, wrapping the base binding.
 */
package com.dorvovex.internetbox.ngti.internal.booster.wizard;

import android.view.View;

import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.ngti.internal.BaseView_ViewBinding;

public class BoosterWindowPrepView_ViewBinding extends BaseView_ViewBinding {
    private BoosterWindowPrepView target;

    public BoosterWindowPrepView_ViewBinding(BoosterWindowPrepView target, View source) {
        super(target, source);

        this.target = target;

        // This is a required lookup: if the layout lacks this id, Butter Knife throws with a
        // message naming the field.
        target.linkInstallationMaintenance = Utils.findRequiredView(source, R.id.link_installation_maintenance, "field 'linkInstallationMaintenance'");
    }

    @Override
    public void unbind() {
        BoosterWindowPrepView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.linkInstallationMaintenance = null;

        super.unbind();
    }
}
