/*
 * Sets up DetailItemsAdapter for directory listings with fixed screen and row layouts.
 * Descriptions come from each entry itself, and the view type is ignored. Files with no
 * extension-based icon get the document icon.
 */
package com.dorvovex.internetbox.adapters;

import android.content.Context;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.dlna.DLNA;
import com.dorvovex.internetbox.model.DirEntry;
import com.dorvovex.internetbox.presenter.SimpleEntryListPresenter;

public class DirAdapter extends DetailItemsAdapter {

    public DirAdapter(SimpleEntryListPresenter presenter,
                      Context context,
                      boolean dirOnly) {
        super(presenter,
                context,
                R.layout.activity_dir_list,
                R.layout.dir_list_item,
                dirOnly);
    }

    @Override
    protected String getDescription(DirEntry entry, DLNA.ViewType viewType) {
        return entry.getDescription(getContext());
    }

    @Override
    protected int getDefaultIcon() {
        return R.drawable.list_doc;
    }

}
