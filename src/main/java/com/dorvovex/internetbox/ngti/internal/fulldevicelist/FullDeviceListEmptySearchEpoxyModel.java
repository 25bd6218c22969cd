/*
 * Concrete Epoxy row with no bound data that inflates the search-empty layout. Unlike the
 * empty-list model, it is not abstract.
 */
package com.dorvovex.internetbox.ngti.internal.fulldevicelist;

import com.airbnb.epoxy.EpoxyModel;
import com.dorvovex.internetbox.R;

public class FullDeviceListEmptySearchEpoxyModel extends EpoxyModel<Object> {

    @Override
    protected int getDefaultLayout() {
        return R.layout.row_full_device_list_search_empty;
    }
}
