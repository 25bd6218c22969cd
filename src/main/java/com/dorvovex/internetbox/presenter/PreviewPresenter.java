/*
 * Shared base for file preview screens: it holds the filtered media list with a current index,
 * runs downloads and routes their results to the UI, and deletes the current entry. setup reads
 * the index and DLNA flag from the bundle before subclasses fill media. Downloads are keyed by
 * media index in downloadsList. startDownload records a destination, and the async task reports
 * progress and completion back here. onDownloadComplete hands the file to the UI according to that
 * destination before dropping the task.
 */
package com.dorvovex.internetbox.presenter;

import android.app.Activity;
import android.os.Bundle;
import android.util.SparseArray;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.activities.download.DownloadFileAsyncTask;
import com.dorvovex.internetbox.activities.download.DownloadFileReceiver;
import com.dorvovex.internetbox.activities.interfaces.DownloadFileInterface;
import com.dorvovex.internetbox.http.responses.NASResultCode;
import com.dorvovex.internetbox.httpclient.DeviceRetrofitAPIHelper;
import com.dorvovex.internetbox.model.DirEntry;
import com.dorvovex.internetbox.utils.IBAppHolder;
import com.dorvovex.internetbox.utils.MobileUtils;
import com.dorvovex.internetbox.views.PreviewView;
import com.weldenor.commonutilityandroid.log.Log;

