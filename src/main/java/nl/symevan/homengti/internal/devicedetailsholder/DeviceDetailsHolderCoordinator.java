/*
 * Opens and routes the device-details screen. start puts a holder fragment for one device into
 * R.id.parent of the given fragment manager, and that holder then calls back into this coordinator
 * to swap its inner content or open other screens. The details and unpair screens go into the
 * holder's child fragment manager. Placement and name change are started on the manager the holder
 * lives in. The four coordinators arrive through the constructor and are kept for the life of this
 * object, while rendering comes from the base class via getRender().
 */
package nl.symevan.homengti.internal.devicedetailsholder;

import androidx.fragment.app.FragmentManager;

import nl.symevan.homengti.R;
import nl.symevan.homengti.internal.MainCoordinator;
import nl.symevan.homengti.internal.changename.ChangeNameCoordinator;
import nl.symevan.homengti.internal.devicedetails.DeviceDetailsCoordinator;
import nl.symevan.homengti.internal.devicedetails.TopologyNodeViewItem;
import nl.symevan.homengti.internal.deviceplacement.DevicePlacementCoordinator;
import nl.symevan.homengti.internal.deviceunpair.DeviceUnpairCoordinator;
import nl.symevan.homengti.internal.render.PopRender;

public class DeviceDetailsHolderCoordinator extends MainCoordinator {

    private final DeviceDetailsCoordinator deviceDetailsCoordinator;
    private final DeviceUnpairCoordinator deviceUnpairCoordinator;
    private final DevicePlacementCoordinator devicePlacementCoordinator;
    private final ChangeNameCoordinator changeNameCoordinator;

    public DeviceDetailsHolderCoordinator(PopRender render,
                                          DeviceDetailsCoordinator deviceDetailsCoordinator,
                                          DeviceUnpairCoordinator deviceUnpairCoordinator,
                                          DevicePlacementCoordinator devicePlacementCoordinator,
                                          ChangeNameCoordinator changeNameCoordinator) {
        super(render);
        this.deviceDetailsCoordinator = deviceDetailsCoordinator;
        this.deviceUnpairCoordinator = deviceUnpairCoordinator;
        this.devicePlacementCoordinator = devicePlacementCoordinator;
        this.changeNameCoordinator = changeNameCoordinator;
    }

    public void start(FragmentManager parentFragmentManager, TopologyNodeViewItem device) {
        DeviceDetailsHolderView deviceDetailsHolderView = DeviceDetailsHolderView.newInstance(device);
        getRender().showFragment(deviceDetailsHolderView, parentFragmentManager, R.id.parent, null);
    }

    /**
     * Removes the top entry of the child back stack so the next child screen takes its place
     * instead of piling on top. With an empty child back stack, popBackStack has nothing to
     * remove.
     */
    void hideChildFragment(FragmentManager childFragmentManager) {
        childFragmentManager.popBackStack();
    }

    void runDeviceDetailsView(FragmentManager childFragmentManager, TopologyNodeViewItem device) {
        deviceDetailsCoordinator.start(childFragmentManager, device);
    }

    void runDeviceUnpairView(FragmentManager childFragmentManager, TopologyNodeViewItem device) {
        deviceUnpairCoordinator.start(childFragmentManager, device);
    }

    /**
     * Unlike the two child screens, placement and name change are given the manager that holds the
     * holder fragment itself, not the holder's child manager.
     */
    void runDevicePlacementView(FragmentManager parentFragmentManager) {
        devicePlacementCoordinator.start(parentFragmentManager);
    }

    void runChangeNameView(FragmentManager parentFragmentManager,
                           TopologyNodeViewItem topologyNodeViewItem) {
        // The slash-separated literal is forwarded unchanged as the third argument of
        // ChangeNameCoordinator.start.
        changeNameCoordinator.start(parentFragmentManager, topologyNodeViewItem, "WLANBoxDeviceList/DeviceInformation/ChangeName");
    }

}
