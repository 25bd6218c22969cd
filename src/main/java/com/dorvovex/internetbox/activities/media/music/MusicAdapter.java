/*
 * Music list adapter that can group songs under album headers. When the view type is ALBUMS or
 * ARTISTS and the navigation path is deeper than one level, compare sorts rows by album, then by
 * track number. In that case prepareHeader shows an album header above the first row of each album
 * run; otherwise rows get the base section label. Each header has a shuffle button that hands a
 * random entry index to the presenter.
 */
package com.dorvovex.internetbox.activities.media.music;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.squareup.picasso.Picasso;
import com.dorvovex.internetbox.InternetBoxApplication;
import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.adapters.DetailItemsAdapter;
import com.dorvovex.internetbox.dlna.DLNA;
import com.dorvovex.internetbox.model.DirEntry;
import com.dorvovex.internetbox.presenter.SimpleEntryListPresenter;
import com.dorvovex.internetbox.utils.Utils;

import java.util.Random;

public class MusicAdapter extends DetailItemsAdapter {

    public MusicAdapter(SimpleEntryListPresenter presenter, Context context) {
        super(presenter, context, R.layout.list_tab, R.layout.music_list_item, false);
    }

    @Override
    protected View prepareView(ViewGroup parent) {
        // The holder is stored as the view tag so prepareHeader can fetch it again when the row is
        // reused.
        View view = layoutInflater.inflate(itemLayoutId, parent, false);
        MusicViewHolder holder = new MusicViewHolder(view);
        view.setTag(holder);
        return view;
    }

    @Override
    protected void prepareHeader(int position, View view) {
        DirEntry entry = list.get(position);
        MusicViewHolder holder = (MusicViewHolder) view.getTag();
        // Drive entries and disk-device paths show neither a section line nor an album header.
        if (entry.isDrive() || presenter.isDiskDevicePath()) {
            holder.sectionLine.setVisibility(View.GONE);
            holder.albumHeader.setVisibility(View.GONE);
        } else if (showAlbumHeader()) {
            holder.sectionLine.setVisibility(View.GONE);
            setHeader(position, holder);
        } else {
            setSectionLabel(position, holder);
            holder.albumHeader.setVisibility(View.GONE);
        }
    }

    /**
     * Shows a header only where the album differs from the previous row, so it depends on compare
     * having placed rows of one album together; e.g. albums A, A, B get headers at rows 0 and 2.
     */
    protected void setHeader(int position, MusicViewHolder holder) {
        DirEntry entry = getItem(position);

        if (position == 0) {
            setHeaderView(entry, holder);
        } else {
            DirEntry prev = getItem(position - 1);

            // Null albums count as empty text, so consecutive rows without an album share one
            // header.
            String album = entry.getAlbum() != null ? entry.getAlbum() : "";
            String prevAlbum = prev.getAlbum() != null ? prev.getAlbum() : "";
            if (!album.equals(prevAlbum)) {
                setHeaderView(entry, holder);
            } else {
                holder.albumHeader.setVisibility(View.GONE);
            }
        }
    }

    protected void setHeaderView(DirEntry entry, MusicViewHolder holder) {
        holder.albumHeader.setVisibility(View.VISIBLE);
        // consumes clicks on the header, no action
        holder.albumHeader.setOnClickListener(v -> {});
        holder.albumEntryName.setText(entry.getAlbum());
        // The artist line is filled only in the ALBUMS view and is blank otherwise.
        holder.albumEntryDescription.setText(viewType.equals(DLNA.ViewType.ALBUMS) ? entry.getArtist() : "");
        Utils.downloadThumb(entry, getThumbUrl(entry), holder.albumThumbnail, null, R.drawable.music_album_playsong,
                InternetBoxApplication.getPicassoManager(), Picasso.Priority.NORMAL);
        holder.shuffle.setOnClickListener(v -> {
            int size = all.size();
            // The index ranges from 0 to all.size() minus one, and it is passed to the presenter
            // as an entry click.
            int nr = new Random().nextInt(size);
            presenter.onEntryClick(nr, true);
        });
    }

    @Override
    protected String getDescription(DirEntry entry, DLNA.ViewType viewType) {
        switch (viewType) {
            case ALL_MUSIC:
                return entry.getSongDescription();
            case ARTISTS:
                return entry.getArtistDescription();
            case ALBUMS:
                return entry.getAlbumDescription();
        }
        return "";
    }

    @Override
    protected int getDefaultIcon() {
        return R.drawable.list_music;
    }

    @Override
    protected int getThumbsSize() {
        // Album and artist views use the music thumbnail dimension resource; other views keep the
        // base size.
        if (viewType.equals(DLNA.ViewType.ALBUMS) || viewType.equals(DLNA.ViewType.ARTISTS)) {
            return R.dimen.music_thumb_size;
        }

        return super.getThumbsSize();
    }

    @Override
    public boolean showAlbumHeader() {
        // A null view type, before one has been set, means no album header.
        return viewType != null && showAlbumHeader(viewType);
    }

    @Override
    public boolean showAlbumHeader(DLNA.ViewType viewType) {
        boolean visible = false;
        int pathSize = getPathSize();
        // A path size of 1 or less gives false, so headers appear only once navigation is below
        // the first path level.
        if ((viewType.equals(DLNA.ViewType.ALBUMS) || viewType.equals(DLNA.ViewType.ARTISTS)) && pathSize > 1) {
            visible = true;
        }
        return visible;
    }

    @Override
    public int compare(DirEntry lhs, DirEntry rhs) {
        if (showAlbumHeader()) {
            String album = lhs.getAlbum() != null ? lhs.getAlbum() : "";
            String prevAlbum = rhs.getAlbum() != null ? rhs.getAlbum() : "";

            // Album names are compared ignoring case, and ties fall back to ascending original
            // track number; e.g. album abbey track 3 against Abbey track 1 yields 1, which places
            // it after.
            int result = album.compareToIgnoreCase(prevAlbum);
            if (result == 0) {
                // Equal track numbers compare as equal.
                return Long.compare(lhs.getOriginalTrackNumber(), rhs.getOriginalTrackNumber());
            }

            return result;
        }
        return super.compare(lhs, rhs);
    }

    private int getPathSize() {
        InternetBoxApplication app = (InternetBoxApplication) getContext().getApplicationContext();
        // Reads the current path depth from the application's NAS controller, so the context's
        // application must be an InternetBoxApplication.
        return app.getNasController().getCurrentPathSize();
    }

    /**
     * Adds the album header views to the base row holder; the BindView fields are filled by
     * MusicAdapter$MusicViewHolder_ViewBinding.
     */
    protected class MusicViewHolder extends ViewHolder {
        @BindView(R.id.album_header) protected RelativeLayout albumHeader;
        @BindView(R.id.album_thumbnail) protected ImageView albumThumbnail;
        @BindView(R.id.album_entry_name) protected TextView albumEntryName;
        @BindView(R.id.album_entry_description) protected TextView albumEntryDescription;
        @BindView(R.id.shuffle) protected TextView shuffle;
    
        public MusicViewHolder(View view) {
            super(view);
        }
    }
}
