/*
 * Holds the NAS browsing state: the device, its disk list, a location stack with loaded entries
 * for the file explorer, and a separate location stack and disk for the directory chooser. Startup
 * runs through startNASWithReconnect, which picks cache directories in prepareCache, passes them
 * to prepare in prepareRnas, applies the cache size limit and then connects. getRootDirectoryList
 * asks the device for its root listing, and handleGetRootDirectoryResponse turns it into Disk
 * objects. The chooser starts from a copy of the current location, and changeCurrentToDestination
 * copies the chosen location back. Logout, background and foreground handling, cache size settings
 * and saved account data keyed by the selected server label are handled here too.
 */
package com.dorvovex.internetbox.controller.nas;

import android.app.Activity;
import android.os.StatFs;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.activities.dirlist.DirChooserActivity;
import com.dorvovex.internetbox.appdata.AppDataManager;
import com.dorvovex.internetbox.http.InternetConnectionController;
import com.dorvovex.internetbox.http.responses.GetPathResponse;
import com.dorvovex.internetbox.httpclient.DeviceRetrofitAPIHelper;
import com.dorvovex.internetbox.interfaces.InternetBoxResponseListener;
import com.dorvovex.internetbox.model.DirEntry;
import com.dorvovex.internetbox.model.Disk;
import com.dorvovex.internetbox.model.Location;
import com.dorvovex.internetbox.model.ResponseCode;
import com.dorvovex.internetbox.services.MediaPlayerServiceConnector;
import com.dorvovex.internetbox.utils.ConnectedServerChooser;
import com.dorvovex.internetbox.utils.IBAppHolder;
import com.dorvovex.internetbox.utils.MobileUtils;
import com.dorvovex.internetbox.utils.NavigationUtils;
import com.dorvovex.internetbox.utils.StringUtils;
import com.dorvovex.internetbox.utils.TextUtils;
import com.dorvovex.internetbox.utils.Utils;
import com.dorvovex.internetbox.utils.upload.UploadController;
import com.weldenor.commonclient.model.Device;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.commonutilityandroid.utils.FileUtils;
import com.weldenor.homeapi.RetrofitResponseListener;

import io.reactivex.Completable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

public abstract class NASContentController extends NASLibraryController {
    /**
     * Disks from the last root listing. handleGetRootDirectoryResponse replaces the whole list
     * rather than editing it.
     */
    private List<Disk> deviceDisks = new ArrayList<>();
    /**
     * Set by prepareCache: the app's internal files dir, replaced by the external one when
     * Utils.checkSDCard passes and the platform returns a directory.
     */
    private String externalFilesDir;
    private String cacheDir;
    /**
     * Path of the cache.db file inside cacheDir. The field name says dir, but it holds a file
     * path.
     */
    private String cacheDatabaseDir;
    //for file listings
    private Disk currentDisk;
    /**
     * Stack of path parts for the file explorer. setCurrentDisk pushes a part with an empty full
     * path, and each folder opened adds one more.
     */
    private List<Location> currentLocation = new ArrayList<>();
    //for dir chooser
    private Disk destinationDisk;
    /**
     * Stack for the directory chooser, kept apart from currentLocation so that browsing for a
     * target does not move the explorer.
     */
    private List<Location> destinationLocation = new ArrayList<>();
    /**
     * Wrapped as a synchronized list because loadEntries, clear calls and lookups can run from
     * different callers. Index loops such as getEntryIndex still read it one call at a time.
     */
    private List<DirEntry> entries = Collections.synchronizedList(new ArrayList<>());
    protected Device device;
    /**
     * 1 means active (see isDeviceActive). clearDevice and logout set it to -1.
     */
    protected int deviceActiveStatus;
    /**
     * Set to true after the first good root listing. handleGetRootDirectoryResponse uses false to
     * detect a first start.
     */
    protected boolean rootDirectoryPathsReady;
    protected UploadController uploadController;
    protected CompositeDisposable disposables;
    private MediaPlayerServiceConnector mediaPlayerServiceConnector;

    public NASContentController() {
        disposables = new CompositeDisposable();
        mediaPlayerServiceConnector = new MediaPlayerServiceConnector(app);
        uploadController = new UploadController();
    }

