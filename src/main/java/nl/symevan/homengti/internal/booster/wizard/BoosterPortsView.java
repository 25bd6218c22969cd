/*
 * Informational modal screen about the booster ports; it supplies its layout, title and analytics
 * state to BaseModalView and adds no behaviour.
 */
package nl.symevan.homengti.internal.booster.wizard;

import nl.symevan.homengti.R;
import nl.symevan.homengti.internal.BaseModalView;

public class BoosterPortsView extends BaseModalView {

    @Override protected int getLayoutId() {
        return R.layout.fragment_booster_ports;
    }

    @Override protected int getMainTitle() {
        return R.string.booster_ports_main_title;
    }

    @Override protected String getAnalyticsState() {
        return "InternetBoosterInstallation/AntennaConnection/Ports";
    }
}
