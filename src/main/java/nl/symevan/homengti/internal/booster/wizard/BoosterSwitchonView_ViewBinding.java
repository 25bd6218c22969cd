/*
 * Butter Knife binding that lets the base binding run first, then finds the LED behaviour link in
 * the inflated layout and stores it on the view. unbind nulls the link and then hands over to the
 * base unbind.
 */
package nl.symevan.homengti.internal.booster.wizard;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import nl.symevan.homengti.R;
import nl.symevan.homengti.internal.BaseView_ViewBinding;

public class BoosterSwitchonView_ViewBinding extends BaseView_ViewBinding {
    private BoosterSwitchonView target;

    @UiThread
    public BoosterSwitchonView_ViewBinding(BoosterSwitchonView target, View source) {
        super(target, source);

        this.target = target;

        target.linkBehaviour = Utils.findRequiredView(source, R.id.booster_switchon_link, "field 'linkBehaviour'");
    }

    @Override
    public void unbind() {
        BoosterSwitchonView target = this.target;
        // The first unbind drops the target, so a repeated call throws instead of nulling fields
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.linkBehaviour = null;

        super.unbind();
    }
}
