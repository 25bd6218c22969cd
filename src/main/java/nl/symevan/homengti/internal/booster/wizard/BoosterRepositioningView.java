/*
 * Modal screen of the booster wizard. It supplies its layout, title string and analytics state to
 * BaseModalView and receives a wizard coordinator by field injection.
 */
package nl.symevan.homengti.internal.booster.wizard;

import javax.inject.Inject;

import nl.symevan.homengti.R;
import nl.symevan.homengti.internal.BaseModalView;

public class BoosterRepositioningView extends BaseModalView {

    @Inject
    BoosterWizardCoordinator wizardCoordinator;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_booster_repositioning;
    }

    @Override
    protected int getMainTitle() {
        return R.string.booster_repositioning_main_title;
    }

    @Override
    protected String getAnalyticsState() {
        return "InternetBoosterInstallation/Positioning/Repositioning";
    }
}
