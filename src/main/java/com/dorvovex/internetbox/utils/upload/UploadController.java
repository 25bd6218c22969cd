/*
 * Queues files for upload to a paired NAS and runs them one at a time. addToUpload stores a row in
 * a local database. A single background thread does all database work. The main thread, through
 * mainHandler, starts each transfer and reacts to its callbacks. isUploadOn keeps more than one
 * pass from running at once: checkUploadState sets it and starts a pass, and finishing, failing or
 * suspending an upload clears it. Each finished row is deleted and checkUploadState runs again, so
 * the queue drains row by row. Progress is stored back into the same row, and the in-memory
 * uploads map is updated for screens that list the current folder.
 */
package com.dorvovex.internetbox.utils.upload;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;

import com.dorvovex.internetbox.InternetBoxApplication;
import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.adapters.DbAdapter;
import com.dorvovex.internetbox.controller.nas.PairNASController;
import com.dorvovex.internetbox.http.responses.NASResultCode;
import com.dorvovex.internetbox.httpclient.DeviceRetrofitAPIHelper;
import com.dorvovex.internetbox.model.DirEntry;
import com.dorvovex.internetbox.model.UploadDestination;
import com.dorvovex.internetbox.model.UploadedFile;
import com.dorvovex.internetbox.utils.IBAppHolder;
import com.dorvovex.internetbox.utils.TextUtils;
import com.dorvovex.internetbox.utils.Utils;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.commonutilityjava.utils.InputStreamUtils;

import io.reactivex.disposables.CompositeDisposable;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URISyntaxException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Receives UploadHandler callbacks from the UploadFileTask it creates and turns them into database
 * updates, alerts and broadcasts.
 */
public class UploadController implements UploadHandler {

    private DbAdapter dbAdapter;
    /**
     * True while a row is being read or transferred; checkUploadState and onDatabaseReady start a
     * new pass only when it is false.
     */
    private boolean isUploadOn;
    /**
     * Holds the most recently started task so suspendUpload can cancel it.
     */
    private UploadFileTask fileUploadTask;

    // Map contains {UploadDestination : List}
    // Used to store list of files that are currently being uploaded
    private Map<UploadDestination, List<DirEntry>> uploads = new HashMap<>();
    /**
     * Collects the Rx subscriptions for the rename and remove requests sent to the device.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Bound to the main looper, so posted work (alerts, state checks, starting tasks) runs on the
     * UI thread.
     */
    private android.os.Handler mainHandler;
    /**
     * Single-thread executor, so database open, read, write and close calls run one after another
     * and never overlap.
     */
    private ExecutorService executorService;

    public UploadController() {
        // The field has no initializer, so this is always null here and the executor is created at
        // this point.
        if (executorService == null) {
            executorService = Executors.newSingleThreadExecutor();
        }
        mainHandler = new android.os.Handler(IBAppHolder.getApp().getMainLooper());
        // Database setup runs on the worker thread, and the first state check is posted back to
        // the main thread when setup is done.
        executorService.execute(this::prepareUploadDatabase);
    }

    private void prepareUploadDatabase() {
        isUploadOn = false;
        dbAdapter = new DbAdapter(AppHolder.getContext());
        mainHandler.post(this::onDatabaseReady);
    }

    private void onDatabaseReady() {
        Log.i(this, "onDatabaseReady");
        // Starts draining rows left in the database, but only after login.
        if (IBAppHolder.getNASController().isLoggedIn() && !isUploadOn) {
            isUploadOn = true;
            processUpload();
        }
    }

    /**
     * Runs on the executor and returns the next row to upload as a Bundle, or null. Most null
     * results also clear isUploadOn so a later checkUploadState can start a new pass. The database
     * is closed on every path after a successful open.
     */
    private Bundle getUploadFromDatabase() {
        PairNASController nasController = IBAppHolder.getNASController();

        // Make sure database is open
        if (dbAdapter.open() == null) {
            Log.e(this, "Failed to open database");
            return null;
        }
        if (!nasController.isNasAccountSaved()) {
            Log.e(this, "Account removed");
            isUploadOn = false;
            dbAdapter.close();
            return null;
        }

        Cursor results = null;
        Bundle resultBundle = null;
        try {
            results = dbAdapter.selectAll(IBAppHolder.getApp().getUsername());

            // moveToFirst returns false for an empty cursor, which is handled like a null cursor.
            if (results != null && results.moveToFirst()) {
                boolean isActiveFileFound = false;
                resultBundle = new Bundle();

                // isDeviceActive is asked once per row, and the first row for which it returns
                // true is packed. If it never returns true, the pass ends with no bundle.
                while (!isActiveFileFound && !results.isAfterLast()) {
                    if (nasController.isDeviceActive()) {
                        setupBundle(resultBundle, results);
                        isActiveFileFound = true;
                    }
                    results.moveToNext();
                }
                if (!isActiveFileFound) {
                    isUploadOn = false;
                    resultBundle = null;
                }
            } else {
                Log.d(this, "Results null or empty");
                isUploadOn = false;
            }
        } catch (Exception e) {
            // Any exception while reading ends the pass. The finally block still closes both the
            // cursor and the database.
            Log.d(this, "Exception", e.getMessage());
            isUploadOn = false;
        } finally {
            if (results != null) results.close();
            dbAdapter.close();
        }
        return resultBundle;
    }

