/*
 * Binds the mode settings activity's annotated view fields by looking up each ID in a root view,
 * and clears them again on unbind. Every lookup is required, so a missing ID or a view of the
 * wrong type fails while binding, not later at first use.
 */
package com.dorvovex.internetbox.activities;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;
import com.weldenor.commonutilityandroid.view.extended.ExSwitch;

public class GigasetModeSettingsActivity_ViewBinding implements Unbinder {
    private GigasetModeSettingsActivity target;

    public GigasetModeSettingsActivity_ViewBinding(GigasetModeSettingsActivity target) {
        // Uses the window's decor view as the root, so it must run after setContentView has
        // inflated the layout.
        this(target, target.getWindow().getDecorView());
    }

    public GigasetModeSettingsActivity_ViewBinding(GigasetModeSettingsActivity target, View source) {
        this.target = target;

        target.tvModeDescription = Utils.findRequiredViewAsType(source, R.id.tvModeDescription, "field 'tvModeDescription'", TextView.class);
        target.tvPrivacyDescription = Utils.findRequiredViewAsType(source, R.id.tvPrivacyDescription, "field 'tvPrivacyDescription'", TextView.class);
        target.exSwitchPrivacy = Utils.findRequiredViewAsType(source, R.id.privacySwitch, "field 'exSwitchPrivacy'", ExSwitch.class);
        // These two rows are only shown, hidden or clicked, so a plain View lookup without a type
        // check is enough.
        target.privacyContainer = Utils.findRequiredView(source, R.id.privacyContainer, "field 'privacyContainer'");
        target.exSwitchSiren = Utils.findRequiredViewAsType(source, R.id.sirenSwitch, "field 'exSwitchSiren'", ExSwitch.class);
        target.sensorsContainer = Utils.findRequiredView(source, R.id.sensorsContainer, "field 'sensorsContainer'");
    }

    @Override
    public void unbind() {
        GigasetModeSettingsActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared before the fields are nulled, so a second unbind call hits the
        // exception above.
        this.target = null;

        target.tvModeDescription = null;
        target.tvPrivacyDescription = null;
        target.exSwitchPrivacy = null;
        target.privacyContainer = null;
        target.exSwitchSiren = null;
        target.sensorsContainer = null;
    }
}
