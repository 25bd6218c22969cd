/*
 * Opens the full details list screen for a device item. It then routes actions from that screen to
 * the coordinators that own the icon list, rename and LED behaviour screens. The three
 * sub-coordinators are passed in through the constructor and kept for the coordinator's lifetime.
 * start uses the render inherited from MainCoordinator, while the run methods only delegate.
 */
package nl.symevan.homengti.internal.fulldetailslist;

import android.app.Activity;

import androidx.fragment.app.FragmentManager;

import nl.symevan.homengti.internal.MainCoordinator;
import nl.symevan.homengti.internal.changename.ChangeNameCoordinator;
import nl.symevan.homengti.internal.devicedetails.TopologyNodeViewItem;
import nl.symevan.homengti.internal.fulldetailsiconlist.FullDetailsIconListCoordinator;
import nl.symevan.homengti.internal.ledbehaviour.LedBehaviourCoordinator;
import nl.symevan.homengti.internal.render.PopRender;

public class FullDetailsListCoordinator extends MainCoordinator {

    private final FullDetailsIconListCoordinator iconListCoordinator;

    private final ChangeNameCoordinator changeNameCoordinator;

    private final LedBehaviourCoordinator ledBehaviourCoordinator;

    public FullDetailsListCoordinator(PopRender render,
                                      FullDetailsIconListCoordinator iconListCoordinator,
                                      ChangeNameCoordinator changeNameCoordinator,
                                      LedBehaviourCoordinator ledBehaviourCoordinator) {
        super(render);
        this.iconListCoordinator = iconListCoordinator;
        this.changeNameCoordinator = changeNameCoordinator;
        this.ledBehaviourCoordinator = ledBehaviourCoordinator;
    }

    public void start(FragmentManager fragmentManager, FullDetailsItem deviceItem) {
        FullDetailsListView fullDetailsListView = FullDetailsListView.newInstance(deviceItem);
        // Builds the view from the item and shows it in the container with id parent, passing null
        // as the last argument.
        getRender().showFragment(fullDetailsListView, fragmentManager, nl.symevan.homengti.R.id.parent, null);
    }

    void runIconListView(FragmentManager fragmentManager, TopologyNodeViewItem device) {
        iconListCoordinator.start(fragmentManager, device);
    }

    void runChangeNameView(FragmentManager fragmentManager, TopologyNodeViewItem device) {
        // The rename and Wlanbox LED routes pass a fixed path string naming the screen, while the
        // booster LED route passes none.
        changeNameCoordinator.start(fragmentManager, device, "DeviceList/DeviceDetails/ChangeName");
    }

    void runWlanboxLedBehaviourView(Activity activity) {
        ledBehaviourCoordinator.startWlanbox(activity,"DeviceList/DeviceDetails/LedBehaviour");
    }

    void runBoosterLedBehaviourView(Activity activity) {
        ledBehaviourCoordinator.startBooster(activity);
    }
}
