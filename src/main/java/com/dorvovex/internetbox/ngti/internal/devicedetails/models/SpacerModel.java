/*
 * Declares an Epoxy row that has no attributes or bind logic, only a spacer layout and an empty
 * holder.
 */
package com.dorvovex.internetbox.ngti.internal.devicedetails.models;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.dorvovex.internetbox.R;

public abstract class SpacerModel extends EpoxyModelWithHolder<SpacerModel.SpacerHolder> {
    
    @Override
    protected int getDefaultLayout() {
        return R.layout.row_device_details_spacer;
    }
    
    static class SpacerHolder extends BaseEpoxyHolder {
    }
}
