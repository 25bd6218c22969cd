/*
 * Downloads a camera event's file behind a storage-permission check, shows a cancellable progress
 * dialog, and on success opens a share chooser for the downloaded file. Permission handling goes
 * through the dispatcher class, which calls back download, showRationaleForDownload,
 * showDeniedForDownload or showNeverAskForDownload. Subclasses start the transfer with
 * startDownloadAsyncTask, and the task reports back through the DownloadFileReceiver callbacks.
 * The task can finish before the dialog's show listener runs, so that result is parked in
 * resultBeforeDialog and completed by the listener. taskProgressDialog and downloadFileAsyncTask
 * are shared state that is cleared as each download ends.
 */
package com.dorvovex.internetbox.activities.download;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.activities.BaseActivity;
import com.dorvovex.internetbox.dialog.FakeProgressDialog;
import com.dorvovex.internetbox.dialog.utils.DialogId;
import com.dorvovex.internetbox.model.retrofit.BaseCameraEvent;
import com.dorvovex.internetbox.utils.IBAppHolder;
import com.dorvovex.internetbox.utils.MobileUtils;
import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.commonutilityandroid.models.ShareData;
import com.weldenor.commonutilityandroid.utils.ShareDataUtils;

import java.io.File;
import java.util.Map;

import permissions.dispatcher.PermissionRequest;

public abstract class DownloadFileWithPermissionCheckActivity extends BaseActivity implements DownloadFileReceiver{

    /**
     * Set only by the dialog's show listener and reset to null on cancel or hide; the callbacks
     * below read null as "no visible dialog".
     */
    protected FakeProgressDialog taskProgressDialog;

    public static final String EVENT_PREFIX = "Event-";
    public static final String MP4_EXTENSION = ".mp4";
    private DownloadFileAsyncTask downloadFileAsyncTask;
    /**
     * Denominator for progress percentages; while it is zero or less, every progress update
     * computes 0.
     */
    private long fileLength;
    /**
     * The result of a download that ended before its progress dialog showed; the dialog's show
     * listener completes it.
     */
    private Boolean resultBeforeDialog;

    @Override
    public void onStartDownload(long fileLength){
        this.fileLength = fileLength;
    }

    @Override
    public void onCancelled(DownloadFileAsyncTask downloadFileAsynkTask){
        hideTaskProgressDialog();
    }

    @Override
    public void onPostExecute(DownloadFileAsyncTask downloadFileAsynkTask, File file){
        // A null file or a zero-length file both count as a failed download.
        boolean result = file != null && file.length() > 0;
        // A null dialog means the user cancelled, or the dialog has not shown yet: its show
        // listener then completes the download.
        if (taskProgressDialog == null) {
            resultBeforeDialog = result;
            return;
        }
        Log.d(this, "onPostExecute fake dialog handleTaskPreloaderHasCompleted", result);
        handleTaskPreloaderHasCompleted(result);
        // Cleared only after handling, because handleTaskPreloaderHasCompleted needs the task's
        // file; clearing it first would send every download to onDownloadFailed.
        downloadFileAsyncTask = null;
    }

    @Override
    public void onPreExecute(){

    }

    @Override
    public void onProgressUpdate(Integer progress){
        if (taskProgressDialog != null){
            int procent = 0;
            if (fileLength > 0){
                // Progress is taken against fileLength, e.g. 512000 of 2048000 gives 25.0, rounded
                // to 25.
                double percents = (double)progress / fileLength * 100.0;
                procent = (int)Math.round(percents);
            }

            // Only raises the dialog's value, so a lower percentage never moves the bar backwards.
            if (procent > taskProgressDialog.getCurrentProgress()) {
                taskProgressDialog.setProgressValue(procent);
            }
        }
    }

    /**
     * Shared failure path for failed downloads and denied permission; subclasses may override it.
     */
    protected void onDownloadFailed() {
        IBAppHolder.getDialogAPI().showFileDownloadErrorNotice();
    }


    /**
     * Entry point: the dispatcher calls download at once if permission is held, otherwise it
     * requests permission first.
     */
    public void downloadEventWithCheck(BaseCameraEvent item) {
        DownloadFileWithPermissionCheckActivityPermissionsDispatcher.downloadWithPermissionCheck(this, item);
    }

    protected void downloadEvent(BaseCameraEvent item) {
        // The dialog's completion reports success, but handleTaskPreloaderHasCompleted still falls
        // back to onDownloadFailed when no task is held.
        showTaskProgressDialog(R.string.EventVideoBeingDownloaded, () -> handleTaskPreloaderHasCompleted(true), false);
    }

