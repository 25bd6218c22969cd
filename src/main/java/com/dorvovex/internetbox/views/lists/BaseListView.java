package com.dorvovex.internetbox.views.lists;

import android.widget.ListView;

import butterknife.BindView;

import com.dorvovex.internetbox.R;
import com.weldenor.commonutilityandroid.view.tabs.AbstractContentViewSingleChildLayout;

/**
 * Base for views that show one ListView of BaseListItem rows; subclasses build the adapter in
 * loadList.
 */
public abstract class BaseListView extends AbstractContentViewSingleChildLayout implements ListItemContent.ListContainerInterface {

    @BindView(R.id.list_view)
    protected ListView listView;
    protected BaseListAdapter adapter;

    protected abstract void loadList();

    @Override
    public void refreshList() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void updateItemView(String itemId) {
        refreshList();
    }

    /**
     * Returns null while the list is not built or no row has this id.
     */
    protected BaseListItem getListItem(String itemId) {
        if (adapter == null) {
            return null;
        }
        for (BaseListItem item : adapter.getList()) {
            ListItemContent content = item.getContent();
            if (content != null && itemId.equals(content.getId())) {
                return item;
            }
        }
        return null;
    }

    protected void updateItemState(String itemId, String state) {
        BaseListItem item = getListItem(itemId);
        if (item != null) {
            item.getContent().setState(state);
            refreshList();
        }
    }

    /**
     * Every row is shown or hidden by isOn, then the toggle itself is forced visible so the user
     * can switch it back.
     */
    protected void hideOtherItemsByToggle(String toggleId, boolean isOn) {
        if (adapter == null) {
            return;
        }
        for (BaseListItem item : adapter.getList()) {
            item.setVisible(isOn);
        }
        BaseListItem toggle = getListItem(toggleId);
        if (toggle != null) {
            toggle.setVisible(true);
            toggle.setOn(isOn);
        }
        refreshList();
    }
}
