/*
 * Reception-check step of the booster wizard. It supplies its layout, title and analytics state,
 * and on Next asks the coordinator to open the window preparation step.
 */
package nl.symevan.homengti.internal.booster.wizard;

import javax.inject.Inject;

import nl.symevan.homengti.R;

public class BoosterReceptionCheckView extends BaseNextView {

    /**
     * This field hides the inherited coordinator field, so onNextClicked reads only this copy,
     * which its own injector sets.
     */
    @Inject
    BoosterWizardCoordinator wizardCoordinator;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_booster_reception_check;
    }

    @Override
    protected void onNextClicked() {
        wizardCoordinator.startWindowPreparationCheck(getFragmentManager());
    }

    @Override
    protected int getMainTitle() {
        return R.string.booster_reception_main_title;
    }

    @Override
    protected String getAnalyticsState() {
        return "InternetBoosterInstallation/ReceptionCheck";
    }
}
