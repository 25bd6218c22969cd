/*
 * Fails whenever InternetConnectionController reports no connection, regardless of pairing, so it
 * can block a screen even for an unpaired app. It registers no observer; the host checks it again
 * through onInternetConnectionChanged, which calls retry.
 */
package com.dorvovex.internetbox.tabs.newdesign.base;

import android.view.View;

import com.dorvovex.internetbox.databinding.ViewRequirementMobileInternetConnectionBinding;
import com.dorvovex.internetbox.http.InternetConnectionController;

public class RequirementMobileInternetConnectionState extends RequirementConnectionState {
    public RequirementMobileInternetConnectionState(RequiredViewInterface root) {
        super(root);
    }

    @Override
    protected boolean checkRequirement() {
        return !InternetConnectionController.getInstance().isConnected();
    }

    @Override
    protected View inflateYourself() {
        ViewRequirementMobileInternetConnectionBinding binding =
            ViewRequirementMobileInternetConnectionBinding.inflate(layoutInflater, root.self(), true);
        binding.setDataContext(this);
        return binding.getRoot();
    }
}
