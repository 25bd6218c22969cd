/*
 * A plain holder for one favourite track entry: the device, the track, a song select listener and
 * a selection flag. Unlike the other rows, it extends nothing and binds no view holder itself.
 */
package com.dorvovex.internetbox.views.lists.recycler.listitem.model;

import com.dorvovex.internetbox.activities.interfaces.SongSelectListener;
import com.weldenor.redisconnectionlibrary.models.data.Track;
import com.weldenor.redisconnectionlibrary.models.devices.DeviceSonos;

public class RVListItemFavourite {
    private SongSelectListener songSelectListener;
    private DeviceSonos device;
    /**
     * Starts false, and only setSelected changes it.
     */
    private boolean isSelected;
    private Track track;


    public RVListItemFavourite(DeviceSonos device, Track track, SongSelectListener songSelectListener) {
        this.device = device;
        this.songSelectListener = songSelectListener;
        this.track = track;
    }

    public DeviceSonos getDevice() {
        return device;
    }

    public Track getTrack() {
        return track;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public SongSelectListener getSongSelectListener() {
        return songSelectListener;
    }
}
