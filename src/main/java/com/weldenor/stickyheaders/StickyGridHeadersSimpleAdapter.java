package com.weldenor.stickyheaders;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

/**
 * This class is used to feed the data to the {@link StickyGridHeadersGridView}
 */
public interface StickyGridHeadersSimpleAdapter extends ListAdapter {
    /**
     * @return the id of the header at this index. Like getItemId, the headerId
     * can be any arbitrary long.
     */
    public long getHeaderId(int position);

    /**
     * Headers are returned as {@link View}s rather than Strings to allow for greater customization.
     *
     * @param position the position of the item in the GridView
     * @param convertView old view to reuse if possible
     * @param parent the parent that this view will eventually be attached
     * @return a View to display the Sticky header
     */
    public View getHeaderView(int position, View convertView, ViewGroup parent);
}
