/*
 * Grid adapter for picture thumbnails with sticky sections. It shows no text description for any
 * entry and supplies a picture placeholder drawable as its default icon.
 */
package com.dorvovex.internetbox.activities.media.image;

import android.content.Context;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.adapters.StickyThumbsAdapter;
import com.dorvovex.internetbox.dlna.DLNA;
import com.dorvovex.internetbox.model.DirEntry;
import com.dorvovex.internetbox.presenter.SimpleEntryListPresenter;

public class ImageThumbAdapter extends StickyThumbsAdapter {

    public ImageThumbAdapter(SimpleEntryListPresenter presenter, Context context) {
        super(presenter, context, R.layout.grid_tab);
    }

    @Override
    protected String getDescription(DirEntry entry, DLNA.ViewType viewType) {
        return "";
    }

    @Override
    protected int getDefaultIcon() {
        return R.drawable.preview_pic_thumbnail;
    }
}
