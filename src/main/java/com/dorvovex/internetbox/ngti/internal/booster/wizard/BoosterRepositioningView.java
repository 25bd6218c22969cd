/*
 * Modal screen in the booster wizard that shows repositioning information. It names its layout,
 * title and analytics state, and holds its own injected wizard coordinator.
 */
package com.dorvovex.internetbox.ngti.internal.booster.wizard;

import com.dorvovex.internetbox.R;

import javax.inject.Inject;

public class BoosterRepositioningView extends BaseBoosterModalView {
    @Inject
    BoosterWizardCoordinator wizardCoordinator;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_booster_repositioning;
    }

    @Override
    protected int getMainTitle() {
        return R.string.boosterRepositioningInfoVCTitle;
    }

    @Override
    protected String getAnalyticsState() {
        return "BoosterInstall/Positioning/Repositioning";
    }

}
