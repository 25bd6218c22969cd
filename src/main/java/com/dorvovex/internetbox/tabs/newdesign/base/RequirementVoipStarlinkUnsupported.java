/*
 * Requirement decided by whether the device info reports a Starlink pairing. It extends the NAS
 * base state, not the VoIP one, and inflates its own layout bound directly to the root.
 */
package com.dorvovex.internetbox.tabs.newdesign.base;

import android.view.View;

import com.dorvovex.internetbox.databinding.ViewRequirementVoipStarlinkUnsupportedBinding;
import com.dorvovex.internetbox.model.DeviceInfo;

import java.util.Observer;

public class RequirementVoipStarlinkUnsupported extends RequirementNASBaseState implements Observer {

    public RequirementVoipStarlinkUnsupported(RequiredViewInterface root) {
        super(root);
    }

    @Override
    protected boolean checkRequirement() {
        // The result comes only from a static DeviceInfo check; no instance state is read.
        return DeviceInfo.isPairedWithStarlink();
    }

    @Override
    protected View inflateYourself() {
        // Inflated with attachToParent set to true, so the view is added to root.self() as well as
        // returned.
        ViewRequirementVoipStarlinkUnsupportedBinding binding = ViewRequirementVoipStarlinkUnsupportedBinding.inflate(layoutInflater, root.self(), true);
        binding.setDataContext(root);
        return binding.getRoot();
    }
}
