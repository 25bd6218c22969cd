/*
 * Fails when the app is paired and the settings controller reports isSGv1APon as false; an
 * unpaired app never sees it. It is checked again on NAS availability changes inherited from
 * RequirementNASBaseState, and its overlay binds the root view.
 */
package com.dorvovex.internetbox.tabs.newdesign.base;

import android.view.View;

import com.dorvovex.internetbox.InternetBoxApplication;
import com.dorvovex.internetbox.databinding.ViewRequirementNasApTurnedOnBinding;
import com.dorvovex.internetbox.utils.IBAppHolder;

public class RequirementNASAPTurnedOn extends RequirementNASBaseState {
    public RequirementNASAPTurnedOn(RequiredViewInterface root) {
        super(root);

    }

    @Override
    protected boolean checkRequirement() {
        InternetBoxApplication app = IBAppHolder.getApp();
        return app.isPaired() && !app.getSettingsController().isSGv1APon();
    }

    @Override
    protected View inflateYourself() {
        ViewRequirementNasApTurnedOnBinding binding = ViewRequirementNasApTurnedOnBinding.inflate(layoutInflater, root.self(), true);
        binding.setDataContext(root);
        return binding.getRoot();
    }

}