    /**
     * Stops the media player service only when it exists and is not playing, so background
     * playback goes on. Pending uploads mark the app as moved to preview.
     */
    public void onApplicationMovedToBackground() {
        if (MediaPlayerServiceConnector.getMediaPlayerService() != null && !MediaPlayerServiceConnector.isPlaying()) {
            mediaPlayerServiceConnector.stopMediaPlayerService();
        }
        if (!uploadController.getUploads().isEmpty()) {
            app.setMovedToPreview(true);
        }
    }

    /**
     * Offline: only asks the connection controller to recheck. Online but logged out: starts a
     * forced reconnect with no listener.
     */
    public void onApplicationBackFromBackground() {
        InternetConnectionController internetConnectionController = InternetConnectionController.getInstance();
        if (!internetConnectionController.isConnected()) {
            internetConnectionController.checkState();
        } else if (!isLoggedIn()) {
            startNASWithReconnect(true, null);
        }
    }

    private void stopRemoteNAS() {
        if (isLoggedIn()) {
            stop();
            Log.i(this, "RemoteNAS stopped");
        }
    }

    public String getUrlOfDevice() {
        if (device == null) {
            Log.d(this, "getUrlOfDevice: device not found");
            return null;
        }
        if (!isDeviceActive()) {
            Log.d(this, "getUrlOfDevice: device not active");
            return null;
        }
        return String.format("http://%s:%d/", "127.0.0.1", device.getPort());
    }

    public String generateTempDirectory() {
        return MobileUtils.generateTempDirectory(externalFilesDir, true);
    }

    public String generateTempDirectoryForUpload() {
        return MobileUtils.generateTempDirectory(externalFilesDir, false);
    }

    /**
     * Encodes the current disk name, current path, entry name and the thumbnail action into one
     * URL string. Returns null when encoding throws URISyntaxException.
     */
    public String getThumbnailPath(String name) {
        String thumbnailPath = null;
        try {
            thumbnailPath = TextUtils.getEncodedUrlString(getCurrentDiskName(getCurrentPath()), getCurrentPath(), name, "action=thumbnail");
        } catch (URISyntaxException e) {
            Log.d(this, "getThumbnailPath exception, name=" + name);
        }
        return thumbnailPath;
    }

    /**
     * Does nothing when getUrlOfDevice returns null, that is with no device or an inactive one.
     * The subscription goes into disposables, and a success is handed to
     * handleGetRootDirectoryResponse.
     */
    public void getRootDirectoryList() {
        String url = getUrlOfDevice();
        Log.d(this, "getRootDirectoryList url", url);
        if(url == null) {
            return;
        }

        disposables.add(DeviceRetrofitAPIHelper
                .getInstance()
                .getRootPath(true)
                .subscribe(new RetrofitResponseListener<GetPathResponse>(null) {
                    @Override
                    public void onSuccess(GetPathResponse data) {
                        handleGetRootDirectoryResponse(data);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Errors only go to the listener's default handling, so deviceDisks and
                        // rootDirectoryPathsReady keep their old values.
                        super.onError(throwable);
                    }
                }));
    }

