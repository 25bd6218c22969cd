/*
 * Opens the device details screen: start builds a DeviceDetailsView for the given node and hands
 * it to the PopRender inherited from MainCoordinator, which shows it in the
 * device_details_holder_container view.
 */
package com.dorvovex.internetbox.ngti.internal.devicedetails;

import androidx.fragment.app.FragmentManager;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.ngti.internal.MainCoordinator;
import com.dorvovex.internetbox.ngti.internal.render.PopRender;

public class DeviceDetailsCoordinator extends MainCoordinator {

    public DeviceDetailsCoordinator(PopRender render) {
        super(render);
    }

    public void start(FragmentManager fragmentManager, TopologyNodeViewItem device) {
        DeviceDetailsView deviceDetailsView = DeviceDetailsView.newInstance(device);
        getRender().showFragment(deviceDetailsView, fragmentManager, R.id.device_details_holder_container, null);
    }
}
