/*
 * Switch-on step of the booster wizard. On Next, the coordinator opens the connection type step. A
 * separate link logs an analytics action and asks the coordinator to open the LED behaviour
 * screen.
 */
package nl.symevan.homengti.internal.booster.wizard;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.dorvovex.internetbox.R;

public class BoosterSwitchonView extends BaseNextView {
    @BindView(R.id.back)
    View linkBehaviour;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The LED behaviour screen gets the activity, while onNextClicked passes the fragment
        // manager.
        linkBehaviour.setOnClickListener(v -> {
            trackAnalyticsAction("LedBehaviour");
            wizardCoordinator.startLedBehaviour(getActivity());
        });
    }

    @Override
    protected int getLayoutId() {
        return nl.symevan.homengti.R.layout.fragment_booster_switchon;
    }

    @Override
    protected void onNextClicked() {
        wizardCoordinator.startConnectionType(getFragmentManager());
    }

    @Override
    protected int getMainTitle() {
        return nl.symevan.homengti.R.string.booster_switchon_main_title;
    }

    @Override
    protected String getAnalyticsState() {
        return "InternetBoosterInstallation/SwitchOn";
    }
}
