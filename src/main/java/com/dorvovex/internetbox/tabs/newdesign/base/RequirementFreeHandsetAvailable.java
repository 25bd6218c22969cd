/*
 * Fails only when the VoIP controller is both paired and reporting isNoFreeHandsetError, so an
 * unpaired VoIP controller never triggers this overlay. The overlay binds the root view as its
 * data context.
 */
package com.dorvovex.internetbox.tabs.newdesign.base;

import android.view.View;

import com.dorvovex.internetbox.databinding.ViewRequirementFreeHandsetAvailableBinding;
import com.dorvovex.internetbox.utils.IBAppHolder;

public class RequirementFreeHandsetAvailable extends RequirementVoipBaseState {
    public RequirementFreeHandsetAvailable(RequiredViewInterface root) {
        super(root);
    }

    @Override
    protected boolean checkRequirement() {
        return IBAppHolder.getVoipController().isPaired() && IBAppHolder.getVoipController().isNoFreeHandsetError();
    }

    @Override
    protected View inflateYourself() {
        ViewRequirementFreeHandsetAvailableBinding binding =
            ViewRequirementFreeHandsetAvailableBinding.inflate(layoutInflater, root.self(), true);
        binding.setDataContext(root);
        return binding.getRoot();
    }
}
