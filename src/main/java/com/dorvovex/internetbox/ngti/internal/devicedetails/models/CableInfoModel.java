/*
 * Epoxy model for one row of the device details list that shows a topology node's name, connection
 * details, device icon and icon tint. The controller sets the node, a Context and the presenter as
 * attributes. When Epoxy binds the row, bind passes them to CableInfoHolder, whose view fields
 * ButterKnife fills through BaseEpoxyHolder before bind runs. The holder builds the subtitle from
 * the node's link type, IP and MAC address, and puts the none string in place of empty values.
 */
package com.dorvovex.internetbox.ngti.internal.devicedetails.models;

import android.content.Context;
import android.graphics.PorterDuff;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelClass;
import com.airbnb.epoxy.EpoxyModelWithHolder;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.ngti.internal.devicedetails.DeviceDetailsPresenter;
import com.dorvovex.internetbox.ngti.internal.devicedetails.TopologyNodeViewItem;
import com.dorvovex.internetbox.ngti.internal.util.TextUtils;

@EpoxyModelClass
public abstract class CableInfoModel extends EpoxyModelWithHolder<CableInfoModel.CableInfoHolder> {

    /**
     * bind uses all three attributes directly, so each must be set before the row is bound.
     */
    @EpoxyAttribute TopologyNodeViewItem currentNode;
    @EpoxyAttribute Context context;
    @EpoxyAttribute DeviceDetailsPresenter deviceDetailsPresenter;

    @Override protected int getDefaultLayout() {
        return R.layout.row_device_details_conn_info;
    }

    @Override public void bind(@NonNull CableInfoHolder holder) {
        // showVia is passed as false, so the subtitle here is only the two lines "IP <ip>" and
        // "MAC <mac>".
        holder.setTopologyNode(currentNode, false, context);
        holder.setImage(deviceDetailsPresenter.getIconTypeResourceId(context, currentNode));
        holder.setTint(currentNode.isActive() ? R.color.colorDeviceIconActive : R.color.colorDeviceIconInactive, context);
    }

    static class CableInfoHolder extends BaseEpoxyHolder {

        @BindView(R.id.device_details_conn_info_image) ImageView deviceImageView;
        @BindView(R.id.device_details_conn_info_separator) View separator;
        @BindView(R.id.device_details_conn_info_subtitle) TextView subTitle;
        @BindView(R.id.device_details_conn_info_title) TextView title;

        private void setTitle(String text) {
            title.setText(text);
        }

        private void setSubtitleTitle(String text) {
            subTitle.setText(text);
        }

        void setTopologyNode(TopologyNodeViewItem topologyNode, boolean showVia, Context context) {
            setTitle(topologyNode.getNodeName());
            String subtitleTitle = getSubtitle(topologyNode, showVia, context);
            setSubtitleTitle(subtitleTitle);
        }

        void setSeparatorVisible(boolean visible) {
            if (visible) {
                separator.setVisibility(View.VISIBLE);
            } else {
                separator.setVisibility(View.GONE);
            }
        }

        void setImage(int resourceId) {
            deviceImageView.setImageResource(resourceId);
        }

        void setTint(int colorId, Context context) {
            // SRC_IN keeps the drawable's alpha shape but paints every visible pixel in the
            // resolved colour, so the icon becomes a one-colour silhouette.
            deviceImageView.setColorFilter(ContextCompat.getColor(context, colorId), PorterDuff.Mode.SRC_IN);
        }

        private String getSubtitle(TopologyNodeViewItem topologyNode, boolean showVia, Context context) {
            String type = getNodeLinkDisplayable(topologyNode, context);
            String ip = getValidText(topologyNode.getIp(), context);
            String macaddr = getValidText(topologyNode.getMacAddress(), context);

            // The via line appears only when showVia is true and the link type resolved to WLAN or
            // Ethernet. For any other link type getNodeLinkDisplayable returns null, and the
            // two-line form is used.
            if (!TextUtils.isEmpty(type) && showVia) {
                return String.format("%s %s\nIP %s\nMAC %s",
                        context.getString(R.string.device_list_via_parent), type, ip, macaddr);
            } else {
                return String.format("IP %s\nMAC %s", ip, macaddr);
            }
        }

        /**
         * Returns null for link types other than WLAN and Ethernet, and getSubtitle treats that as
         * empty.
         */
        @Nullable private String getNodeLinkDisplayable(TopologyNodeViewItem topologyNode, Context context) {

            String nodeLinkDisplayable = null;
            TopologyNodeViewItem.TopologyNodeLinkType nodeLink = topologyNode.getNodeLink();
            if (nodeLink == TopologyNodeViewItem.TopologyNodeLinkType.TOPOLOGY_NODE_LINK_TYPE_WLAN) {
                nodeLinkDisplayable = context.getString(R.string.connection_type_wlan);
            } else if (nodeLink == TopologyNodeViewItem.TopologyNodeLinkType.TOPOLOGY_NODE_LINK_TYPE_ETHERNET) {
                nodeLinkDisplayable = context.getString(R.string.connection_type_eth);
            }

            return nodeLinkDisplayable;
        }

        @NonNull private String getValidText(String text, Context context) {
            // Input that TextUtils.isEmpty reports as empty yields the none string, so the
            // subtitle shows a value after both IP and MAC.
            return (TextUtils.isEmpty(text)) ? context.getString(R.string.none) : text;
        }

    }

}
