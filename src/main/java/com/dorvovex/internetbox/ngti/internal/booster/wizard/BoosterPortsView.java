/*
 * Modal wizard screen with booster port information. It supplies only the layout, the title
 * resource and the analytics state to BaseBoosterModalView.
 */
package com.dorvovex.internetbox.ngti.internal.booster.wizard;

import com.dorvovex.internetbox.R;

public class BoosterPortsView extends BaseBoosterModalView {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_booster_ports;
    }

    @Override
    protected int getMainTitle() {
        return R.string.boosterPortsInformationVCTitle;
    }

    @Override
    protected String getAnalyticsState() {
        return "BoosterInstall/AntennaConnection/Ports";
    }
}
