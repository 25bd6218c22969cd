/*
 * Loads DLNA media entries page by page, either for a folder location or for the current media
 * type and view type, and feeds each page to the NAS controller and the adapter. Paging progress
 * is kept per key in two maps, and a deferred Maybe is repeated until the offset reaches the
 * reported total. DLNA readiness comes from the observed status on the first prepare and from
 * broadcast actions, and these can resume a load that was deferred. The waitingForDlnaMediaPaths
 * flag and lastKnownLocation are shared between loading, prepare and broadcast handling.
 */
package com.dorvovex.internetbox.presenter;

import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Pair;
import android.view.View;
import android.widget.AdapterView;

import com.dorvovex.internetbox.adapters.SimpleMediaListAdapter;
import com.dorvovex.internetbox.controller.nas.PairNASController;
import com.dorvovex.internetbox.dlna.DLNA.MediaType;
import com.dorvovex.internetbox.dlna.DLNA.ViewType;
import com.dorvovex.internetbox.http.responses.GetPathResponse;
import com.dorvovex.internetbox.model.DirEntry;
import com.dorvovex.internetbox.model.Disk;
import com.dorvovex.internetbox.model.Location;
import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.commonutilityandroid.utils.DisposableUtils;

import io.reactivex.Maybe;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.tuple.MutablePair;

/**
 * Presenter for lists of DLNA media entries, loaded page by page.
 */
public abstract class SimpleMediaListPresenter extends SimpleEntryListPresenter {

    private static final String MEDIA_TYPE = "MEDIA_TYPE";
    private static final String VIEW_TYPE = "VIEW_TYPE";
    /**
     * Paging progress per folder location, used whenever a non-null location is loaded.
     */
    private Map<Location, OffsetAndTotal> locationMap = new HashMap<>();
    /**
     * Paging progress for listings with a null location, keyed by the current mediaType and
     * viewType pair, so changing either field selects a different entry.
     */
    private Map<Pair<MediaType, ViewType>, OffsetAndTotal> typeMap = new HashMap<>();
    /**
     * Set when loadList has neither a location nor DLNA readiness; the dlnaMediaPathsReady
     * broadcast then clears it and starts getEntries(null).
     */
    protected boolean waitingForDlnaMediaPaths;
    private Disposable getEntriesDisposable;
    private Disposable prepareDisposable;
    /**
     * Location of the last successful page, which prepare replays on refresh; null means the
     * listing is by media type.
     */
    private Location lastKnownLocation;

    protected MediaType mediaType;
    protected ViewType viewType;

    public interface SimpleMediaListUI extends SimpleEntryListUI {
        void showDLNAOff();

        void showDLNAReady();
    }

    @Override
    public void popCurrentPath() {
        Log.d(this, "popCurrentPath");
        DisposableUtils.dispose(getEntriesDisposable);
        nasController.popCurrentLocation();
        if (nasController.getCurrentPathSize() == 0) {
            ((SimpleEntryListUI) ui).leaveEntryListView();
        } else {
            reload();
        }
    }

    @Override
    protected void reload() {
        Log.d(this, "reload");
        // Only the folder, artist and album views navigate by location; the other views list by
        // media type with a null location.
        Location location = this.isDirTreeView() ? nasController.getCurrentPathLastPart() : null;
        reload(location);
    }

    protected void reload(Location location) {
        loadList(location);
    }

    /**
     * Resets entriesLoaded and shows a waiting or loading dialog, then starts the request only
     * when a location is given or DLNA is ready, otherwise it defers until the media paths
     * broadcast.
     */
    protected void loadList(Location location) {
        entriesLoaded = false;
        if (waitForAllParts()) {
            ((SimpleEntryListUI) ui).showWaitingDialog();
        } else {
            ui.showLoadingDialog();
        }
        if (location != null || isDLNAReady()) {
            this.waitingForDlnaMediaPaths = false;
            getEntries(location);
        } else {
            this.waitingForDlnaMediaPaths = true;
        }
    }

