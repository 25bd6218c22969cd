/*
 * Presents the music list as three tabs: page 0 maps to artists, page 1 to all music, and any
 * later page to albums. Each tab gets its own music adapter.
 */
package com.dorvovex.internetbox.presenter;

import com.dorvovex.internetbox.activities.media.music.MusicAdapter;
import com.dorvovex.internetbox.dlna.DLNA;

public class MusicListPresenter extends SimpleMediaListWithTabsPresenter {

    @Override
    public void onPageSelected(int position) {
        DLNA.ViewType type;
        switch (position) {
            case 0:
                type = DLNA.ViewType.ARTISTS;
                break;

            case 1:
                type = DLNA.ViewType.ALL_MUSIC;
                break;

            default:
                type = DLNA.ViewType.ALBUMS;
                break;

        }

        changeViewType(type);

        // Re-reads the adapter once the view type has changed.
        adapter = getAdapter();
    }

    @Override
    protected int getViewTypeNumber(DLNA.ViewType viewType) {
        // Inverse of onPageSelected: albums give 2, all music gives 1, and artists or any other
        // type give 0.
        return DLNA.ViewType.ALBUMS.equals(viewType) ? 2 : DLNA.ViewType.ALL_MUSIC.equals(viewType) ? 1 : 0;
    }

    @Override
    protected boolean isAlphabetTrackVisible() {
        return isQuickAccessSupported() && !getAdapter().showAlbumHeader();
    }

    @Override
    public boolean isSortNeeded() {
        return viewType.equals(DLNA.ViewType.ARTISTS) && getAdapter().showAlbumHeader(viewType);
    }

    @Override
    protected String getSortOrder() {
        return null;
    }

    @Override
    public void addAdapters() {
        int size = ((SimpleMediaListWithTabsUI)ui).getSize();
        // One adapter per tab, with the count taken from the UI.
        for (int i = 0; i < size; i++) {
            adapters.add(new MusicAdapter(this, ui.getContext()));
        }
    }
}
