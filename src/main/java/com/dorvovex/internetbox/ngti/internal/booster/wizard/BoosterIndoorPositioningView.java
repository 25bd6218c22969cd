/*
 * Shows the indoor positioning instruction screen with its layout, title and analytics state. Its
 * next button has the coordinator open the switch-on screen.
 */
package com.dorvovex.internetbox.ngti.internal.booster.wizard;

import com.dorvovex.internetbox.R;

public class BoosterIndoorPositioningView extends BaseNextView {
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_booster_indoorpos;
    }

    @Override
    protected void onNextClicked() {
        wizardCoordinator.startSwitchOn(getFragmentManager());
    }

    @Override
    protected int getMainTitle() {
        return R.string.boosterIndoorPositioningVCTitle;
    }

    @Override
    protected String getAnalyticsState() {
        return "BoosterInstall/IndoorPositioning";
    }
}
