/*
 * Completion screen of the booster install wizard. Its link records an analytics action and then
 * opens the LED behaviour screen. Its single Done button has the coordinator cancel the wizard,
 * and back presses are swallowed.
 */
package com.dorvovex.internetbox.ngti.internal.booster.wizard;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.ngti.internal.HeaderFooter;

import javax.inject.Inject;

public class BoosterInstallationCompleteView extends BaseBoosterWizardView {

    @BindView(R.id.booster_installation_complete_link)
    View linkBehaviour;

    @Inject
    BoosterWizardCoordinator wizardCoordinator;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        linkBehaviour.setOnClickListener(v -> {
            trackAnalyticsAction("LedBehaviour");
            wizardCoordinator.startLedBehaviour(getFragmentManager());
        });

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_booster_installation_complete;
    }

    @Override
    protected HeaderFooter initHeaderFooter() {
        // Only an OK button is configured on the builder; Done ends the wizard through cancel
        // rather than moving to a further step.
        return getHeaderFooterBuilder().setOkButtonTitle(getString(R.string.txtDone)).setOkAction("Done")
                .setOkClickListener(v -> wizardCoordinator.cancel(getFragmentManager())).build();
    }

    @Override
    public boolean onBackPressed() {
        return true;
    }


    @Override
    protected HeaderFooter.Builder getHeaderFooterBuilder() {
        return new HeaderFooter.Builder(getString(R.string.boosterInstallationCompleteVCTitle));
    }

    @Override
    protected String getAnalyticsState() {
        return "BoosterInstall/InstallComplete";
    }
}
