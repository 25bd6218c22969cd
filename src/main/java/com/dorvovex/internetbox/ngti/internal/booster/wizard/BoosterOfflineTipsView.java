/*
 * Shows offline tips for the booster with a header that offers two ways out. The left button calls
 * the wizard coordinator's back with this fragment's manager. The OK button is titled from a
 * restart string, tagged with the action name RestartInstall, and asks the target fragment to
 * restart the wizard.
 */
package com.dorvovex.internetbox.ngti.internal.booster.wizard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.ngti.internal.BaseView;
import com.dorvovex.internetbox.ngti.internal.HeaderFooter;
import com.dorvovex.internetbox.ngti.internal.booster.main.BoosterLoadingView;

import javax.inject.Inject;

public class BoosterOfflineTipsView extends BaseView {
    @Inject
    BoosterWizardCoordinator wizardCoordinator;

    protected int getMainTitle() {
        return R.string.boosterOfflineTipsVCTitle;
    }

    @Override
    protected String getAnalyticsState() {
        return "BoosterStatus/OfflineTips";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_booster_offline_tips, container, false);
    }

    @Override
    protected HeaderFooter initHeaderFooter() {
        return new HeaderFooter.Builder(getString(getMainTitle()))
                .setOkButtonTitle(getString(R.string.boosterOfflineRestartBtnTitle))
                .setOkAction("RestartInstall")
                .setOkClickListener(v -> ((BoosterLoadingView) getTargetFragment()).restartWizard())
                .setLeftClickListener(v -> wizardCoordinator.back(getFragmentManager()))
                .build();
    }
}
