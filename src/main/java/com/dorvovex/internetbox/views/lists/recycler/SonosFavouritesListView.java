/*
 * Shows a Sonos device's favourites as a song list, with its own layout and navigation bar, and an
 * empty-state view when there are none. Choosing a track starts that favourite on the device by
 * index and returns to the previous screen. The mini-player toggle switches the device and reports
 * whether it is now on.
 */
package com.dorvovex.internetbox.views.lists.recycler;

import android.view.View;

import butterknife.BindView;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.tabs.newdesign.base.BaseRequiredView;
import com.dorvovex.internetbox.utils.devices.DeviceUtils;
import com.dorvovex.internetbox.views.SonosFavouritesEmptyView;
import com.dorvovex.internetbox.views.SonosMiniPlayer;
import com.dorvovex.internetbox.views.nav_bar.NavigationBar;
import com.weldenor.commonutilityandroid.analytics.TrackingHelper;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.redisconnectionlibrary.models.data.Track;

import java.util.List;

public class SonosFavouritesListView extends SonosSongsListView implements SonosMiniPlayer.SonosMiniPlayerListener {

    @BindView(R.id.view_sonos_favourites_empty)
    protected SonosFavouritesEmptyView favouritesEmptyView;

    @BindView(R.id.navigationBar)
    protected NavigationBar navigationBar;

    public SonosFavouritesListView() {
        // Turns off the base list's item-selection flag for this list.
        isItemSelectionPossible = false;
    }

    public static BaseRequiredView build() {
        return new BaseRequiredView(new SonosFavouritesListView());
    }

    @Override
    protected void initView() {
        super.initView();
        navigationBar.setLabel(AppHolder.getString(R.string.SonosFavorites));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_sonos_favorites;
    }

    @Override
    protected void updateView(String updatedField) {
        super.updateView(updatedField);
        // The empty view is updated only once device is set, and it is hidden when at least one
        // favourite exists.
        if (device != null)
            favouritesEmptyView.setVisibility(getSongs().size() > 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    protected List<Track> getSongs() {
        return device.getFavourites();
    }

    @Override
    public boolean miniPlayerToggle() {
        DeviceUtils.toggleDeviceWithResult(device);
        // Returns the device state read after the toggle, so the caller gets the new on state.
        return device.isOn();
    }

    @Override
    public void onSongSelected(int position) {
        TrackingHelper.trackAction(AppHolder.getString(R.string.analytics_SelectFavourite));
        device.playFavouriteTrackByIndex(position);
        // Leaves this screen by a back press once playback has been started.
        AppHolder.getCurrentActivity().onBackPressed();

    }

    @Override
    protected int getTrackNrOffset() {
        // Track numbers use no offset here, unlike the queue list's -1.
        return 0;
    }

}
