/*
 * Epoxy model for a section header row: it holds the title attribute, inflates
 * row_full_device_list_header and writes the title into the holder's TextView on bind.
 */
package com.dorvovex.internetbox.ngti.internal.fulldevicelist;

import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelClass;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.ngti.internal.devicedetails.models.BaseEpoxyHolder;

@EpoxyModelClass(layout = R.layout.row_full_device_list_header)
public abstract class FullDeviceListHeaderEpoxyModel extends EpoxyModelWithHolder<FullDeviceListHeaderEpoxyModel.FullDeviceHeader> {

    @EpoxyAttribute
    String headerTitle;

    @Override
    protected int getDefaultLayout() {
        return R.layout.row_full_device_list_header;
    }

    @Override
    public void bind(FullDeviceHeader holder) {
        holder.headerTitleView.setText(headerTitle);
    }

    /**
     * Holder whose title TextView is filled by the matching view binding class.
     */
    static class FullDeviceHeader extends BaseEpoxyHolder {
        @BindView(R.id.full_device_header_title)
        TextView headerTitleView;
    }
}