    /**
     * Copies the cursor columns by position under fixed keys, which initUploadWithData reads back.
     * Column 0 is the row id, 1 the source, 2 the URL, 3 the sent count, 4 the size, 5 the device
     * id, 6 the user and 7 the disk name.
     */
    private void setupBundle(Bundle resultBundle, Cursor results) {
        resultBundle.putString("user", results.getString(6));
        resultBundle.putLong("id", results.getLong(0));
        resultBundle.putInt("deviceId", results.getInt(5));
        resultBundle.putString("url", results.getString(2));
        resultBundle.putString("source", results.getString(1));
        resultBundle.putLong("size", results.getLong(4));
        resultBundle.putLong("sent", results.getLong(3));
        resultBundle.putString("diskName", results.getString(7));
    }

    /**
     * Reads the row off the main thread, then hands it to the main thread, where the task is
     * created. A null bundle posts nothing.
     */
    private void processUpload() {
        getExecutorService().execute(() -> {
            final Bundle bundle = getUploadFromDatabase();
            if (bundle != null) {
                mainHandler.post(() -> initUploadWithData(bundle));
            }
        });
    }

    /**
     * Builds and starts an UploadFileTask for one queued row. The task's callbacks later drive
     * progress, completion and the move to the next row.
     */
    private void initUploadWithData(final Bundle resultBundle) {
        String currDestUrl = null;
        String currFile = null;
        String currDiskName = null;
        String diskName;
        long currSize = 0;
        long currSent = 0;
        int devPort = 0;
        int uploadBlockSize = 0;
        String encodedUrl;

        final String user = resultBundle.getString("user");
        final long currRowId = resultBundle.getLong("id");
        final int devId = resultBundle.getInt("deviceId");

        final PairNASController nasController = IBAppHolder.getNASController();

        // Device activity is checked again because it may have changed since the row was read.
        if (nasController.isDeviceActive()) {
            devPort = nasController.getDevicePort();
            currFile = resultBundle.getString("source");
            currDiskName = resultBundle.getString("diskName");
            currDestUrl = resultBundle.getString("url");
            currSize = resultBundle.getLong("size");
            currSent = resultBundle.getLong("sent");
        } else {
            Log.w(this, "Upload failed. Device not found or not active");
            checkUploadState();
            return;
        }

        // Splits the destination URL at its last slash. The name starts two characters after the
        // slash, so "/a/xb" gives the name "b" and the directory "/a".
        final int mLastSlashPosition = currDestUrl.lastIndexOf("/");
        final String mFileName = currDestUrl.substring(mLastSlashPosition + 2);
        final String mDestDir = currDestUrl.substring(0, mLastSlashPosition);

        Log.i(this, "File to upload: id:", currRowId, "source:", currFile,
                "url:", currDestUrl, "size:", currSize,
                "sent:", currSent, "user:", user, "deviceId:", devId,
                "devPort:", devPort, "diskName:", currDiskName);

        try {
            diskName = currDiskName;
            encodedUrl = TextUtils.getEncodedUrlString(diskName, currDestUrl, null, null);
            Log.i(this, "encodedUrl", encodedUrl);
            uploadBlockSize = nasController.getUploadBlockSize(devId);

            // currSent is the count stored by earlier progress updates, and it is passed with the
            // total size and the device's block size.
            fileUploadTask = new UploadFileTask(currRowId, encodedUrl, currFile, mFileName, mDestDir, diskName, this, currSent, currSize, uploadBlockSize);
            fileUploadTask.executeTask("");
        } catch (URISyntaxException e) {
            // A URL that cannot be encoded is handled like a failed upload: an alert is shown and
            // the row is deleted, which moves on to the next row.
            Log.w(this, "Upload failed:", e.getMessage());
            handleUploadComplete(false, currRowId, currDestUrl.substring(
                    currDestUrl.lastIndexOf("/") + 2));
        }

    }

