/*
 * Opens the device details screen by building a DeviceDetailsView for the given node. It then asks
 * the inherited render to show that view inside the device_details_holder_container view, using
 * the supplied fragment manager.
 */
package nl.symevan.homengti.internal.devicedetails;

import androidx.fragment.app.FragmentManager;

import nl.symevan.homengti.R;
import nl.symevan.homengti.internal.MainCoordinator;
import nl.symevan.homengti.internal.render.PopRender;

public class DeviceDetailsCoordinator extends MainCoordinator {
    public DeviceDetailsCoordinator(PopRender render) {
        super(render);
    }

    public void start(FragmentManager fragmentManager, TopologyNodeViewItem device) {
        DeviceDetailsView deviceDetailsView = DeviceDetailsView.newInstance(device);

        getRender().showFragment(deviceDetailsView, fragmentManager, R.id.device_details_holder_container, null);
    }

}
