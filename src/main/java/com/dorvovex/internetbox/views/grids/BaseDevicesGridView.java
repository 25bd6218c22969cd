/*
 * Lays out device tiles in a RecyclerView grid with two or three columns and keeps that grid
 * current while the view is on screen. initView builds the GridLayoutManager first, then attaches
 * it, the subclass's adapter and the spacing to the shared recycler. Each tile's width in columns
 * comes from the shared items list. The view observes the engine controller only between attach
 * and detach, and each notification reloads the items.
 */
package com.dorvovex.internetbox.views.grids;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.adapters.decorators.GridSpaceItemDecoration;
import com.dorvovex.internetbox.model.DeviceTileSizeState;
import com.dorvovex.internetbox.utils.IBAppHolder;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerAdapter;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItem;

import java.util.ArrayList;
import java.util.Observer;

public abstract class BaseDevicesGridView extends AbstractGridView implements Observer {

    protected GridLayoutManager gridLayoutManager;
    protected GridSpaceItemDecoration gridSpaceItemDecoration;

    /**
     * Decides the column count in getSpanCount, so it must be settled before
     * setupGridLayoutManager runs.
     */
    protected DeviceTileSizeState deviceTileSizeState = new DeviceTileSizeState();

    public BaseDevicesGridView() {
        super();
    }

    public BaseDevicesGridView(Context context) {
        super(context);
    }

    @Override
    protected void initView() {
        // The layout manager has to exist first because setupRecyclerView hands it to the
        // recycler; swapping the calls would set a null layout manager.
        setupGridLayoutManager();
        setupRecyclerView();
    }

    @Override
    protected abstract AbstractRecyclerAdapter getAdapter();

    @Override
    protected void updateView(String arg) {
        // The notification argument is ignored and every update reloads the whole list.
        reloadItems();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registering on attach and removing on detach means updates reach the grid only while it
        // is in a window, and a detached view is not kept by the controller.
        IBAppHolder.getHAEngineController().addObserver(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        IBAppHolder.getHAEngineController().deleteObserver(this);
    }

    protected void setupGridLayoutManager(){
        gridLayoutManager = new BaseGridLayoutManager(getContext(), getSpanCount());
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Reads the items list on every layout pass, so it always follows the current
                // contents.
                int size = items.size();
                // Positions past the end use the last item's span
                if (position >= size) {
                    position = size - 1;
                }
                // With 3 items, position 5 is clamped to 2 and uses that item's width; with 0
                // items every position spans 1 column.
                return (size > 0) ? items.get(position).getSizeInColumns() : 1;
            }
        });
    }

    private void setupRecyclerView() {
        adapter = getAdapter();
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(adapter);
        setupRecyclerEdgesAndSpacing();
    }

    protected void reloadRecyclerView() {
        adapter = getAdapter();
        recyclerView.setAdapter(adapter);
    }

    protected void setupRecyclerEdgesAndSpacing() {
        int itemOffsetPx = (int) getResources().getDimension(R.dimen.item_grid_vertical_space);
        setupRecyclerItemsSpacing(itemOffsetPx);
        // The same spacing becomes negative side margins, e.g. 8px spacing gives margins of -8, 0,
        // -8, 0, widening the recycler by the spacing on each side.
        setupRecyclerEdges(-itemOffsetPx);
    }

    private void setupRecyclerItemsSpacing(int itemOffsetPx) {
        gridSpaceItemDecoration = new GridSpaceItemDecoration(itemOffsetPx);
        recyclerView.addItemDecoration(gridSpaceItemDecoration);
    }

    private void setupRecyclerEdges(int negativeHorizontalMarginPx) {
        // The cast needs the parent to give MarginLayoutParams, otherwise it throws
        // ClassCastException.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) recyclerView.getLayoutParams();
        layoutParams.setMargins(negativeHorizontalMarginPx, 0, negativeHorizontalMarginPx, 0);
        recyclerView.setLayoutParams(layoutParams);
    }

    @Override
    public void setItems(ArrayList<AbstractRecyclerItem> items) {
        // Clearing and notifying before refilling lets the adapter see an empty list before the
        // new contents arrive.
        this.items.clear();
        notifyDataSetChanged();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    protected int getSpanCount() {
        // Small tiles give 3 columns; otherwise 2.
        if (deviceTileSizeState.isSmallTile()) {
            return 3;
        } else {
            return 2;
        }
    }
}