import io.reactivex.disposables.CompositeDisposable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public abstract class PreviewPresenter extends NASPresenter implements DownloadFileReceiver, DownloadFileInterface {

    /**
     * Destination codes for startDownload; a null downloadDestination means the file is passed to
     * loadFile.
     */
    public static final int SEND = 0;
    public static final int GALLERY = 1;
    public static final int DOWNLOADS = 2;

    public interface PreviewUI extends BaseUI {

        void turnOffFullScreen();
        void startFullScreenTimer();
        void loadFile(int currentIndex, File file);
        void sendFile(String action, File file);
        void saveInGallery(File file);
        void saveInDownloads(File file);
        boolean isFullScreen();
        void onEntryActionOkResult();
        void showFileFolderAlreadyExistsDialog();
        void updateDownloadProgressDialog(double progress);
        void showDownloadProgressDialog(int index);
        void showDownloadFailedDialog();
        void setTitle(String title);
    }

    protected int currentIndex;

    /**
     * Running download tasks keyed by media index; the key is recovered from the task in
     * onPostExecute and onCancelled.
     */
    protected SparseArray<DownloadFileAsyncTask> downloadsList;

    protected List<DirEntry> media;

    protected boolean isDLNA;

    /**
     * Total size reported by the last download start, used as the progress divisor.
     */
    protected long fileLength;

    protected Integer downloadDestination;

    private CompositeDisposable disposables;

    /**
     * Set when the user cancels, so the later failure callback shows no error dialog and progress
     * updates are ignored.
     */
    protected boolean downloadCanceled;

    protected abstract boolean initializeMediaList();

    public PreviewPresenter() {
        media = new ArrayList<>();
        downloadsList = new SparseArray<>();
        disposables = new CompositeDisposable();
    }

    public void handleBroadcastAction(String action, Bundle data) {
    }

    public void prepare() {
    }

    public void resume() {
    }

    public void stop() {
    }

    public void setup(Bundle bundle) {
        // Defaults to the first item and to non-DLNA when the bundle lacks the keys.
        currentIndex = bundle.getInt("currentIndex", 0);
        isDLNA = bundle.getBoolean("dlna", false);
    }

    @Override
    public void handleDownloadComplete(String filePath) {
    }

    protected void downloadWithCheck(DirEntry entry, int index) {
        ((PreviewView.PreviewViewContainer) ui.getContext()).downloadWithCheck(entry, index, app.generateTempDirectory());
    }

    public void download(DirEntry entry, int index, String entryTempDirectory) {


        if (entry != null) {
            DownloadFileAsyncTask downloadTask = new DownloadFileAsyncTask(entryTempDirectory, entry.getFileName(), entry.getSize(), this, false);
            // The task is stored before it starts so callbacks can find its index; a later
            // download for the same index replaces the entry.
            downloadsList.put(index, downloadTask);

            String url = getDirEntryPath(entry);
            if (url != null) {
                downloadTask.executeTask(url);
            } else {
                onDownloadFailed();
            }
        }
    }

    protected void cleanupDownloads() {
        // Cancels every task but clears the map only after the loop, since removing entries inside
        // it would shift keyAt indexes.
        for (int i = 0; i < downloadsList.size(); i++) {
            cleanupDownload(downloadsList.keyAt(i), false);
        }
        downloadsList.clear();
    }

    protected void cleanupDownload(int index, boolean deteleFromArray) {

        DownloadFileAsyncTask downloadTask = downloadsList.get(index);
        if (downloadTask != null)
            downloadTask.cancel(true);

        if (deteleFromArray)
            downloadsList.remove(index);
    }

    public void startDownload(int destination) {
        DirEntry entry = getCurrent();
        if (entry == null)
            return;

        int index = getCurrentPosition();

        // While this flag is set, cleanup does not cancel downloads.
        app.setMovedToPreview(true);


        downloadCanceled = false;

        ((PreviewUI) ui).showDownloadProgressDialog(index);

        downloadDestination = destination;

        // Sending downloads into a directory from app.generateTempDirectory; gallery and downloads
        // use public folder paths, given a trailing slash so a file name can be appended.
        if (downloadDestination == SEND) {
            downloadWithCheck(entry, index);
        } else {
            String downloadPath;

            if (downloadDestination == GALLERY) {
                downloadPath = MobileUtils.getPicturesDownloadPath();

            } else {
                downloadPath = MobileUtils.getDownloadsPath();
            }

            if (downloadPath != null) {
                if (!downloadPath.endsWith("/")) downloadPath += "/";
                ((PreviewView.PreviewViewContainer) ui.getContext()).downloadWithCheck(entry, index, downloadPath);
            } else {
                Log.e(this, "Empty download path");
            }
        }
    }

    protected void onCancelClick() {}

    @Override
    public void onPreExecute() {
    }

    @Override
    public void onProgressUpdate(Integer bytesLoaded) {
        if (downloadCanceled)
            return;

        // Progress is a fraction, not a percent: 512 of 2048 bytes gives 0.25; with an unknown or
        // zero length it stays 0.
        double percents = 0;
        if (fileLength > 0) {
            percents = (double) bytesLoaded / fileLength;
        }

        ((PreviewUI) ui).updateDownloadProgressDialog(percents);
    }

    @Override
    public void onStartDownload(long fileLength) {
        this.fileLength = fileLength;
    }

    @Override
    public void onPostExecute(DownloadFileAsyncTask task, File downloadedFile) {
        if (((Activity) ui.getContext()).isFinishing())
            return;

        if (downloadedFile != null) {
            // A task no longer in the list, for example already cleaned up, counts as a failure.
            int index = downloadsList.indexOfValue(task);
            if (index >= 0) {
                int key = downloadsList.keyAt(index);
                onDownloadComplete(key, downloadedFile);
            } else {
                onDownloadFailed();
            }
        } else {
            onDownloadFailed();
        }
    }

    protected void onDownloadComplete(int index, File downloadedFile) {

        // The destination is cleared afterwards, so the next completion without a startDownload
        // call goes to loadFile.
        if (downloadDestination == null) {
            ((PreviewUI) ui).loadFile(index, downloadedFile);
        } else if (downloadDestination == SEND) {
            ((PreviewUI) ui).sendFile(media.get(index).getExtension(), downloadedFile);
        } else if (downloadDestination == GALLERY) {
            ((PreviewUI) ui).saveInGallery(downloadedFile);
        } else if (downloadDestination == DOWNLOADS) {
            ((PreviewUI) ui).saveInDownloads(downloadedFile);
        }

        downloadDestination = null;
        downloadCanceled = false;

        cleanupDownload(index, true);
    }

    public void onDownloadFailed() {

        // The progress dialog closes for cancels and failures alike; the failure dialog is only
        // shown when the user did not cancel.
        ui.dismissProgressDialog();

        if (!downloadCanceled) {
            ((PreviewUI) ui).showDownloadFailedDialog();
        }

        downloadCanceled = false;
    }

    @Override
    public void onCancelled(DownloadFileAsyncTask task) {

        // A cancelled task is removed from the map before the shared failure path runs.
        int index = downloadsList.indexOfValue(task);
        if (index >= 0) {
            int key = downloadsList.keyAt(index);
            cleanupDownload(key, true);
        }
        onDownloadFailed();
    }

    protected boolean checkCurrentPosition() {
        // Guards getCurrent, which gives null when media is empty or currentIndex is -1 or past
        // the end.
        return media != null && currentIndex >= 0 && currentIndex < media.size();
    }

    public int getCurrentPosition() {
        return currentIndex;
    }

    public DirEntry getCurrent() {
        DirEntry entry = null;
        if (checkCurrentPosition())
            entry = media.get(currentIndex);
        return entry;
    }

    protected int getSize() {
        return media.size();
    }

    public void deleteItem() {
        DirEntry entry = getCurrent();
        if (entry != null) {
            IBAppHolder.getDialogAPI().showDeleteItemsProgress(1);

            // Deletes the current entry from the current disk and path. The subscription is kept
            // in disposables so cleanup can dispose it. The result code picks the UI reaction.
            disposables.add(DeviceRetrofitAPIHelper.getInstance().removeEntry(entry.isDirectory(), app.getCurrentDiskName(), app.getCurrentPath(), entry.getName()).subscribe(status -> {
                if (status == NASResultCode.OK) {
                    ((PreviewUI) ui).onEntryActionOkResult();
                } else if (status == NASResultCode.ALREADY_EXISTS_ERROR) {
                    ((PreviewUI) ui).showFileFolderAlreadyExistsDialog();
                } else {
                    ui.showErrorDialog();
                }
            }, error -> {
                Log.e(this, "delete", error.getMessage());
                ui.showErrorDialog();

            }));
        }
    }

    public Bundle getMoveDirChooserBundle() {
        DirEntry entry = getCurrent();
        Bundle bundle = null;
        if (entry != null) {
            bundle = new Bundle();
            // Only the entry name goes in the first list; the full folder list is passed empty.
            ArrayList<String> fileFolders = new ArrayList<>();
            ArrayList<String> fullFolders = new ArrayList<>();
            fileFolders.add(entry.getName());
            bundle.putStringArrayList("com.dorvovex.internetbox.debug.moveFileFolder", fileFolders);
            bundle.putStringArrayList("com.dorvovex.internetbox.debug.moveFolders", fullFolders);
        }
        return bundle;
    }

    public boolean isDLNA() {
        return isDLNA;
    }

    public void cleanup() {
        // Downloads survive while the app is marked as moved to preview; subscriptions are always
        // cleared.
        if (!app.isMovedToPreview()) {
            cleanupDownloads();
        }
        disposables.clear();
    }

    //User cancelled the download
    public void onDownloadCanceled(int index) {
        // Set before cleanup so the failure callback that may follow shows no error dialog.
        downloadCanceled = true;
        onCancelClick();
        cleanupDownload(index, true);
    }

    public void updateTitle() {

        String ofString = ui.getContext().getResources().getString(R.string.Of);
        // Title shows a one-based position, e.g. index 2 of 5 items passes 3 and 5 to the format
        // string.
        ofString = String.format(ofString, currentIndex + 1, media.size());
        ((PreviewUI) ui).setTitle(ofString);
    }
}
