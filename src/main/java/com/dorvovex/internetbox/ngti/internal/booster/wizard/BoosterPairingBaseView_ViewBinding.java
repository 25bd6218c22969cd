/*
 * ButterKnife binding that looks up the LED behaviour link in the inflated view, assigns it to the
 * target, and clears it again on unbind.
 */
package com.dorvovex.internetbox.ngti.internal.booster.wizard;

import android.view.View;

import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.ngti.internal.BaseView_ViewBinding;

public class BoosterPairingBaseView_ViewBinding extends BaseView_ViewBinding {
    private BoosterPairingBaseView target;

    public BoosterPairingBaseView_ViewBinding(BoosterPairingBaseView target, View source) {
        super(target, source);

        this.target = target;

        // findRequiredView throws if the id is missing, so every layout used by a subclass must
        // contain link_led_behaviour.
        target.linkBehaviour = Utils.findRequiredView(source, R.id.link_led_behaviour, "field 'linkBehaviour'");
    }

    @Override
    public void unbind() {
        BoosterPairingBaseView target = this.target;
        // A second unbind finds target already null and throws instead of silently running twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.linkBehaviour = null;

        super.unbind();
    }
}
