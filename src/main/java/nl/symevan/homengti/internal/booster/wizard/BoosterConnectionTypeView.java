/*
 * Step where the user picks how the booster connects. The OK button records a cable connection in
 * Settings and opens the direct-connection step, while the cancel-slot button records a WLAN
 * connection and opens pairing. There is no Next button: the two footer buttons carry the two
 * choices, each tagged with its own analytics action.
 */
package nl.symevan.homengti.internal.booster.wizard;

import javax.inject.Inject;

import nl.symevan.homengti.R;
import nl.symevan.homengti.internal.HeaderFooter;
import nl.symevan.homengti.internal.Settings;

public class BoosterConnectionTypeView extends BaseBoosterWizardView {

    @Inject
    Settings settings;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_booster_connection_type;
    }

    @Override
    protected HeaderFooter.Builder getHeaderFooterBuilder() {
        return new HeaderFooter.Builder(getString(R.string.booster_conntype_main_title))
                .setOkButtonTitle(getString(R.string.booster_conntype_button1))
                .setOkAction("Ethernet")
                .setOkClickListener(view -> {
                    settings.setConnectionType(Settings.ConnectionType.CABLE_CONNECTION);
                    wizardCoordinator.startDirectConnection(getFragmentManager());
                })
                .setCancelButtonTitle(getString(R.string.booster_conntype_button2))
                .setCancelAction("Wlan")
                .setCancelClickListener(view -> {
                    // This cancel-slot button is the second choice, not an exit; leaving the
                    // wizard stays on the header's right-hand button.
                    settings.setConnectionType(Settings.ConnectionType.WLAN_CONNECTION);
                    wizardCoordinator.startPairing(getFragmentManager());
                });
    }

    @Override
    protected String getAnalyticsState() {
        return "InternetBoosterInstallation/ConnectionType";
    }
}
