/*
 * Requirement built on the VoIP controller that checks whether SIP extensions are enabled and
 * whether the telephone is available. It reuses the base class's observer wiring, so an
 * availability change triggers a retry on the root.
 */
package com.dorvovex.internetbox.tabs.newdesign.base;

import android.view.View;

import com.dorvovex.internetbox.controller.voip.VoipController;
import com.dorvovex.internetbox.databinding.ViewRequirementVoipSubscriptionBinding;
import com.dorvovex.internetbox.utils.IBAppHolder;

public class RequirementVoipSubscription extends RequirementVoipBaseState {

    public RequirementVoipSubscription(RequiredViewInterface root) {
        super(root);
    }

    @Override
    protected boolean checkRequirement() {
        VoipController voipController = IBAppHolder.getVoipController();
        // True when SIP extensions are off or the telephone is not available. For example,
        // extensions enabled and telephone available gives false. Extensions disabled gives true,
        // and isTelephoneNotAvailable is then never called.
        return !voipController.isSipExtensionsEnabled() || voipController.isTelephoneNotAvailable();
    }

    @Override
    protected View inflateYourself() {
        ViewRequirementVoipSubscriptionBinding binding = ViewRequirementVoipSubscriptionBinding.inflate(layoutInflater, root.self(), true);
        // Bound to the root itself, with no interface cast, unlike the activation requirement.
        binding.setDataContext(root);
        return binding.getRoot();
    }
}
