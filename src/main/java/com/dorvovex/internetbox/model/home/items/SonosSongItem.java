/*
 * Holds one track of a Sonos device's list as a one-column Song row, together with the listener
 * that reports a pick. The device, the track, the selection-possible flag and the listener are
 * fixed at construction. The selected and playing flags are mutable and start false, so whoever
 * builds the list must set them, for instance after matching the current URI with
 * isActualPlayedSong.
 */
package com.dorvovex.internetbox.model.home.items;

import com.dorvovex.internetbox.activities.interfaces.SongSelectListener;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItem;
import com.weldenor.redisconnectionlibrary.models.data.Track;
import com.weldenor.redisconnectionlibrary.models.devices.DeviceSonos;

/**
 * One track of a Sonos speaker's list; the track being played is marked selected.
 */
public class SonosSongItem extends AbstractRecyclerItem {

    private final DeviceSonos device;
    private final Track track;
    private final boolean selectionPossible;
    private final SongSelectListener songSelectListener;
    /**
     * Both flags default to false and change only through their setters; the item never derives
     * them from the track.
     */
    private boolean selected;
    private boolean playing;

    public SonosSongItem(DeviceSonos device, Track track, boolean selectionPossible, SongSelectListener songSelectListener) {
        this.device = device;
        this.track = track;
        this.selectionPossible = selectionPossible;
        this.songSelectListener = songSelectListener;
    }

    public DeviceSonos getDevice() {
        return device;
    }

    public Track getTrack() {
        return track;
    }

    public boolean isSelectionPossible() {
        return selectionPossible;
    }

    public SongSelectListener getSongSelectListener() {
        return songSelectListener;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isPlaying() {
        return playing;
    }

    public void setPlaying(boolean playing) {
        this.playing = playing;
    }

    /**
     * Whether this is the track with the given URI.
     */
    public boolean isActualPlayedSong(String songUri) {
        // A null track or a null URI gives false instead of throwing; otherwise the comparison is
        // exact and case-sensitive, so "a" and "A" do not match.
        return track != null && songUri != null && songUri.equals(track.getUri());
    }

    @Override
    public int getViewType() {
        return SonosViewType.Song.ordinal();
    }

    @Override
    public int getSizeInColumns() {
        return 1;
    }
}
