/*
 * Creates view holders for a list of songs from SonosViewType: song rows, a shuffle row, and a
 * header for any other type. The items are managed by AbstractRecyclerAdapter.
 */
package com.dorvovex.internetbox.views.lists.recycler.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.dorvovex.internetbox.model.home.items.SonosViewType;
import com.dorvovex.internetbox.views.grids.viewholders.VHHomeHeader;
import com.dorvovex.internetbox.views.lists.recycler.viewholder.VHSonosShuffle;
import com.dorvovex.internetbox.views.lists.recycler.viewholder.VHSonosSong;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerAdapter;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItem;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItemView;

import java.util.ArrayList;

public class SonosSongsRecyclerViewAdapter extends AbstractRecyclerAdapter {
    /**
     * Fixed at construction and handed to every song holder created, so all song rows share the
     * same offset.
     */
    private int trackNrOffset;

    public SonosSongsRecyclerViewAdapter(ArrayList<AbstractRecyclerItem> items, int trackNrOffset) {
        super(items);
        this.trackNrOffset = trackNrOffset;
    }

    @Override
    public AbstractRecyclerItemView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType must be a valid SonosViewType ordinal, or the array lookup throws.
        switch (SonosViewType.values()[viewType]) {
            case Song:
                return VHSonosSong.createView(parent, trackNrOffset);
            case Shuffle:
                return VHSonosShuffle.createView(parent);
            default:
                // Every type other than Song and Shuffle is shown with the home header holder.
                return VHHomeHeader.createView(parent);
        }
    }
}
