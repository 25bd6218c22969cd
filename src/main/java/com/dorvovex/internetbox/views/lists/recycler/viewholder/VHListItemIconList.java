/*
 * Shows a labelled, horizontal strip of selectable icons. setItems fills the adapter once, and
 * update redraws the rows whose selection changed. A click on icon_list sends the selected item's
 * position and the current activity title to SelectIconsActivity.
 */
package com.dorvovex.internetbox.views.lists.recycler.viewholder;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorvovex.internetbox.activities.SelectIconsActivity;
import com.dorvovex.internetbox.adapters.IconListAdapter;
import com.dorvovex.internetbox.dev.R;
import com.dorvovex.internetbox.model.listitems.ListItemIcon;
import com.dorvovex.internetbox.utils.IBAppHolder;
import com.dorvovex.internetbox.utils.NavigationUtils;
import com.dorvovex.internetbox.views.lists.ListItemContent;
import com.weldenor.commonutilityandroid.utils.ActivityUtils;

import java.util.List;

public class VHListItemIconList extends VHBase {

    @BindView(R.id.list_item_label)
    protected TextView labelView;
    @BindView(R.id.recyclerView)
    protected RecyclerView recyclerView;

    private IconListAdapter adapter;
    private List<ListItemIcon> items;

    public VHListItemIconList(LayoutInflater inflater, ViewGroup parent) {
        super(com.dorvovex.internetbox.R.layout.list_item_icons_list, inflater, parent);

        // Uses recyclerView, so that view must already be bound when the constructor reaches this
        // line.
        configureRecycler();
    }

    @Override
    public void updateContent(ListItemContent item) {
        // Only the label comes from the item; the icons arrive through setItems.
        labelView.setText(item.getLabel());
    }

    @OnClick(com.dorvovex.internetbox.R.id.icon_list)
    protected void onItemListClick(View view) {
        openSelectDeviceIconActivity();
    }

    private void configureRecycler() {
        Context context = IBAppHolder.getApp().getCurrentContext();
        LinearLayoutManager layoutManger = new LinearLayoutManager(context);
        layoutManger.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManger);

        // The adapter starts with no icons until setItems supplies them.
        adapter = new IconListAdapter();
        recyclerView.setAdapter(adapter);
    }

    private void openSelectDeviceIconActivity() {
        ActivityUtils.hideKeyboardAndClearCurrentFocus();
        Bundle params = new Bundle();
        // The selected position goes as a string, so a getPosition() of 2 gives "2"; with nothing
        // selected, ICON is null.
        params.putString("ICON", getSelectedIconPosition() != null ? getSelectedIconPosition().toString() : null);
        params.putCharSequence("TITLE", IBAppHolder.getCurrentActivity().getTitle());
        // Starts SelectIconsActivity for a result under request code 714.
        NavigationUtils.changeActivityForResults(SelectIconsActivity.class, params, 714);
    }

    private Integer getSelectedIconPosition() {
        // Returns the position of the first selected item, or null when none is selected.
        for (ListItemIcon item : items) {
            if (item.isSelected()) {
                return item.getPosition();
            }
        }
        return null;
    }

    public void setItems(List<ListItemIcon> items) {
        // Only the first list is kept, and later calls change nothing even when they pass a
        // different list.
        if (this.items == null) {
            this.items = items;
            adapter.setIcons(items);
            adapter.notifyDataSetChanged();
        }
    }

    public void update(int previousSelectedPosition, int selectedPosition, boolean isItemScrolled) {
        // Redraws only the old and new selected rows, so moving from 1 to 4 refreshes rows 1 and
        // 4. The scroll happens only when isItemScrolled is true.
        adapter.notifyItemChanged(previousSelectedPosition);
        adapter.notifyItemChanged(selectedPosition);
        if (isItemScrolled) {
            recyclerView.smoothScrollToPosition(selectedPosition);
        }
    }
}