    protected void showTaskProgressDialog(int msgId, FakeProgressDialog.FakePreloaderListener fakePreloaderListener, boolean animateToFirstPart) {
        // Any earlier download dialog and all other dialogs are closed, and a stale result is
        // dropped, so the show listener only completes a result for this dialog.
        IBAppHolder.getDialogAPI().dismissAndRemove(DialogId.FAKE_FILE_DOWNLOAD_IN_PROGRESS);

        IBAppHolder.getDialogAPI().dismissAndRemoveAllCurrentDialogs();
        resultBeforeDialog = null;

        IBAppHolder.getDialogAPI().showFakeFileDownloadProgressWithCancelDialog(msgId,
                DialogCancelListener -> {
                    // After a cancel, a result that arrives later is only parked in
                    // resultBeforeDialog, and the next showTaskProgressDialog drops it.
                    taskProgressDialog = null;
                    resultBeforeDialog = null;
                }, DialogShowListener -> {
                    taskProgressDialog = null;
                    // The shown dialog must be a FakeProgressDialog for this cast to succeed.
                    taskProgressDialog = (FakeProgressDialog) DialogShowListener.getDialog();
                    taskProgressDialog.setFakePreloaderListener(fakePreloaderListener);
                    if (animateToFirstPart){
                        taskProgressDialog.animateToFirstPart();
                    }
                    // Completes a download that finished before the dialog appeared, then clears
                    // both fields so it cannot be completed twice.
                    if (resultBeforeDialog != null) {
                        handleTaskPreloaderHasCompleted(resultBeforeDialog);
                        resultBeforeDialog = null;
                        downloadFileAsyncTask = null;
                    }
                    return null;
                });
    }

    /**
     * Hides the dialog first; a true result with no task held is still reported as a failure.
     */
    private void handleTaskPreloaderHasCompleted(boolean result) {
        Log.d(this, "handleTaskPreloaderHasCompleted", result);
        hideTaskProgressDialog();

        if (result && downloadFileAsyncTask != null) {
            ShareData sd = new ShareData("");
            ShareDataUtils.openShareTextAndFileChooser(sd, downloadFileAsyncTask.getFile());
        } else {
            onDownloadFailed();
        }
    }

    /**
     * After the null reset, later progress updates are ignored and onPostExecute parks its result
     * instead of completing it.
     */
    protected void hideTaskProgressDialog() {
        if (taskProgressDialog != null) {
            IBAppHolder.getDialogAPI().dismissAndRemove(DialogId.FAKE_FILE_DOWNLOAD_IN_PROGRESS);
            Log.d(this, "hideTaskProgressDialog fake dialog");
            taskProgressDialog = null;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result so the dispatcher can run or reject the pending download.
        DownloadFileWithPermissionCheckActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    protected void download(BaseCameraEvent item) {
        downloadEvent(item);
    }

    /**
     * The request lets the dialog either proceed to the system prompt or cancel, which leads to
     * showDeniedForDownload.
     */
    protected void showRationaleForDownload(PermissionRequest request) {
        IBAppHolder.getDialogAPI().showAskPermissionAccessExternalStorageDialog(request);
    }

    protected void showDeniedForDownload() {
        onDownloadFailed();
    }

    protected void showNeverAskForDownload() {
        IBAppHolder.getDialogAPI().showNeverAskDialog(false);
    }

    protected void startDownloadAsyncTask(String fileUrl, String fileName, Long timeStamp, Map<String, String> headers){
        Log.d(this, "startDownloadAsyncTask fake dialog");
        // Files go to the downloads directory, with a trailing slash added before the path is
        // handed to the task.
        String path = MobileUtils.getDownloadsPath() + "/";
        // This activity is the receiver, and each call replaces the held task reference.
        downloadFileAsyncTask = new DownloadFileAsyncTask(path, fileName, timeStamp, this, true);
        downloadFileAsyncTask
                .setHeaders(headers)
                .executeTask(fileUrl);
    }

    /**
     * Cancels with interruption allowed and drops the reference; it does nothing when no task is
     * held.
     */
    protected void cancelTask(){
        if (downloadFileAsyncTask != null) {
            Log.d(this, "cancelTask fake dialog");
            downloadFileAsyncTask.cancel(true);
            downloadFileAsyncTask = null;
        }

    }
}
