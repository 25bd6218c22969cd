/*
 * Fails only when four conditions hold: the app is paired, isSGv1APon is true, the NAS controller
 * is unavailable, and a connection problem has been detected. Requiring the AP flag to be on is
 * the opposite of RequirementNASAPTurnedOn's check. For example, paired with the AP on and the NAS
 * unavailable, but no problem detected yet, shows no overlay.
 */
package com.dorvovex.internetbox.tabs.newdesign.base;

import android.view.View;

import com.dorvovex.internetbox.controller.nas.PairNASController;
import com.dorvovex.internetbox.databinding.ViewRequirementNasServerConnectedBinding;
import com.dorvovex.internetbox.utils.IBAppHolder;

public class RequirementNASConnectedState extends RequirementNASBaseState {
    public RequirementNASConnectedState(RequiredViewInterface root) {
        super(root);
    }

    @Override
    protected boolean checkRequirement() {
        PairNASController controller = IBAppHolder.getNASController();
        return IBAppHolder.getApp().isPaired() && IBAppHolder.getSettingsController().isSGv1APon() && !controller.isAvailable() && controller.isConnectionProblemDetected();
    }

    @Override
    protected View inflateYourself() {
        ViewRequirementNasServerConnectedBinding binding = ViewRequirementNasServerConnectedBinding.inflate(layoutInflater, root.self(), true);
        binding.setDataContext(root);
        return binding.getRoot();
    }
}
