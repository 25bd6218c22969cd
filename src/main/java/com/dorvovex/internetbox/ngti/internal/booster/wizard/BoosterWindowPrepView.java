/*
 * Wizard step that shows the window-preparation layout, sends Next to the attention step and links
 * to the security information screen.
 */
package com.dorvovex.internetbox.ngti.internal.booster.wizard;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.dorvovex.internetbox.R;

public class BoosterWindowPrepView extends BaseNextView {

    @BindView(R.id.link_installation_maintenance)
    View linkInstallationMaintenance;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_booster_window_prep;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Tracks the SecurityInformation analytics action, then the coordinator places
        // BoosterSecurityInformationView in its container with a null tag.
        linkInstallationMaintenance.setOnClickListener(v -> {

            trackAnalyticsAction("SecurityInformation");

            wizardCoordinator.startSecurityInformation(getFragmentManager());
        });
    }

    @Override
    protected void onNextClicked() {
        // Next goes straight to BoosterAttentionView.
        wizardCoordinator.startAttention(getFragmentManager());
    }

    @Override
    protected int getMainTitle() {
        return R.string.boosterWindowPreparationVCTitle;
    }

    @Override
    protected String getAnalyticsState() {
        return "BoosterInstall/WindowPreparation";
    }
}
