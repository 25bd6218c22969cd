package com.dorvovex.internetbox.utils.devices;

import com.dorvovex.internetbox.model.home.items.HomeDeviceSonosItem;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerAdapter;
import com.weldenor.redisconnectionlibrary.models.devices.DeviceSonos;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

/**
 * Refreshes the tiles of Sonos slaves when their master's device object changes. The master's own
 * tile is notified through its own binding.
 */
public class SonosDevicesGridHelper implements Observer {

    private AbstractRecyclerAdapter mAdapter;

    //List of all Sonos tiles binded (Slave and Master)
    List<HomeDeviceSonosItem> homeSonosTiles = new ArrayList<>();

    @Override
    public void update(Observable observable, Object data) {
        if (observable instanceof DeviceSonos) {
            // Observers can be notified off the main thread, so adapter calls are posted to the UI
            // thread.
            AppHolder.runOnUiThread(() -> {
                DeviceSonos device = (DeviceSonos) observable;
                // In case of Sonos Master updates on the Device object, it will reach this code line
                // and verify which of the Sonos Devices are Slaves to update their tile.
                // The update will be triggered for every Sonos Slave tile available on the UI.
                if (device.isMaster()) {
                    for (HomeDeviceSonosItem homeSonosTile : homeSonosTiles) {
                        // Every bound tile whose device id differs from the master's is treated as
                        // a slave.
                        boolean isSlave = !homeSonosTile.getDevice().getId().equals(device.getId());
                        if (isSlave && mAdapter!=null) {
                            // Update tile for slave
                            mAdapter.notifyItemByReferenceWithPayload(homeSonosTile);
                        }
                    }
                }
            });
        }
    }

    public void setAdapter(AbstractRecyclerAdapter mAdapter) {
        this.mAdapter = mAdapter;
    }

    /**
     * Each call adds another observer and list entry. Binding the same tile twice means duplicate
     * notifications.
     */
    public void bindSonosTileItem(HomeDeviceSonosItem tileItemSonos) {
        tileItemSonos.getDevice().addObserver(this);
        homeSonosTiles.add(tileItemSonos);
    }
}
