/*
 * Shows icon items in a RecyclerView. Each row is inflated from a caller-chosen layout, or from a
 * placeholder layout when none is set, and is filled by VHDeviceIcon.onBind. setIconResId and
 * setIcons only store values, and neither notifies the RecyclerView of a change.
 */
package com.dorvovex.internetbox.adapters;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.adapters.viewholders.VHDeviceIcon;
import com.dorvovex.internetbox.model.listitems.ListItemIcon;
import com.weldenor.commonutilityandroid.app.AppHolder;

import java.util.List;

public class IconListAdapter extends RecyclerView.Adapter<VHDeviceIcon> {

    private List<ListItemIcon> icons;
    private Integer iconResId;

    @Override
    public VHDeviceIcon onCreateViewHolder(ViewGroup parent, int viewType) {
        // The layout is chosen when a holder is created, so a later setIconResId affects only
        // holders created afterward.
        int layoutRes = iconResId == null
                ? R.layout.item_on_list_icon_placeholder
                : iconResId;

        View view = AppHolder.getLayoutInflater().inflate(layoutRes, parent, false);
        return new VHDeviceIcon(view);
    }

    @Override
    public void onBindViewHolder(VHDeviceIcon holder, int position) {
        ListItemIcon listItemIcon = icons.get(position);
        holder.onBind(listItemIcon);
    }

    @Override
    public int getItemCount() {
        // A list that was never set (null) counts as empty.
        return icons == null ? 0 : icons.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids are the positions themselves, not tied to item identity.
        return position;
    }

    public void setIconResId(Integer iconResId) {
        this.iconResId = iconResId;
    }

    public void setIcons(List<ListItemIcon> icons) {
        this.icons = icons;
    }

}
