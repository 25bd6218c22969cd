/*
 * Adapts a list of BaseListItem rows for a ListView. Count, items and enabled state come straight
 * from the list, and each row's id is its position. getView passes convertView to the row, which
 * decides whether it can be reused.
 */
package com.dorvovex.internetbox.views.lists;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * ListView adapter over BaseListItem rows; each row makes and binds its own view.
 */
public class BaseListAdapter extends BaseAdapter {

    private final List<BaseListItem> list;

    public BaseListAdapter(List<BaseListItem> list) {
        this.list = list;
    }

    public List<BaseListItem> getList() {
        return list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public BaseListItem getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public boolean areAllItemsEnabled() {
        // Returning false makes the ListView ask isEnabled for each row, and a BaseListItem is not
        // enabled unless a subclass overrides it.
        return false;
    }

    @Override
    public boolean isEnabled(int position) {
        return list.get(position).isEnabled();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return list.get(position).getView(convertView, parent);
    }
}
