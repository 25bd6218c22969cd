/*
 * Looks up BoosterSwitchonView's link view in the source view at construction and nulls it again
 * on unbind, around the base-class binding.
 */
package com.dorvovex.internetbox.ngti.internal.booster.wizard;

import android.view.View;

import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.ngti.internal.BaseView_ViewBinding;

public class BoosterSwitchonView_ViewBinding extends BaseView_ViewBinding {
    private BoosterSwitchonView target;

    public BoosterSwitchonView_ViewBinding(BoosterSwitchonView target, View source) {
        super(target, source);

        this.target = target;

        target.linkBehaviour = Utils.findRequiredView(source, R.id.booster_switchon_link, "field 'linkBehaviour'");
    }

    @Override
    public void unbind() {
        BoosterSwitchonView target = this.target;
        // A second unbind fails here. target is cleared before the fields, so the binding keeps no
        // reference to the view afterwards.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.linkBehaviour = null;

        super.unbind();
    }
}
