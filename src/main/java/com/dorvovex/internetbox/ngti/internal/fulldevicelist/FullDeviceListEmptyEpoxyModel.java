/*
 * Abstract Epoxy row with no bound data that inflates the empty-device-list layout. Its concrete
 * subclass adds the builder methods.
 */
package com.dorvovex.internetbox.ngti.internal.fulldevicelist;

import com.airbnb.epoxy.EpoxyModel;
import com.dorvovex.internetbox.R;

public abstract class FullDeviceListEmptyEpoxyModel extends EpoxyModel<Object> {

    @Override
    protected int getDefaultLayout() {
        return R.layout.row_full_device_list_empty;
    }
}
