/*
 * Antenna-connection step of the booster wizard. Two links log an analytics action and then ask
 * the coordinator to open the ports or security-mechanism screens for the hosting activity. Next
 * moves on to indoor positioning.
 */
package nl.symevan.homengti.internal.booster.wizard;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import nl.symevan.homengti.R;

public class BoosterAntennaConnView extends BaseNextView {

    /**
     * Assigned by BoosterAntennaConnView_ViewBinding from the inflated layout and cleared on
     * unbind, so listeners are attached here in onViewCreated.
     */
    @BindView(R.id.link_ports)
    View linkPorts;
    @BindView(R.id.link_security_mechanism)
    View linkSecurityMechanism;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_booster_antenna_connection;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        linkPorts.setOnClickListener(v -> {
            trackAnalyticsAction("Ports");
            // Unlike onNextClicked, these links give the coordinator the activity rather than the
            // fragment manager.
            wizardCoordinator.startPorts(getActivity());
        });
        linkSecurityMechanism.setOnClickListener(v -> {
            trackAnalyticsAction("SecurityMechanism");
            wizardCoordinator.startSecurityMechanism(getActivity());
        });
    }

    @Override
    protected void onNextClicked() {
        wizardCoordinator.startIndoorPositioning(getFragmentManager());
    }

    @Override
    protected int getMainTitle() {
        return R.string.booster_antennaconn_main_title;
    }

    @Override
    protected String getAnalyticsState() {
        return "InternetBoosterInstallation/AntennaConnection";
    }
}
