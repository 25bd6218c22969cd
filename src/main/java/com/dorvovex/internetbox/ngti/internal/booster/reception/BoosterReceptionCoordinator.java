/*
 * Navigation for the booster reception screen through a DetailsRender. startBoosterReception
 * builds a BoosterReceptionExistingBoosterView, gives it arguments from the analytics state and
 * container id, and has the render show it with animation in that container. back asks the render
 * to hide the current fragment.
 */
package com.dorvovex.internetbox.ngti.internal.booster.reception;

import androidx.fragment.app.FragmentManager;

import com.dorvovex.internetbox.ngti.internal.Coordinator;
import com.dorvovex.internetbox.ngti.internal.render.DetailsRender;

public class BoosterReceptionCoordinator extends Coordinator<DetailsRender> {
    public BoosterReceptionCoordinator(DetailsRender render) {
        super(render);
    }

    public void startBoosterReception(final FragmentManager fragmentManager, final int containerId, final String analyticsState) {
        BoosterReceptionExistingBoosterView boosterReceptionFragment = new BoosterReceptionExistingBoosterView();
        boosterReceptionFragment.setArguments(BoosterReceptionExistingBoosterView.newArguments(analyticsState, containerId));

        getRender().showFragmentWithAnimation(boosterReceptionFragment, fragmentManager, containerId, null, false);
    }

    public void back(FragmentManager fm) {
        getRender().hideFragment(fm);
    }
}
