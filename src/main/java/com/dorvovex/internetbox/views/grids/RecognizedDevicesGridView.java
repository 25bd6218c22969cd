/*
 * Shows devices that have just been recognized, as a header tile followed by one tile per device.
 * All data, icons and listeners come from the hosting context, cast to ContainerInterface when the
 * view is built. addItemsToList rebuilds the list, chooses the analytics path and toggles the
 * empty view. Engine notifications are received but have no effect.
 */
package com.dorvovex.internetbox.views.grids;

import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.dorvovex.internetbox.analytics.DeviceAnalytics;
import com.dorvovex.internetbox.dev.R;
import com.dorvovex.internetbox.model.home.items.HomeDeviceItem;
import com.dorvovex.internetbox.tabs.newdesign.base.BaseRequiredView;
import com.dorvovex.internetbox.utils.devices.DeviceUtils;
import com.dorvovex.internetbox.views.grids.adapters.HomeAddDevicesGridAdapter;
import com.dorvovex.internetbox.views.grids.listeners.OnDeviceTileInteractionListener;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerAdapter;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItem;
import com.weldenor.redisconnectionlibrary.models.devices.NewDevice;

import java.util.ArrayList;
import java.util.Observable;

public class RecognizedDevicesGridView extends BaseDevicesGridView {

    public static BaseRequiredView build() {
        return new BaseRequiredView(new RecognizedDevicesGridView());
    }

    @BindView(R.id.emptyView)
    protected View emptyView;
    @BindView(com.dorvovex.internetbox.R.id.emptyViewIcon)
    protected ImageView emptyViewIcon;

    /**
     * Cast from the context in the constructor, so the hosting context must implement
     * ContainerInterface or building the view throws ClassCastException.
     */
    private ContainerInterface container;

    public RecognizedDevicesGridView() {
        super();
        container = (ContainerInterface) getContext();
    }

    @Override
    protected int getLayoutId() {
        return com.dorvovex.internetbox.R.layout.view_devices_grid;
    }

    @Override
    protected void initView() {
        // The base setup runs first; the empty-state icon then takes its scale type before its
        // image, both from the container.
        super.initView();

        emptyViewIcon.setScaleType(container.getEmptyViewIconScaleType());
        emptyViewIcon.setImageResource(container.getEmptyViewIcon());
    }

    @Override
    protected AbstractRecyclerAdapter getAdapter() {
        // The adapter reads the same items list and tile-size state as the grid, so updates to
        // them show up in it.
        return new HomeAddDevicesGridAdapter(items, deviceTileSizeState);
    }

    @Override
    public void update(Observable observable, Object arg) {
    }

    @Override
    protected void addItemsToList(int analyticsLevel) {
        ArrayList<NewDevice> recognizedDevices = container.getRecognizedDevices();

        ArrayList<AbstractRecyclerItem> recognizedItems = new ArrayList<>();
        // The header is added first and receives the device count; two devices give three items.
        AbstractRecyclerItem headerItem = container.gridHeader(recognizedDevices.size());
        recognizedItems.add(headerItem);

        for (NewDevice device : recognizedDevices) {
            HomeDeviceItem homeDeviceItem = new HomeDeviceItem(device, container.getItemSelectedAnalytics());
            // Each tile reports its interactions straight to the container.
            homeDeviceItem.setOnTileInteractionListener(container);
            recognizedItems.add(homeDeviceItem);
        }

        setItems(recognizedItems);

        setAnalyticsPath(recognizedDevices);

        // The empty view appears only when no devices were recognized; the header item is still in
        // the list.
        emptyView.setVisibility(recognizedDevices.isEmpty() ? VISIBLE : GONE);

        // The base method runs after the items and analytics path are set, so it sees the final
        // values.
        super.addItemsToList(analyticsLevel);
    }

    private void setAnalyticsPath(ArrayList<NewDevice> recognizedDevices) {
        if (!recognizedDevices.isEmpty()) {
            // The description depends on the first device's type, and on whether there is more
            // than one; three devices use the first one's type with multiple set to true.
            boolean multiple = recognizedDevices.size() > 1;
            analyticsPathId = DeviceAnalytics
                    .getDeviceFoundDescription(DeviceUtils.getDeviceType(recognizedDevices.get(0)), multiple);
        } else {
            analyticsPathId = com.dorvovex.internetbox.R.string.analytics_DeviceNotFound;
        }
    }

    /**
     * What a hosting context must provide: the header, the devices, the analytics name, the empty
     * icon and its scale type, plus tile interaction callbacks.
     */
    public interface ContainerInterface extends OnDeviceTileInteractionListener {
        AbstractRecyclerItem gridHeader(int recognizedDevicesCount);

        ArrayList<NewDevice> getRecognizedDevices();

        String getItemSelectedAnalytics();

        int getEmptyViewIcon();

        ImageView.ScaleType getEmptyViewIconScaleType();

    }

}
