/*
 * Epoxy controller that turns a DeviceIcon list into one row model per icon, marks each icon whose
 * device type equals the current device's icon type as selected, and routes row clicks to the
 * OnIconClickListener.
 */
package nl.symevan.homengti.internal.fulldetailsiconlist;

import com.airbnb.epoxy.TypedEpoxyController;

import java.util.List;

import nl.symevan.homengti.internal.deviceIcon.DeviceIcon;
import nl.symevan.homengti.internal.devicedetails.TopologyNodeViewItem;

public class FullDetailsIconListEpoxyController extends TypedEpoxyController<List<DeviceIcon>> {

    private final OnIconClickListener iconClickListener;

    private TopologyNodeViewItem device;

    FullDetailsIconListEpoxyController(OnIconClickListener iconClickListener) {
        this.iconClickListener = iconClickListener;
    }

    /**
     * device must be stored before setData asks for a model build, because buildModels reads it to
     * decide which icon is selected.
     */
    void reloadData(TopologyNodeViewItem newDevice, List<DeviceIcon> deviceIconList) {
        device = newDevice;
        setData(deviceIconList);
    }

    @Override
    protected void buildModels(List<DeviceIcon> deviceIconList) {
        if (deviceIconList == null) return;

        // Ids are list positions, so the first icon gets id 0, the second id 1, and so on.
        int adapterId = 0;
        for (DeviceIcon deviceIcon : deviceIconList) {
            new FullDetailsIconListEpoxyModel_()
                .id(adapterId++)
                .iconResourceId(deviceIcon.getIconResourceId())
                .iconSelected(device.getIconDeviceType().equals(deviceIcon.getDeviceType()))
                .clickListener(v -> iconClickListener.onIconClick(deviceIcon))
                .addTo(FullDetailsIconListEpoxyController.this);
        }
    }
}
