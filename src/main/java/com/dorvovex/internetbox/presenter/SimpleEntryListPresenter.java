/*
 * Provides the base presenter for lists of NAS entries. It holds the list adapter and the
 * `PairNASController` taken from the app when a view is bound. Taps go through `onEntryClick`:
 * directories and drives go to the subclass's `onDirectoryClick`, and files go to `onFileClick`,
 * which picks an image, music, video or download view from the media type and the entry's type.
 * The scroll position is kept on the current path's `Location` in directory-tree views, and in a
 * field otherwise. Subclasses supply the media and view type, reloading and directory handling.
 */
package com.dorvovex.internetbox.presenter;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.adapters.SimpleMediaListAdapter;
import com.dorvovex.internetbox.controller.nas.PairNASController;
import com.dorvovex.internetbox.dlna.DLNA;
import com.dorvovex.internetbox.model.DirEntry;
import com.dorvovex.internetbox.model.Location;
import com.dorvovex.internetbox.utils.Utils;
import com.weldenor.commonutilityandroid.analytics.AppImmersionTrackingHelper;
import com.weldenor.commonutilityandroid.analytics.TrackingHelper;
import com.weldenor.commonutilityandroid.app.AppHolder;

public abstract class SimpleEntryListPresenter extends NASPresenter implements AdapterView.OnItemClickListener {

    public interface SimpleEntryListUI extends BaseUI {

        void leaveEntryListView();

        void setTitle(String title);

        boolean containsList();

        void showSDCardErrorDialog();

        void showWaitingDialog();

        void playVideo(Bundle bundle);

        void playMusic(Bundle bundle);

        void showImage(Bundle bundle);

        void downloadFile(Bundle bundle);

        void setAdapter(SimpleMediaListAdapter adapter, AdapterView.OnItemClickListener listener);

        void checkList(PairNASController nasController, boolean isStargateV2TypeNetwork);

        void scroll(int index);

        void setupQuickScroll();

        void setAlphabetTrackVisibility(int visibility);

        int getFirstVisiblePosition();

        void updateItemAtPosition(int position);

        void collapseSearch();

    }

    /**
     * Request codes for capture and gallery results, next to the subclasses' own codes.
     */
    public static final int CAMERA_IMAGE_CAPTURE_CODE = 0;
    public static final int CAMERA_VIDEO_CAPTURE_CODE = 1;
    public static final int SELECT_FILE_FROM_GALLERY_CODE = 2;

    protected PairNASController nasController;

    protected SimpleMediaListAdapter adapter;

    /**
     * Scroll index used when the view is not a directory tree, or when the path has no last part;
     * -1 until one is set.
     */
    protected int scrollIndex = -1;

    /**
     * `scrollPositionDisabled` blocks `setAdapterViewPosition`; `shuffle` holds the flag of the
     * current `onEntryClick` until `onFileClick` has used it.
     */
    protected boolean dataSetChanged, entriesLoaded, shuffle, scrollPositionDisabled;

    public abstract void handleBroadcastAction(String action);

    public void prepare() { }

    public void handleProgressComplete() { }

    public abstract boolean isDiskDevicePath();

    protected abstract DLNA.MediaType getMediaType();

    protected abstract DLNA.ViewType getViewType();

    protected abstract boolean isDirTreeView();

    protected abstract void onDirectoryClick(DirEntry entry);

    public abstract void popCurrentPath();

    public boolean hasEntries() {
        return getEntriesSize() == 0;
    }

    public void handleActivityResult(int requestCode, Intent data) {

    }

    /**
     * The root-status action is the one that `SimpleDirListPresenter.handleBroadcastAction` turns
     * into a disk reload.
     */
    public void addBroadcastFilterActions(IntentFilter filter) {
        filter.addAction("com.dorvovex.internetbox.debug.mediaPlayerServiceReady");
        filter.addAction("com.dorvovex.internetbox.debug.deviceRootStatus");
    }

    @Override
    public void bindView(BaseUI ui) {
        super.bindView(ui);
        // Methods that use `nasController` need `bindView` to have run first.
        nasController = app.getNasController();
    }

    protected abstract void reload();

    public boolean isFinishing() {
        // Casts the UI context to `Activity`, so the UI must be hosted in one.
        Activity activity = (Activity) ui.getContext();
        return activity.isFinishing();
    }

    public void cleanup() {
        nasController.cleanupFilesDir();
    }

    protected int getScrollIndex() {
        // Directory-tree views read the index stored on the current path's last `Location`,
        // falling back to the field when there is none.
        if (isDirTreeView()) {
            Location lastPath = getPathLastPart();
            return lastPath != null ? lastPath.getScrollIndex() : scrollIndex;
        } else {
            return scrollIndex;
        }
    }

    protected void setScrollIndex() {
        // Stores the first visible row. `onEntryClick` calls this before navigating, so going back
        // can restore the old position.
        setScrollIndex(((SimpleEntryListUI) ui).getFirstVisiblePosition());
    }

    protected void setScrollIndex(int scrollIndex) {
        if (isDirTreeView()) {
            Location lastPath = getPathLastPart();
            if (lastPath != null) {
                lastPath.setScrollIndex(scrollIndex);
            }
        } else {
            this.scrollIndex = scrollIndex;
        }
    }

    protected Location getPathLastPart() {
        return nasController.getCurrentPathLastPart();
    }

    protected DirEntry getEntry(int position) {
        return getAdapter().getItem(position);
    }

    public SimpleMediaListAdapter getAdapter() {
        return adapter;
    }

    protected void setAdapterOnListView(SimpleMediaListAdapter adapter) {
        this.adapter = adapter;
        ((SimpleEntryListUI) ui).setAdapter(adapter, this);
    }

