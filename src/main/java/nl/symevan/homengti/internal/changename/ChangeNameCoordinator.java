/*
 * Opens the rename screen: start wraps the device and an analytics label in a new ChangeNameView
 * and asks the inherited render to show it.
 */
package nl.symevan.homengti.internal.changename;

import androidx.fragment.app.FragmentManager;

import nl.symevan.homengti.internal.MainCoordinator;
import nl.symevan.homengti.internal.devicedetails.TopologyNodeViewItem;
import nl.symevan.homengti.internal.render.PopRender;

public class ChangeNameCoordinator extends MainCoordinator {

    public ChangeNameCoordinator(PopRender popRender) {
        super(popRender);
    }

    /**
     * The device is stored by reference in the fragment's field; only the analytics label goes
     * into the fragment's arguments bundle.
     */
    public void start(FragmentManager fragmentManager, TopologyNodeViewItem device, String analytics) {
        ChangeNameView fragment = ChangeNameView.newInstance(device, analytics);
        getRender().showFragment(fragment, fragmentManager, nl.symevan.homengti.R.id.parent, null);
    }
}
