/*
 * Fails when a paired app has a connection according to InternetConnectionController,
 * isPairedInternetBoxWifi is false, and the NAS controller reports itself inactive with a
 * connection problem detected. For example, the same NAS problem seen while
 * isPairedInternetBoxWifi is true shows no overlay here. It is checked again on NAS availability
 * changes and binds the root view to its overlay.
 */
package com.dorvovex.internetbox.tabs.newdesign.base;

import android.view.View;

import com.dorvovex.internetbox.InternetBoxApplication;
import com.dorvovex.internetbox.controller.nas.PairNASController;
import com.dorvovex.internetbox.databinding.ViewRequirementDataAccessOnTheMoveEnabledBinding;
import com.dorvovex.internetbox.http.InternetConnectionController;
import com.dorvovex.internetbox.utils.IBAppHolder;

public class RequirementNASDataAccessOnTheMoveState extends RequirementNASBaseState {
    public RequirementNASDataAccessOnTheMoveState(RequiredViewInterface root) {
        super(root);
    }

    @Override
    protected boolean checkRequirement() {
        PairNASController nasController = IBAppHolder.getNASController();
        InternetBoxApplication app = IBAppHolder.getApp();
        return app.isPaired() && InternetConnectionController.getInstance().isConnected()
            && !app.isPairedInternetBoxWifi() && nasController.isNASInactive() && nasController.isConnectionProblemDetected();
    }

    @Override
    protected View inflateYourself() {
        ViewRequirementDataAccessOnTheMoveEnabledBinding binding =
            ViewRequirementDataAccessOnTheMoveEnabledBinding.inflate(layoutInflater, root.self(), true);
        binding.setDataContext(root);
        return binding.getRoot();
    }
}
