/*
 * Presents a directory-tree browser for a NAS device. It requests the current path's listing
 * through `DeviceRetrofitAPIHelper` as an RxJava `Single` and merges in-progress uploads into the
 * result. It binds the merged list to a `DirAdapter` and picks a scroll target after each load. It
 * also drives the delete, move, rename and create-folder flows. Several fields carry state from
 * one step to the next: `handleActivityResult` stores `newName` and `openNewFolder`,
 * `showMoveDirChooser` stores `moveFileNames`, and `bindEntries` reads and then clears all three.
 * The `refresh` flag is set by `refresh()` or `reload()` just before `loadList()` reads it.
 */
package com.dorvovex.internetbox.presenter;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.adapters.DirAdapter;
import com.dorvovex.internetbox.adapters.SimpleMediaListAdapter;
import com.dorvovex.internetbox.dlna.DLNA;
import com.dorvovex.internetbox.http.responses.GetPathResponse;
import com.dorvovex.internetbox.http.responses.NASResultCode;
import com.dorvovex.internetbox.httpclient.DeviceRetrofitAPIHelper;
import com.dorvovex.internetbox.interfaces.BaseActivityInterface;
import com.dorvovex.internetbox.model.DirEntry;
import com.dorvovex.internetbox.model.Disk;
import com.weldenor.commonutilityandroid.log.Log;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class SimpleDirListPresenter extends SimpleEntryListPresenter {

    /**
     * Request codes that `handleActivityResult` acts on; `CREATE_FOLDER_CODE` also makes the next
     * `bindEntries` open the new folder.
     */
    public static final int CREATE_FOLDER_CODE = 5;
    public static final int RENAME_CODE = 6;

    /**
     * Holds the subscriptions of the listing and delete requests.
     */
    protected CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Names of the entries chosen for moving, in adapter sort order. After the next load,
     * `bindEntries` scrolls to the first name and then empties the list.
     */
    protected ArrayList<String> moveFileNames = new ArrayList<>();

    protected boolean dirOnly;
    /**
     * Delete responses still awaited; only OK responses count it down.
     */
    protected int counter;

    /**
     * Name returned by the create-folder or rename dialog. `bindEntries` scrolls to it once and
     * then sets it back to null.
     */
    protected String newName;

    /**
     * `refresh` is passed as the refresh argument of the listing request. `openNewFolder` makes
     * `bindEntries` open `newName` once it is listed.
     */
    protected boolean refresh, openNewFolder;

    /**
     * A null media type makes `onFileClick` choose the viewer from each entry's own type and put
     * `dlna=false` in the bundle.
     */
    @Override
    protected DLNA.MediaType getMediaType() {
        return null;
    }

    @Override
    protected DLNA.ViewType getViewType() {
        return null;
    }

    /**
     * True makes the base class keep the scroll index on the current path's `Location` instead of
     * in its own field.
     */
    @Override
    protected boolean isDirTreeView() {
        return true;
    }

    public boolean isDiskDevicePath() {
        return nasController.isDiskDevicesPath();
    }

    @Override
    public void popCurrentPath() {

    }

    /**
     * True makes `getFileListFromPortDiskNameAndPath` pass the adapter to `loadEntries`; otherwise
     * it passes null.
     */
    @Override
    public boolean isSortNeeded() {
        return true;
    }

    @Override
    public void bindView(BaseUI ui) {
        super.bindView(ui);
        // The adapter is built after the base binding, because both `createDirAdapter` and
        // `setAdapterOnListView` go through `ui`.
        setAdapterOnListView(createDirAdapter());
    }

    @Override
    public void handleBroadcastAction(String action) {
        switch (action) {
            case "com.dorvovex.internetbox.debug.deviceRootStatus":
                reloadDisks();
                break;
            default:
                break;
        }
    }

    protected boolean reloadDisks() {
        return reloadDisks(true);
    }

    /**
     * Applies to the current location when `isCurrent` is true, and to the destination location
     * otherwise. A reset happens only when a device id is known and the chosen disk is null or no
     * longer found by `findDisk`. The location then falls back to the single disk, or to "/" when
     * `getSingleDisk` gives null. Example: the current disk is unplugged and no single disk
     * exists, so the current disk is cleared and "/" is pushed. Returns true only after a reset,
     * once the disks view has been told to reload.
     */
    protected boolean reloadDisks(boolean isCurrent) {
        Integer deviceId = nasController.getDeviceId();
        Disk disk = isCurrent ? nasController.getCurrentDisk() : nasController.getDestinationDisk();
        if (deviceId != null && (disk == null || nasController.findDisk(disk) == null)) {
            disk = nasController.getSingleDisk();
            if (isCurrent) {
                nasController.clearCurrentDisk();
                if (disk != null) {
                    nasController.setCurrentDisk(disk);
                } else {
                    nasController.pushCurrentLocation("/", null);
                }
            } else {
                nasController.clearDestinationDisk();
                if (disk != null) {
                    nasController.setDestinationDisk(disk);
                } else {
                    nasController.pushDestinationLocation("/", null);
                }
            }
            ((SimpleDirListUI) ui).reloadDisksView();
            return true;
        }
        return false;
    }

    /**
     * Unlike `reload()`, this asks the device for fresh data by setting `refresh` before loading.
     */
    public void refresh() {
        refresh = true;
        loadList();
    }

    @Override
    protected void reload() {
        refresh = false;
        loadList();
    }

    /**
     * Marks entries as not loaded and shows the loading dialog. If the root directory paths are
     * not ready yet, it only logs and sends no request.
     */
    public void loadList() {
        ui.showLoadingDialog();
        entriesLoaded = false;
        boolean rootPathsReady = nasController.isRootDirectoryPathsReady();
        if (rootPathsReady) {
            String currentPath = nasController.getCurrentPath();
            String currentDiskName = nasController.getCurrentDiskName(currentPath);
            getFileListFromPortDiskNameAndPath(currentDiskName, currentPath, refresh);
        } else {
            Log.d(this, "rootPaths not prepared - waiting... ");
        }
    }

    protected void getFileListFromPortDiskNameAndPath(String currentDiskName, String currentPath, boolean refresh) {
        Single<GetPathResponse> single;
        // With a disk name the request path is the disk name followed by the current path; for
        // example "sda1" and "/Movies" give "sda1/Movies". An empty disk name requests the root
        // path instead.
        if (!TextUtils.isEmpty(currentDiskName)) {
            String path = currentDiskName + currentPath;
            single = DeviceRetrofitAPIHelper.getInstance().getPath(path, refresh);
        } else {
            single = DeviceRetrofitAPIHelper.getInstance().getRootPath(refresh);
        }
        disposables.add(
                single
                        .doOnEvent((response, throwable) -> {
                            if (ui != null) {
                                ui.dismissProgressDialog();
                            }
                        })
                        .map(GetPathResponse::getEntries)
                        .subscribe(entries -> {
                            nasController.loadEntries(entries, true, isSortNeeded() ? adapter : null);
                            bindEntries();
                        }, throwable -> {
                            // Any request failure is passed to the current activity, if one
                            // exists, as a communication problem.
                            BaseActivityInterface currentActivity = (BaseActivityInterface) app.getCurrentContext();
                            if (currentActivity != null) {
                                currentActivity.handleCommunicationProblem();
                            }
                        })
        );
    }

    /**
     * Appends each current-path upload that the listing lacks and re-sorts with the adapter as the
     * comparator, then binds the list. The scroll target is chosen in order: `newName` first, then
     * the first moved file, then the first upload. Example: after a rename `newName` is set, so
     * the list scrolls to that name and `moveFileNames` is not used on this pass.
     */
    public void bindEntries() {
        List<DirEntry> entries = nasController.getEntries();
        List<DirEntry> uploads = nasController.getUploadController().getCurrentPathUploads();
        int uploadsCount = uploads != null ? uploads.size() : 0;
        Log.d(this, "entries num:", entries.size(), "uploads:", uploadsCount);
        if (uploadsCount > 0) {
            for (DirEntry entry : uploads) {
                if (!entries.contains(entry)) {
                    entries.add(entry);
                }
            }
            // Re-sorting only happens when uploads exist, so appended uploads take their sorted
            // places rather than sitting at the end.
            Collections.sort(entries, adapter);
        }
        setTitle();
        checkList();
        adapter.setList(entries, DLNA.ViewType.FOLDERS);
        entriesLoaded = true;
        updateEditMode();
        setAlphabetTrackVisibility();
        ui.refreshActionBarMenu();
        if (!TextUtils.isEmpty(newName)) {
            int index = nasController.getEntryIndex(newName);
            // An index of -1 means the name is not listed; no scroll or open happens then.
            if (index != -1) {
                setScrollIndex(nasController.getEntryIndex(newName));
                if (openNewFolder) {
                    onEntryClick(index);
                }
            }
            // Both flags are cleared even when the name was not found, so they cannot act on a
            // later load.
            openNewFolder = false;
            newName = null;
        } else if (moveFileNames.size() > 0) {
            setScrollIndex(nasController.getEntryIndex(moveFileNames.get(0)));
            moveFileNames.clear();
        } else if (uploadsCount > 0) {
            setScrollIndex(entries.indexOf(uploads.get(0)));
        }
        // Re-enables scrolling so `setAdapterViewPosition` applies the chosen index.
        scrollPositionDisabled = false;
        setAdapterViewPosition();
        adapter.notifyDataSetChanged();
    }

    protected void updateDirPath(DirEntry dirEntry) {
        // A drive entry becomes the current disk; any other directory is pushed onto the current
        // location by its name.
        if (dirEntry.isDrive()) {
            nasController.setCurrentDisk(new Disk(dirEntry.getName(), dirEntry.getLabel(), dirEntry.getTypeIcon()));
        } else {
            nasController.pushCurrentLocation(dirEntry.getName(), dirEntry.getName());
        }
    }

    protected void updateEditMode() {

    }

    /**
     * Returns whether edit mode was on, so the caller knows whether this call changed anything.
     */
    public boolean cancelEditMode() {
        boolean isEditMode = isEditMode();
        if (isEditMode) {
            setEditModeEnabled(false);
        }
        return isEditMode;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        final DirEntry entry = getEntry(position);
        // In edit mode a tap toggles the entry's selection and redraws that row; uploading entries
        // ignore taps. Outside edit mode the tap opens the entry.
        if (isEditMode()) {
            if (!entry.isUploading()) {
                adapter.onCheckBoxClick(entry, !adapter.getSelected().contains(entry));
                updateItemAtPosition(position);
            }
            return;
        }
        onEntryClick(position);
    }

    protected abstract void setEditModeEnabled(boolean enabled);

    @Override
    protected void onDirectoryClick(DirEntry entry) {
        updateDirPath(entry);
        ((SimpleDirListUI) ui).showDirectory();
    }

    /**
     * Without `moveToPreview` the list is always reloaded. With it, the flag is cleared; the list
     * reloads only when data changed, and otherwise the saved scroll position is restored if
     * entries are loaded.
     */
    public void prepare(boolean moveToPreview) {
        if (!moveToPreview) {
            reload();
        } else {
            app.setMovedToPreview(false);
            if (dataSetChanged) {
                reload();
                dataSetChanged = false;
            } else if (entriesLoaded) {
                setAdapterViewPosition();
            }
        }
    }

    protected SimpleMediaListAdapter createDirAdapter() {
        return new DirAdapter(this, ui.getContext(), dirOnly);
    }

    protected void setTitle() {
        ((SimpleEntryListUI) ui).setTitle(nasController.getCurrentDir());
    }

    public void onDeleteEntry() {
        List<DirEntry> selectedEntries = adapter.getSelected();
        if ((selectedEntries == null) || selectedEntries.isEmpty()) {
            return;
        }
        // One `removeEntry` request is sent per selected entry. The counter lets only the last OK
        // response clear the selection and reload: with 3 entries, the third OK brings it from 1
        // to 0.
        counter = selectedEntries.size();
        ((SimpleDirListUI) ui).showDeleteEntryLoading(counter);
        for (DirEntry entry : selectedEntries) {
            disposables.add(DeviceRetrofitAPIHelper.getInstance().removeEntry(entry.isDirectory(),
                    nasController.getCurrentDiskName(),
                    nasController.getCurrentPath(),
                    entry.getName())
                    .doOnEvent((response, throwable) -> ui.dismissProgressDialog())
                    .subscribe(status -> {
                        if (status == NASResultCode.OK) {
                            if (--counter == 0) {
                                cleanupEditMode();
                                ui.showLoadingDialog();
                                reload();
                            }
                        } else if (status == NASResultCode.ALREADY_EXISTS_ERROR) {
                            ((SimpleDirListUI) ui).showFileFolderAlreadyExistsDialog();
                        } else {
                            ui.showErrorDialog();
                        }
                    }, throwable -> {
                        Log.e(this, "onDeleteEntry", throwable.getMessage());
                        ui.showErrorDialog();
                    })
            );
        }
    }

    protected void cleanupEditMode() {
        adapter.getSelected().clear();
    }

    public void onMoveClick() {
        showMoveDirChooser();
    }

    protected void showMoveDirChooser() {
        // Resets the destination location before the chooser opens. The selection is sorted in
        // place by the adapter, so names reach the chooser in list order, with directories also
        // collected separately.
        nasController.resetDestinationLocation();
        moveFileNames.clear();
        ArrayList<String> dirNames = new ArrayList<>();
        List<DirEntry> selectedEntries = adapter.getSelected();
        Collections.sort(selectedEntries, adapter);
        for (DirEntry entry : selectedEntries) {
            String name = entry.getName();
            moveFileNames.add(name);
            if (entry.isDirectory()) {
                dirNames.add(name);
            }
        }
        // The selection is cleared before the chooser shows; only the copied names in
        // `moveFileNames` and `dirNames` remain.
        cleanupEditMode();
        ((SimpleDirListUI) ui).showDirChooser(moveFileNames, dirNames);
    }

    public void onRenameClick() {
        List<DirEntry> selectedEntries = adapter.getSelected();
        // Rename needs exactly one selected entry; the bundle carries its old name, extension,
        // request code and icon to the edit view.
        if (selectedEntries != null && selectedEntries.size() == 1) {
            DirEntry selectedEntry = selectedEntries.get(0);
            String name = selectedEntry.getName();
            Bundle bundle = new Bundle();
            bundle.putString("oldName", name);
            bundle.putString("extension", selectedEntry.getExtension());
            bundle.putInt("requestCode", RENAME_CODE);
            bundle.putInt("icon", getSelectedEntryIcon(selectedEntry));
            ((SimpleDirListUI) ui).showEditEntryView(bundle, RENAME_CODE);
            cleanupEditMode();
        }
    }

    /**
     * Directories get 0. Images get the picture icon. Other files get the icon for their
     * extension, falling back to the generic document icon when the lookup gives null.
     */
    private int getSelectedEntryIcon(DirEntry selectedEntry) {
        if (selectedEntry.isDirectory()) {
            return 0;
        }
        if (selectedEntry.isImageType()) {
            return R.drawable.list_pic;
        }
        Integer drawable = DirEntry.getImageResourceFromExtension(selectedEntry.getExtension());
        return drawable != null ? drawable.intValue() : R.drawable.list_doc;
    }

    @Override
    public void handleActivityResult(int requestCode, Intent data) {
        super.handleActivityResult(requestCode, data);
        switch (requestCode) {
            case CREATE_FOLDER_CODE:
                // Creating a folder also sets `openNewFolder`, then falls through so both codes
                // store the returned name in `newName`.
                openNewFolder = true;
                // fall through
            case RENAME_CODE:
                newName = data.getStringExtra("name");
                break;
            default:
                break;
        }
    }

    public interface SimpleDirListUI extends SimpleEntryListUI {

        void showDirChooser(ArrayList<String> fileNames, ArrayList<String> dirNames);

        void showDeleteEntryLoading(int num);

        void showEditEntryView(Bundle bundle, int requestCode);

        void showFileFolderAlreadyExistsDialog();

        void showFileFolderAlreadyExistsDialogWithContinue();

        void reloadDisksView();

        void showDirectory();

    }

}
