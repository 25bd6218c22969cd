/*
 * Holds a favourite row: setupViewHolder stores the item and its position, passes the item's
 * device and track to a MediaCellView, and shows selection with a check icon and text colour. A
 * tap on the parent view reports the stored position to the item's SongSelectListener, so
 * setupViewHolder must run before any click.
 */
package com.dorvovex.internetbox.views.lists.recycler.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.activities.interfaces.SongSelectListener;
import com.dorvovex.internetbox.views.MediaCellView;
import com.dorvovex.internetbox.views.lists.recycler.listitem.model.RVListItemFavourite;
import com.weldenor.commonutilityandroid.app.AppHolder;

public class VHSonosFavorite extends VHBase {

    @BindView(R.id.sonos_media_cell)
    protected MediaCellView mediaCellView;
    @BindView(R.id.sonos_song_check)
    protected ImageView check;

    /**
     * The item, position and listener from the last setupViewHolder call, read by setChecked and
     * onCellClicked.
     */
    private RVListItemFavourite item;
    private int position;
    private SongSelectListener songSelectListener;

    public VHSonosFavorite(LayoutInflater inflater, ViewGroup parent) {
        super(R.layout.list_item_sonos_favorite, inflater, parent);
    }

    @Override
    public String getAnalyticsInfo() {
        // Returns the analytics_SelectFavourite string resource as this row's analytics label.
        return AppHolder.getString(R.string.analytics_SelectFavourite);
    }

    /**
     * Sets up the view with the given favourite item.
     *
     * @param item     the item whose content should be displayed
     * @param position the position reported to the song select listener on click
     */
    public void setupViewHolder(RVListItemFavourite item, int position) {

        this.item = item;
        this.position = position;
        // Cached together with the position so a click needs no further lookup in the item.
        this.songSelectListener = item.getSongSelectListener();
        mediaCellView.setMedia(item.getDevice(), item.getTrack());
        setChecked();

    }

    private void setChecked() {
        // INVISIBLE keeps the check's space, so the layout does not shift between selected and
        // unselected rows; the text is jade_green when selected, otherwise main_gray_color.
        check.setVisibility(item.isSelected() ? View.VISIBLE : View.INVISIBLE);
        mediaCellView.setTextColor(AppHolder.getColor(item.isSelected() ? R.color.jade_green : R.color.main_gray_color));
    }

    @SuppressWarnings("unused")
    @OnClick({R.id.parent})
    protected void onCellClicked() {
        // songSelectListener is null until setupViewHolder has run, so an earlier click would
        // throw NullPointerException.
        songSelectListener.onSongSelected(position);
    }


}
