/*
 * Requirement state for HA engine devices that are still loading; its check holds until the
 * controller reports them loaded. Instead of a plain visibility change, it calls the house loading
 * animation's updateVisibility and toggles the root's child layout through callbacks.
 */
package com.dorvovex.internetbox.tabs.newdesign.base;

import android.view.View;

import com.dorvovex.internetbox.controller.haengine.HAEngineController;
import com.dorvovex.internetbox.databinding.ViewRequirementDevicesLoadingBinding;
import com.dorvovex.internetbox.utils.IBAppHolder;
import com.dorvovex.internetbox.views.LoadingAnimationHouseView;

public class RequirementRedisLoadedState extends RequirementRedisBaseState {
    public RequirementRedisLoadedState(RequiredViewInterface root) {
        super(root);
    }

    @Override
    protected boolean checkRequirement() {
        HAEngineController haEngineController = IBAppHolder.getHAEngineController();

        return !haEngineController.isDevicesLoaded();
    }

    @Override
    protected View inflateYourself() {
        final ViewRequirementDevicesLoadingBinding binding = ViewRequirementDevicesLoadingBinding.inflate(layoutInflater, root.self(), true);
        binding.setDataContext(root);
        return binding.getRoot();
    }

    @Override
    protected void setVisibility(boolean visible) {
        // Before inflation requiredView is null and nothing happens; after it, the inflated root
        // must be a LoadingAnimationHouseView for the cast to succeed.
        if (requiredView != null) {
            ((LoadingAnimationHouseView) requiredView).updateVisibility(visible, View.INVISIBLE, () -> {
                // The first callback hides the root's child layout and the second shows it again.
                root.getChildLayout().setVisibility(View.INVISIBLE);
                return null;
            }, () -> {
                root.getChildLayout().setVisibility(View.VISIBLE);
                return null;
            });
        }
    }

    @Override
    public boolean isMainViewRequirement() {
        // Returns false, so this state is not reported as a main view requirement.
        return false;
    }

}
