/*
 * Shows a label above a row of colour dots held by a WidgetDeviceColorsSelector. initDots adds the
 * dots once, and setTileColorIndex marks one of them as selected. Colour picks are reported to the
 * listener passed to setOnColorClickedListener.
 */
package com.dorvovex.internetbox.views.lists.recycler.viewholder;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.activities.interfaces.OnTileColorHasBeenChosenListener;
import com.dorvovex.internetbox.views.lists.ListItemContent;
import com.dorvovex.internetbox.views.tiles.TileColor;
import com.dorvovex.internetbox.views.widgets.WidgetDeviceColorsSelector;

import java.util.List;

public class VHListItemColorList extends VHBase {


    @BindView(com.dorvovex.internetbox.dev.R.id.list_item_label)
    TextView labelView;

    @BindView(R.id.ll_colors_container)
    WidgetDeviceColorsSelector colorsContainer;


    public VHListItemColorList(LayoutInflater inflater, ViewGroup parent) {
        super(R.layout.list_item_colors_list, inflater, parent);
    }


    @Override
    public void updateContent(ListItemContent content) {
        // Only the label is read from content.
        labelView.setText(content.getLabel());
    }

    public void setOnColorClickedListener(OnTileColorHasBeenChosenListener listener) {
        colorsContainer.setOnTileColorHasBeenChosenListener(listener);
    }

    public void initDots(List<TileColor> tileColorList) {
        // The guard stops repeat calls, such as on each rebind, from adding a second set of dots;
        // isInited is inherited from VHBase.
        if(this.isInited) {
            return;
        }
        colorsContainer.addDots(tileColorList);
        isInited = true;
    }
    @Override
    public void init() {

    }

    public void setTileColorIndex(int index) {
        colorsContainer.selectItem(index);
    }
}
