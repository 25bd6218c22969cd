/*
 * Cable-connection variant of the pairing screen: it supplies its layout, title and analytics
 * state, and answers true to isCableConnection, the flag BoosterPairingBaseView asks its
 * subclasses for.
 */
package nl.symevan.homengti.internal.booster.wizard;

import nl.symevan.homengti.R;

public class BoosterCableConnView extends BoosterPairingBaseView {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_booster_cable_connection;
    }

    @Override
    protected boolean isCableConnection() {
        return true;
    }

    @Override
    protected int getTitleId() {
        return R.string.booster_cableconn_main_title;
    }

    @Override
    protected String getAnalyticsState() {
        return "InternetBoosterInstallation/CableConnection";
    }
}
