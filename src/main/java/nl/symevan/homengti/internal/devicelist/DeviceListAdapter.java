/*
 * Shows topology nodes in a RecyclerView, one row per node, and reports taps through a listener.
 * Each row shows the node's name, a subtitle, and an icon. For an active node the subtitle names
 * the direct parent and the icon comes from link type and signal quality; an inactive node gets an
 * offline text and a note icon. The list reference is kept as given and replaced wholesale by
 * updateDeviceList, and getItemCount and binding read whichever list is current.
 */
package nl.symevan.homengti.internal.devicelist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import nl.symevan.homengti.R;
import nl.symevan.homengti.internal.devicedetails.TopologyNodeViewItem;

import timber.log.Timber;

public class DeviceListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Receives the node bound to a row when that row is tapped.
     */
    interface DeviceSelectedListener {
        void onDeviceSelected(TopologyNodeViewItem topologyNodeItem);
    }

    static class DeviceListRowViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.device_list_title)
        TextView titleTextView;
        @BindView(R.id.device_list_subtitle)
        TextView subTitleTextView;
        @BindView(R.id.device_list_icon)
        ImageView deviceListIcon;

        /**
         * The row view's context is cached here to resolve string resources in setTopologyNode.
         */
        private final Context currentContext;

        DeviceListRowViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            this.currentContext = itemView.getContext();
        }

        private void setTitle(String title) {
            titleTextView.setText(title);
        }

        private void setSubTitle(String subTitle) {
            subTitleTextView.setText(subTitle);
        }

        private void setDeviceListIcon(int deviceListIconResource) {
            deviceListIcon.setImageResource(deviceListIconResource);
        }

        void setTopologyNode(TopologyNodeViewItem topologyNode) {
            // The last entry of getParentsNodes is taken as the direct parent. The list needs at
            // least one entry, because with an empty list get(-1) throws IndexOutOfBoundsException
            // before any view is set.
            int parentCount = topologyNode.getParentsNodes().size();
            TopologyNodeViewItem directParent = topologyNode.getParentsNodes().get(parentCount -1);

            setTitle(topologyNode.getNodeName());

            if (topologyNode.isActive()) {
                setSubTitle(currentContext.getString(R.string.device_list_to_parent) + " " + directParent.getNodeName());
                if (topologyNode.getNodeLink() == TopologyNodeViewItem.TopologyNodeLinkType.TOPOLOGY_NODE_LINK_TYPE_WLAN) {
                    TopologyNodeViewItem.TopologyNodeSignalQualityType signalQuality = topologyNode.getNodeSignalQuality();
                    // UNKNOWN shares the zero-bar icon with POOR. A constant not listed here only
                    // logs a warning and sets no icon, so a recycled row keeps whatever icon it
                    // showed before.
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
                            Timber.w("Unknown signal quality: %s", signalQuality);
                            break;
                    }
                } else if (topologyNode.getNodeLink() == TopologyNodeViewItem.TopologyNodeLinkType.TOPOLOGY_NODE_LINK_TYPE_ETHERNET) {
                    setDeviceListIcon(R.drawable.ic_ethernet_type);
                } else {
                    Timber.d("setTopologyNode: show wlanbox as fallback. InterfaceName empty?");
                    setDeviceListIcon(R.drawable.ic_wlanbox_type);
                }
            } else {
                setSubTitle(currentContext.getString(R.string.device_list_offline));
                setDeviceListIcon(R.drawable.ic_note);
            }
        }

    }

    /**
     * Not final because updateDeviceList swaps it. It may be null, which getItemCount treats as an
     * empty list.
     */
    private List<TopologyNodeViewItem> topologyNodeViewItems;
    private final DeviceSelectedListener deviceSelectedListener;

    DeviceListAdapter(List<TopologyNodeViewItem> topologyNodeViewItems,
                      DeviceSelectedListener deviceSelectedListener) {
        this.topologyNodeViewItems = topologyNodeViewItems;
        this.deviceSelectedListener = deviceSelectedListener;
    }

    /**
     * Only swaps the reference and does not notify the RecyclerView, so rows already on screen
     * keep their old content until the adapter is notified.
     */
    void updateDeviceList(List<TopologyNodeViewItem> topologyNodeViewItems) {
        this.topologyNodeViewItems = topologyNodeViewItems;
    }

    private void updateDeviceViewType(DeviceListRowViewHolder deviceListRowViewHolder,
                                      int position) {
        final TopologyNodeViewItem topologyNodeViewItem = topologyNodeViewItems.get(position);
        deviceListRowViewHolder.setTopologyNode(topologyNodeViewItem);
        // The click listener captures the item itself rather than the position. A tap therefore
        // reports the node bound to this row even if the list has been swapped since, as long as
        // the row was not rebound.
        deviceListRowViewHolder.itemView.setOnClickListener(view -> deviceSelectedListener.onDeviceSelected(topologyNodeViewItem));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches rows itself; passing parent
        // still gives the row its layout params.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_device_list, parent, false);
        return new DeviceListRowViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder only creates DeviceListRowViewHolder, so this cast holds for every
        // holder this adapter gets back.
        DeviceListRowViewHolder deviceListRowViewHolder = (DeviceListRowViewHolder)holder;
        updateDeviceViewType(deviceListRowViewHolder, position);
    }

    @Override
    public int getItemCount() {
        return topologyNodeViewItems != null ? topologyNodeViewItems.size() : 0;
    }

}
