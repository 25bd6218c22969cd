/*
 * Navigation for the device placement screen: start creates a new DevicePlacementView and has the
 * inherited PopRender show it in the device details holder container.
 */
package nl.symevan.homengti.internal.deviceplacement;

import androidx.fragment.app.FragmentManager;

import nl.symevan.homengti.R;
import nl.symevan.homengti.internal.MainCoordinator;
import nl.symevan.homengti.internal.render.PopRender;

public class DevicePlacementCoordinator extends MainCoordinator {

    public DevicePlacementCoordinator(PopRender render) {
        super(render);
    }

    public void start(FragmentManager fragmentManager) {
        DevicePlacementView devicePlacementView = new DevicePlacementView();
        getRender().showFragment(devicePlacementView, fragmentManager, R.id.device_details_holder_container, null);
    }

}
