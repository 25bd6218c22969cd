/*
 * Requirement state for a lost HA engine connection: its check holds only while the controller is
 * unavailable and also reports a communication error. It inflates the mobile internet connection
 * layout bound to this state.
 */
package com.dorvovex.internetbox.tabs.newdesign.base;

import android.view.View;

import com.dorvovex.internetbox.controller.haengine.HAEngineController;
import com.dorvovex.internetbox.databinding.ViewRequirementMobileInternetConnectionBinding;
import com.dorvovex.internetbox.utils.IBAppHolder;

public class RequirementRedisConnectedState extends RequirementRedisBaseState {

    public RequirementRedisConnectedState(RequiredViewInterface root) {
        super(root);
    }

    @Override
    protected boolean checkRequirement() {
        HAEngineController haEngineController = IBAppHolder.getHAEngineController();

        // Being unavailable alone is not enough; both conditions must hold.
        return !haEngineController.isAvailable() && haEngineController.isCommunicationError();
    }

    @Override
    protected View inflateYourself() {
        final ViewRequirementMobileInternetConnectionBinding binding = ViewRequirementMobileInternetConnectionBinding.inflate(layoutInflater, root.self(), true);
        binding.setDataContext(this);
        return binding.getRoot();
    }

}
