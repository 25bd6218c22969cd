/*
 * Shows selectable icons in a grid whose column count depends on whether the device is a tablet.
 * The grid, its spacing and its adapter are set up when inflation from XML finishes. After that,
 * callers give the layout id for each icon, pass the icon list, and call update with the positions
 * that changed when the selection moves.
 */
package com.dorvovex.internetbox.views.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.adapters.IconListAdapter;
import com.dorvovex.internetbox.adapters.decorators.GridEqualSpaceInsideItemDecoration;
import com.dorvovex.internetbox.model.listitems.ListItemIcon;
import com.dorvovex.internetbox.views.grids.BaseGridLayoutManager;
import com.weldenor.commonutilityandroid.utils.AndroidUtils;

import java.util.List;

public class WidgetSelectIcons extends RecyclerView {
    /**
     * Fixed once when the class loads: 6 columns on tablets and 5 otherwise, shared by the layout
     * manager and the spacing decoration.
     */
    public static final int NUM_COLUMNS = AndroidUtils.isTablet() ? 6 : 5;

    private IconListAdapter adapter;

    public Integer iconOnListLayoutResId;

    public WidgetSelectIcons(Context context) {
        super(context);
    }

    public WidgetSelectIcons(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WidgetSelectIcons(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        configureRecycler(getContext());
    }

    private void configureRecycler(Context context) {
        GridLayoutManager layoutManager = new BaseGridLayoutManager(context, NUM_COLUMNS);

        addItemDecoration(new GridEqualSpaceInsideItemDecoration(R.dimen.select_device_icon_grid_item_width, NUM_COLUMNS, R.dimen.icons_vertical_padding));

        setLayoutManager(layoutManager);
        // The grid moves with its scrolling parent instead of handling nested scrolling itself.
        setNestedScrollingEnabled(false);
        adapter = new IconListAdapter();
        setAdapter(adapter);
    }

    public void setIcons(List<ListItemIcon> iconList) {
        // The layout id is read at this moment, so setIconOnListLayoutResId must be called before
        // setIcons.
        adapter.setIconResId(iconOnListLayoutResId);
        adapter.setIcons(iconList);
        adapter.notifyDataSetChanged();
    }

    /**
     * Redraws only the two affected positions: moving the selection from 2 to 5 calls update(5,
     * 2). A null skips that position.
     */
    public void update(Integer selected, Integer unselected) {
        if(selected!=null) {
            adapter.notifyItemChanged(selected);
        }

        if(unselected!=null) {
            adapter.notifyItemChanged(unselected);
        }
    }

    public void setIconOnListLayoutResId(Integer resId) {
        iconOnListLayoutResId = resId;
    }
}
