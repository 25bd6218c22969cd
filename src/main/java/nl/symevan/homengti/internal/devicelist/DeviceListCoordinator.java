/*
 * Opens the device list screen. start builds a DeviceListView for the given devices and has the
 * details render show it with animation in R.id.loading_container of the given fragment manager.
 * The trailing null and false are passed to showFragmentWithAnimation as they are.
 */
package nl.symevan.homengti.internal.devicelist;

import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;

import nl.symevan.homengti.R;
import nl.symevan.homengti.internal.Coordinator;
import nl.symevan.homengti.internal.devicedetails.TopologyNodeViewItem;
import nl.symevan.homengti.internal.render.DetailsRender;

public class DeviceListCoordinator extends Coordinator<DetailsRender> {

    public DeviceListCoordinator(DetailsRender render) {
        super(render);
    }

    public void start(FragmentManager parentFragmentManager, ArrayList<TopologyNodeViewItem> deviceList) {
        DeviceListView deviceListView = DeviceListView.newInstance(deviceList);
        getRender().showFragmentWithAnimation(deviceListView, parentFragmentManager, R.id.loading_container, null, false);
    }

}
