/*
 * Declares the Epoxy row for the root node of the device details list. Binding shows the node's
 * name as the title and the subTitle attribute as the subtitle, in the row_device_details_root
 * layout.
 */
package nl.symevan.homengti.internal.devicedetails.models;

import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelClass;
import com.airbnb.epoxy.EpoxyModelWithHolder;

import nl.symevan.homengti.R;
import nl.symevan.homengti.internal.devicedetails.TopologyNodeViewItem;

@EpoxyModelClass
public abstract class RootNodeModel extends EpoxyModelWithHolder<RootNodeModel.RootNodeHolder> {

    /**
     * Must be non-null at bind time, since setTopologyNode calls getNodeName on it.
     */
    @EpoxyAttribute TopologyNodeViewItem node;
    /**
     * Passed to TextView.setText(int), so it is read as a string resource id, not as a number to
     * display.
     */
    @EpoxyAttribute int subTitle;

    @Override
    protected int getDefaultLayout() {
        return R.layout.row_device_details_root;
    }

    @Override
    public void bind(@NonNull RootNodeHolder holder) {
        holder.setTopologyNode(node);
        holder.setSubtitle(subTitle);
    }

    static class RootNodeHolder extends BaseEpoxyHolder {
        @BindView(R.id.device_details_title) TextView title;
        @BindView(R.id.device_details_subtitle) TextView subTitle;

        protected void setTitle(String title) {
            this.title.setText(title);
        }
        void setSubtitle(int title) {
            this.subTitle.setText(title);
        }

        void setTopologyNode(TopologyNodeViewItem node) {
            setTitle(node.getNodeName());
        }

    }
}