    /**
     * Entry point for starting or restarting the queue. It is called after inserts, after
     * deletions and from outside, and it is ignored while a pass is already running or when not
     * logged in.
     */
    public void checkUploadState() {
        Log.d(this, "checkUploadState");
        if (IBAppHolder.getNASController().isLoggedIn() && !isUploadOn) {
            isUploadOn = true;
            processUpload();
        } else {
            Log.d(this, "Upload is on or not logged in");
        }
    }

    /**
     * File.length returns 0 for a missing path, which addToUpload treats as "nothing to upload".
     */
    private long getFileSize(String fileURL) {
        File file = new File(fileURL);
        return file.length();
    }

    /**
     * Runs on the executor. It inserts one queued row and, on success, posts a state check so an
     * idle queue starts at once.
     */
    private void addFileToDatabase(String filename, String diskName, String destination, String fileURL, long fileSize) {
        // Make sure database is open
        if (dbAdapter.open() == null) {
            Log.e(this, "Failed to open database");
            return;
        }

        // The first and last numeric slots are 0, the same slots handleUploadProgress fills with
        // the row id and the sent count.
        UploadedFile uploadedFile = new UploadedFile(0, diskName, fileURL, destination, IBAppHolder.getApp().getUsername(), fileSize, 0);

        final long result = dbAdapter.insertRow(uploadedFile);
        // insertRow reports failure as -1. The alert is posted because this code runs off the main
        // thread.
        if (result == -1) {
            Log.w(this, "Failed to queue upload. Error");
            mainHandler.post(() -> showUploadAdditionAlert(false, filename));
        } else {
            Log.d(this, "File upload successfully queued");
        }

        dbAdapter.close();

        if (result != -1) mainHandler.post(this::checkUploadState);
    }

    /**
     * Validates and queues a file. It returns true as soon as the insert is scheduled, so a later
     * insert failure is reported only through an alert.
     */
    public boolean addToUpload(String filename, String diskName, String destination, String fileURL, long fileSize) {
        Log.d(this, "addToUpload for file", fileURL, "to path:",
                destination, "diskName:", diskName);
        long size = fileSize;

        // 0 indicates we should check file size
        if (size == 0) {
            // The assignment inside the condition stores the measured size. For example, a
            // 4096-byte file gives size 4096 and is queued, while an empty or missing file is
            // rejected.
            if (fileURL == null || (size = getFileSize(fileURL)) == 0) {
                Log.d(this, "File does not exist! Upload not queued");
                showUploadAdditionAlert(false, filename);
                return false;
            } else {
                Log.d(this, "File", fileURL, "has size", size);
            }
        }

        final long sizeToQueue = size;
        getExecutorService().execute(() -> addFileToDatabase(filename, diskName, destination, fileURL, sizeToQueue));
        return true;
    }

    /**
     * Saves the sent count on the executor so a later pass reads it back as "sent" and passes it
     * to a new UploadFileTask.
     */
    private void handleUploadProgress(long uploadId, long sent) {

        Log.d(this, "handleUploadProgress for uploadId:",
                uploadId, " sent:", sent);

        getExecutorService().execute(new Runnable() {

            @Override
            public void run() {

                // Make sure database is open
                if (dbAdapter.open() == null) {
                    Log.e(this, "Failed to open database");
                    return;
                }

                // Only the id and sent count are filled in. The other fields are null or 0 for
                // this update.
                UploadedFile file = new UploadedFile(uploadId, null, null, null, null,
                        0, sent);
                final boolean result = dbAdapter.updateRow(file);

                if (!result) {
                    Log.w(this, "Failed to update row for uploadId="
                            + uploadId + ". Error");
                }

                dbAdapter.close();
            }

        });

    }

    /**
     * Shows the result alert (only failures produce one) and then removes the row, which also
     * moves on to the next row.
     */
    private void handleUploadComplete(final boolean success,
                                      final long uploadId, final String fileName) {
        Log.d(this, "handleUploadComplete for uploadId:",
                uploadId, "name=", fileName, "success", success);
        showUploadFinishedAlert(success, fileName);
        deleteFromDatabaseAndCheckNextUpload(uploadId);
    }

