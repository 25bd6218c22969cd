/*
 * Routes navigation for the device details container. start places a new container fragment into
 * R.id.parent through the shared renderer, and the other methods open screens by delegating to the
 * four injected coordinators. The container view passes its own child fragment manager for the
 * details and unpair screens and its outer manager for the change-name and placement screens.
 * hideChildFragment pops one entry from whichever manager it receives, and the view calls it
 * before showing a new child.
 */
package com.dorvovex.internetbox.ngti.internal.devicedetailsholder;

import androidx.fragment.app.FragmentManager;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.ngti.internal.MainCoordinator;
import com.dorvovex.internetbox.ngti.internal.changename.ChangeNameCoordinator;
import com.dorvovex.internetbox.ngti.internal.devicedetails.DeviceDetailsCoordinator;
import com.dorvovex.internetbox.ngti.internal.devicedetails.TopologyNodeViewItem;
import com.dorvovex.internetbox.ngti.internal.deviceplacement.DevicePlacementCoordinator;
import com.dorvovex.internetbox.ngti.internal.deviceunpair.DeviceUnpairCoordinator;
import com.dorvovex.internetbox.ngti.internal.render.PopRender;

public class DeviceDetailsHolderCoordinator extends MainCoordinator {

    private final DeviceDetailsCoordinator deviceDetailsCoordinator;
    private final DeviceUnpairCoordinator deviceUnpairCoordinator;
    private final DevicePlacementCoordinator devicePlacementCoordinator;
    private final ChangeNameCoordinator changeNameCoordinator;

    public DeviceDetailsHolderCoordinator(PopRender render, DeviceDetailsCoordinator deviceDetailsCoordinator, DeviceUnpairCoordinator deviceUnpairCoordinator, DevicePlacementCoordinator devicePlacementCoordinator, ChangeNameCoordinator changeNameCoordinator) {
        super(render);
        this.deviceDetailsCoordinator = deviceDetailsCoordinator;
        this.deviceUnpairCoordinator = deviceUnpairCoordinator;
        this.devicePlacementCoordinator = devicePlacementCoordinator;
        this.changeNameCoordinator = changeNameCoordinator;
    }

    public void start(FragmentManager manager, TopologyNodeViewItem device) {
        DeviceDetailsHolderView view = DeviceDetailsHolderView.newInstance(device);
        getRender().showFragment(view, manager, R.id.parent, null);
    }

    void hideChildFragment(FragmentManager manager){
        // FragmentManager.popBackStack queues the pop instead of running it at once, so it is
        // still pending when the caller starts the next screen.
        manager.popBackStack();
    }

    void runDeviceDetailsView(FragmentManager manager, TopologyNodeViewItem device){
        deviceDetailsCoordinator.start(manager, device);
    }

    void runDeviceUnpairView(FragmentManager manager, TopologyNodeViewItem device){
        deviceUnpairCoordinator.start(manager, device);
    }

    void runDevicePlacementView(FragmentManager manager){
        devicePlacementCoordinator.start(manager);
    }

    void runChangeNameView(FragmentManager manager, TopologyNodeViewItem device) {
        // The path depends on device type: a WLAN_BOX_2 device gets
        // WLANBoxDeviceList/WLANBox2Details/ChangeName, and every other type keeps the
        // WLANBoxDetails path; the string goes unchanged to the change-name coordinator.
        String path = "WLANBoxDeviceList/WLANBoxDetails/ChangeName";
        if(device.getNodeDevice() == TopologyNodeViewItem.TopologyNodeDeviceType.TOPOLOGY_NODE_DEVICE_TYPE_WLAN_BOX_2){
            path = "WLANBoxDeviceList/WLANBox2Details/ChangeName";
        }
        changeNameCoordinator.start(manager, device, path);
    }
}
