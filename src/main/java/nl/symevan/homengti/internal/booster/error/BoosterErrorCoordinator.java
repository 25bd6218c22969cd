/*
 * Picks which booster error screen to show and hands it to the DetailsRender. The render places it
 * with an animation in the loading container, under the tag the caller gives. Both entry points
 * create a new fragment on every call.
 */
package nl.symevan.homengti.internal.booster.error;

import androidx.fragment.app.FragmentManager;

import nl.symevan.homengti.NHBoosterStatus;
import nl.symevan.homengti.R;
import nl.symevan.homengti.internal.Coordinator;
import nl.symevan.homengti.internal.error.BaseErrorView;
import nl.symevan.homengti.internal.render.DetailsRender;

public class BoosterErrorCoordinator extends Coordinator<DetailsRender> {

    public BoosterErrorCoordinator(DetailsRender render) {
        super(render);
    }

    public void startWithStatus(FragmentManager fragmentManager,
            NHBoosterStatus status,
            String errorTag) {

        // Only NHBoosterStatusNotSupported selects the not-supported screen. Every other status,
        // including null, falls through to the service-unavailable screen.
        BaseErrorView boosterErrorView = status == NHBoosterStatus.NHBoosterStatusNotSupported
                ? new BoosterErrorNotSupportedView()
                : new BoosterErrorServiceUnavailableView();

        getRender().showFragmentWithAnimation(boosterErrorView,
                fragmentManager,
                R.id.loading_container,
                errorTag, false);
    }

    /**
     * Ignores any status and always shows the no-internet screen, in the same container and with
     * the same flag as startWithStatus.
     */
    public void runBoosterErrorNoInternetView(FragmentManager fragmentManager, String errorTag) {
        BoosterErrorNoInternetView errorNoInternetView = new BoosterErrorNoInternetView();
        getRender().showFragmentWithAnimation(errorNoInternetView,
                fragmentManager,
                R.id.loading_container,
                errorTag, false);
    }
}
