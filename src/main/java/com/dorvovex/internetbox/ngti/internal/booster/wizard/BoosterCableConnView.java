/*
 * Cable variant of the booster pairing screen: it gives the base view the cable-connection layout,
 * title and analytics state, and reports isCableConnection as true.
 */
package com.dorvovex.internetbox.ngti.internal.booster.wizard;

import com.dorvovex.internetbox.R;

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
        return R.string.boosterCableConnectionVCTitle;
    }

    @Override
    protected String getAnalyticsState() {
        return "BoosterInstall/Cable";
    }
}
