/*
 * Opens the device list screen. start wraps the given devices in a new DeviceListView and asks the
 * render helper to show it, animated, in the loading container of the given fragment manager.
 */
package com.dorvovex.internetbox.ngti.internal.devicelist;

import androidx.fragment.app.FragmentManager;

import com.dorvovex.internetbox.ngti.internal.Coordinator;
import com.dorvovex.internetbox.ngti.internal.devicedetails.TopologyNodeViewItem;
import com.dorvovex.internetbox.ngti.internal.render.DetailsRender;

import java.util.List;

public class DeviceListCoordinator extends Coordinator<DetailsRender> {

    public DeviceListCoordinator(DetailsRender render) {
        super(render);
    }

    public void start(FragmentManager fragmentManager, List<TopologyNodeViewItem> devices) {
        DeviceListView deviceListView = DeviceListView.newInstance(devices);
        getRender().showFragmentWithAnimation(deviceListView, fragmentManager, com.dorvovex.internetbox.dev.R.id.loading_container, null, false);
    }
}
