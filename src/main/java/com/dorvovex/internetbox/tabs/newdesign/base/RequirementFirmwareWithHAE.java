/*
 * Fails when the app is unpaired or isHAEngineSupported is false. For example, an unpaired app
 * always shows this overlay whatever the second flag says, because the first operand
 * short-circuits. The overlay binds the root view as its data context.
 */
package com.dorvovex.internetbox.tabs.newdesign.base;

import android.view.View;

import com.dorvovex.internetbox.databinding.ViewRequirementFirmwareWithHaeBinding;
import com.dorvovex.internetbox.utils.IBAppHolder;

public class RequirementFirmwareWithHAE extends AbstractRequirementView {
    public RequirementFirmwareWithHAE(RequiredViewInterface root) {
        super(root);
    }

    @Override
    protected boolean checkRequirement() {
        return !IBAppHolder.getApp().isPaired() || !IBAppHolder.getApp().isHAEngineSupported();
    }

    @Override
    protected View inflateYourself() {
        ViewRequirementFirmwareWithHaeBinding binding = ViewRequirementFirmwareWithHaeBinding.inflate(layoutInflater, root.self(), true);
        binding.setDataContext(root);
        return binding.getRoot();
    }
}
