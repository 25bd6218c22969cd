/*
 * Wizard step that shows the booster switch-on layout, sends Next to the connection-type step and
 * offers a link to the LED behaviour screen.
 */
package com.dorvovex.internetbox.ngti.internal.booster.wizard;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.dorvovex.internetbox.R;

public class BoosterSwitchonView extends BaseNextView {

    @BindView(R.id.booster_switchon_link)
    View linkBehaviour;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Records the LedBehaviour analytics action, then shows BoosterLedBehaviourView.
        // linkBehaviour must already be bound here, or this call throws NullPointerException.
        linkBehaviour.setOnClickListener(v -> {

            trackAnalyticsAction("LedBehaviour");

            wizardCoordinator.startLedBehaviour(getFragmentManager());
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_booster_switchon;
    }

    @Override
    protected void onNextClicked() {
        // The coordinator places the new step in its container, which is R.id.parent unless
        // another id was already set, and passes a null tag.
        wizardCoordinator.startConnectionType(getFragmentManager());
    }

    @Override
    protected int getMainTitle() {
        return R.string.boosterSwitchOnVCTitle;
    }

    @Override
    protected String getAnalyticsState() {
        return "BoosterInstall/SwitchOn";
    }
}
