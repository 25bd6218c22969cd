/*
 * Disables directory entries flagged as hidden for moving in a chooser list. isEnabled rejects
 * them, and updateEnabled, run at the end of each getView, shows the overlay and fades the
 * thumbnail.
 */
package com.dorvovex.internetbox.adapters;

import android.content.Context;
import android.view.View;

import com.dorvovex.internetbox.model.DirEntry;
import com.dorvovex.internetbox.presenter.SimpleEntryListPresenter;

public class DirChooserAdapter extends DirAdapter {

    public DirChooserAdapter(SimpleEntryListPresenter presenter,
                             Context context,
                             boolean dirOnly) {
        super(presenter, context, dirOnly);
    }

    @Override
    public boolean isEnabled(int position) {
        DirEntry dir = list.get(position);
        return !dir.isHiddenForMoving();
    }

    @Override
    protected void updateEnabled(ViewHolder holder, DirEntry entry) {
        // INVISIBLE keeps the overlay's layout space. Alpha 60 of 255 fades a disabled row, and
        // 255 restores a recycled one.
        holder.overlay.setVisibility(entry.isHiddenForMoving() ? View.VISIBLE : View.INVISIBLE);
        holder.thumbnail.setImageAlpha(entry.isHiddenForMoving() ? 60 : 255);
    }

}
