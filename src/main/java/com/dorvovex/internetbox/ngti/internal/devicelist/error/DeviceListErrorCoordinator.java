/*
 * Shows one of two device-list error screens by creating a new view fragment and handing it to the
 * DetailsRender held by the Coordinator base class. The render places it in the loading_container
 * slot of the given FragmentManager. The two start methods differ only in which error view they
 * create.
 */
package com.dorvovex.internetbox.ngti.internal.devicelist.error;

import androidx.fragment.app.FragmentManager;

import com.dorvovex.internetbox.ngti.internal.Coordinator;
import com.dorvovex.internetbox.ngti.internal.render.DetailsRender;

public class DeviceListErrorCoordinator extends Coordinator<DetailsRender> {


    public DeviceListErrorCoordinator(DetailsRender render) {
        super(render);
    }


    public void startNoInternetConnection(FragmentManager manager) {
        DeviceListErrorNoInternetView view = new DeviceListErrorNoInternetView();
        // The trailing null and false go to showFragmentWithAnimation unchanged, so both error
        // screens are shown with the same settings.
        getRender().showFragmentWithAnimation(view, manager, com.dorvovex.internetbox.dev.R.id.loading_container, null, false);
    }

    public void startNoLocalNetworkConnection(FragmentManager manager) {
        DeviceListErrorNoLocalNetworkView view = new DeviceListErrorNoLocalNetworkView();
        getRender().showFragmentWithAnimation(view, manager, com.dorvovex.internetbox.dev.R.id.loading_container, null, false);
    }
}
