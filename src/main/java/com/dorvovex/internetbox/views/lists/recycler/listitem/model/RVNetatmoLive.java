/*
 * Binds a list of Netatmo devices into a pager row with a dots indicator. The item owns one
 * NetatmoLiveAdapter for its whole life: updateHolder attaches it to a view holder on the first
 * bind, and on later binds only feeds it the current device list. Page changes reported by the
 * holder come back through setPagerIndex, which stores the index, passes it to the adapter as the
 * selected position and then redraws the dots. The dots row is visible only when there is more
 * than one device.
 */
package com.dorvovex.internetbox.views.lists.recycler.listitem.model;

import com.dorvovex.internetbox.adapters.NetatmoLiveAdapter;
import com.dorvovex.internetbox.views.lists.ListItemContent;
import com.dorvovex.internetbox.views.lists.recycler.adapter.RecyclerViewListItemType;
import com.dorvovex.internetbox.views.lists.recycler.viewholder.VHBase;
import com.dorvovex.internetbox.views.lists.recycler.viewholder.VHNetatmoLive;
import com.weldenor.redisconnectionlibrary.models.devices.Device;

import java.util.List;

public class RVNetatmoLive extends BaseRecyclerViewItem {

    /**
     * Created once in the constructor and reused on every bind, so whatever the adapter keeps
     * (selected position, view holders) lasts across rebinds.
     */
    private NetatmoLiveAdapter netatmoLiveAdapter;
    /**
     * Needs to be set through setNetatmoDevices before binding, because updateHolder calls size()
     * on it without a null check.
     */
    private List<Device> netatmoDevices;
    /**
     * Last page the pager reported; starts at 0.
     */
    private int pagerIndex;

    public RVNetatmoLive(ListItemContent content) {
        super(content);
        viewType = RecyclerViewListItemType.TYPE_NETATMO_LIVE;
        netatmoLiveAdapter = new NetatmoLiveAdapter();
    }
    public int getPagerIndex() {
        return pagerIndex;
    }

    public void setNetatmoDevices(List<Device> netatmoDevices) {
        this.netatmoDevices = netatmoDevices;
    }

    public List<Device> getNetatmoDevices() {
        return netatmoDevices;
    }

    @Override
    protected void updateHolder(VHBase baseViewHolder) {
        VHNetatmoLive vhNetatmoLive = (VHNetatmoLive) baseViewHolder;

        if (vhNetatmoLive != null) {
            // First bind for this holder: the adapter is attached and the page listener registered
            // here, and initAdapter sets the holder's flag, so later binds take the else branch.
            if (!vhNetatmoLive.isAdapterInited()) {
                vhNetatmoLive.initAdapter(netatmoLiveAdapter);
                netatmoLiveAdapter.initViewHoldersAndNotifyAdapter(netatmoDevices);
                // When the user swipes, the new page is stored and pushed to the adapter, and then
                // the dots and arrows are redrawn.
                vhNetatmoLive.setPagerPageIndicatorListener(position -> {
                    setPagerIndex(position);
                    updateNetatmoPageIndicatorState(vhNetatmoLive);
                });
            } else {
                // The holder already shows this adapter, so only its pages are refreshed with the
                // current devices.
                netatmoLiveAdapter.initViewHoldersAndNotifyAdapter(netatmoDevices);
            }
            // For example, 1 device hides the navigation and 3 devices show it; the dots state is
            // refreshed in both cases.
            updateFeedPageIndicatorStateAndVisibility(vhNetatmoLive, netatmoDevices.size() > 1);
        }
    }

    public void setPagerIndex(int pagerIndex) {
        this.pagerIndex = pagerIndex;
        netatmoLiveAdapter.setSelectedPosition(pagerIndex);
    }

    private void updateFeedPageIndicatorStateAndVisibility(VHNetatmoLive vhNetatmoLive, boolean isNavigationVisible) {
        vhNetatmoLive.setNavigationIsVisible(isNavigationVisible);
        updateNetatmoPageIndicatorState(vhNetatmoLive);
    }

    private void updateNetatmoPageIndicatorState(VHNetatmoLive vhNetatmoLive) {
        // The holder derives arrow visibility from this count and index.
        vhNetatmoLive.updateDotsPositionWithCameraCountAndIndex(getItemsCount(), getPagerIndex());
    }

    private int getItemsCount() {
        // Returns 0 when no device list has been set.
        return netatmoDevices != null ? netatmoDevices.size() : 0;
    }

    @Override
    protected void refreshItemOnList() {
        super.refreshItemOnList();
    }
}
