/*
 * Shows one device row in a recycler list. bindView casts the item to DeviceListItem, keeps its
 * Device in a field, and fills the icon, label, description and an optional extra line. The arrow
 * appears only for EthernetDevice rows. Clicking the row opens DeviceEditActivity only for those
 * devices, passing the device's name, MAC, IP lists and icon in a Bundle. ButterKnife fills the
 * @BindView fields. The click handler reads the device stored by the latest bindView, so a
 * recycled holder acts on the item it shows now.
 */
package com.dorvovex.internetbox.views.lists.recycler.viewholder;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.activities.DeviceEditActivity;
import com.dorvovex.internetbox.model.Device;
import com.dorvovex.internetbox.model.EthernetDevice;
import com.dorvovex.internetbox.model.listitems.devices.DeviceListItem;
import com.dorvovex.internetbox.utils.NavigationUtils;
import com.weldenor.commonutilityandroid.analytics.TrackingHelper;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItem;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItemView;

import java.util.ArrayList;

public class VHInternetBoxDevice extends AbstractRecyclerItemView
{
    @BindView(R.id.list_item_description_additional)
    protected TextView additionalDescriptionView;

    @BindView(com.dorvovex.internetbox.dev.R.id.list_item_label)
    protected TextView labelView;

    @BindView(com.dorvovex.internetbox.dev.R.id.list_item_description)
    protected TextView descriptionView;

    @BindView(com.dorvovex.internetbox.dev.R.id.list_item_icon)
    protected ImageView iconView;

    @BindView(com.dorvovex.internetbox.dev.R.id.list_item_arrow)
    protected ImageView arrowView;

    /**
     * Set on each bindView and read by onDeviceClicked; while it is still null a click does
     * nothing, since the instanceof check fails.
     */
    private Device device;

    public VHInternetBoxDevice(View itemView)
    {
        super(itemView);
    }


    /**
     * Inflates list_item_device with attachToRoot false, leaving attachment to the RecyclerView.
     */
    public static VHInternetBoxDevice CreateView(ViewGroup parent) {
        View view = AppHolder.getLayoutInflater().inflate(R.layout.list_item_device, parent, false);
        return new VHInternetBoxDevice(view);
    }

    @Override
    public void bindView(int position, AbstractRecyclerItem item)
    {
        // Throws ClassCastException if the adapter binds any other item type to this holder;
        // position is not used.
        DeviceListItem deviceItem = (DeviceListItem)item;
        device = deviceItem.getDevice();
        setupView(deviceItem);
    }

    private void setupView(DeviceListItem item) {
        iconView.setImageResource(item.getDevice().getIconID());
        labelView.setText(item.getName());
        descriptionView.setText(item.getDescription());
        // Uses GONE rather than INVISIBLE, so non-Ethernet rows give up the arrow's space; this
        // matches the click handler, which only reacts to Ethernet devices.
        arrowView.setVisibility(item.getDevice() instanceof EthernetDevice ? View.VISIBLE : View.GONE);

        String additionalDescription = item.getAdditionalDescription();

        // Both branches set visibility, so a recycled row that showed an extra line hides it again
        // when the new item's text is null or empty.
        if (!TextUtils.isEmpty(additionalDescription))
        {
            additionalDescriptionView.setText(additionalDescription);
            additionalDescriptionView.setVisibility(View.VISIBLE);
        }
        else
        {
            additionalDescriptionView.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.list_item_row)
    protected void onDeviceClicked(){
        if (device instanceof EthernetDevice) {
            TrackingHelper.trackAction(AppHolder.getString(R.string.analytics_SelectSingleEntity));
            EthernetDevice currentEthernet = (EthernetDevice) device;
            Bundle bundle = new Bundle();
            bundle.putString("ARG_NAME", currentEthernet.getName());
            bundle.putString("ARG_MAC", currentEthernet.getMacAddress());
            // Bundle.putStringArrayList takes an ArrayList, so both address lists must be
            // ArrayList instances for these casts to succeed.
            bundle.putStringArrayList("ARG_IP", (ArrayList<String>) currentEthernet.getIpAddresses());
            bundle.putStringArrayList("ARG_IPv6", (ArrayList<String>) currentEthernet.getIPv6Addresses());
            bundle.putInt("ARG_ICON", currentEthernet.getIconID());
            NavigationUtils.changeActivity(DeviceEditActivity.class, bundle);
        }
    }

}
