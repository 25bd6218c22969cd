/*
 * Shows a section header in the device list by casting each bound item to DeviceListHeaderItem and
 * writing its title into the single bound TextView.
 */
package com.dorvovex.internetbox.views.lists.recycler.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.model.listitems.devices.DeviceListHeaderItem;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItem;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItemView;

public class VHInternetBoxDeviceHeader extends AbstractRecyclerItemView
{
    @BindView(R.id.list_header_title)
    protected TextView titleView;

    public VHInternetBoxDeviceHeader(View itemView)
    {
        super(itemView);
    }


    @Override
    public void bindView(int position, AbstractRecyclerItem item)
    {
        // Throws ClassCastException if any other item type is bound to this holder; position is
        // ignored.
        DeviceListHeaderItem headerItem = (DeviceListHeaderItem)item;
        setupView(headerItem);
    }

    private void setupView(DeviceListHeaderItem item) {
        titleView.setText(item.getTitle());
    }

    public static VHInternetBoxDeviceHeader CreateView(ViewGroup parent) {
        // Inflates list_item_device_header with attachToRoot false, since the RecyclerView
        // attaches holder views itself.
        View view = AppHolder.getLayoutInflater().inflate(R.layout.list_item_device_header, parent, false);
        return new VHInternetBoxDeviceHeader(view);
    }
}
