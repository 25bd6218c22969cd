/*
 * Lets the user pick the booster link type. The OK button chooses Ethernet and the cancel button
 * chooses WLAN. Each click stores the choice in the injected Settings, then asks the wizard
 * coordinator for the matching next screen: direct connection for Ethernet, pairing for WLAN.
 */
package com.dorvovex.internetbox.ngti.internal.booster.wizard;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.ngti.internal.HeaderFooter;
import com.dorvovex.internetbox.ngti.internal.Settings;

import javax.inject.Inject;

public class BoosterConnectionTypeView extends BaseBoosterWizardView {

    @Inject
    Settings settings;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_booster_connection_type;
    }

    @Override
    protected HeaderFooter.Builder getHeaderFooterBuilder() {
        return new HeaderFooter.Builder(getString(R.string.boosterConnectionTypeVCTitle))
                .setOkButtonTitle(getString(R.string.boosterConnectionTypeBtnTitleEthernet)).setOkAction("Ethernet")
                .setOkClickListener(v -> {
                    // Settings is updated before the coordinator is called, so the stored type
                    // already matches the chosen branch when the next screen starts.
                    settings.setConnectionType(Settings.ConnectionType.CABLE_CONNECTION);
                    wizardCoordinator.startDirectConnection(getFragmentManager());
                })
                .setCancelButtonTitle(getString(R.string.boosterConnectionTypeBtnTitleWLAN)).setCancelAction("Wlan")
                .setCancelClickListener(v -> {
                    settings.setConnectionType(Settings.ConnectionType.WLAN_CONNECTION);
                    wizardCoordinator.startPairing(getFragmentManager());
                });
    }

    @Override
    protected String getAnalyticsState() {
        return "BoosterInstall/ConnectionType";
    }
}
