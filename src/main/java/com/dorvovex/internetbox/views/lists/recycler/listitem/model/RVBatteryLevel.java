/*
 * Row model that shows a camera's battery level and keeps it current by observing the camera.
 * setDevice registers this item as an observer and copies the current battery value into the
 * content. Each later "state:battery" notification repeats that copy on the UI thread and asks the
 * container for a state-change refresh. clear unregisters the item from the camera.
 */
package com.dorvovex.internetbox.views.lists.recycler.listitem.model;

import android.view.View;

import com.dorvovex.internetbox.views.lists.ListItemContent;
import com.dorvovex.internetbox.views.lists.recycler.adapter.RecyclerViewListItemType;
import com.dorvovex.internetbox.views.lists.recycler.viewholder.VHBase;
import com.dorvovex.internetbox.views.lists.recycler.viewholder.VHBatteryLevel;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.redisconnectionlibrary.models.devices.CommonCamera;
import com.weldenor.redisconnectionlibrary.models.devices.Device;

import java.util.Observable;
import java.util.Observer;

public class RVBatteryLevel extends BaseRecyclerViewItem implements Observer {

    private CommonCamera commonCamera;

    public RVBatteryLevel(ListItemContent listItemContent) {
        super(listItemContent);
        this.viewType = RecyclerViewListItemType.TYPE_BATTERY_LEVEL;
    }

    protected void handleClick(View view) {
        if (content.getContainer() != null)
            content.getContainer().handleClick(content.getId(), view);
    }

    /**
     * The device must be a CommonCamera or null, because any other type throws ClassCastException.
     * A null device registers nothing.
     */
    public void setDevice(Device device) {
        this.commonCamera = (CommonCamera) device;
        if (commonCamera != null) {
            //Observe to live battery level changes
            commonCamera.addObserver(this);
            updateCamera();
        }
    }

    @Override
    public void update(Observable o, Object arg) {
        if (o instanceof CommonCamera) {
            // Notifications can arrive on any thread, and posting keeps the content and view
            // updates on the UI thread. The argument is checked inside the posted task, so other
            // notifications post a task that does nothing.
            AppHolder.runOnUiThread(() -> {
                if ("state:battery".equals(arg)) {
                    updateCamera();
                }
            });
        }
    }

    private void updateCamera() {
        if (commonCamera == null) return;
        // A null battery value keeps the previous parameter, but the row is still refreshed.
        if (commonCamera.getBattery() != null) {
            getContent().setParameter(commonCamera.getBattery());
        }
        refreshItemOnListWithPayload();
    }

    @Override
    public void clear() {
        if (commonCamera != null) {
            commonCamera.deleteObserver(this);
        }
    }

    @Override
    protected void updateHolder(VHBase holder) {
        // A holder that is not a VHBatteryLevel throws ClassCastException.
        VHBatteryLevel holderBase = (VHBatteryLevel) holder;
        if (holderBase != null) {
            holderBase.updateContent(getContent());
        }
    }
}
