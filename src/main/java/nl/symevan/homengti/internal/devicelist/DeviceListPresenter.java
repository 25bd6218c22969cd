/*
 * Loads devices through the interactor and keeps the last non-empty result as view items for the
 * device list screen. The refresh base class takes its data from getRefreshObservable and passes
 * each response to checkRefresh, which converts the nodes and stores them. The view reads the
 * stored list through the getter and seeds it through the setter.
 */
package nl.symevan.homengti.internal.devicelist;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import nl.symevan.homengti.internal.RefreshViewModel;
import nl.symevan.homengti.internal.devicedetails.TopologyNodeViewItem;
import nl.symevan.homengti.internal.deviceloading.DeviceLoadingInteractor;
import nl.symevan.homengti.internal.network.NHTopologyNode;

public class DeviceListPresenter extends RefreshViewModel<List<NHTopologyNode>> {

    private DeviceLoadingInteractor interactor;
    /**
     * Null until the view seeds it through the setter or a non-empty refresh replaces it.
     */
    List<TopologyNodeViewItem> topologyNodeViewItems;

    DeviceListPresenter(DeviceLoadingInteractor interactor) {
        this.interactor = interactor;
    }

    @Override
    protected Observable<List<NHTopologyNode>> getRefreshObservable() {
        return interactor.getDevices();
    }

    @Override
    protected boolean checkRefresh(List<NHTopologyNode> response) {
        List<TopologyNodeViewItem> items = convertToNodeViewItems(response);
        // An empty response returns true and leaves the previous list in place, so a refresh that
        // finds no devices never clears the stored list; otherwise a copy is stored and false is
        // returned.
        if (items.size() > 0) {
            topologyNodeViewItems = new ArrayList<>(items);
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
        for (NHTopologyNode node : nodes) {
            // Each node becomes one item whose second argument is an empty string; a null list
            // makes the loop throw NullPointerException.
            items.add(new TopologyNodeViewItem(node, ""));
        }
        return items;
    }

}
