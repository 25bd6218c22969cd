/*
 * Direct-cable step of the booster wizard: it shows its layout and title, reports its analytics
 * state, and on Next has the coordinator open the cable-connection step using the fragment
 * manager.
 */
package nl.symevan.homengti.internal.booster.wizard;

import nl.symevan.homengti.R;

public class BoosterDirectConnectionView extends BaseNextView {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_booster_direct_connection;
    }

    @Override
    protected void onNextClicked(){
        wizardCoordinator.startCableConnection(getFragmentManager());
    }

    @Override
    protected int getMainTitle() {
        return R.string.booster_direct_connection_main_title;
    }

    @Override
    protected String getAnalyticsState() {
        return "InternetBoosterInstallation/DirectCableConnection";
    }
}
