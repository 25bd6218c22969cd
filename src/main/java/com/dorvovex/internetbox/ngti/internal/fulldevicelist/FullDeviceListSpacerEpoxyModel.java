/*
 * An Epoxy model that binds no data and only inflates the row_full_device_list_spacer layout.
 */
package com.dorvovex.internetbox.ngti.internal.fulldevicelist;

import com.airbnb.epoxy.EpoxyModel;
import com.dorvovex.internetbox.R;

public class FullDeviceListSpacerEpoxyModel extends EpoxyModel<Object> {

    @Override
    protected int getDefaultLayout() {
        return R.layout.row_full_device_list_spacer;
    }
}