    /**
     * Resets the key's paging to 0/0, disposes any earlier load, then repeats a deferred request
     * until the offset reaches the total, emitting each page to the subscriber. Example: a total
     * of 250 with pages of 100 gives offsets 100, 200 and 250, then the loop stops.
     */
    protected void getEntries(Location location) {
        Log.d(this, "call getEntries");
        String sortOrder = getSortOrder();
        boolean appendPath = isDirTreeView();
        // Resetting ensures the first request starts at offset 0 even if an earlier load for the
        // same key had completed.
        setOffsetAndTotal(location, new OffsetAndTotal(0, 0));
        DisposableUtils.dispose(getEntriesDisposable);
        // Deferring rebuilds the request on every repeat, so each one reads the offset stored by
        // the previous page.
        getEntriesDisposable = Maybe.defer(() -> {
            OffsetAndTotal offsetAndTotal = getOffsetAndTotal(location);
            if (location != null) {
                return nasController.getDLNAEntries(location, sortOrder, offsetAndTotal.getOffset(), appendPath);
            } else if (isDLNAReady()) {
                return nasController.getDLNAEntries(mediaType, this.viewType, sortOrder, offsetAndTotal.getOffset(), appendPath);
            } else {
                // An empty Maybe completes with offset 0 and total 0, so repeatUntil stops
                // immediately and completion binds the list.
                return Maybe.empty();
            }
        })
                .doOnSuccess(response -> {
                    Log.d(this, "getEntries - doOnSuccess");
                    lastKnownLocation = location;
                    OffsetAndTotal offsetAndTotal = getOffsetAndTotal(location);
                    Integer totalEntries = response.getTotalEntries();

                    // An empty page: pretend the number of total entries is equal to the current
                    // offset and stop trying to download more entries.
                    if (response.getEntries().size() == 0) {
                        // Example: at offset 200 an empty page sets the total to 200, so the
                        // repeatUntil condition 200 >= 200 ends the loop.
                        totalEntries = offsetAndTotal.getOffset();
                        Log.d(this, "got 0 new entries: set total entries to current offset and stop trying to download more entries.");
                    }

                    // The offset grows by this page's size, and the total is refreshed from each
                    // response.
                    offsetAndTotal = new OffsetAndTotal(offsetAndTotal.getOffset() + response.getEntries().size(), totalEntries);
                    Log.d(this, "offset:", offsetAndTotal.getOffset(), "total:", offsetAndTotal.getTotal());
                    setOffsetAndTotal(location, offsetAndTotal);
                })
                .repeatUntil(() -> {
                    Log.d(this, "getEntries - repeatUntil");
                    OffsetAndTotal offsetAndTotal = getOffsetAndTotal(location);
                    return offsetAndTotal.getOffset() >= offsetAndTotal.getTotal();
                })
                .map(GetPathResponse::getEntries)
                .subscribe(entries -> {
                    OffsetAndTotal offsetAndTotal = getOffsetAndTotal(location);
                    // The second argument is true only for the first page, where the accumulated
                    // offset equals this page's size; the adapter is passed only when sorting is
                    // needed.
                    nasController.loadEntries(entries, offsetAndTotal.getOffset() == entries.size(), isSortNeeded() ? this.adapter : null);
                    int length = entries.size();
                    Log.d(this, "entries size:", length);
                    handleProgress(offsetAndTotal.getOffset(), length, offsetAndTotal.getTotal());
                }, error -> {
                    Log.w(this, error);
                    handleProgressComplete();
                }, this::handleProgressComplete);
    }

    /**
     * A missing key yields a fresh 0/0 pair that is not stored in either map.
     */
    private OffsetAndTotal getOffsetAndTotal(Location location) {
        if (location != null) {
            return locationMap.containsKey(location) ? locationMap.get(location) : new OffsetAndTotal(0, 0);
        } else {
            Pair<MediaType, ViewType> key = new Pair<>(mediaType, viewType);
            return typeMap.containsKey(key) ? typeMap.get(key) : new OffsetAndTotal(0, 0);
        }
    }

    private void setOffsetAndTotal(Location location, OffsetAndTotal offsetAndTotal) {
        if (location != null) {
            locationMap.put(location, offsetAndTotal);
        } else {
            typeMap.put(new Pair<>(mediaType, viewType), offsetAndTotal);
        }
    }

    /**
     * Left holds the offset and right the total; the getters unbox to int.
     */
    private static class OffsetAndTotal extends MutablePair<Integer, Integer> {
        public OffsetAndTotal(Integer offset, Integer total) {
            super(offset, total);
        }

        public int getOffset() {
            return getLeft();
        }

        public void setOffset(int offset) {
            setLeft(offset);
        }

        public int getTotal() {
            return getRight();
        }

        public void setTotal(int total) {
            setRight(total);
        }
    }

    /**
     * When true, loading shows a waiting dialog with fractional progress and the list is bound
     * only at the end.
     */
    protected boolean waitForAllParts() {
        return false;
    }

    protected String getSortOrder() {
        return "+dc:title";
    }

    protected boolean isDLNAReady() {
        return nasController.isDLNAReady(mediaType, viewType);
    }

    @Override
    protected boolean isDirTreeView() {
        return viewType.equals(ViewType.FOLDERS) || viewType.equals(ViewType.ARTISTS) || viewType.equals(ViewType.ALBUMS);
    }

