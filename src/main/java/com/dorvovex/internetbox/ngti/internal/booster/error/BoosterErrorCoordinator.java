/*
 * Chooses which booster error screen to show and hands it to the render, which places it as a
 * fragment in the loading container. startWithStatus picks between the not-supported and
 * service-unavailable screens by status, and runBoosterErrorNoInternetView shows the no-internet
 * screen. Each call builds a fresh fragment and passes the caller's fragment manager and tag
 * through unchanged.
 */
package com.dorvovex.internetbox.ngti.internal.booster.error;

import androidx.fragment.app.FragmentManager;

import com.dorvovex.internetbox.ngti.NHBoosterStatus;
import com.dorvovex.internetbox.ngti.internal.Coordinator;
import com.dorvovex.internetbox.ngti.internal.error.BaseErrorView;
import com.dorvovex.internetbox.ngti.internal.ledbehaviour.LedBehaviourCoordinator;
import com.dorvovex.internetbox.ngti.internal.render.DetailsRender;

public class BoosterErrorCoordinator extends Coordinator<DetailsRender> {

    private final LedBehaviourCoordinator ledBehaviourCoordinator;

    public BoosterErrorCoordinator(DetailsRender render, LedBehaviourCoordinator ledBehaviourCoordinator) {
        super(render);
        this.ledBehaviourCoordinator = ledBehaviourCoordinator;
    }

    public void startWithStatus(FragmentManager fragmentManager, NHBoosterStatus status, String fragmentTag) {
        // Only NHBoosterStatusNotSupported selects the not-supported screen; any other status,
        // null included, falls to the service-unavailable screen.
        BaseErrorView view = status == NHBoosterStatus.NHBoosterStatusNotSupported ? new BoosterErrorNotSupportedView() : new BoosterErrorServiceUnavailableView();
        getRender().showFragmentWithAnimation(view,
                fragmentManager, com.dorvovex.internetbox.dev.R.id.loading_container, fragmentTag, false);
    }

    /**
     * Both methods target R.id.loading_container from the dev R class, so every error screen shown
     * here goes into that one container.
     */
    public void runBoosterErrorNoInternetView(FragmentManager fragmentManager, String fragmentTag) {
        BoosterErrorNoInternetView boosterErrorNoInternetView = new BoosterErrorNoInternetView();
        getRender().showFragmentWithAnimation(boosterErrorNoInternetView, fragmentManager, com.dorvovex.internetbox.dev.R.id.loading_container, fragmentTag, false);
    }
}
