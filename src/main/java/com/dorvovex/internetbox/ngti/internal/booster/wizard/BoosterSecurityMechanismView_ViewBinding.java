/*
 * Binds BoosterSecurityMechanismView's view fields to children of a source view when constructed,
 * and clears them again on unbind. The super constructor binds the base-class fields before these
 * four, and the base unbind runs only after these are nulled.
 */
package com.dorvovex.internetbox.ngti.internal.booster.wizard;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.ngti.internal.BaseView_ViewBinding;

public class BoosterSecurityMechanismView_ViewBinding extends BaseView_ViewBinding {
    private BoosterSecurityMechanismView target;

    public BoosterSecurityMechanismView_ViewBinding(BoosterSecurityMechanismView target, View source) {
        super(target, source);

        this.target = target;

        // A required lookup throws, with a message naming the field, if the id is missing.
        // plugging and unplugging stay plain View, while the next two are also cast to their
        // widget types.
        target.plugging = Utils.findRequiredView(source, R.id.ports_security_plugging, "field 'plugging'");
        target.unplugging = Utils.findRequiredView(source, R.id.ports_security_unplugging, "field 'unplugging'");
        target.placeholder = Utils.findRequiredViewAsType(source, R.id.placeholder, "field 'placeholder'", ImageView.class);
        target.details = Utils.findRequiredViewAsType(source, R.id.booster_port_security_text, "field 'details'", TextView.class);
    }

    @Override
    public void unbind() {
        BoosterSecurityMechanismView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.plugging = null;
        target.unplugging = null;
        target.placeholder = null;
        target.details = null;

        super.unbind();
    }
}
