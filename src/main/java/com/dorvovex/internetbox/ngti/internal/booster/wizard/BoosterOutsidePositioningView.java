/*
 * Shows one step of the booster install wizard with outside positioning instructions. When
 * onNextClicked fires, it asks the wizard coordinator to start the antenna connection step with
 * this fragment's manager.
 */
package com.dorvovex.internetbox.ngti.internal.booster.wizard;

import com.dorvovex.internetbox.R;

public class BoosterOutsidePositioningView extends BaseNextView {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_booster_outside_positioning;
    }

    @Override
    protected void onNextClicked() {
        wizardCoordinator.startAntennaConnection(getFragmentManager());
    }

    @Override
    protected int getMainTitle() {
        return R.string.boosterOutsidePositioningVCTitle;
    }

    @Override
    protected String getAnalyticsState() {
        return "BoosterInstall/OutsidePositioning";
    }
}
