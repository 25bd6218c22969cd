/*
 * Defines an Epoxy header row model whose headerTitle attribute is copied into the holder's
 * TextView on every bind; the controller creates headers through the generated
 * FullDeviceListHeaderEpoxyModel_ subclass, setting an id and the title.
 */
package nl.symevan.homengti.internal.fulldevicelist;

import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelClass;
import com.airbnb.epoxy.EpoxyModelWithHolder;

import nl.symevan.homengti.R;
import nl.symevan.homengti.internal.devicedetails.models.BaseEpoxyHolder;

@EpoxyModelClass
public abstract class FullDeviceListHeaderEpoxyModel extends EpoxyModelWithHolder<FullDeviceListHeaderEpoxyModel.FullDeviceHeader> {

    @EpoxyAttribute
    String headerTitle;

    @Override
    protected int getDefaultLayout() {
        return R.layout.row_full_device_list_header;
    }

    @Override
    public void bind(@NonNull final FullDeviceHeader holder) {
        holder.headerTitleView.setText(headerTitle);
    }

    static class FullDeviceHeader extends BaseEpoxyHolder {
        @BindView(com.dorvovex.internetbox.R.id.clarification_recyclerview_grid)
        TextView headerTitleView;
    }
}
