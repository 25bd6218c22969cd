/*
 * Shows the full icon list for one device: start builds a FullDetailsIconListView from the
 * TopologyNodeViewItem and has the PopRender from MainCoordinator show it in the R.id.parent
 * container of the given fragment manager.
 */
package nl.symevan.homengti.internal.fulldetailsiconlist;

import androidx.fragment.app.FragmentManager;

import nl.symevan.homengti.R;
import nl.symevan.homengti.internal.MainCoordinator;
import nl.symevan.homengti.internal.devicedetails.TopologyNodeViewItem;
import nl.symevan.homengti.internal.render.PopRender;

public class FullDetailsIconListCoordinator extends MainCoordinator {

    public FullDetailsIconListCoordinator(PopRender render) {
        super(render);
    }

    public void start(FragmentManager fragmentManager, TopologyNodeViewItem device) {
        FullDetailsIconListView view = FullDetailsIconListView.newInstance(device);
        getRender().showFragment(view, fragmentManager, R.id.parent, null);
    }
}