    /**
     * True only in folder view when the current location's path equals the media type's DLNA
     * folders root, which is the disk level.
     */
    @Override
    public boolean isDiskDevicePath() {
        if (!viewType.equals(ViewType.FOLDERS)) {
            return false;
        } else {
            Location lastLocation = nasController.getCurrentPathLastPart();
            String path = lastLocation != null ? lastLocation.getPath() : null;
            String folders = nasController.getDLNAPath(mediaType, ViewType.FOLDERS);
            return path != null && path.equals(folders);
        }
    }

    /**
     * When waiting for all parts, only progress offset/total is shown, and a zero total completes
     * at once. Otherwise the first page (offset equals length) binds the whole list, and later
     * pages append the slice from offset minus length to offset. Example: offset 200 and length
     * 100 append items 100 to 199. The size check skips the append when the controller holds fewer
     * entries than the offset.
     */
    public synchronized void handleProgress(int offset, int length, int total) {
        if (waitForAllParts()) {
            if (total != 0) {
                ui.handleProgress((double) offset / total);
            } else {
                handleProgressComplete();
            }
        } else if (offset == length) {
            bindEntries();
        } else {
            List<DirEntry> entries = nasController.getEntries();
            if (offset <= entries.size()) {
                List<DirEntry> itemList = entries.subList(offset - length, offset);
                getAdapter().appendList(itemList);
                setScrollIndex();
                setAdapterViewPosition();
            }
        }
        getAdapter().notifyDataSetChanged();
    }

    @Override
    public void handleProgressComplete() {
        bindEntries();
    }

    /**
     * At the disk level, entries whose label matches no known disk are removed through the
     * iterator. If exactly one disk remains, that disk is opened directly instead of being shown
     * as a list.
     */
    public void bindEntries() {
        List<DirEntry> list = nasController.getEntries();
        boolean isDiskDevicePath = isDiskDevicePath();

        if (isDiskDevicePath) {
            Iterator<DirEntry> iterator = list.iterator();
            while (iterator.hasNext()) {
                DirEntry entry = iterator.next();
                if (nasController.findDisk(entry.getLabel()) == null) {
                    iterator.remove();
                }
            }
        }

        if (isDiskDevicePath && list.size() == 1) {
            // The disk-level location is popped before the single disk is opened through
            // onDirectoryClick.
            nasController.popCurrentLocation();
            onDirectoryClick(list.get(0));
        } else {
            ((SimpleEntryListUI) ui).setTitle(nasController.getCurrentDLNADir());
            checkList();
            getAdapter().setList(list, this.viewType);

            this.entriesLoaded = true;
            setupQuickScroll();
            setAlphabetTrackVisibility();
            ui.refreshActionBarMenu();
            // Scroll restoration is enabled again before setAdapterViewPosition applies the saved
            // position.
            this.scrollPositionDisabled = false;
            setAdapterViewPosition();
            ui.dismissProgressDialog();
            getAdapter().notifyDataSetChanged();
        }
    }

    /**
     * The current location is cleared only when the view type actually changes; selecting the same
     * type just reloads.
     */
    protected void changeViewType(ViewType toViewType) {
        Log.d(this, "changeViewType", toViewType);
        DisposableUtils.dispose(getEntriesDisposable);
        if (!this.viewType.equals(toViewType)) {
            this.viewType = toViewType;
            nasController.clearCurrentLocation();
        }
        reload();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        onEntryClick(position);
    }

    @Override
    protected void onDirectoryClick(DirEntry entry) {
        Log.d(this, "onDirectoryClick");
        updateDirPath(entry);
        // The location is built from the entry's id and name and passed straight to reload,
        // bypassing the current path lookup.
        Location location = new Location(entry.getId(), entry.getName());
        reload(location);
    }

    protected void updateDirPath(DirEntry entry) {
        // Only drive entries change the current disk.
        if (entry.isDrive()) {
            nasController.setCurrentDiskFromDLNAView(new Disk(entry.getName(), entry.getLabel(), entry.getTypeIcon()));
        }
    }

    /**
     * Clears the current disk when the device id is unknown or the disk is no longer found, and
     * reloads in every case.
     */
    protected void refreshDlnaPath() {
        DisposableUtils.dispose(getEntriesDisposable);
        Integer deviceId = nasController.getDeviceId();
        Disk curDisk = nasController.getCurrentDisk();
        if (deviceId == null || curDisk == null || nasController.findDisk(curDisk) == null) {
            nasController.clearCurrentDisk();
        }
        reload();
    }

    /**
     * Unlike refreshDlnaPath, this reloads only when the current disk had to be cleared.
     */
    protected void reloadDisks() {
        Integer deviceId = nasController.getDeviceId();
        Disk curDisk = nasController.getCurrentDisk();
        if (deviceId == null || curDisk == null || nasController.findDisk(curDisk) == null) {
            nasController.clearCurrentDisk();
            reload();
        }
    }

    @Override
    protected MediaType getMediaType() {
        return mediaType;
    }

    public void setMediaType(MediaType mediaType) {
        this.mediaType = mediaType;
    }

