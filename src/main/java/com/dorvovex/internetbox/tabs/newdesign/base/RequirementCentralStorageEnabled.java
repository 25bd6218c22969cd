/*
 * Requirement whose check always passes, so checkAll never shows its overlay. When inflated, the
 * overlay is attached to the root view and bound to it as its data context.
 */
package com.dorvovex.internetbox.tabs.newdesign.base;

import android.view.View;

import com.dorvovex.internetbox.databinding.ViewRequirementCentralStorageEnabledBinding;

public class RequirementCentralStorageEnabled extends AbstractRequirementView {
    public RequirementCentralStorageEnabled(RequiredViewInterface root) {
        super(root);
    }

    @Override
    protected boolean checkRequirement() {
        return false;
    }

    @Override
    protected View inflateYourself() {
        ViewRequirementCentralStorageEnabledBinding binding = ViewRequirementCentralStorageEnabledBinding.inflate(layoutInflater, root.self(), true);
        binding.setDataContext(root);
        return binding.getRoot();
    }
}
