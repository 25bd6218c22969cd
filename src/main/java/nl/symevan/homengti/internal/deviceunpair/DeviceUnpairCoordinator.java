/*
 * Navigation for the unpair screen. start builds a DeviceUnpairView for the given device and shows
 * it in the device details holder container through the inherited PopRender. startLedBehaviour
 * hands off to the LED behaviour coordinator with a fixed analytics path.
 */
package nl.symevan.homengti.internal.deviceunpair;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import nl.symevan.homengti.R;
import nl.symevan.homengti.internal.MainCoordinator;
import nl.symevan.homengti.internal.devicedetails.TopologyNodeViewItem;
import nl.symevan.homengti.internal.ledbehaviour.LedBehaviourCoordinator;
import nl.symevan.homengti.internal.render.PopRender;

public class DeviceUnpairCoordinator extends MainCoordinator {

    private final LedBehaviourCoordinator ledBehaviourCoordinator;

    public DeviceUnpairCoordinator(PopRender render,
                                   LedBehaviourCoordinator ledBehaviourCoordinator) {
        super(render);
        this.ledBehaviourCoordinator = ledBehaviourCoordinator;
    }

    public void start(FragmentManager fragmentManager, TopologyNodeViewItem device) {
        DeviceUnpairView deviceUnpairView = DeviceUnpairView.newInstance(device);
        getRender().showFragment(deviceUnpairView,
                fragmentManager,
                R.id.device_details_holder_container, null);
    }

    /**
     * Package-private; DeviceUnpairView calls it when the LED behaviour button is clicked.
     */
    void startLedBehaviour(FragmentActivity activity) {
        ledBehaviourCoordinator.startWlanbox(activity, "WLANBoxDeviceList/OfflineDeviceInformation/LedBehaviour");
    }

}
