/*
 * Row for one track in a list. bindView derives a track number from the adapter position plus an
 * offset fixed at creation, shows the device and track in a MediaCellView, and tints the text blue
 * only when the item is both selected and selectable. A tap hands that track number to the item's
 * SongSelectListener.
 */
package com.dorvovex.internetbox.views.lists.recycler.viewholder;

import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.activities.interfaces.SongSelectListener;
import com.dorvovex.internetbox.model.home.items.SonosSongItem;
import com.dorvovex.internetbox.views.MediaCellView;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItem;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItemView;

public class VHSonosSong extends AbstractRecyclerItemView {

    @BindView(R.id.sonos_media_cell)
    protected MediaCellView mediaCellView;

    private SonosSongItem item;
    private int trackNr;
    /**
     * Added to the adapter position on each bind; fixed for the life of the holder.
     */
    private int trackNrOffset;
    private SongSelectListener songSelectListener;

    private VHSonosSong(View itemView, int trackNrOffset) {
        super(itemView);
        this.trackNrOffset = trackNrOffset;
    }

    /**
     * The offset given here applies to every position this holder is bound to.
     */
    public static VHSonosSong createView(ViewGroup parent, int trackNrOffset) {
        View view = AppHolder.getLayoutInflater().inflate(R.layout.list_item_sonos_song, parent, false);
        return new VHSonosSong(view, trackNrOffset);
    }

    @Override
    public void bindView(int position, AbstractRecyclerItem recyclerItem) {
        item = (SonosSongItem) recyclerItem;
        // Recomputed on every bind, because a recycled holder is rebound at new positions; e.g.
        // offset 1 and position 4 give track number 5.
        trackNr = trackNrOffset + position;
        songSelectListener = item.getSongSelectListener();

        mediaCellView.setMedia(item.getDevice(), item.getTrack());

        setPlaying();
    }

    private void setPlaying() {
        int color;
        // Both conditions must hold; a selected item that cannot be selected stays
        // main_gray_color.
        if (item.isSelected() && item.isSelectionPossible()) {
            color = AppHolder.getColor(R.color.water_blue);
        } else {
            color = AppHolder.getColor(R.color.main_gray_color);
        }

        mediaCellView.setTextColor(color);
    }

    @SuppressWarnings("unused")
    @OnClick({R.id.parent})
    protected void onCellClicked() {
        // Reports the number stored by the last bindView; before any bind, songSelectListener is
        // null and this throws NullPointerException.
        songSelectListener.onSongSelected(trackNr);
    }

}
