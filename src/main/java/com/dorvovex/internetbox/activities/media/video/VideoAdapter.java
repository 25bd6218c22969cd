/*
 * Adapts NAS video entries to the list using the tab and item layouts, the video drawable as its
 * default icon, and a description only in the folders view.
 */
package com.dorvovex.internetbox.activities.media.video;

import android.content.Context;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.adapters.DetailItemsAdapter;
import com.dorvovex.internetbox.dlna.DLNA;
import com.dorvovex.internetbox.model.DirEntry;
import com.dorvovex.internetbox.presenter.SimpleEntryListPresenter;

public class VideoAdapter extends DetailItemsAdapter {

    public VideoAdapter(SimpleEntryListPresenter presenter, Context context) {
        super(presenter, context, R.layout.list_tab, R.layout.image_list_item, false);
    }

    @Override
    protected String getDescription(DirEntry entry, DLNA.ViewType viewType) {
        // In the folders view a file shows its own description and a folder the count of its
        // contents, such as "12"; every other view type gets an empty string.
        switch (viewType) {
            case FOLDERS:
                return entry.isFile() ? entry.getDescription(getContext()) : String.valueOf(entry.countContent());
        }
        return "";
    }

    @Override
    protected int getDefaultIcon() {
        return R.drawable.list_video;
    }
}
