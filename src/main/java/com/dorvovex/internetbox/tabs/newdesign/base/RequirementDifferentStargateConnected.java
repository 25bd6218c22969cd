/*
 * Fails when the app is paired and isInternetBoxWifi is true but canSendNPRequests is false. As a
 * RequirementNASBaseState it is checked again whenever the NAS controller reports an availability
 * change.
 */
package com.dorvovex.internetbox.tabs.newdesign.base;

import android.view.View;

import com.dorvovex.internetbox.InternetBoxApplication;
import com.dorvovex.internetbox.databinding.ViewRequirementDifferentStargateBinding;
import com.dorvovex.internetbox.utils.IBAppHolder;

import java.util.Observer;

public class RequirementDifferentStargateConnected extends RequirementNASBaseState implements Observer {
    public RequirementDifferentStargateConnected(RequiredViewInterface root) {
        super(root);
    }

    @Override
    protected boolean checkRequirement() {
        InternetBoxApplication app = IBAppHolder.getApp();
        return app.isPaired() && app.isInternetBoxWifi() && !app.canSendNPRequests();
    }

    @Override
    protected View inflateYourself() {
        // Unlike most overlays here, no data context is bound.
        ViewRequirementDifferentStargateBinding binding = ViewRequirementDifferentStargateBinding.inflate(layoutInflater, root.self(), true);
        return binding.getRoot();
    }
}
