/*
 * Butter Knife binding that lets the base binding do its lookups first, then finds the
 * repositioning link in the inflated layout and stores it on the view. unbind clears that field
 * and then hands over to the base unbind.
 */
package nl.symevan.homengti.internal.booster.wizard;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import nl.symevan.homengti.R;
import nl.symevan.homengti.internal.BaseView_ViewBinding;

public class BoosterPositioningView_ViewBinding extends BaseView_ViewBinding {
    private BoosterPositioningView target;

    @UiThread
    public BoosterPositioningView_ViewBinding(BoosterPositioningView target, View source) {
        super(target, source);

        this.target = target;
        target.linkRepositioning = Utils.findRequiredView(source, R.id.link_repositioning,
                "field 'linkRepositioning'");
    }

    @Override
    public void unbind() {
        BoosterPositioningView target = this.target;
        // The target is dropped on the first unbind, so a second call fails here instead of
        // clearing fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.linkRepositioning = null;

        super.unbind();
    }
}
