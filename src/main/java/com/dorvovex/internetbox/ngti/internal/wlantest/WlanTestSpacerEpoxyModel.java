/*
 * Row model with no data of its own; it only inflates the spacer layout.
 */
package com.dorvovex.internetbox.ngti.internal.wlantest;

import com.airbnb.epoxy.EpoxyModel;
import com.dorvovex.internetbox.R;

public class WlanTestSpacerEpoxyModel extends EpoxyModel<Object> {

    @Override
    protected int getDefaultLayout() {
        return R.layout.row_wlan_test_connection_spacer;
    }
}
