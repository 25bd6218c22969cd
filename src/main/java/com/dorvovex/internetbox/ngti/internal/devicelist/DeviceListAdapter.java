/*
 * Fills a RecyclerView with one row per TopologyNodeViewItem and reports row taps to a
 * DeviceSelectedListener. On each bind it reads the item at the row's position from the current
 * list. The row holder then fills in the title, subtitle and icon, and a click listener for that
 * item is attached. updateDeviceList swaps the list without notifying the RecyclerView, so the
 * caller must trigger a redraw afterwards.
 */
package com.dorvovex.internetbox.ngti.internal.devicelist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.ngti.internal.devicedetails.TopologyNodeViewItem;

import java.util.List;

import timber.log.Timber;

public class DeviceListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Not final, because updateDeviceList replaces it. It may be null, and then the adapter
     * reports zero rows.
     */
    private List<TopologyNodeViewItem> topologyNodeViewItems;
    private final DeviceSelectedListener deviceSelectedListener;

    DeviceListAdapter(List<TopologyNodeViewItem> topologyNodeViewItems, DeviceSelectedListener deviceSelectedListener) {
        this.topologyNodeViewItems = topologyNodeViewItems;
        this.deviceSelectedListener = deviceSelectedListener;
    }

    /**
     * Only the reference is swapped. The caller must call notifyDataSetChanged or the RecyclerView
     * keeps showing the old rows; DeviceListView does this after a successful refresh.
     */
    void updateDeviceList(List<TopologyNodeViewItem> deviceList) {
        topologyNodeViewItems = deviceList;
    }

    private void updateDeviceViewType(DeviceListAdapter.DeviceListRowViewHolder viewHolder, int position) {
        TopologyNodeViewItem topologyNodeViewItem = topologyNodeViewItems.get(position);
        viewHolder.setTopologyNode(topologyNodeViewItem);
        // Set on every bind, so a recycled row's listener is replaced. It reports the item
        // captured at bind time, not one looked up when the row is clicked.
        viewHolder.itemView.setOnClickListener(v -> deviceSelectedListener.onDeviceSelected(topologyNodeViewItem));
    }

    // Create new views (invoked by the layout manager)
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // create a new view
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_device_list, parent, false);
        return new DeviceListAdapter.DeviceListRowViewHolder(v);
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder ignores viewType and builds this holder type
        // for every row.
        DeviceListAdapter.DeviceListRowViewHolder deviceListRowViewHolder = (DeviceListAdapter.DeviceListRowViewHolder) holder;
        updateDeviceViewType(deviceListRowViewHolder, position);
    }

    @Override
    public int getItemCount() {
        return topologyNodeViewItems != null ? topologyNodeViewItems.size() : 0;
    }

    interface DeviceSelectedListener {
        void onDeviceSelected(TopologyNodeViewItem topologyNodeViewItem);
    }

    static class DeviceListRowViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.device_list_title) TextView titleTextView;
        @BindView(R.id.device_list_subtitle) TextView subTitleTextView;
        @BindView(R.id.device_list_icon) ImageView deviceListIcon;

        private final Context currentContext;

        DeviceListRowViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            currentContext = itemView.getContext();
        }

        private void setTitle(String text) {
            titleTextView.setText(text);
        }

        private void setSubTitle(String text) {
            subTitleTextView.setText(text);
        }

        private void setDeviceListIcon(int deviceIcon) {
            deviceListIcon.setImageResource(deviceIcon);
        }

        /**
         * Fills the row from one node. The last entry of the node's parent list is taken as the
         * direct parent, so that list must be non-empty; an empty list makes get(-1) throw. For
         * example, with parents [router, box] the subtitle is the connected-to text, a space, then
         * the name of box.
         */
        void setTopologyNode(TopologyNodeViewItem topologyNode) {
            int parentCount = topologyNode.getParentsNodes().size();

            TopologyNodeViewItem directParent = topologyNode.getParentsNodes().get(parentCount - 1);

            setTitle(topologyNode.getNodeName());

            if (topologyNode.isActive()) {
                setSubTitle(currentContext.getString(R.string.wbTopologyNodeConnectedToTemplate) + " " + directParent.getNodeName());

                if (topologyNode.getNodeLink() == TopologyNodeViewItem.TopologyNodeLinkType.TOPOLOGY_NODE_LINK_TYPE_WLAN) {

                    TopologyNodeViewItem.TopologyNodeSignalQualityType signalQuality = topologyNode.getNodeSignalQuality();

                    // UNKNOWN and POOR share the lowest icon. GOOD, VERY_GOOD and EXCELLENT step
                    // up through ic_strenght_1 to ic_strenght_3.
                    switch (signalQuality) {
                        case TOPOLOGY_NODE_SIGNAL_QUALITY_TYPE_UNKNOWN:
                        case TOPOLOGY_NODE_SIGNAL_QUALITY_TYPE_POOR:
                            setDeviceListIcon(R.drawable.ic_strenght_0);
                            break;
                        case TOPOLOGY_NODE_SIGNAL_QUALITY_TYPE_GOOD:
                            setDeviceListIcon(R.drawable.ic_strenght_1);
                            break;
                        case TOPOLOGY_NODE_SIGNAL_QUALITY_TYPE_VERY_GOOD:
                            setDeviceListIcon(R.drawable.ic_strenght_2);
                            break;
                        case TOPOLOGY_NODE_SIGNAL_QUALITY_TYPE_EXCELLENT:
                            setDeviceListIcon(R.drawable.ic_strenght_3);
                            break;
                        default:
                            // Any other value is only logged, and the row keeps whatever icon it
                            // already shows.
                            Timber.w("Unknown signal quality: %s", signalQuality);
                            break;
                    }

                } else if (topologyNode.getNodeLink() == TopologyNodeViewItem.TopologyNodeLinkType.TOPOLOGY_NODE_LINK_TYPE_ETHERNET) {
                    setDeviceListIcon(R.drawable.ic_ethernet_type);
                } else {
                    // Links that are neither WLAN nor Ethernet get the wlanbox icon.
                    Timber.d("setTopologyNode: show wlanbox as fallback. InterfaceName empty?");
                    setDeviceListIcon(R.drawable.ic_wlanbox_type);
                }
            } else {
                // Inactive nodes ignore link type and signal quality and show the offline text
                // with the note icon.
                setSubTitle(currentContext.getString(R.string.wbTopologyNodeOffline));
                setDeviceListIcon(R.drawable.ic_note);
            }
        }
    }

}
