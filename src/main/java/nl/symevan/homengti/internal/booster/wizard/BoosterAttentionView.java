/*
 * Attention step of the booster wizard: it shows its layout and title, reports its own analytics
 * state, and on Next asks the coordinator to open the positioning step.
 */
package nl.symevan.homengti.internal.booster.wizard;

import nl.symevan.homengti.R;

public class BoosterAttentionView extends BaseNextView {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_booster_attention;
    }

    @Override
    protected void onNextClicked() {
        wizardCoordinator.startPositioning(getFragmentManager());
    }

    @Override
    protected int getMainTitle() {
        return R.string.booster_attention_main_title;
    }

    @Override
    protected String getAnalyticsState() {
        return "InternetBoosterInstallation/Attention";
    }
}
