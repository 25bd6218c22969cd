/*
 * Shows the reception screen for a booster that is already installed, with a header whose left
 * button goes back through the reception coordinator. After the base setup runs, the
 * recommendations view gets a click handler that logs an analytics action and starts the
 * remove-and-reposition flow.
 */
package com.dorvovex.internetbox.ngti.internal.booster.reception;

import android.os.Bundle;
import android.view.View;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.ngti.internal.HeaderFooter;

public class BoosterReceptionExistingBoosterView extends BoosterReceptionBaseView {
    @Override
    protected HeaderFooter initHeaderFooter() {
        return new HeaderFooter.Builder(getString(R.string.InternetBoosterReception))
                .setLeftClickListener(v -> receptionCoordinator.back(getFragmentManager()))
                .build();
    }

    @Override
    protected String getAnalyticsState() {
        return "BoosterReceptionCheck";
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        boosterReceptionView.showRecommendationsViewForExistingBooster(v -> {
            trackAnalyticsAction("HowToRemoveAndReposition");
            // The fragment arguments must be set here, and Bundle.getInt returns 0 when
            // "container-id" is absent.
            removeAndRepositionCoordinator.startBoosterRemoveAndReposition(
                    getFragmentManager(),
                    getArguments().getInt("container-id"),
                    "BoosterRemoveAndReposition"
            );
        });
    }
}
