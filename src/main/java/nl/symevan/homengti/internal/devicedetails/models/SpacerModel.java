/*
 * Declares an Epoxy row that carries no data and only inflates the row_device_details_spacer
 * layout; its holder binds no views.
 */
package nl.symevan.homengti.internal.devicedetails.models;

import com.airbnb.epoxy.EpoxyModelClass;
import com.airbnb.epoxy.EpoxyModelWithHolder;

import nl.symevan.homengti.R;

@EpoxyModelClass
public abstract class SpacerModel extends EpoxyModelWithHolder<SpacerModel.SpacerHolder> {

    @Override
    protected int getDefaultLayout() {
        return R.layout.row_device_details_spacer;
    }

    static class SpacerHolder extends BaseEpoxyHolder {
    }
}
