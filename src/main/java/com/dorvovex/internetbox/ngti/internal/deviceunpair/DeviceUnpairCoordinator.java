/*
 * Navigation for the unpair screen of an offline WLAN box: start wraps the given node in a new
 * DeviceUnpairView and shows it in the device details holder container, and startLedBehaviour
 * forwards to LedBehaviourCoordinator with the analytics state that matches the box model. Going
 * back uses the inherited MainCoordinator methods.
 */
package com.dorvovex.internetbox.ngti.internal.deviceunpair;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.ngti.internal.MainCoordinator;
import com.dorvovex.internetbox.ngti.internal.devicedetails.TopologyNodeViewItem;
import com.dorvovex.internetbox.ngti.internal.ledbehaviour.LedBehaviourCoordinator;
import com.dorvovex.internetbox.ngti.internal.render.PopRender;

public class DeviceUnpairCoordinator extends MainCoordinator {

    private static final String ANALYTICS_LED_BEHAVIOUR_WLANBOX = "WLANBoxDeviceList/OfflineWLANBoxDetails/LedBehaviour";
    private static final String ANALYTICS_LED_BEHAVIOUR_WLANBOX2 = "WLANBoxDeviceList/OfflineWLANBox2Details/LedBehaviour";

    private final LedBehaviourCoordinator ledBehaviourCoordinator;

    public DeviceUnpairCoordinator(PopRender render, LedBehaviourCoordinator ledBehaviourCoordinator) {
        super(render);
        this.ledBehaviourCoordinator = ledBehaviourCoordinator;
    }

    public void start(FragmentManager fragmentManager, TopologyNodeViewItem node) {
        DeviceUnpairView deviceDetailsView = DeviceUnpairView.newInstance(node);
        getRender().showFragment(deviceDetailsView, fragmentManager, R.id.device_details_holder_container, null);
    }


    /**
     * Example: isWlanBox2 true passes the OfflineWLANBox2Details LED behaviour state together with
     * true; false passes the OfflineWLANBoxDetails state together with false.
     */
    void startLedBehaviour(FragmentActivity activity, boolean isWlanBox2) {
        ledBehaviourCoordinator.startWlanbox(activity, isWlanBox2 ? ANALYTICS_LED_BEHAVIOUR_WLANBOX2 : ANALYTICS_LED_BEHAVIOUR_WLANBOX, isWlanBox2);
    }

}
