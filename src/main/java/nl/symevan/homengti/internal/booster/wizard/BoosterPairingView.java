/*
 * WLAN variant of the pairing step: it supplies its layout, title and analytics state, reports a
 * non-cable connection, and stops the presenter's polling when destroyed other than by a
 * configuration change.
 */
package nl.symevan.homengti.internal.booster.wizard;

import nl.symevan.homengti.R;

public class BoosterPairingView extends BoosterPairingBaseView {

    @Override protected int getLayoutId() {
        return R.layout.fragment_booster_pairing;
    }

    @Override protected int getTitleId() {
        return R.string.booster_pairing_main_title;
    }

    @Override protected boolean isCableConnection() {
        return false;
    }

    @Override protected String getAnalyticsState() {
        return "InternetBoosterInstallation/PairingWLAN";
    }

    @Override public void onDestroy() {
        // During a configuration change the ViewModel presenter is kept, so its polling is left
        // running.
        if (getActivity() != null && !getActivity().isChangingConfigurations()) {
            presenter.onForceClear();
        }
        super.onDestroy();
    }
}
