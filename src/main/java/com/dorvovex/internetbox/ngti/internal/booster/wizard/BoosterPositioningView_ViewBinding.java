/*
 * Binds the repositioning link of a BoosterPositioningView to its view in the inflated layout, on
 * top of the bindings of BaseView_ViewBinding, and clears it again on unbind.
 */
package com.dorvovex.internetbox.ngti.internal.booster.wizard;

import android.view.View;

import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.ngti.internal.BaseView_ViewBinding;

public class BoosterPositioningView_ViewBinding extends BaseView_ViewBinding {
    private BoosterPositioningView target;

    public BoosterPositioningView_ViewBinding(BoosterPositioningView target, View source) {
        super(target, source);

        this.target = target;

        target.linkRepositioning = Utils.findRequiredView(source, R.id.link_repositioning, "field 'linkRepositioning'");
    }

    @Override
    public void unbind() {
        BoosterPositioningView target = this.target;
        // Target is nulled on the first call, so a second unbind throws; the base bindings are
        // cleared last.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.linkRepositioning = null;

        super.unbind();
    }
}
