/*
 * Shows the tracks of one Sonos device as a RecyclerView list and keeps the row of the currently
 * playing song marked. initView builds the layout manager and the adapter over the shared items
 * list. updateView then looks the device up from the Activity intent's DEVICE_ID extra and, on the
 * UI thread, rebuilds the rows and refreshes the playing marker. Subclasses supply the tracks, the
 * track number offset and an optional header row. While attached to a window the view observes the
 * device, and each device notification reruns updateView.
 */
package com.dorvovex.internetbox.views.lists.recycler;

import android.app.Activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dorvovex.internetbox.activities.interfaces.SongSelectListener;
import com.dorvovex.internetbox.dev.R;
import com.dorvovex.internetbox.model.home.items.SonosSongItem;
import com.dorvovex.internetbox.utils.IBAppHolder;
import com.dorvovex.internetbox.views.lists.recycler.adapter.SonosSongsRecyclerViewAdapter;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItem;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItemView;
import com.weldenor.commonutilityandroid.view.tabs.AbstractContentViewSingleChildLayout;
import com.weldenor.redisconnectionlibrary.models.data.Song;
import com.weldenor.redisconnectionlibrary.models.data.Track;
import com.weldenor.redisconnectionlibrary.models.devices.DeviceSonos;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

public abstract class SonosSongsListView extends AbstractContentViewSingleChildLayout implements SongSelectListener, Observer {

    @BindView(R.id.recyclerView)
    protected RecyclerView recyclerView;
    private LinearLayoutManager linearLayoutManager;
    private RecyclerView.Adapter<AbstractRecyclerItemView> adapter;

    /**
     * The adapter built in setupRecyclerView holds this same list by reference, so rows change
     * only by editing this list and then calling notifyDataSetChanged.
     */
    protected ArrayList<AbstractRecyclerItem> items = new ArrayList<>();
    protected DeviceSonos device;

    /**
     * Passed into every SonosSongItem that setupItems builds, so a subclass must set it before the
     * items are rebuilt for the new value to apply.
     */
    protected boolean isItemSelectionPossible = true;

    private String actualPlayedSong;


    @Override
    protected void initView() {
        setupRecyclerView();
    }

    @Override
    protected void updateView(String fieldName) {
        // Runs on the calling thread, which for an Observer callback is the thread that notified
        // the device; only the list rebuilding below is moved to the UI thread.
        retrieveData();
        if (device != null) {
            AppHolder.runOnUiThread(() -> {
                setupItems();
                // Must run after setupItems, because it marks the freshly built SonosSongItem
                // objects; items.clear() has already dropped the previous ones.
                updateActualPlayedSong();
            });
        }
    }

    private void retrieveData() {
        Activity activity = (Activity) this.getContext();
        // The hosting Activity must carry a DEVICE_ID extra, and the looked-up device is cast to
        // DeviceSonos, so the id has to name a Sonos device.
        String deviceUnitID = activity.getIntent().getExtras().getString("DEVICE_ID");
        device = (DeviceSonos) IBAppHolder.getHAEngineController().getDeviceByID(deviceUnitID);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registration happens only if updateView has already set device before the view is
        // attached; otherwise this view receives no change notifications.
        if (device != null) {
            device.addObserver(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (device != null) {
            device.deleteObserver(this);
        }
    }

    @Override
    public void update(Observable o, Object arg) {
        updateView(null);
    }

    /***
     * setup items - should be called if list data has changed
     */
    protected void setupItems() {
        List<Track> songs = getSongs();

        items.clear();
        // The emptied list is notified once before the header and tracks are added and again
        // afterwards; for example, 12 tracks and no header give 12 rows.
        adapter.notifyDataSetChanged();

        addHeaderItem();

        for (Track song : songs) {
            items.add(new SonosSongItem(device, song, isItemSelectionPossible, this));
        }

        adapter.notifyDataSetChanged();
    }

    protected abstract List<Track> getSongs();

    protected void addHeaderItem () {
        //nothing to do
    }

    protected abstract int getTrackNrOffset();

    /**
     * Compares every song row with the URI of the device's current song. A match is selected and
     * shown as playing only when the device is on, every other row is just deselected, and when
     * there is no current song all rows are deselected.
     */
    private void updateActualPlayedSong() {
        String sonosSong = null;

        Song song = device.getCurrentSong();

        if (song != null) {
            sonosSong = song.getUri();
        }

        actualPlayedSong = sonosSong;
        for (AbstractRecyclerItem item : items) {
            if (item instanceof SonosSongItem) {
                SonosSongItem sonosSongItem = (SonosSongItem) item;
                if (actualPlayedSong != null) {
                    if (sonosSongItem.isActualPlayedSong(actualPlayedSong)) {
                        sonosSongItem.setSelected(true);
                        sonosSongItem.setPlaying(device.isOn());
                    } else {
                        sonosSongItem.setSelected(false);
                    }

                } else {
                    sonosSongItem.setSelected(false);
                }

            }
        }

        adapter.notifyDataSetChanged();

    }
    private void setupRecyclerView() {
        linearLayoutManager = new LinearLayoutManager(getContext());
        // getTrackNrOffset is read only here, when the adapter is built, so later changes to the
        // offset do not reach the adapter.
        adapter = new SonosSongsRecyclerViewAdapter(items, getTrackNrOffset());
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
    }

}
