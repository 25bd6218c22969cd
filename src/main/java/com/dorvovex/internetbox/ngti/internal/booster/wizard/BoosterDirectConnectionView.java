/*
 * Shows the direct-cable instruction screen with its layout, title and analytics state. Its next
 * button has the inherited coordinator open the cable connection screen.
 */
package com.dorvovex.internetbox.ngti.internal.booster.wizard;

import com.dorvovex.internetbox.R;

public class BoosterDirectConnectionView extends BaseNextView {
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_booster_direct_connection;
    }

    @Override
    protected void onNextClicked() {
        wizardCoordinator.startCableConnection(getFragmentManager());
    }

    @Override
    protected int getMainTitle() {
        return R.string.boosterDirectConnectionVCTitle;
    }

    @Override
    protected String getAnalyticsState() {
        return "BoosterInstall/DirectCable";
    }
}
