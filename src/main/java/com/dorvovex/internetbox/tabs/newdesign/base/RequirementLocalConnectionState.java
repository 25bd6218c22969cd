/*
 * Fails when the app is paired but canSendNPRequests is false.
 * RequirementDifferentStargateConnected tests the same pair plus isInternetBoxWifi, so when both
 * are in one list, the earlier entry decides which overlay checkAll shows. The overlay binds the
 * requirement itself as its data context.
 */
package com.dorvovex.internetbox.tabs.newdesign.base;

import android.view.View;

import com.dorvovex.internetbox.InternetBoxApplication;
import com.dorvovex.internetbox.databinding.ViewRequirementLocalConnectionBinding;
import com.dorvovex.internetbox.utils.IBAppHolder;

public class RequirementLocalConnectionState extends RequirementConnectionState {
    public RequirementLocalConnectionState(RequiredViewInterface root) {
        super(root);
    }

    @Override
    protected boolean checkRequirement() {
        InternetBoxApplication app = IBAppHolder.getApp();
        return app.isPaired() && !app.canSendNPRequests();
    }

    @Override
    protected View inflateYourself() {
        ViewRequirementLocalConnectionBinding binding = ViewRequirementLocalConnectionBinding.inflate(layoutInflater, root.self(), true);
        binding.setDataContext(this);
        return binding.getRoot();
    }
}
