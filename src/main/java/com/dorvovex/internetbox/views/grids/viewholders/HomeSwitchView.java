/*
 * Recycler item view that shows a HomeSwitchItem through a WidgetDeviceOnOff and relays toggles
 * back to the item. bindView stores the item and copies its title, on state and analytics info
 * into the widget. It also registers this holder as the widget's state listener. onCheckedChanged
 * then forwards each change to the listener of whichever item was bound last, so a recycled holder
 * reports to its newest item.
 */
package com.dorvovex.internetbox.views.grids.viewholders;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import butterknife.BindView;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.model.home.items.HomeSwitchItem;
import com.dorvovex.internetbox.views.widgets.WidgetDeviceOnOff;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItem;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItemView;

public class HomeSwitchView extends AbstractRecyclerItemView implements CompoundButton.OnCheckedChangeListener {

    private HomeSwitchView(View inflate) {
        super(inflate);
    }

    public static HomeSwitchView CreateView(ViewGroup parent) {
        LayoutInflater inflater = AppHolder.getLayoutInflater();
        View view = inflater.inflate(R.layout.view_home_switch, parent, false);
        return new HomeSwitchView(view);
    }

    @BindView(R.id.widgetDeviceOnOff)
    protected WidgetDeviceOnOff widgetDeviceOnOff;

    /**
     * Replaced on every bind and read by onCheckedChanged, which ties callbacks to the current
     * item.
     */
    private HomeSwitchItem switchItem;

    @Override
    public void bindView(int position, AbstractRecyclerItem item) {
        switchItem = (HomeSwitchItem) item;
        widgetDeviceOnOff.setLabel(switchItem.getTitle());
        widgetDeviceOnOff.setIsOn(switchItem.isOn());
        widgetDeviceOnOff.setOnDeviceOnOffStateChanged(this);
        widgetDeviceOnOff.setSwitchAnalyticsInfo(switchItem.getAnalyticsInfo());
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // Items with no listener simply drop the change; the null check avoids a crash for them.
        if (switchItem.getCheckedChangeListener() != null) {
            switchItem.getCheckedChangeListener().onCheckedChanged(compoundButton, b);
        }
    }
}
