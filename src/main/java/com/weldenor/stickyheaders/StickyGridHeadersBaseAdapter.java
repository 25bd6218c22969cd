package com.weldenor.stickyheaders;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

/**
 * This class is used to feed the data to the {@link StickyGridHeadersGridView}
 */
public interface StickyGridHeadersBaseAdapter extends ListAdapter {
    /**
     * @return the total number of headers that should be displayed
     */
    public int getNumHeaders();

    /**
     * Return the header for {@param header}.
     *
     * Headers are returned as {@link View}s rather than Strings to allow for greater customization.
     *
     * @param header the number of the header in the list of headers
     * @param convertView old view to reuse if possible
     * @param parent the parent that this view will eventually be attached
     * @return a {@link View} that will be used to display the header
     */
    public View getHeaderView(int header, View convertView, ViewGroup parent);

    /**
     * @return the number of items for a certain header
     */
    public int getCountForHeader(int header);
}
