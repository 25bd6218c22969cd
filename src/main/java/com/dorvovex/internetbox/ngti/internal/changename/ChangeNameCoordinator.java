/*
 * Opens the rename screen. start builds a ChangeNameView for the given device item and analytics
 * state name through ChangeNameView.newInstance, then shows it in the parent container via the
 * inherited render.
 */
package com.dorvovex.internetbox.ngti.internal.changename;

import androidx.fragment.app.FragmentManager;

import com.dorvovex.internetbox.ngti.internal.MainCoordinator;
import com.dorvovex.internetbox.ngti.internal.devicedetails.TopologyNodeViewItem;
import com.dorvovex.internetbox.ngti.internal.render.PopRender;

public class ChangeNameCoordinator extends MainCoordinator {

    public ChangeNameCoordinator(PopRender render) {
        super(render);
    }

    public void start(FragmentManager manager, TopologyNodeViewItem deviceItem, String analyticsStateBoxName) {
        ChangeNameView view = ChangeNameView.newInstance(deviceItem, analyticsStateBoxName);
        getRender().showFragment(view, manager, com.dorvovex.internetbox.R.id.parent, null);
    }
}
