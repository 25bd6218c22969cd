/*
 * Lets the user pick a NAS directory, either as the destination for moving items (MOVE, the
 * default) or for UPLOAD. In MOVE mode it also carries out the move. In MOVE mode, navigation,
 * title, listing and root checks use the controller's destination stack, while UPLOAD defers to
 * the inherited current-location behaviour. moveFileFolder reads the item names from the
 * activity's intent extras and issues one request per item. choosedItemsCounter counts down as
 * MoveFileFolderCallback reports successes, and the last success switches the current location to
 * the destination and closes the chooser activities.
 */
package com.dorvovex.internetbox.presenter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.adapters.DirChooserAdapter;
import com.dorvovex.internetbox.adapters.SimpleMediaListAdapter;
import com.dorvovex.internetbox.http.responses.NASMoveResponse;
import com.dorvovex.internetbox.http.responses.NASResultCode;
import com.dorvovex.internetbox.httpclient.DeviceRetrofitAPIHelper;
import com.dorvovex.internetbox.model.DirEntry;
import com.dorvovex.internetbox.model.Disk;
import com.dorvovex.internetbox.model.Location;
import com.dorvovex.internetbox.utils.IBAppHolder;
import com.dorvovex.internetbox.utils.TextUtils;
import com.weldenor.commonutilityandroid.log.Log;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class DirChooserPresenter extends SimpleDirListPresenter {

    /**
     * Number of move results still awaited: set to the item count before requests go out,
     * decremented by handleMoveSuccess, and reset to 0 on a name clash.
     */
    private int choosedItemsCounter;
    /**
     * Defaults to MOVE, so every destination-based branch applies unless setChooserType(UPLOAD) is
     * called.
     */
    private ChooserType chooserType = ChooserType.MOVE;

    public int getChoosedItemsCounter() {
        return choosedItemsCounter;
    }

    public void setChooserType(ChooserType chooserType) {
        this.chooserType = chooserType;
    }

    @Override
    protected void setEditModeEnabled(boolean on) {
        //edit mode not available here
    }

    @Override
    protected boolean reloadDisks() {
        // Passes true only in UPLOAD mode.
        return reloadDisks(chooserType != ChooserType.MOVE);
    }

    @Override
    protected SimpleMediaListAdapter createDirAdapter() {
        // The adapter receives dirOnly, which bindView forces to true.
        return new DirChooserAdapter(this, ui.getContext(), dirOnly);
    }

    @Override
    public void bindEntries() {
        // Only when the destination being browsed is the current location: each directory entry
        // whose name is among the items being moved is marked hidden for moving. For example,
        // moving "A" and "B" hides directory entries A and B, but not a file named A.
        if (chooserType == ChooserType.MOVE && nasController.isDestinationEqualsCurrent()) {
            Activity activity = (Activity) ui.getContext();
            Bundle fileBundle = activity.getIntent().getExtras();
            ArrayList<String> fileArray = fileBundle.getStringArrayList("com.dorvovex.internetbox.debug.moveFileFolder");
            if (fileArray != null && !fileArray.isEmpty()) {
                List<DirEntry> entries = nasController.getEntries();
                for (DirEntry entry : entries) {
                    for (String name : fileArray) {
                        if (entry.isDirectory() && entry.getName().equals(name)) {
                            entry.setHiddenForMoving(true);
                        }
                    }
                }
            }
        }
        // The flags are set before the inherited binding so they are in place when the entries are
        // bound.
        super.bindEntries();
    }

    @Override
    public void reload() {
        ui.showLoadingDialog();
        if (chooserType == ChooserType.MOVE) {
            String path = nasController.getDestinationPath();
            Integer deviceId = nasController.getDeviceId();
            // If the destination path or device id is unknown, no listing request is made.
            if (path != null && deviceId != null) {
                String diskName = null;
                int diskNum = nasController.getDeviceDiskNum();
                Disk disk = nasController.getDestinationDisk();
                // A disk name is sent for any non-root path, and at the root only when the device
                // has exactly one disk. For example, "/docs" sends the destination disk's name,
                // while "/" on a two-disk device sends null.
                if (!path.equals("/") || (diskNum == 1 && disk != null)) {
                    diskName = disk.getName();
                }
                getFileListFromPortDiskNameAndPath(diskName, path, refresh);
            }
        } else {
            super.reload();
        }
        ((DirChooserUI) ui).prepareView();
    }

    @Override
    public boolean isDiskDevicePath() {
        // In MOVE mode the check is whether the destination path is a root path.
        return chooserType == ChooserType.MOVE ? TextUtils.isRootPath(nasController.getDestinationPath()) : super.isDiskDevicePath();
    }

    @Override
    public void handleActivityResult(int requestCode, Intent data) {
        // The create-folder request returns the name of a newly created folder, which becomes the new
        // destination level.
        if (requestCode == CREATE_FOLDER_CODE) {
            // Any other request code is dropped here, with no call to the inherited handler.
            newName = data.getStringExtra("name");
            nasController.pushDestinationLocation(newName, newName);
            ((SimpleDirListUI) ui).showDirectory();
        }
    }

    @Override
    protected void updateDirPath(DirEntry entry) {
        if (chooserType == ChooserType.MOVE) {
            // A drive entry replaces the destination disk; any other entry is pushed as one more
            // destination level.
            if (entry.isDrive()) {
                nasController.setDestinationDisk(entry.getName(), entry.getLabel(), entry.getTypeIcon());
            } else {
                nasController.pushDestinationLocation(entry.getName(), entry.getName());
            }
        } else {
            super.updateDirPath(entry);
        }
    }

    @Override
    protected Location getPathLastPart() {
        if (chooserType == ChooserType.MOVE) {
            return nasController.getDestinationPathLastPart();
        } else {
            return super.getPathLastPart();
        }
    }

    @Override
    public void popCurrentPath() {
        int size = -1;
        // In MOVE mode only the destination stack is popped; otherwise only the current one.
        if (chooserType == ChooserType.MOVE) {
            nasController.popDestinationLocation();
            size = nasController.getDestinationPathSize();
        } else {
            nasController.popCurrentLocation();
            size = nasController.getCurrentPathSize();
        }
        // Popping the last level closes the chooser activities instead of reloading: at depth 1, a
        // pop leaves size 0 and killChooserActivities runs.
        if (size == 0) {
            app.killChooserActivities();
        } else {
            reload();
        }
    }

    @Override
    protected void onFileClick(int position) {}
    // file choosing not available

    @Override
    public void bindView(BaseUI ui) {
        super.bindView(ui);
        // Set after the inherited binding, so the chooser lists directories only, overriding any
        // value the inherited bindView leaves.
        dirOnly = true;
    }

    /**
     * Moves each item named in the intent extras into the destination. Each name is first checked
     * with findEntry, and a single match stops the whole move with a dialog before any request is
     * sent. Otherwise it shows progress for the item count, then picks the same-disk move call
     * when the current disk equals the destination disk, or per-item cross-disk calls when it does
     * not.
     */
    public void moveFileFolder() {
        Log.d(this, "moveFileFolder");
        Activity activity = (Activity) ui.getContext();
        Bundle fileBundle = activity.getIntent().getExtras();
        ArrayList<String> fileArray = fileBundle.getStringArrayList("com.dorvovex.internetbox.debug.moveFileFolder");
        if (fileArray != null && !fileArray.isEmpty()) {
            // The moved-to-preview flag stays set while the move runs. It is cleared on final
            // success, on an error response or on a transport failure.
            app.setMovedToPreview(true);
            choosedItemsCounter = fileArray.size();
            for (String name : fileArray) {
                DirEntry existingEntry = nasController.findEntry(name);
                if (existingEntry != null) {
                    choosedItemsCounter = 0;
                    ((SimpleDirListUI) ui).showFileFolderAlreadyExistsDialogWithContinue();
                    return;
                }
            }
            IBAppHolder.getDialogAPI().showMovingItemsProgress(choosedItemsCounter);
            Disk disk = nasController.getDestinationDisk();
            String path = nasController.getDestinationPath();
            // Same disk: each item's source is built from the current disk, current path and item
            // name, and it is moved to the destination path.
            if (nasController.getCurrentDisk().equals(disk)) {
                for (String name : fileArray) {
                    String currentPath = DeviceRetrofitAPIHelper.buildPath(nasController.getCurrentDiskName(), nasController.getCurrentPath(), name);
                    Single<NASMoveResponse> moveFile = DeviceRetrofitAPIHelper.getInstance().moveFile(currentPath, path, name);
                    moveFile.subscribe(new MoveFileFolderCallback());
                }
            } else {
                // Names listed in the folders extra go through the controller's moveFolder, and
                // only when a device id is known. The rest use the cross-disk file call, whose
                // destination is built from the destination disk's name and path with an empty
                // item name.
                ArrayList<String> folderArray = fileBundle.getStringArrayList("com.dorvovex.internetbox.debug.moveFolders");
                for (String name : fileArray) {
                    boolean isDir = folderArray.contains(name);
                    String currentPath = DeviceRetrofitAPIHelper.buildPath(nasController.getCurrentDiskName(), nasController.getCurrentPath(), name);
                    String destinationPath = DeviceRetrofitAPIHelper.buildPath(disk.getName(), path, "");
                    if (isDir) {
                        Integer deviceId = nasController.getDeviceId();
                        if (deviceId != null) {
                            Log.d(this, "moveFolder - different disk");
                            nasController.moveFolder(deviceId, currentPath, destinationPath);
                        }
                    } else {
                        Log.d(this, "moveFile - different disk");
                        Single<NASMoveResponse> moveFileBetweenDisks = DeviceRetrofitAPIHelper.getInstance().moveFileBetweenDisks(currentPath, destinationPath, name);
                        moveFileBetweenDisks.subscribe(new MoveFileFolderCallback());
                    }
                }
            }
        } else {
            Log.e(this, "fileNames null or empty");
        }
    }

    /**
     * Handles one move response. A success decrements the shared counter; an error or failure
     * clears the preview flag and dismisses progress without touching the counter.
     */
    class MoveFileFolderCallback implements SingleObserver<NASMoveResponse> {

        @Override
        public void onSuccess(NASMoveResponse nasResults) {
            // A non-null status takes precedence over the result code. SUCCESS counts; PENDING
            // counts only at progress 100, and any lower value is ignored; any other status shows
            // a generic error. Only when the status is null are OK, ALREADY_EXISTS_ERROR and other
            // codes checked.
            NASMoveResponse.MoveStatus status = nasResults.getStatus();
            if (status != null) {
                if (status == NASMoveResponse.MoveStatus.SUCCESS) {
                    handleMoveSuccess();
                } else if (status == NASMoveResponse.MoveStatus.PENDING) {
                    if (nasResults.getProgress() == 100) {
                        handleMoveSuccess();
                    }
                } else {
                    showError(R.string.ErrorHasOccurred);
                }
            } else if (nasResults.getResultCode() == NASResultCode.OK) {
                handleMoveSuccess();
            } else if (nasResults.getResultCode() == NASResultCode.ALREADY_EXISTS_ERROR) {
                showError(R.string.FileFolderAlreadyExists);
            } else {
                showError(R.string.ErrorHasOccurred);
            }
        }

        /**
         * Clears the preview flag and dismisses progress before showing the given message in the
         * chooser's error dialog.
         */
        private void showError(int msgResource) {
            Log.d(this, "showError");
            app.setMovedToPreview(false);
            ui.dismissProgressDialog();
            ((DirChooserUI) ui).showErrorDialog(msgResource);
        }

        @Override
        public void onError(Throwable e) {
            Log.e(this, "MoveFileFolder", e.getMessage());
            // A transport error shows the communication-problem alert rather than the error
            // dialog.
            handleMoveFailure();
        }

        @Override
        public void onSubscribe(Disposable d) {
            // Kept in the inherited disposables container along with the presenter's other
            // subscriptions.
            disposables.add(d);
        }
    }

    /**
     * Completes the move only when the counter reaches 0. With 3 items, the third success takes it
     * from 1 to 0, switches the current location to the destination and closes the chooser
     * activities.
     */
    public void handleMoveSuccess() {
        Log.d(this, "handleMoveSuccess");
        choosedItemsCounter--;
        if (choosedItemsCounter == 0) {
            app.setMovedToPreview(false);
            ui.dismissProgressDialog();
            nasController.changeCurrentToDestination();
            app.killChooserActivities();
        }
    }

    public void handleMoveFailure() {
        Log.w(this, "handleMoveFailure");
        app.setMovedToPreview(false);
        ui.dismissProgressDialog();
        app.showCommunicationProblemAlert();
    }

    @Override
    protected void setTitle() {
        // In MOVE mode the title is the destination's current directory.
        if (chooserType == ChooserType.MOVE) {
            ((SimpleEntryListPresenter.SimpleEntryListUI) DirChooserPresenter.this.ui).setTitle(nasController.getDestinationPathCurrentDir());
        } else {
            super.setTitle();
        }
    }

    public Bundle getCreateFolderBundle() {
        // Supplies the destination path and disk name under the keys "path" and "disk" for the
        // create-folder request.
        Bundle bundle = new Bundle();
        String path = nasController.getDestinationPath();
        String disk = nasController.getDestinationDisk().getName();
        bundle.putString("path", path);
        bundle.putString("disk", disk);
        Log.d(this, "New folder create in", path, "disk", disk);
        return bundle;
    }

    /**
     * Chooser-specific UI calls: preparing the view after each reload, and showing an error dialog
     * for a string resource.
     */
    public interface DirChooserUI extends SimpleDirListPresenter.SimpleDirListUI {
        void prepareView();
        void showErrorDialog(int error);
    }

    /**
     * MOVE browses the destination stack; UPLOAD uses the inherited current-location behaviour.
     */
    public enum ChooserType {
        MOVE,
        UPLOAD
    }
}
