/*
 * Requirement state for missing internet access: its check is true when MobileUtils reports no
 * connection, and its view is a dedicated layout bound to this object.
 */
package com.dorvovex.internetbox.tabs.newdesign.base;

import android.view.View;

import com.dorvovex.internetbox.databinding.ViewRequirementInternetConnectionBinding;
import com.dorvovex.internetbox.utils.MobileUtils;

public class RequirementInternetConnectionState extends RequirementConnectionState {

    public RequirementInternetConnectionState(RequiredViewInterface root) {
        super(root);
    }

    @Override
    protected boolean checkRequirement() {
        // True exactly when no internet connection is available.
        return !MobileUtils.isInternetConnectionAvailable();
    }

    @Override
    protected View inflateYourself() {
        // Attaches the layout straight to the root's view and binds this object as its data
        // context.
        ViewRequirementInternetConnectionBinding binding = ViewRequirementInternetConnectionBinding.inflate(layoutInflater, root.self(), true);
        binding.setDataContext(this);
        return binding.getRoot();
    }
}
