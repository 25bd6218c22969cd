/*
 * Butter Knife binding that lets the base binding run first, then finds the two toggles, the
 * picture and the details text in the inflated layout and stores them on the view. unbind nulls
 * the same four fields and then lets the base release its own.
 */
package nl.symevan.homengti.internal.booster.wizard;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import nl.symevan.homengti.R;
import nl.symevan.homengti.internal.BaseView_ViewBinding;

public class BoosterSecurityMechanismView_ViewBinding extends BaseView_ViewBinding {
    private BoosterSecurityMechanismView target;

    @UiThread
    public BoosterSecurityMechanismView_ViewBinding(BoosterSecurityMechanismView target, View source) {
        super(target, source);

        this.target = target;
        target.plugging = Utils.findRequiredView(source, R.id.ports_security_plugging, "field 'plugging'");
        target.unplugging = Utils.findRequiredView(source, R.id.ports_security_unplugging, "field 'unplugging'");
        // The typed lookup also checks the view class, so a layout whose view under this id is not
        // an ImageView fails here rather than at first use.
        target.placeholder = Utils.findRequiredViewAsType(source, R.id.placeholder, "field 'placeholder'",
                ImageView.class);
        target.details = Utils.findRequiredViewAsType(source, R.id.booster_port_security_text, "field 'details'",
                TextView.class);
    }

    @Override
    public void unbind() {
        BoosterSecurityMechanismView target = this.target;
        // Dropping the target on the first unbind makes any second call throw here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.plugging = null;
        target.unplugging = null;
        target.placeholder = null;
        target.details = null;

        super.unbind();
    }
}