    /**
     * The result is shown on the UI thread on the current activity.
     */
    @Override
    public void moveFolderCallback(boolean status) {
        final boolean state = status;
        AppHolder.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    Activity activity = app.getCurrentContext();
                    if (state) {
                        ((DirChooserActivity) activity).handleMoveSuccess();
                    } else {
                        ((DirChooserActivity) activity).handleMoveFailure();
                    }
                } catch (ClassCastException e) {
                    Log.e(this, "Cast exception in moveFolderCallback msg:", e.getMessage());
                }
            }
        });
    }

    public DirEntry findEntry(String name) {
        return Utils.findEntry(name, entries);
    }

    /**
     * Linear scan that returns the index of the first entry whose name matches exactly, or -1 when
     * none does.
     */
    public int getEntryIndex(String name) {
        for (int i = 0; i < entries.size(); i++) {
            if (entries.get(i).getName().equals(name)) {
                return i;
            }
        }
        return -1;
    }

    public UploadController getUploadController() {
        return uploadController;
    }

    /**
     * Counts as saved when both values are non-null. Empty strings still count here, though
     * autologin rejects them.
     */
    public boolean isNasAccountSaved() {
        String server = ConnectedServerChooser.getSelectedNASServerLabel();
        String accountEmail = AppDataManager.getInstance().getAccountEmail(server);
        String accountPassword = AppDataManager.getInstance().getAccountPassword(server);
        return (accountEmail != null && accountPassword != null);
    }

    public boolean isSGActivated() {
        String server = ConnectedServerChooser.getSelectedNASServerLabel();
        return AppDataManager.getInstance().isSGActivated(server);
    }

    public void setSGActivated(boolean status) {
        String server = ConnectedServerChooser.getSelectedNASServerLabel();
        AppDataManager.getInstance().setSGActivated(status, server);
    }

    public String getMac() {
        String server = ConnectedServerChooser.getSelectedNASServerLabel();
        return AppDataManager.getInstance().getMac(server);
    }

    public void setMac(String mac) {
        String server = ConnectedServerChooser.getSelectedNASServerLabel();
        AppDataManager.getInstance().setMac(mac, server);
    }

    /**
     * Clears disks, listed entries and both location stacks, but leaves device, status flags and
     * destinationDisk as they are.
     */
    protected void clearDeviceContent() {
        //disks associated to root directory
        deviceDisks.clear();

        //current entries, listed in fileexplorer
        entries.clear();

        //current local path
        clearCurrentLocation();

        //location in directory chooser
        destinationLocation.clear();
    }

    /**
     * Resets the device fields first and then clears all content, so isDeviceActive and
     * isRootDirectoryPathsReady turn false.
     */
    private void clearDevice() {
        device = null;
        deviceActiveStatus = -1;
        rootDirectoryPathsReady = false;
        clearDeviceContent();
    }

    /**
     * Only acts when logged in. Playback and uploads are stopped before the remote NAS is stopped,
     * then the network is rechecked, all device state is cleared and the haengine controller
     * disconnects.
     */
    public void logout() {
        if (isLoggedIn()) {
            Log.d(this, "logout");
            mediaPlayerServiceConnector.stopMediaPlayerService();
            uploadController.suspendUpload();
            stopRemoteNAS();
            Log.d(this, "logout in remote connection - check network");
            app.checkNetwork();
            rootDirectoryPathsReady = false;
            deviceActiveStatus = -1;
            deviceDisks.clear();
            clearCurrentLocation();
            clearDestinationLocation();
            clearDevice();
            app.getHaengineController().disconnect();
            updateAvailable();
        }
    }

    /**
     * True only when all three paths are set and exist on disk. prepareCache skips its work only
     * in that case.
     */
    private boolean isCachePrepared() {
        return externalFilesDir != null && new File(externalFilesDir).exists() && cacheDir != null && new File(cacheDir).exists()
                && cacheDatabaseDir != null && new File(cacheDatabaseDir).exists();
    }

    /**
     * Picks internal files and cache dirs first and swaps in the external ones when the SD card
     * check passes. It then makes sure cache.db and a "cache" subfolder exist in cacheDir.
     */
    public void prepareCache() {
        Log.d(this, "prepareCache");
        if (!isCachePrepared()) {

            externalFilesDir = app.getFilesDir().getPath();
            cacheDir = app.getCacheDir().getPath();

            if (Utils.checkSDCard()) {
                Log.d(this, "SDcard available");
                File extFilesDir = app.getExternalFilesDir(null);
                if (extFilesDir != null)
                    externalFilesDir = extFilesDir.getPath();
                File extCacheDir = app.getExternalCacheDir();
                if (extCacheDir != null)
                    cacheDir = extCacheDir.getPath();
            }

            File cacheDatabaseDirFile = new File(cacheDir, "cache.db");
            if (!cacheDatabaseDirFile.exists()) {
                try {
                    Log.d(this, "create cacheDatabaseDirFile");
                    cacheDatabaseDirFile.createNewFile();
                } catch (IOException e) {
                    Log.e(this, "could not create cache database file!");
                    // Returns before cacheDatabaseDir is assigned, so isCachePrepared stays false
                    // and a later call tries again.
                    return;
                }
            }
            cacheDatabaseDir = cacheDatabaseDirFile.getPath();
            Log.d(this, "cache database dir:", cacheDatabaseDir);
            File cacheDirection = new File(cacheDir, "cache");
            if (!cacheDirection.exists()) {
                if(!cacheDirection.mkdir()) {
                    Log.e(this, "could not create cache directory!");
                    return;
                }
            }
            Log.d(this, "cache in cacheDatabaseDirFile created");
        }
    }

    /**
     * Runs on the computation scheduler, so callers are not blocked. When connected: a logged-out
     * state first prepares the cache and remote NAS, and forced additionally connects. When
     * offline, only a forced call with a listener reports failure; otherwise nothing happens.
     */
    public void startNASWithReconnect(final boolean forced, final InternetBoxResponseListener connectListener) {
        disposables.add(
                Completable.fromRunnable(() -> {
                    if (InternetConnectionController.getInstance().isConnected()) {
                        if (!isLoggedIn()) {
                            Log.d(NASContentController.this, "startNASWithReconnect");
                            prepareCache();
                            prepareRnas();
                        }
                        if (forced) {
                            if(connectListener != null) {
                                connect(connectListener);
                            } else {
                                connect();
                            }
                        }
                    } else if (forced && connectListener != null) {
                        // The listener is told of the failure here because connect, which would
                        // report to it otherwise, is never reached offline.
                        connectListener.handleFailed(true);
                    }
                })
                .subscribeOn(Schedulers.computation())
                .subscribe(
                        () -> Log.d(NASContentController.this, "startNASWithReconnect success"),
                        error -> Log.e(NASContentController.this, error)
                )
        );
    }

    /**
     * Needs prepareCache to have set cacheDir and cacheDatabaseDir first, as startNASWithReconnect
     * does. It passes them with the available RAM and then applies the cache size limit.
     */
    public void prepareRnas() {
        Log.d(this, "prepareRnas");
        long availableRAM = Utils.getAvailableRAM();
        prepare(cacheDir, cacheDatabaseDir, availableRAM);
        updateCache();
    }

    /**
     * Applies the limit only when getCacheMaxDiskSpace returns a positive value. A 0 leaves the
     * current limit in place.
     */
    public void updateCache() {
        Log.d(this, "updateCache");
        long cacheMaxDiskSpace = getCacheMaxDiskSpace();
        Log.i(this, "cacheMaxDiskSpace:", cacheMaxDiskSpace / 1048576L, "MB");
        if (cacheMaxDiskSpace > 0) {
            setCacheMaxDiskSpace(cacheMaxDiskSpace);
        }
    }

    /**
     * Returns 0 when cacheDir is unset or the SD card check fails, and then getCacheMaxDiskSpace
     * also yields 0.
     */
    private long getBytesAvailable() {
        Log.d(this, "getBytesAvailable");
        long result = 0;
        if (cacheDir != null && Utils.checkSDCard()) {
            Log.d(this, "getBytesAvailable counting available space");
            StatFs stat = new StatFs(cacheDir);
            // Both factors are cast to long before multiplying. For example 4096 bytes times
            // 1,000,000 blocks is 4,096,000,000, which is beyond the int range.
            result = (long) stat.getBlockSize() * (long) stat.getAvailableBlocks();
            Log.i(this, "Bytes available:", result);
        }
        return result;
    }

    /**
     * Converts the selected MB value to bytes and keeps it only if it fits. For example 500 MB
     * gives 524,288,000 bytes: with 2,000,000,000 bytes free this is returned; with 400,000,000
     * free it returns 0.
     */
    private long getCacheMaxDiskSpace() {
        long maxSDCacheSize = getSelectedCacheSpace() * 1048576L;
        long availableBytes = getBytesAvailable();
        return maxSDCacheSize < availableBytes ? maxSDCacheSize : 0;
    }

    private int getDefaultCacheSize() {
        // The default index is stored as a string resource, so a non-numeric value throws
        // NumberFormatException.
        return Integer.parseInt(app.getResources().getString(R.string.default_cache_size_index));
    }

    /**
     * Labels and values are two resource arrays read at the same index, so they must stay the same
     * length and in the same order.
     */
    public String getSelectedCacheSpaceLabel() {
        return app.getResources().getStringArray(R.array.max_cache_disk_space_labels)[getSelectedCacheSpaceIndex()];
    }

    public int getSelectedCacheSpace() {
        return app.getResources().getIntArray(R.array.max_cache_disk_space_values)[getSelectedCacheSpaceIndex()];
    }

    public int getSelectedCacheSpaceIndex() {
        return AppDataManager.getInstance().getSelectedCacheSpaceIndex(getDefaultCacheSize());
    }

    /**
     * Saves the index and applies the new limit at once through updateCache.
     */
    public void setSelectedCacheSpaceIndex(int index) {
        AppDataManager.getInstance().setSelectedCacheSpaceIndex(index);
        updateCache();
    }


    //
    //DISK STUFF
    //
    public Disk findDisk(Disk toSearch) {
        // indexOf uses Disk.equals, so the stored instance is returned, not the argument.
        int position = deviceDisks.indexOf(toSearch);
        return (position != -1) ? deviceDisks.get(position) : null;
    }

    /**
     * Looks for a label match over all disks before trying names. A disk whose label matches wins
     * over an earlier disk whose name matches.
     */
    public Disk findDisk(String diskLabel) {
        for (Disk d:deviceDisks) {
            if (d.getLabel().equals(diskLabel)) {
                return d;
            }
        }
        for (Disk d:deviceDisks) {
            if (d.getName().equals(diskLabel)) {
                return d;
            }
        }
        return null;
    }

    public boolean isDeviceActive() {
        return deviceActiveStatus == 1;
    }

    public boolean isRootDirectoryPathsReady() {
        return rootDirectoryPathsReady;
    }

    //
    //DIRECTORY STUFF
    //
    public void clearCurrentDisk() {
        entries.clear();
        clearCurrentLocation();
    }

    public void clearDestinationDisk() {
        entries.clear();
        clearDestinationLocation();
    }

    public void clearCurrentLocation() {
        currentDisk = null;
        currentLocation.clear();
    }

    public void clearDestinationLocation() {
        destinationDisk = null;
        destinationLocation.clear();
    }

    /**
     * get path for currentDisk
     **/
    public String getCurrentPath() {
        return NavigationUtils.buildPathStr(currentLocation);
    }

    public Location getCurrentPathLastPart() {
        return NavigationUtils.getPathLastPart(currentLocation);
    }

    public int getCurrentPathSize() {
        return currentLocation.size();
    }

    public boolean isDiskDevicesPath() {
        return TextUtils.isRootPath(getCurrentPath());
    }

    public String getCurrentDir() {
        return NavigationUtils.getCurrentDir(app, currentLocation);
    }

    public String getCurrentDLNADir() {
        return NavigationUtils.getCurrentDLNADir(currentLocation);
    }

    public void pushCurrentLocation(Location location) {
        currentLocation.add(location);
    }

    /**
     * Adds one path part. setCurrentDisk uses an empty full path to mark the disk root.
     */
    public void pushCurrentLocation(String fullPath, String relPath) {
        currentLocation.add(new Location(fullPath, relPath));
    }

    public void popCurrentLocation() {
        if (currentLocation.isEmpty() == false) {
            currentLocation.remove(currentLocation.size() - 1);
        }
    }

    /**
     * Copies only the first part of the current location. When that part is a disk root (empty
     * path), setDestinationDisk pushes one more ("", label) part, so the destination starts with
     * two entries.
     */
    public void resetDestinationLocation() {
        clearDestinationLocation();
        if (currentLocation.isEmpty() == false) {
            Location currentLocationPart = currentLocation.get(0);
            destinationLocation.add(new Location(currentLocationPart));

            //root location of a disk: add the current disk too
            if (currentLocationPart.getPath().equals("")) {
                setDestinationDisk(currentDisk.getName(), currentDisk.getLabel(), currentDisk.getIcon());
            }
        } else {
            Log.e(this, "Current path empty!");
        }
    }

    public String getDestinationPath() {
        return NavigationUtils.buildPathStr(destinationLocation);
    }

    public Location getDestinationPathLastPart() {
        return NavigationUtils.getPathLastPart(destinationLocation);
    }

    /**
     * A new Disk is made only when the disks differ. The location list is copied, so later push or
     * pop on the destination does not change the current path.
     */
    public void changeCurrentToDestination() {
        if (!currentDisk.equals(destinationDisk)) {
            currentDisk = new Disk(destinationDisk);
        }
        currentLocation = new ArrayList<>(destinationLocation);
    }


    public int getDestinationPathSize() {
        return destinationLocation.size();
    }

    public String getDestinationPathCurrentDir() {
        return NavigationUtils.getCurrentDir(app, destinationLocation);
    }

    public void pushDestinationLocation(String fullPath, String relPath) {
        destinationLocation.add(new Location(fullPath, relPath));
    }

    public void popDestinationLocation() {
        if (destinationLocation.size() > 0) {
            destinationLocation.remove(destinationLocation.size() - 1);
        }
    }

    /**
     * Needs both stacks to hold the same number of parts, at least two. It compares the second
     * part and then the full built paths, so two paths that are only at the root level give false.
     */
    public boolean isDestinationEqualsCurrent() {
        int destinationSize = destinationLocation.size();
        int currentSize = currentLocation.size();
        if (destinationSize >= 2 && destinationSize == currentSize) {
            return currentLocation.get(1).equals(destinationLocation.get(1)) && getCurrentPath().equals(getDestinationPath());
        }
        return false;
    }

    //
    //DEVICE STUFF
    //
    public int getDevicePort() {
        return device != null ? device.getPort() : -1;
    }

    public Integer getDeviceId() {
        return device != null ? device.getId() : null;
    }

    /**
     * Reads the id from the controller returned by IBAppHolder.getNASController() and maps it
     * through Device.extractRealId. Returns null when that controller has no device.
     */
    private Integer getActiveLanDeviceId() {
        Integer deviceId = IBAppHolder.getNASController().getDeviceId();
        return deviceId != null ? Device.extractRealId(deviceId) : null;
    }

    public Integer getLanDeviceId() {
        return extractLastLanDeviceIdIfExists();
    }

    /**
     * Settles which LAN device id to use. With no saved id (0) and no active id it returns null. A
     * saved id wins when there is no active id or both match. Otherwise the active id is stored
     * and returned; for example saved 5 and active 7 store and return 7.
     */
    private Integer extractLastLanDeviceIdIfExists() {
        AppDataManager appDataManager = AppDataManager.getInstance();
        int savedId = appDataManager.getLanDeviceId();

        Integer deviceId = getActiveLanDeviceId();

        Log.d(this, "savedId =", savedId, "deviceId =", deviceId);

        if (savedId == 0 && deviceId == null) {
            return null;
        }

        // deviceId is unboxed for the == check, which is safe here because the null case is tested
        // first.
        if (savedId != 0 && (deviceId == null || deviceId == savedId)) {
            return savedId;
        }

        appDataManager.setLanDeviceId(deviceId);
        return deviceId;
    }

    public List<DirEntry> getEntries() {
        return entries;
    }

    /**
     * Returns a disk only when exactly one is known. Zero or several disks give null.
     */
    public Disk getSingleDisk() {
        if (deviceDisks.size() == 1)
            return deviceDisks.get(0);
        return null;
    }

    public int getDeviceDiskNum() {
        return deviceDisks.size();
    }

    /**
     * get current disk for explorer file view
     **/
    public Disk getCurrentDisk() {
        return currentDisk;
    }

    /**
     * Pushes the disk root part before setting the disk, so a call right after
     * clearCurrentLocation leaves the stack with one root part.
     */
    public void setCurrentDisk(Disk disk) {
        pushCurrentLocation("", disk.getLabel());
        currentDisk = disk;
    }

    /**
     * Sets the disk without touching currentLocation, unlike setCurrentDisk.
     */
    public void setCurrentDiskFromDLNAView(Disk disk) {
        currentDisk = disk;
    }

    public String getCurrentDiskName() {
        return currentDisk != null ? currentDisk.getName() : null;
    }

    public String getCurrentDiskName(String path) {
        return currentDisk != null ? currentDisk.getName(path) : null;
    }

    /**
     * get current disk for dir chooser view
     **/
    public Disk getDestinationDisk() {
        return destinationDisk;
    }

    public void setDestinationDisk(Disk disk) {
        destinationDisk = disk;
    }

    /**
     * Pushes a root part and stores a new Disk, so callers must start from a cleared or copied
     * destination stack.
     */
    public void setDestinationDisk(String diskName, String diskLabel, String diskIcon) {
        pushDestinationLocation("", diskLabel);
        destinationDisk = new Disk(diskName, diskLabel, diskIcon);
    }

    //
    //HELPERS
    //
    public Device getDevice() {
        return device;
    }

    public boolean isLocalTunnelType() {
        if (device != null) {
            return isLocalTunnelType(device.getId());
        }
        return false;
    }

    /**
     * Deletes, recursively, each child of externalFilesDir whose name starts with "download".
     * Other files stay.
     */
    public void cleanupFilesDir() {
        if (externalFilesDir != null) {
            File filesDir = new File(externalFilesDir);
            if (filesDir.exists()) {
                String[] children = filesDir.list();
                if (children != null && children.length > 0) {
                    for (int i = 0; i < children.length; i++) {
                        if (children[i].startsWith("download")) {
                            FileUtils.recursiveDeleteFile(new File(externalFilesDir, children[i]));
                        }
                    }
                }
            }
        }
    }

    public boolean isSupportSortingByDate() {
        if (device != null) {
            return isSupportSortingByDate(device.getId());
        }
        return false;
    }

    //drop hidden entries, sort with the given comparator and add them to entries
    public synchronized void loadEntries(List<DirEntry> loadedEntries, boolean newList, Comparator<DirEntry> comparator) {
        // With newList false, the loaded entries are appended after the ones already listed.
        if (newList == true) {
            entries.clear();
        }

        Iterator<DirEntry> iter = loadedEntries.iterator();
        while (iter.hasNext()) {
            DirEntry entry = iter.next();
            // Hidden entries are taken out of loadedEntries, so the caller's list is changed. reformat still
            // runs on a removed entry.
            if (entry.getName().startsWith(".")) {
                iter.remove();
            }
            entry.reformat();
        }
        // Only the new batch is sorted, so an appended batch is not merged into the existing
        // order.
        if (comparator != null) {
            Collections.sort(loadedEntries, comparator);
        }
        entries.addAll(loadedEntries);
    }

    /**
     * A new password, when stored, replaces the saved one. Returns false when the login or the
     * resulting password is null or empty. A true result only means that login was called.
     */
    public boolean autologin() {
        String server = ConnectedServerChooser.getSelectedNASServerLabel();
        String login = AppDataManager.getInstance().getAccountEmail(server);
        String password = AppDataManager.getInstance().getAccountPassword(server);

        String newPassword = AppDataManager.getInstance().getNewAccountPassword(server);

        if (newPassword != null) {

            password = newPassword;
        }

        if (app.isDevMode()) {
            Log.d(this, "autologin email", login);
        }

        if (StringUtils.isNullOrEmpty(login) || StringUtils.isNullOrEmpty(password)) {
            Log.d(this, "NASContentController->autologin login or password is null login:" + login);
            return false;
        }
        Log.d(this, "login");
        login(login, password, false);

        return true;
    }

    /**
     * The login call runs as soon as this method is called, not when the Completable is
     * subscribed. Unlike autologin, this ignores any new password.
     */
    public Completable refreshSession() {
        String server = ConnectedServerChooser.getSelectedNASServerLabel();
        String login = AppDataManager.getInstance().getAccountEmail(server);
        String password = AppDataManager.getInstance().getAccountPassword(server);
        if (StringUtils.isNullOrEmpty(login) || StringUtils.isNullOrEmpty(password)) {
            return Completable.error(new RuntimeException("refreshSession email or password empty"));
        }
        Log.d(this, "login");
        getRemoteNAS().login(login, password, false);
        return Completable.complete();
    }

    public MediaPlayerServiceConnector getMediaPlayerServiceConnector() {
        return mediaPlayerServiceConnector;
    }

    /**
     * Only a non-null response with the OK result code is used. Names starting with "." are
     * skipped, and an empty label is replaced by the name.
     */
    private void handleGetRootDirectoryResponse(GetPathResponse data) {
        if (data != null && data.getResultCode() == ResponseCode.OK.getValue()) {
            Log.d(this, "GetRootDirectoryCallback replacement");
            List<Disk> diskNames = new ArrayList<Disk>();
            List<DirEntry> rootEntries = data.getEntries();
            for (int i = 0; i < rootEntries.size(); i++) {
                String name = rootEntries.get(i).getName();
                String labelOfDisk = rootEntries.get(i).getLabel();
                String iconOfDisk = rootEntries.get(i).getTypeIcon();

                if (name.startsWith(".")) {
                    continue;
                }
                if (labelOfDisk.isEmpty()) {
                    labelOfDisk = name;
                }
                diskNames.add(new Disk(name, labelOfDisk, iconOfDisk));
            }

            boolean isDiskChanged = false;
            // Read before rootDirectoryPathsReady is set below, so it reflects the state before
            // this response.
            boolean isFirstStart = !rootDirectoryPathsReady ? true : false;
            // disk list differs from the known one, or first listing
            if (!deviceDisks.equals(diskNames) || !rootDirectoryPathsReady) {
                isDiskChanged = true;
            }

            deviceDisks = diskNames;
            rootDirectoryPathsReady = true;

            if (isDiskChanged) {
                app.sendDeviceStatusBroadcast("com.dorvovex.internetbox.debug.deviceRootStatus");
            }

            // updateAvailable runs only for the first listing after a reset. Later changes only
            // send the broadcast.
            if (isFirstStart) {
                updateAvailable();
            }

        }
    }
}
