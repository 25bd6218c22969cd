/*
 * WLAN variant of the pairing screen. It supplies the layout, the title, the analytics state and
 * false for the cable flag.
 */
package com.dorvovex.internetbox.ngti.internal.booster.wizard;

import com.dorvovex.internetbox.R;

public class BoosterPairingView extends BoosterPairingBaseView {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_booster_pairing;
    }

    @Override
    protected boolean isCableConnection() {
        return false;
    }

    @Override
    protected int getTitleId() {
        return R.string.boosterPairingInstructionsVCTitle;
    }

    @Override
    protected String getAnalyticsState() {
        return "BoosterInstall/PairingWLAN";
    }

    @Override
    public void onDestroy() {
        // The presenter is cleared only when the activity is not being recreated for a
        // configuration change, so rotation keeps the poll running. With no activity attached, the
        // clear is skipped.
        if (getActivity() != null && !getActivity().isChangingConfigurations()) {
            presenter.onForceClear();
        }
        super.onDestroy();
    }
}