    /**
     * Deletes the finished row on the executor, then clears isUploadOn and posts checkUploadState
     * so the next queued row is picked up. The flag is cleared even when the delete fails.
     */
    private void deleteFromDatabaseAndCheckNextUpload(final long uploadId) {
        getExecutorService().execute(new Runnable() {

            @Override
            public void run() {
                // Make sure database is open
                if (dbAdapter.open() == null) {
                    // Returning here skips clearing isUploadOn and the follow-up state check.
                    Log.e(this, "Failed to open database");
                    return;
                }

                final boolean result = dbAdapter.deleteRow(uploadId);

                if (!result) {
                    Log.w(this, "Failed to delete row for uploadId ="
                            + uploadId);
                } else {
                    Log.d(this, "Row deleted for uploadId=" + uploadId);
                }
                isUploadOn = false;
                dbAdapter.close();

                mainHandler.post(UploadController.this::checkUploadState);
            }

        });
    }

    /**
     * Creates the executor lazily if it is missing and returns the same instance afterwards.
     */
    public ExecutorService getExecutorService() {
        if (executorService == null) {
            executorService = Executors.newSingleThreadExecutor();
        }
        return executorService;
    }

    /**
     * Copies shared content into a temporary file and returns its path, or null if opening or
     * copying throws. The stream is closed in every case.
     */
    public String saveFileAndAddToUpload(String shareFilesName, String shareFilesUri) {
        String filePath = null;
        InputStream input = null;
        try {
            ContentResolver cr = AppHolder.getContentResolver();
            input = cr.openInputStream(Uri.parse(shareFilesUri));
            filePath = writeFile(input, shareFilesName);
        } catch (Exception e) {
            Log.d(this, e);
        } finally {
            if (input != null) {
                try {
                    input.close();
                } catch (IOException e) {
                    Log.d(this, e);
                }
            }
        }
        return filePath;
    }

    /**
     * Writes the stream into the NAS controller's temporary upload directory and creates that
     * directory if needed.
     */
    private String writeFile(InputStream is, String fileName) throws IOException {

        String temporaryDirectory = IBAppHolder.getNASController().generateTempDirectoryForUpload();
        File temporaryDirectoryFile = new File(temporaryDirectory);
        if (!temporaryDirectoryFile.exists()) {
            temporaryDirectoryFile.mkdirs();
        }
        File file = new File(temporaryDirectory, fileName);
        String basePath = temporaryDirectoryFile.getCanonicalPath();
        String targetPath = file.getCanonicalPath();
        // Compares canonical paths so names such as "../x" that resolve outside the directory are
        // rejected. Adding the separator means a base of "/tmp/up" does not accept
        // "/tmp/upload2/f".
        if (!targetPath.startsWith(basePath.endsWith(File.separator) ? basePath : basePath + File.separator)) {
            throw new IOException("File name resolves outside of upload directory: " + fileName);
        }
        file.createNewFile();

        InputStreamUtils.copyToFile(is, file);

        return file.getPath();
    }

    /**
     * Cancels the running task and clears the flag. The row is not deleted, so a later
     * checkUploadState starts it again with its stored sent count.
     */
    public void suspendUpload() {
        if (isUploadOn) {
            if (fileUploadTask != null && !fileUploadTask.isCancelled()) {
                fileUploadTask.cancel(true);
                Log.d(this, "current upload is canceled");
            }
        }
        isUploadOn = false;
    }

    /**
     * Returns the live map itself; callers see the changes made as uploads progress or are
     * removed.
     */
    public Map<UploadDestination, List<DirEntry>> getUploads() {
        return uploads;
    }

    /**
     * A null disk name is replaced by "" to build the key, and the result is null when nothing is
     * uploading to the current folder.
     */
    public List<DirEntry> getCurrentPathUploads() {
        PairNASController nasController = IBAppHolder.getNASController();
        String diskName = nasController.getCurrentDiskName();
        return uploads.get(new UploadDestination(diskName != null ? diskName : "",
                nasController.getCurrentPath()));
    }

    /**
     * Broadcasts only for the folder currently shown. Progress always broadcasts, while a removal
     * broadcasts "finish" only once the folder has no uploads left.
     */
    private void notifyIfListChanged(String path, boolean removeEntry) {
        InternetBoxApplication app = IBAppHolder.getApp();
        String currentPath = app.getNasController().getCurrentPath();
        if (currentPath.equals(path)) {
            if (removeEntry) {
                if (getCurrentPathUploads() == null || getCurrentPathUploads().isEmpty()) {
                    app.sendDeviceStatusBroadcast("com.dorvovex.internetbox.debug.fileUploadFinish");
                }
            } else {
                app.sendDeviceStatusBroadcast("com.dorvovex.internetbox.debug.fileUploadProgress");
            }
        }
    }

