/*
 * Epoxy row for the root node of the device details list: bind copies the node's name and an
 * optional subtitle resource into a RootNodeHolder whose views are found by id.
 */
package com.dorvovex.internetbox.ngti.internal.devicedetails.models;

import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.ngti.internal.devicedetails.TopologyNodeViewItem;

public abstract class RootNodeModel extends EpoxyModelWithHolder<RootNodeModel.RootNodeHolder> {

    TopologyNodeViewItem node;

    /**
     * String resource id for the subtitle; 0 means none.
     */
    int subTitle;

    @Override
    public void bind(RootNodeHolder holder) {
        holder.setTopologyNode(node);
        holder.setSubtitle(subTitle);
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.row_device_details_root;
    }

    static class RootNodeHolder extends BaseEpoxyHolder {

        @BindView(R.id.device_details_title) TextView title;
        @BindView(R.id.device_details_subtitle) TextView subTitle;

        protected void setTitle(String stringTitle) {
            title.setText(stringTitle);
        }

        void setSubtitle(int resource) {
            // A 0 id clears the text instead of calling setText(0), which Android would treat as a
            // lookup of resource id 0.
            if (resource == 0) {
                subTitle.setText(null);
            } else {
                subTitle.setText(resource);
            }
        }

        void setTopologyNode(TopologyNodeViewItem topologyNode) {
            // bind expects node to be set, since its name is read here.
            setTitle(topologyNode.getNodeName());
        }
    }
}
