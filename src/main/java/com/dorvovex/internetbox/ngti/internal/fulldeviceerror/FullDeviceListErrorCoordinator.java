/*
 * Shows one of two device-list error screens in the loading container, each through the render's
 * animated fragment transition. Both start methods build a new view and pass it to the shared
 * DetailsRender with the same container and arguments, so they differ only in which error fragment
 * class appears. The caller picks the method that matches the failed connection check.
 */
package com.dorvovex.internetbox.ngti.internal.fulldeviceerror;

import androidx.fragment.app.FragmentManager;

import com.dorvovex.internetbox.ngti.internal.Coordinator;
import com.dorvovex.internetbox.ngti.internal.render.DetailsRender;

public class FullDeviceListErrorCoordinator extends Coordinator<DetailsRender> {

    public FullDeviceListErrorCoordinator(final DetailsRender render) {
        super(render);
    }

    public void startNoInternetConnection(final FragmentManager fragmentManager) {
        final FullDeviceListErrorNoInternetView errorNoInternetConnectionView = new FullDeviceListErrorNoInternetView();
        getRender().showFragmentWithAnimation(errorNoInternetConnectionView, fragmentManager, com.dorvovex.internetbox.dev.R.id.loading_container, null, false);
    }

    public void startNoLocalNetworkConnection(final FragmentManager fragmentManager) {
        final FullDeviceListErrorNoLocalNetworkView deviceNoLocalNetworkView = new FullDeviceListErrorNoLocalNetworkView();
        getRender().showFragmentWithAnimation(deviceNoLocalNetworkView, fragmentManager, com.dorvovex.internetbox.dev.R.id.loading_container, null, false);
    }
}
