/*
 * The antenna connection step of the booster wizard. It offers two info links, each of which logs
 * an analytics action and then asks the wizard coordinator to open its page. Next moves on to
 * indoor positioning. Both link views must be bound before onViewCreated sets their listeners.
 */
package com.dorvovex.internetbox.ngti.internal.booster.wizard;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.dorvovex.internetbox.R;

public class BoosterAntennaConnView extends BaseNextView {
    @BindView(R.id.link_ports)
    View linkPorts;
    @BindView(R.id.link_security_mechanism)
    View linkSecurityMechanism;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_booster_antenna_connection;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The action is logged before navigation, so it is recorded even if starting the next
        // screen throws.
        linkPorts.setOnClickListener(v -> {
            trackAnalyticsAction("Ports");
            wizardCoordinator.startPorts(getFragmentManager());
        });
        linkSecurityMechanism.setOnClickListener(v -> {
            trackAnalyticsAction("SecurityMechanism");
            wizardCoordinator.startSecurityMechanism(getFragmentManager());
        });
    }

    /**
     * Next leads to indoor positioning, not back into this step's info pages.
     */
    @Override
    protected void onNextClicked() {
        wizardCoordinator.startIndoorPositioning(getFragmentManager());
    }

    @Override
    protected int getMainTitle() {
        return R.string.boosterAntennaConnectionVCTitle;
    }

    @Override
    protected String getAnalyticsState() {
        return "BoosterInstall/AntennaConnection";
    }
}
