/*
 * Shows one of two full-device-list error fragments in the loading_container view through the
 * render's animated fragment display. Each call builds a new fragment, and the null and false
 * arguments are passed unchanged to showFragmentWithAnimation.
 */
package nl.symevan.homengti.internal.fulldeviceerror;

import androidx.fragment.app.FragmentManager;

import nl.symevan.homengti.R;
import nl.symevan.homengti.internal.Coordinator;
import nl.symevan.homengti.internal.render.DetailsRender;

public class FullDeviceListErrorCoordinator extends Coordinator<DetailsRender> {

    public FullDeviceListErrorCoordinator(DetailsRender render) {
        super(render);
    }

    public void startNoInternetConnection(FragmentManager fragmentManager) {
        FullDeviceListErrorNoInternetView fragment = new FullDeviceListErrorNoInternetView();
        getRender().showFragmentWithAnimation(fragment, fragmentManager, R.id.loading_container, null, false);
    }

    public void startNoLocalNetworkConnection(FragmentManager fragmentManager) {
        FullDeviceListErrorNoLocalNetworkView fragment = new FullDeviceListErrorNoLocalNetworkView();
        getRender().showFragmentWithAnimation(fragment, fragmentManager, R.id.loading_container, null, false);
    }
}
