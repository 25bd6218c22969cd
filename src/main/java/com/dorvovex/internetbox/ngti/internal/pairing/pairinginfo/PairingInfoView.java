/*
 * Modal screen explaining pairing. Its layout is chosen from the injected presenter each time
 * getLayoutId is called: the dynamic info layout when NHClient reports interactive pairing,
 * otherwise the plain one. The title and analytics state are fixed.
 */
package com.dorvovex.internetbox.ngti.internal.pairing.pairinginfo;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.ngti.internal.BaseModalView;

import javax.inject.Inject;

public class PairingInfoView extends BaseModalView {

    @Inject
    PairingInfoPresenter pairingInfoPresenter;

    @Override
    public int getLayoutId() {
        return pairingInfoPresenter.isDynamicPairing() ? R.layout.fragment_pairing_dynamic_info : R.layout.fragment_pairing_info;
    }

    @Override
    protected int getMainTitle() {
        return R.string.wlanPairingInformationTitle;
    }

    @Override
    protected String getAnalyticsState() {
        return "WLANBoxInstall/Pairing/WhatIsPairing";
    }
}
