/*
 * Shows the full device list by building a FullDeviceListView from a view item and passing it to
 * the render's animated transition. It targets the same loading container id that the error
 * coordinator uses, so the list and the error screens share one slot.
 */
package com.dorvovex.internetbox.ngti.internal.fulldevicelist;

import androidx.fragment.app.FragmentManager;

import com.dorvovex.internetbox.ngti.internal.Coordinator;
import com.dorvovex.internetbox.ngti.internal.render.DetailsRender;

public class FullDeviceListCoordinator extends Coordinator<DetailsRender> {

    public FullDeviceListCoordinator(final DetailsRender render) {
        super(render);
    }

    public void start(final FragmentManager fragmentManager, final FullDeviceListViewItem deviceListViewItem) {
        final FullDeviceListView deviceListView = FullDeviceListView.newInstance(deviceListViewItem);
        getRender().showFragmentWithAnimation(deviceListView, fragmentManager, com.dorvovex.internetbox.dev.R.id.loading_container, null, false);
    }
}
