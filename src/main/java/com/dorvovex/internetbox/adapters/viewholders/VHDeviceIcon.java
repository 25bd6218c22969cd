package com.dorvovex.internetbox.adapters.viewholders;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.converter.DeviceIconUtils;
import com.dorvovex.internetbox.model.listitems.ListItemIcon;
import com.dorvovex.internetbox.utils.ImageUtils;

/**
 * One icon of a device icon grid: the icon named by the item, tinted when it is the chosen one;
 * a tap reports the item's position to its listener.
 */
public class VHDeviceIcon extends RecyclerView.ViewHolder {

    @BindView(R.id.item_on_list_icon)
    protected ImageView iconView;

    public VHDeviceIcon(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void onBind(ListItemIcon listItemIcon) {
        iconView.setImageResource(DeviceIconUtils.getTileIconPath(listItemIcon.getIconName()));
        ImageUtils.setColorFilter(iconView, listItemIcon.isSelected() ? R.color.water_blue : R.color.black);
        itemView.setOnClickListener(v -> {
            if (listItemIcon.getIconClickListener() != null) {
                listItemIcon.getIconClickListener().onIconClicked(listItemIcon.getPosition());
            }
        });
    }
}
