/*
 * Wizard step about placing the booster. Next moves to the outside positioning screen, and a
 * repositioning link records analytics and opens the repositioning screen; BaseNextView supplies
 * the rest of the step.
 */
package com.dorvovex.internetbox.ngti.internal.booster.wizard;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.dorvovex.internetbox.R;

public class BoosterPositioningView extends BaseNextView {

    @BindView(R.id.link_repositioning)
    View linkRepositioning;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_booster_positioning;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // super runs first so the base class finishes its view setup before the link gets its
        // click listener.
        super.onViewCreated(view, savedInstanceState);
        linkRepositioning.setOnClickListener(v -> {
            trackAnalyticsAction("Repositioning");
            wizardCoordinator.startRepositioning(getFragmentManager());
        });
    }

    @Override
    protected void onNextClicked() {
        // Called from BaseNextView's Next handling in place of a fixed next step; this step always
        // goes on to outside positioning.
        wizardCoordinator.startOutsidePositioning(getFragmentManager());
    }

    @Override
    protected int getMainTitle() {
        return R.string.boosterPositioningVCTitle;
    }

    @Override
    protected String getAnalyticsState() {
        return "BoosterInstall/Positioning";
    }
}
