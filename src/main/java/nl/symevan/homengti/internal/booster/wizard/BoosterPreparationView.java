/*
 * Preparation step of the booster wizard. It gives BaseNextView its layout, title string and
 * analytics state, and on Next asks the coordinator to open the reception check step.
 */
package nl.symevan.homengti.internal.booster.wizard;

import nl.symevan.homengti.R;

public class BoosterPreparationView extends BaseNextView {
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_booster_preparation;
    }

    @Override
    protected void onNextClicked() {
        wizardCoordinator.startReceptionCheck(getFragmentManager());
    }

    @Override
    protected int getMainTitle() {
        return R.string.booster_preparation_main_title;
    }

    @Override
    protected String getAnalyticsState() {
        return "InternetBoosterInstallation/Preparation";
    }
}
