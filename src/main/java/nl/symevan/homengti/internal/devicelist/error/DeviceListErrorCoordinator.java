/*
 * Shows one of two error screens in the loading container through the render. Each call creates a
 * new fragment, so nothing is reused between calls.
 */
package nl.symevan.homengti.internal.devicelist.error;

import androidx.fragment.app.FragmentManager;

import nl.symevan.homengti.internal.Coordinator;
import nl.symevan.homengti.internal.render.DetailsRender;

public class DeviceListErrorCoordinator extends Coordinator<DetailsRender> {

    public DeviceListErrorCoordinator(DetailsRender render) {
        super(render);
    }

    public void startNoInternetConnection(FragmentManager fragmentManager) {
        DeviceListErrorNoInternetView deviceListErrorNoInternetView = new DeviceListErrorNoInternetView();
        getRender().showFragmentWithAnimation(deviceListErrorNoInternetView, fragmentManager, nl.symevan.homengti.R.id.loading_container, null, false);
    }

    public void startNoLocalNetworkConnection(FragmentManager fragmentManager) {
        // Same call as startNoInternetConnection except for the fragment type, so both error
        // screens go into the same loading container.
        DeviceListErrorNoLocalNetworkView deviceListErrorNoInternetView = new DeviceListErrorNoLocalNetworkView();
        getRender().showFragmentWithAnimation(deviceListErrorNoInternetView, fragmentManager, nl.symevan.homengti.R.id.loading_container, null, false);
    }

}
