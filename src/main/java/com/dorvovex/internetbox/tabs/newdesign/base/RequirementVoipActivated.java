/*
 * Requirement for the VoIP sub-screens that is keyed on the VoIP controller's pairing state. It
 * inherits the observer wiring that retries the root when availability changes, and it inflates a
 * layout bound to the root as a VoipActivationInterface.
 */
package com.dorvovex.internetbox.tabs.newdesign.base;

import android.view.View;

import com.dorvovex.internetbox.databinding.ViewRequirementVoipActivatedBinding;
import com.dorvovex.internetbox.interfaces.VoipActivationInterface;
import com.dorvovex.internetbox.utils.IBAppHolder;

public class RequirementVoipActivated extends RequirementVoipBaseState {

    public RequirementVoipActivated(RequiredViewInterface root) {
        super(root);
    }

    @Override
    protected boolean checkRequirement() {
        // True exactly when the shared controller reports that it is not paired.
        return !IBAppHolder.getVoipController().isPaired();
    }

    @Override
    protected View inflateYourself() {
        ViewRequirementVoipActivatedBinding binding = ViewRequirementVoipActivatedBinding.inflate(layoutInflater, root.self(), true);
        // The cast throws ClassCastException if the root does not implement
        // VoipActivationInterface.
        binding.setDataContext((VoipActivationInterface) root);
        return binding.getRoot();
    }

    @Override
    public boolean isMainViewRequirement() {
        return false;
    }
}