    /**
     * Drops one entry by name and removes the destination key when its list becomes empty, so
     * getCurrentPathUploads returns null rather than an empty list.
     */
    private void removeUpload(String name, UploadDestination uploadDestination, String path) {

        List<DirEntry> existingEntries = uploads.get(uploadDestination);
        if (existingEntries != null) {
            DirEntry entry = Utils.findEntry(name, existingEntries);
            if (entry != null) {
                existingEntries.remove(entry);
                if (existingEntries.isEmpty()) {
                    uploads.remove(uploadDestination);
                }
                notifyIfListChanged(path, true);
            }
        }

    }

    @Override
    public void onUploadError(long uploadId, String fileName, String path, String diskName, String url) {
        removeFile(url);
        removeUpload(fileName, new UploadDestination(diskName, path), path);
        handleUploadComplete(false, uploadId, fileName);
    }

    @Override
    public void onUploadComplete(long uploadId, String fileName, String path, String diskName, String url) {

        // The rename request is sent and its result arrives later. The removal and queue advance
        // below run at once without waiting for it.
        disposables.add(DeviceRetrofitAPIHelper.getInstance().
                renameAndReplace(url, path, fileName)
                .subscribe(response -> {
                    final NASResultCode resultCode = response.getResultCode();
                    if (resultCode == NASResultCode.OK) {
                        showUploadFinishedAlert(true, fileName);
                    } else if (resultCode == NASResultCode.ALREADY_EXISTS_ERROR) {
                        removeFile(url);
                        showUploadFinishedAlert(false, fileName);
                    } else {
                        Log.e(this, "RenameFileCallback: Rename failed error=" + response.getError());
                    }
                }, throwable -> {
                    Log.e(this, "onUploadComplete", throwable.getMessage());
                }));

        removeUpload(fileName, new UploadDestination(diskName, path), path);
        // Passing true shows no alert, because showUploadFinishedAlert only alerts on failure. The
        // row is still deleted and the next row started.
        handleUploadComplete(true, uploadId, fileName);
    }

    private void removeFile(String filePath) {
        // An exception thrown inside the success consumer is routed to the error consumer by
        // RxJava's lambda observer, so both kinds of failure end in the log.
        disposables.add(DeviceRetrofitAPIHelper.getInstance().removeFile(filePath).
                subscribe(response -> {
                    if (response.getResultCode() == NASResultCode.OK) {
                        Log.d(this, "RemoveFileCallback: Remove success");
                    } else {
                        throw new RuntimeException("RemoveFileCallback: Remove failed error=" + response.getError());
                    }
                }, throwable -> {
                    Log.e(this, "onUploadError", throwable.getMessage());
                }));
    }

    @Override
    public void onUploadProgress(long currUploadId, String fileName, String path, String diskName, long sent) {

        handleUploadProgress(currUploadId, sent);

        List<DirEntry> uploads = UploadController.this.uploads.get(new UploadDestination(diskName, path));
        if (uploads != null) {
            DirEntry result = Utils.findEntry(fileName, uploads);
            if (result != null) {
                result.setUploadedSize(sent);
                UploadController.this.notifyIfListChanged(path, false);
            }
        }

    }

    public void showUploadAdditionAlert(boolean isAdditionSuccessful,
                                        String fileName) {

        // The same resource strings serve both outcomes, picked by the flag, and the file name is
        // formatted into the message.
        String title = IBAppHolder.getApp().getString(isAdditionSuccessful ? R.string.Upload_added : R.string.Upload_failed);
        String message = IBAppHolder.getApp().getString(isAdditionSuccessful ? R.string.Upload_added_of : R.string.Upload_not_added_of, fileName);

        IBAppHolder.getDialogAPI().showUploadAdditionStatusNotice(title, message);
    }

    /**
     * A successful upload produces no dialog; only a failure shows a notice.
     */
    public void showUploadFinishedAlert(boolean isUploadSuccessful,
                                        String fileName) {
        if (!isUploadSuccessful) {
            IBAppHolder.getDialogAPI().showUploadFinishedErrorNotice(IBAppHolder.getApp().getString(R.string.Upload_failed_of, fileName));
        }
    }

}
