/*
 * Epoxy model for a child row on the device details screen. The row shows a node's name, a solid
 * or dotted connection line and a signal icon, plus a chevron, note icon and click target for weak
 * WLAN links. bind copies the click listener into the holder before calling setTopologyNode,
 * because that method decides whether to attach it. subTitle is an int attribute handed to the
 * inherited setSubtitle. Holder views come from RootNodeHolder plus the six fields bound here.
 */
package com.dorvovex.internetbox.ngti.internal.devicedetails.models;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelClass;
import com.airbnb.epoxy.EpoxyModelWithHolder;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.ngti.internal.devicedetails.TopologyNodeViewItem;

import timber.log.Timber;

@EpoxyModelClass
public abstract class CurrentNodeModel extends EpoxyModelWithHolder<CurrentNodeModel.CurrentNodeHolder> {

    @EpoxyAttribute TopologyNodeViewItem currentNode;
    @EpoxyAttribute int subTitle;
    @EpoxyAttribute View.OnClickListener onNodeClickListener;

    @Override protected int getDefaultLayout() {
        return R.layout.row_device_details_child;
    }

    @Override public void bind(@NonNull CurrentNodeHolder holder) {
        // Order matters: setTopologyNode reads onNodeClickListener, so assigning it afterwards
        // would attach the previous row's listener to a recycled holder.
        holder.onNodeClickListener = onNodeClickListener;
        holder.setTopologyNode(currentNode);
        holder.setSubtitle(subTitle);
    }

    static class CurrentNodeHolder extends RootNodeModel.RootNodeHolder {

        /**
         * Not a ButterKnife field; bind assigns it from the model each time.
         */
        View.OnClickListener onNodeClickListener;

        @BindView(R.id.device_details_connection_signal_image) ImageView signalImageView;
        @BindView(R.id.device_details_connection_signal) FrameLayout connectionSignalLayout;
        @BindView(R.id.device_details_line_image) ImageView lineImageView;
        @BindView(R.id.device_details_chevron) ImageView chevronImageView;
        @BindView(R.id.device_details_note) ImageView noteImageView;
        @BindView(R.id.device_details_node) View nodeMainView;

        /**
         * WLAN shows the signal frame and a dotted line, and Ethernet hides the frame and draws a
         * solid line. Any other value, including null, hides the frame but keeps the dotted line.
         */
        private void setLinkType(TopologyNodeViewItem.TopologyNodeLinkType type) {
            if (type == TopologyNodeViewItem.TopologyNodeLinkType.TOPOLOGY_NODE_LINK_TYPE_WLAN) {
                connectionSignalLayout.setVisibility(View.VISIBLE);
                lineImageView.setImageResource(R.drawable.device_details_dot_line);
            } else if (type == TopologyNodeViewItem.TopologyNodeLinkType.TOPOLOGY_NODE_LINK_TYPE_ETHERNET) {
                connectionSignalLayout.setVisibility(View.GONE);
                lineImageView.setImageResource(R.drawable.device_details_line);
            } else {
                Timber.d("setLinkType: show wlanbox as fallback. InterfaceName empty?");
                connectionSignalLayout.setVisibility(View.GONE);
                lineImageView.setImageResource(R.drawable.device_details_dot_line);
            }
        }

        private void setConnectionSignal(TopologyNodeViewItem.TopologyNodeSignalQualityType signalQuality) {
            // Unknown and poor share the lowest icon, and each better quality steps up one icon,
            // e.g. VERY_GOOD gives ic_strenght_2. Enum values not listed only log and leave the
            // previous image in place, which on a recycled row is the last node's icon.
            switch (signalQuality) {
                case TOPOLOGY_NODE_SIGNAL_QUALITY_TYPE_UNKNOWN:
                case TOPOLOGY_NODE_SIGNAL_QUALITY_TYPE_POOR:
                    signalImageView.setImageResource(R.drawable.ic_strenght_0);
                    break;
                case TOPOLOGY_NODE_SIGNAL_QUALITY_TYPE_GOOD:
                    signalImageView.setImageResource(R.drawable.ic_strenght_1);
                    break;
                case TOPOLOGY_NODE_SIGNAL_QUALITY_TYPE_VERY_GOOD:
                    signalImageView.setImageResource(R.drawable.ic_strenght_2);
                    break;
                case TOPOLOGY_NODE_SIGNAL_QUALITY_TYPE_EXCELLENT:
                    signalImageView.setImageResource(R.drawable.ic_strenght_3);
                    break;
                default:
                    Timber.w("Unknown signal quality: %s", signalQuality);
                    break;
            }
        }

        @Override
        void setTopologyNode(TopologyNodeViewItem item) {
            setTitle(item.getNodeName());
            setLinkType(item.getNodeLink());
            setConnectionSignal(item.getNodeSignalQuality());

            // Only weak WLAN connections get the chevron, note and click handling
            if (item.getNodeSignalQuality() == TopologyNodeViewItem.TopologyNodeSignalQualityType.TOPOLOGY_NODE_SIGNAL_QUALITY_TYPE_POOR
                    || item.getNodeSignalQuality() == TopologyNodeViewItem.TopologyNodeSignalQualityType.TOPOLOGY_NODE_SIGNAL_QUALITY_TYPE_GOOD) {
                if (item.getNodeLink() == TopologyNodeViewItem.TopologyNodeLinkType.TOPOLOGY_NODE_LINK_TYPE_WLAN) {
                    chevronImageView.setVisibility(View.VISIBLE);
                    noteImageView.setVisibility(View.VISIBLE);
                    // The listener is attached only on this path, and the other path removes it,
                    // so a recycled view does not keep an earlier click handler.
                    nodeMainView.setOnClickListener(onNodeClickListener);
                    return;
                }
            }
            // Reached for Ethernet or other links and for every signal quality other than POOR and
            // GOOD; e.g. a VERY_GOOD WLAN node ends here and shows no chevron.
            chevronImageView.setVisibility(View.GONE);
            noteImageView.setVisibility(View.GONE);
            nodeMainView.setOnClickListener(null);
        }
    }
}