    @Override
    public ViewType getViewType() {
        return viewType;
    }

    public void setViewType(ViewType viewType) {
        this.viewType = viewType;
    }

    @Override
    public SimpleMediaListAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void cleanup() {
        nasController.stopDLNAPathsCheck();
        DisposableUtils.dispose(getEntriesDisposable, prepareDisposable);
        super.cleanup();
    }

    /**
     * A list that is already loaded is fetched again from the last known location. Otherwise the
     * first DLNA paths status is awaited once, guarded by notEmitting, with the loading dialog
     * dismissed on success or error before the ready or off state is shown and the periodic check
     * starts.
     */
    @Override
    public void prepare() {
        if (entriesLoaded) {
            // EntriesLoaded: simple refresh
            getEntries(lastKnownLocation);
            if (!this.scrollPositionDisabled) {
                setAdapterViewPosition();
            }
        } else if (DisposableUtils.notEmitting(prepareDisposable)) {
            // not loaded yet: wait for the DLNA paths status
            prepareDisposable = nasController.observeDlnaPathsStatus()
                    .firstOrError()
                    .doOnSubscribe(dis -> {
                        Log.d(this, "DLNA dlnaPaths - waiting for... ");
                        ui.showLoadingDialog();
                    })
                    .doOnEvent((any, error) -> ui.dismissProgressDialog())
                    .subscribe(dlnaPathsStatus -> {
                        if (dlnaPathsStatus) {
                            handleDLNAReady();
                            Log.d(this, "DLNA dlnaPaths ready");
                        } else {
                            handleDLNAOff();
                        }
                        nasController.startDLNAPathsCheck();
                    }, error -> Log.e(this, "error on observing dlnaPathStatus"));
        }
    }

    @Override
    public void handleBroadcastAction(String action) {
        Log.d(this, "handleBroadcastAction:", action);
        // The media paths broadcast resumes a load only if loadList deferred it and DLNA is now
        // ready.
        if (action.equals("com.dorvovex.internetbox.debug.dlnaMediaPathsReady") && isDLNAReady()) {
            if (waitingForDlnaMediaPaths) {
                waitingForDlnaMediaPaths = false;
                getEntries(null);
            }
        } else if (action.equals("com.dorvovex.internetbox.debug.dlnaPathsReady")) {
            handleDLNAReady();
            nasController.startDLNAPathsCheck();
        } else if (action.equals("com.dorvovex.internetbox.debug.dlnaOff")) {
            handleDLNAOff();
            nasController.startDLNAPathsCheck();
        } else if (action.equals("com.dorvovex.internetbox.debug.dlnaPathsRefresh")) {
            refreshDlnaPath();
        } else if (action.equals("com.dorvovex.internetbox.debug.deviceRootStatus")) {
            if (isDirTreeView()) {
                reloadDisks();
            }
        }
    }

    @Override
    public void addBroadcastFilterActions(IntentFilter intentFilter) {
        super.addBroadcastFilterActions(intentFilter);
        intentFilter.addAction("com.dorvovex.internetbox.debug.dlnaMediaPathsReady");
        intentFilter.addAction("com.dorvovex.internetbox.debug.dlnaPathsReady");
        intentFilter.addAction("com.dorvovex.internetbox.debug.dlnaOff");
        intentFilter.addAction("com.dorvovex.internetbox.debug.dlnaPathsRefresh");
    }

    /**
     * The DLNA-off state is shown only when the NAS is available and its root directory paths are
     * ready; otherwise the list view is left.
     */
    protected void handleDLNAOff() {
        PairNASController nasController = this.app.getNasController();
        if (nasController.isAvailable() && nasController.isRootDirectoryPathsReady()) {
            Log.d(this, "DLNA off");
            ((SimpleMediaListUI) ui).showDLNAOff();
        } else {
            Log.d(this, "CentralStorage not active");
            ((SimpleEntryListUI) ui).leaveEntryListView();
        }
    }

    protected void handleDLNAReady() {
        ((SimpleMediaListUI) ui).showDLNAReady();
    }

    @Override
    public boolean isQuickAccessSupported() {
        return ((SimpleEntryListUI) ui).containsList() && super.isQuickAccessSupported();
    }

    @Override
    public void saveState(Bundle outState) {
        super.saveState(outState);
        // The media type and view type are saved so that restoreState can select the same type map
        // key and view again.
        outState.putSerializable(MEDIA_TYPE, mediaType);
        outState.putSerializable(VIEW_TYPE, viewType);
    }

    @Override
    public void restoreState(Bundle inState) {
        super.restoreState(inState);
        this.mediaType = (MediaType) inState.getSerializable(MEDIA_TYPE);
        this.viewType = (ViewType) inState.getSerializable(VIEW_TYPE);
    }
}
