/*
 * Presents a NAS directory listing with a multi-select edit mode, and starts uploads from camera,
 * file-picker and gallery results. Selection changes drive the edit toolbar and buttons through
 * onSelectEntry, and leaving edit mode clears the selection. Each upload is registered with the
 * controller's UploadController and shown at once as a placeholder entry in the current
 * directory's upload list. Upload broadcasts then either redraw the listing or reload it.
 */
package com.dorvovex.internetbox.presenter;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;

import com.dorvovex.internetbox.adapters.DetailItemsAdapter;
import com.dorvovex.internetbox.model.DirEntry;
import com.dorvovex.internetbox.model.UploadDestination;
import com.dorvovex.internetbox.utils.CameraController;
import com.dorvovex.internetbox.utils.TextUtils;
import com.dorvovex.internetbox.utils.upload.UploadController;
import com.weldenor.commonutilityandroid.log.Log;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DirListPresenter extends SimpleDirListPresenter {

    public DirListPresenter() {
        super();
    }

    @Override
    protected boolean isEditMode() {
        // False until an adapter exists, so it can be asked before the list is built.
        return adapter != null && ((DetailItemsAdapter) adapter).isEditMode();
    }

    @Override
    protected void setEditModeEnabled(boolean on) {
        ((DetailItemsAdapter) adapter).setEditMode(on);
        ((DirListUI) ui).showEditToolbar(on);
        // Leaving edit mode drops the selection and reruns onSelectEntry, which then disables the
        // edit buttons. The redraw comes last so both changes show.
        if (!on) {
            adapter.getSelected().clear();
            onSelectEntry();
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void updateEditMode() {
        // Only enters edit mode; an empty selection does not leave it.
        if (adapter.getSelected().size() > 0) {
            setEditModeEnabled(true);
        }
    }

    public void enterEditMode() {
        setEditModeEnabled(true);
    }

    @Override
    public void popCurrentPath() {
        nasController.popCurrentLocation();
        int size = nasController.getCurrentPathSize();
        // Popping the last level leaves the listing instead of showing a directory.
        if (size == 0) {
            ((SimpleEntryListUI) ui).leaveEntryListView();
        } else {
            ((SimpleDirListUI) ui).showDirectory();
        }
    }

    @Override
    public void onSelectEntry() {
        int size = adapter.getSelected().size();
        // For example, 0 selected gives (false, false), 1 gives (true, true) and 3 gives (true,
        // false).
        boolean active = size > 0;
        ((DirListUI) ui).setEditButtonsEnabled(active, size == 1);
    }

    @Override
    public void addBroadcastFilterActions(IntentFilter intentFilter) {
        // Inherited actions are added first; these two carry upload progress and upload
        // completion.
        super.addBroadcastFilterActions(intentFilter);
        intentFilter.addAction("com.dorvovex.internetbox.debug.fileUploadProgress");
        intentFilter.addAction("com.dorvovex.internetbox.debug.fileUploadFinish");
    }

    @Override
    public void handleBroadcastAction(String action) {
        super.handleBroadcastAction(action);
        if (action.equals("com.dorvovex.internetbox.debug.fileUploadProgress")) {
            // While the app is in the background, a progress update only sets dataSetChanged
            // instead of redrawing.
            if (!app.isMovedToBackground()) {
                adapter.notifyDataSetChanged();
            } else {
                dataSetChanged = true;
            }
        } else if (action.equals("com.dorvovex.internetbox.debug.fileUploadFinish")) {
            // A finished upload reloads the whole listing.
            reload();
        }
    }

    @Override
    protected void cleanupEditMode() {
        super.cleanupEditMode();
        // After the inherited cleanup, edit mode is switched off, which also clears the selection.
        setEditModeEnabled(false);
    }

    @Override
    public void handleActivityResult(int requestCode, Intent data) {
        // 0: camera capture, 1: single file pick, 2: gallery multi-selection
        if (requestCode == CAMERA_IMAGE_CAPTURE_CODE
                || requestCode == 1
                || requestCode == SELECT_FILE_FROM_GALLERY_CODE) {
            // Uploads need a known device id; without one, the result is dropped.
            Integer deviceId = nasController.getDeviceId();
            if (deviceId == null) {
                return;
            }
            String currentPath = nasController.getCurrentPath();
            // The disk name and path are read once, so every upload from this result targets the
            // directory that was current when the result arrived.
            String diskName = nasController.getCurrentDiskName(currentPath);
            UploadController uploadController = nasController.getUploadController();
            if (requestCode == SELECT_FILE_FROM_GALLERY_CODE) {
                String[] allPath = data.getStringArrayExtra("all_path");
                if (allPath == null || allPath.length == 0) {
                    return;
                }

                Log.d(this, "Upload: gallery=" + Arrays.toString(allPath));

                for (int i = 0; i < allPath.length; ++i) {
                    String selectedFilePath = allPath[i];
                    // The file name is the part after the last slash, or the whole string if there
                    // is none: "/sdcard/DCIM/clip.mp4" gives "clip.mp4".
                    int pos = selectedFilePath.lastIndexOf("/");
                    String fileName = selectedFilePath;
                    if (pos != -1) {
                        fileName = selectedFilePath.substring(pos + 1);
                    }
                    String extension = DirEntry.getExtensionFromFilename(fileName);
                    // The generated upload name gets the prefix VID when isVideoType accepts the
                    // extension, otherwise IMG.
                    String prefix = DirEntry.isVideoType(extension) ? "VID" : "IMG";
                    String name = TextUtils.generateUploadName(prefix, extension);

                    String filePath = uploadController.saveFileAndAddToUpload(name, "file://" + selectedFilePath);

                    // The destination inserts a dot before the name: current path "/Photos" and
                    // name N give "/Photos/.N".
                    String destination = currentPath + "/." + name;
                    if (uploadController.addToUpload(name, diskName, destination, filePath, 0L)) {
                        // Entries are added without rebinding per file; the single bindEntries
                        // after the loop shows them all.
                        bindEntriesWithUploadedFile(name, filePath, false);
                    }
                }

                bindEntries();
            } else {
                CameraController cameraController = app.getCameraController();
                String filePath;
                String name;

                if (requestCode == 0) {
                    // For the camera, the file path is the camera controller's temp directory
                    // joined to the name, with no separator added.
                    name = cameraController.getName();
                    String tempDirectory = cameraController.getTempDirectory();
                    filePath = tempDirectory + name;
                } else {
                    Uri uri = data != null ? data.getData() : null;

                    Log.d(this, "FileSelected: uri=" + uri);

                    if (uri == null) {
                        return;
                    }

                    // A picked file also takes its name from the camera controller, and its
                    // content is copied from the URI string.
                    name = cameraController.getName();

                    Log.d(this, "Upload: uri=" + uri + " name=" + name);

                    filePath = uploadController.saveFileAndAddToUpload(name, uri.toString());
                }

                String destination = currentPath + "/." + name;
                if (uploadController.addToUpload(name, diskName, destination, filePath, 0L)) {
                    // A single upload rebinds right away.
                    bindEntriesWithUploadedFile(name, filePath, true);
                }
            }
        } else {
            super.handleActivityResult(requestCode, data);
        }
    }

    /**
     * Adds a placeholder entry to the current path's upload list. If the controller has no such
     * list, a new one is put in the uploads map, keyed by the current disk name and path, and the
     * entry goes into it.
     */
    private void bindEntriesWithUploadedFile(String name, String filePath, boolean rebindEntries) {
        DirEntry entry = createEntryForUploadedFile(name, filePath);
        UploadController uploadController = nasController.getUploadController();
        List<DirEntry> entryList = uploadController.getCurrentPathUploads();
        if (entryList == null) {
            entryList = new ArrayList<>();
            String dest = nasController.getCurrentDiskName();
            String path = nasController.getCurrentPath();
            uploadController.getUploads().put(new UploadDestination(dest, path), entryList);
        }
        entryList.add(entry);
        if (rebindEntries) {
            bindEntries();
        }
    }

    private DirEntry createEntryForUploadedFile(String name, String filePath) {
        DirEntry entry = new DirEntry(name, true);
        File file = new File(filePath);
        // File.length gives 0 for a missing file, so a copy that was never written yields a
        // zero-size entry.
        entry.setSize(file.length());
        return entry;
    }

    /**
     * Returns one string column from the first row for a content URI. Returns null when the URI is
     * null, the query returns no cursor, or the cursor is empty.
     */
    public String getPath(Uri uri) {
        String path = null;
        if (uri != null) {
            String imgData = "_data";
            // URIs from the gallery3d provider are asked for _display_name; all others are asked
            // for _data.
            if (uri.toString().startsWith("content://com.google.android.gallery3d")) {
                imgData = "_display_name";
            }
            Log.d(this, "FileSelected: imagesData=" + imgData);
            String[] projection = {imgData};
            Context context = ui.getContext();
            ContentResolver contentResolver = context.getContentResolver();
            Cursor cursor = contentResolver.query(uri, projection, null, null, null);
            if (cursor != null) {
                try {
                    Log.d(this, "FileSelected: cursor set");
                    // Throws if the provider does not expose the requested column; the cursor is
                    // still closed.
                    int column_index = cursor.getColumnIndexOrThrow(imgData);
                    Log.d(this, "FileSelected: columnIndex" + column_index);
                    // cursor.moveToFirst will return false if the cursor is empty
                    if (cursor.moveToFirst()) {
                        path = cursor.getString(column_index);
                        Log.d(this, "FileSelected: path from cursor=" + path);
                    } else {
                        Log.d(this, "FileSelected: cursor empty");
                    }
                } finally {
                    cursor.close();
                }
            }
        }
        return path;
    }

    /**
     * Edit-mode UI calls: button states, with a flag for exactly one selection, and showing or
     * hiding the edit toolbar.
     */
    public interface DirListUI extends SimpleDirListUI {
        void setEditButtonsEnabled(boolean enabled, boolean singleSelection);
        void showEditToolbar(boolean on);
    }
}
