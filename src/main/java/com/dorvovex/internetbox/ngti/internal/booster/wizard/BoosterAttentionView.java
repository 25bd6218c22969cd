/*
 * The attention step of the booster wizard; Next starts positioning, with the header, cancel and
 * back taken from the Next and wizard bases.
 */
package com.dorvovex.internetbox.ngti.internal.booster.wizard;

import com.dorvovex.internetbox.R;

public class BoosterAttentionView extends BaseNextView {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_booster_attention;
    }

    /**
     * Positioning here is the same step the remove-and-reposition screen enters through
     * startWizardFromPositioning.
     */
    @Override
    protected void onNextClicked() {
        wizardCoordinator.startPositioning(getFragmentManager());
    }

    @Override
    protected int getMainTitle() {
        return R.string.boosterAttentionVCTitle;
    }

    @Override
    protected String getAnalyticsState() {
        return "BoosterInstall/Attention";
    }
}