    protected int getEntriesSize() {
        return getAdapter().getCount();
    }

    public void onEntryClick(int position) {
        onEntryClick(position, false);
    }

    /**
     * Directories and drives go to `onDirectoryClick`. Files still uploading are ignored. Search
     * is collapsed before either kind of navigation.
     */
    public void onEntryClick(int position, boolean shuffleEntries) {
        shuffle = shuffleEntries;
        setScrollIndex();
        DirEntry entry = getEntry(position);
        if (entry != null) {
            if (entry.isDirectory() || entry.isDrive()) {
                ((SimpleEntryListUI) ui).collapseSearch();
                onDirectoryClick(entry);
            } else if (!entry.isUploading()) {
                ((SimpleEntryListUI) ui).collapseSearch();
                onFileClick(position);
            }
        }
    }

    protected void onFileClick(int position) {
        DirEntry entry = getEntry(position);
        // Nothing opens when the SD card check fails; only the error dialog is shown.
        if (!Utils.checkSDCard()) {
            ((SimpleEntryListUI) ui).showSDCardErrorDialog();
        } else {
            scrollPositionDisabled = false;

            Bundle bundle = new Bundle();
            bundle.putString("id", entry.getId());
            bundle.putString("name", entry.getName());
            bundle.putString("extension", entry.getExtension());
            bundle.putString("path", entry.getPath());
            bundle.putLong("size", entry.getSize());
            // The position of the entry in the controller's list, so the viewer can step through
            // siblings; -1 if the entry is not in that list.
            bundle.putInt("currentIndex", nasController.getEntries().indexOf(entry));
            bundle.putBoolean("dlna", getMediaType() != null);
            bundle.putBoolean("shuffle", shuffle);

            // A fixed media type decides the viewer: `PICTURES` goes to `showImage`, `MUSIC` to
            // `playMusic` and `VIDEOS` to `playVideo`. With a null media type, as in the directory
            // browser, the entry's type decides in the order image, music, video, else download.
            // Example: an entry of music type with a null media type fails the first test and
            // reaches `playMusic`.
            if (DLNA.MediaType.PICTURES.equals(getMediaType()) || (!DLNA.MediaType.MUSIC.equals(getMediaType())
                    && !DLNA.MediaType.VIDEOS.equals(getMediaType()) && entry.isImageType())) {
                ((SimpleEntryListUI) ui).showImage(bundle);
                AppImmersionTrackingHelper.setAtLevel(2, AppHolder.getString(R.string.analytics_ImageFileView));

            } else if (DLNA.MediaType.MUSIC.equals(getMediaType())
                    || (!DLNA.MediaType.VIDEOS.equals(getMediaType()) && entry.isMusicType())) {
                ((SimpleEntryListUI) ui).playMusic(bundle);
                AppImmersionTrackingHelper.setAtLevel(2, AppHolder.getString(R.string.analytics_MusicFileView));

            } else if (DLNA.MediaType.VIDEOS.equals(getMediaType()) || entry.isVideoType()) {
                ((SimpleEntryListUI) ui).playVideo(bundle);
                AppImmersionTrackingHelper.setAtLevel(2, AppHolder.getString(R.string.analytics_VideoFileView));

            } else {
                ((SimpleEntryListUI) ui).downloadFile(bundle);
                AppImmersionTrackingHelper.setAtLevel(2, AppHolder.getString(R.string.analytics_UnsupportedFileView));
            }
            TrackingHelper.trackState();

            // Cleared after use so the flag does not carry over.
            shuffle = false;
        }
    }

    protected void setAdapterViewPosition() {
        // Scrolling is skipped while disabled or when the adapter has no items.
        if (!scrollPositionDisabled && !getAdapter().isEmpty()) {
            ((SimpleEntryListUI) ui).scroll(getScrollIndex());
        }
    }

    protected void checkList() {
        ((SimpleEntryListUI) ui).checkList(nasController, app.isStargateV2TypeNetwork());
    }

    /**
     * True only once entries are loaded, outside the disk-device path, with at least one device
     * disk and a non-empty list; this also decides the alphabet track's visibility.
     */
    public boolean isQuickAccessSupported() {
        return entriesLoaded
                && (!isDiskDevicePath())
                && (nasController.getDeviceDiskNum() > 0)
                && (getEntriesSize() > 0);
    }

    protected boolean isAlphabetTrackVisible() {
        return isQuickAccessSupported();
    }

    protected void setAlphabetTrackVisibility() {
        ((SimpleEntryListUI) ui).setAlphabetTrackVisibility(isAlphabetTrackVisible() ? View.VISIBLE : View.GONE);
    }

    protected void updateItemAtPosition(int position) {
        ((SimpleEntryListUI) ui).updateItemAtPosition(position);
    }

    public void setupQuickScroll() {
        ((SimpleEntryListUI) ui).setupQuickScroll();
    }

    public void setScrollPositionDisabled(boolean scrollDisabled) {
        scrollPositionDisabled = scrollDisabled;
    }

    public boolean isEmptyFolder() {
        // Outside the disk-device path, an empty list counts as an empty folder only after loading
        // has finished, so an unfinished load does not show the empty state.
        return entriesLoaded && (!isDiskDevicePath()) && (getEntriesSize() == 0);
    }

    public void search(String query) {
        // Filtering runs through the adapter's own `Filter`.
        getAdapter().getFilter().filter(query);
    }

    protected boolean isEditMode(){
        return false;
    }

    public boolean isSortNeeded() {
        return false;
    }

    public void onSelectEntry() {

    }
}
