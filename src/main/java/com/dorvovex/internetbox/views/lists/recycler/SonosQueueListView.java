/*
 * Shows a Sonos device's playback queue, with a shuffle item added as the header row. Tapping a
 * track plays that queue position on the device. The navigation bar title is built from the device
 * named by the DEVICE_ID intent extra.
 */
package com.dorvovex.internetbox.views.lists.recycler;

import android.content.Intent;

import butterknife.BindView;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.model.home.items.SonosShuffleItem;
import com.dorvovex.internetbox.tabs.newdesign.base.BaseRequiredView;
import com.dorvovex.internetbox.utils.IBAppHolder;
import com.dorvovex.internetbox.views.nav_bar.NavigationBar;
import com.weldenor.commonutilityandroid.analytics.TrackingHelper;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.redisconnectionlibrary.models.data.Track;
import com.weldenor.redisconnectionlibrary.models.devices.Device;

import java.util.List;

public class SonosQueueListView extends SonosSongsListView {

    @BindView(R.id.navigationBar)
    protected NavigationBar navigationBar;

    public static BaseRequiredView build() {
        return new BaseRequiredView(new SonosQueueListView());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_recycler_white_with_custom_nav_bar;
    }

    @Override
    protected List<Track> getSongs() {
        return device.getQueue();
    }

    @Override
    protected void addHeaderItem() {
        // Adds a shuffle item bound to this device as the header row.
        items.add(new SonosShuffleItem(device));
    }

    @Override
    public void onSongSelected(int position) {
        TrackingHelper.trackAction(AppHolder.getString(R.string.analytics_SelectSong));
        // The position is passed straight to playQueueTrack.
        device.playQueueTrack(position);
    }

    @Override
    protected void initView() {
        super.initView();
        Intent intent = AppHolder.getCurrentActivity().getIntent();
        String deviceId = intent.getExtras().getString("DEVICE_ID");
        // The device is looked up again from the intent extra rather than taken from the inherited
        // field. When no device matches, the label is left unset.
        Device device = IBAppHolder.getHAEngineController().getDeviceByID(deviceId);
        if (device != null)
            navigationBar.setLabel(device.getName() + " " + AppHolder.getString(R.string.SpeakerQueueTitle));
    }

    @Override
    protected int getTrackNrOffset() {
        // Returns -1, where the favourites list returns 0; this list adds a shuffle header row.
        return -1;
    }
}
