/*
 * Shows the full icon list for one device. The start method builds a FullDetailsIconListView for
 * the given TopologyNodeViewItem and asks the PopRender held by the base coordinator to show it in
 * the R.id.parent container of the given fragment manager.
 */
package com.dorvovex.internetbox.ngti.internal.fulldetailsiconlist;

import androidx.fragment.app.FragmentManager;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.ngti.internal.MainCoordinator;
import com.dorvovex.internetbox.ngti.internal.devicedetails.TopologyNodeViewItem;
import com.dorvovex.internetbox.ngti.internal.render.PopRender;

public class FullDetailsIconListCoordinator extends MainCoordinator {

    public FullDetailsIconListCoordinator(PopRender render) {
        super(render);
    }

    public void start(FragmentManager fragmentManager, TopologyNodeViewItem device) {
        FullDetailsIconListView iconListView = FullDetailsIconListView.newInstance(device);
        getRender().showFragment(iconListView, fragmentManager, R.id.parent, null);
    }
}
