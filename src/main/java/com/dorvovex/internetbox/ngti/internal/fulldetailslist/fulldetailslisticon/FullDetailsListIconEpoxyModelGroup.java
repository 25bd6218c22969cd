/*
 * Builds one full-details row from a fixed layout holding two child models: a top model carrying
 * the row click listener, and a carousel of device-type icons. buildModels runs inside the call to
 * super, so it is static and uses only its arguments. Each icon model is keyed by its device type,
 * is marked selected when that type equals the node's icon device type, and passes its DeviceIcon
 * to the icon listener on click. The carousel starts two items before the selected icon.
 */
package com.dorvovex.internetbox.ngti.internal.fulldetailslist.fulldetailslisticon;

import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyModelGroup;
import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.ngti.internal.deviceIcon.DeviceIcon;
import com.dorvovex.internetbox.ngti.internal.devicedetails.TopologyNodeViewItem;
import com.dorvovex.internetbox.ngti.internal.fulldetailsiconlist.OnIconClickListener;

import java.util.ArrayList;
import java.util.List;

public class FullDetailsListIconEpoxyModelGroup extends EpoxyModelGroup {

    public FullDetailsListIconEpoxyModelGroup(
            TopologyNodeViewItem node,
            List<DeviceIcon> deviceTypeIcons,
            View.OnClickListener onRowClickListener,
            OnIconClickListener onIconClickListener) {
        super(R.layout.row_full_details_list_icon, buildModels(node, deviceTypeIcons, onRowClickListener, onIconClickListener));
    }

    private static List<EpoxyModel<?>> buildModels(
            TopologyNodeViewItem node,
            List<DeviceIcon> deviceTypeIcons,
            View.OnClickListener onRowClickListener,
            OnIconClickListener onIconClickListener) {
        List<EpoxyModel<?>> models = new ArrayList<>();

        models.add(new FullDetailsListIconTopEpoxyModel_()
                .id("top")
                .clickListener(onRowClickListener));

        List<FullDetailsListIconBottomEpoxyModel_> icons = new ArrayList<>();
        // If no icon matches, the selection stays 0. If several match, the last index wins.
        int selectedPosition = 0;
        if (deviceTypeIcons != null) {
            for (int i = 0; i < deviceTypeIcons.size(); i++) {
                DeviceIcon deviceType = deviceTypeIcons.get(i);
                // node.getIconDeviceType() must be non-null whenever the list has entries, since
                // equals is called on it.
                if (node.getIconDeviceType().equals(deviceType.getDeviceType())) {
                    selectedPosition = i;
                }
                icons.add(new FullDetailsListIconBottomEpoxyModel_()
                        .id(deviceType.getDeviceType())
                        .iconResourceId(deviceType.getIconResourceId())
                        .iconSelected(node.getIconDeviceType().equals(deviceType.getDeviceType()))
                        .clickListener(view -> onIconClickListener.onIconClick(deviceType))
                );


            }
        }
        models.add(new FullDetailsListIconCarouselModel_()
                .id("carousel")
                .position(selectedPosition - 2 < 0 ? 0 : selectedPosition - 2)
                .models(icons));

        return models;
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        return totalSpanCount;
    }
}
