/*
 * Holds the device list shown on screen and refreshes it through RefreshViewModel. Each refresh
 * loads raw NHTopologyNode objects from the interactor and converts them to view items. The items
 * are stored only if at least one came back, and the view then reads the stored list. The view can
 * also seed the list directly from its fragment arguments.
 */
package com.dorvovex.internetbox.ngti.internal.devicelist;

import com.dorvovex.internetbox.ngti.internal.RefreshViewModel;
import com.dorvovex.internetbox.ngti.internal.devicedetails.TopologyNodeViewItem;
import com.dorvovex.internetbox.ngti.internal.deviceloading.DeviceLoadingInteractor;
import com.dorvovex.internetbox.ngti.internal.network.NHTopologyNode;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class DeviceListPresenter extends RefreshViewModel<List<NHTopologyNode>> {

    private DeviceLoadingInteractor interactor;
    /**
     * Null until it is seeded by setTopologyNodeViewItems or filled by a non-empty refresh.
     * DeviceListView checks for null to decide whether to seed it.
     */
    List<TopologyNodeViewItem> topologyNodeViewItems;

    DeviceListPresenter(DeviceLoadingInteractor interactor) {
        this.interactor = interactor;
    }

    @Override
    protected Observable<List<NHTopologyNode>> getRefreshObservable() {
        return interactor.getDevices().toObservable();
    }

    @Override
    protected boolean checkRefresh(List<NHTopologyNode> response) {
        // When the converted list has items, a copy is stored and false is returned. When it is
        // empty, true is returned and the previous list is kept.
        List<TopologyNodeViewItem> topologyNodeViewItemList = convertToNodeViewItems(response);
        if (topologyNodeViewItemList.size() > 0) {
            topologyNodeViewItems = new ArrayList<>(topologyNodeViewItemList);
            return false;
        }

        return true;
    }

    List<TopologyNodeViewItem> getTopologyNodeViewItems() {
        return topologyNodeViewItems;
    }

    public void setTopologyNodeViewItems(List<TopologyNodeViewItem> topologyNodeViewItems) {
        this.topologyNodeViewItems = topologyNodeViewItems;
    }

    private List<TopologyNodeViewItem> convertToNodeViewItems(List<NHTopologyNode> nodes) {
        ArrayList<TopologyNodeViewItem> items = new ArrayList<>();

        for (NHTopologyNode node:nodes) {
            // Each node is wrapped one-to-one with an empty second argument, so the result has the
            // same size and order as the input.
            items.add(new TopologyNodeViewItem(node, ""));
        }

        return items;
    }
}
