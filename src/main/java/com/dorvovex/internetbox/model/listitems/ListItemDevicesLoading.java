/*
 * Supplies a list row that shows the devices-loading layout and binds no data, so its view holder
 * adds nothing to the base holder.
 */
package com.dorvovex.internetbox.model.listitems;

import android.view.View;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.views.lists.BaseListItem;
import com.dorvovex.internetbox.views.lists.ListItemContent;

public class ListItemDevicesLoading extends BaseListItem {

    public ListItemDevicesLoading(ListItemContent listItemContent) {
        super(listItemContent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.list_item_devices_loading;
    }

    /**
     * createViewHolder and getViewHolderClass must name the same holder class, so a change to one
     * has to be made in both.
     */
    @Override
    protected BaseViewHolder createViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    protected Class<? extends BaseViewHolder> getViewHolderClass() {
        return ViewHolder.class;
    }

    protected static class ViewHolder extends BaseViewHolder {

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
