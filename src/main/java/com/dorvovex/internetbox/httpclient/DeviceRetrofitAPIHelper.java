package com.dorvovex.internetbox.httpclient;

import com.dorvovex.internetbox.http.responses.DefaultNASResponse;
import com.dorvovex.internetbox.http.responses.GetPathResponse;
import com.dorvovex.internetbox.http.responses.NASMoveResponse;
import com.dorvovex.internetbox.http.responses.NASResultCode;
import com.dorvovex.internetbox.httpclient.interfaces.DeviceRetrofitInterface;
import com.dorvovex.internetbox.utils.IBAppHolder;
import com.weldenor.homeapi.BaseAPIHelper;
import com.weldenor.homeapi.observers.BaseResponseStatusCheckObserver;

import io.reactivex.Completable;
import io.reactivex.Single;

public class DeviceRetrofitAPIHelper extends BaseAPIHelper {
    private static DeviceRetrofitAPIHelper instance = new DeviceRetrofitAPIHelper();

    private DeviceRetrofitInterface service;

    private DeviceRetrofitAPIHelper() {
        this.setup(new JSONRequestInterceptor());
        this.service = this.getService(DeviceRetrofitInterface.class);
    }

    public static DeviceRetrofitAPIHelper getInstance() {
        return instance;
    }

    @Override
    public int getTimeout() {
        // 5000 when the app reports the paired box Wi-Fi, otherwise 10000, checked on each call.
        return IBAppHolder.getApp().isPairedInternetBoxWifi() ? 5000 : 10000;
    }

    @Override
    public String getBaseUrl() {
        // The host is fixed at loopback; the port is not part of the base URL and is passed with
        // each service call through getPort.
        return String.format("http://%s", "127.0.0.1");
    }

    public int getPort() {
        return IBAppHolder.getNASController().getDevicePort();
    }

    public Single<GetPathResponse> getPath(final String path, boolean refresh) {
        // refresh true sends the string "yes"; false passes null in its place.
        return service.getPath(getPort(), path, refresh ? "yes" : null)
                .compose(new BaseResponseStatusCheckObserver<>());
    }

    public Single<GetPathResponse> getRootPath(boolean refresh) {
        return service.getRootPath(getPort(), refresh ? "yes" : null)
                .compose(new BaseResponseStatusCheckObserver<>());
    }

    public Single<GetPathResponse> getDLNADevicePaths() {
        // Shorthand for the listing with path id "0".
        return this.getDLNADevicePaths("0");
    }

    public Single<GetPathResponse> getDLNADevicePaths(String path) {
        return service.getDLNADirs(getPort(), path)
                .compose(new BaseResponseStatusCheckObserver<>());
    }

    public Single<GetPathResponse> getEntries(String sortField, int sortOrder, String dlnadirid) {
        return service.getEntries(getPort(), sortField, sortOrder, dlnadirid);
    }

    public Single<DefaultNASResponse> renameAndReplace(String dlnadirid, String newPath, String newName) {
        // Unlike the path-based calls below, these id-based calls and cancelCache pass no port.
        return service.renameAndReplace(dlnadirid, this.formatPath(newPath, newName));
    }

    public Single<DefaultNASResponse> removeFile(String dlnadirid) {
        return service.removeFile(dlnadirid);
    }

    public Completable cancelCache(final String baseURL) {
        return service.cancelCache(baseURL, true);
    }

    /**
     * builds given path string, arguments could be split with '/'
     */
    public static String buildPath(String deviceName, String urlPath, String filePath) {
        // A null device name short-circuits to "/" and ignores the other two arguments; urlPath
        // and filePath are read without null checks.
        if (deviceName == null) {
            return "/";
        }
        StringBuilder stringBuilder = new StringBuilder();
        for (String part : new String[] { deviceName, urlPath, filePath}) {
            // A slash is added only before non-empty parts that lack one, and trailing slashes are
            // kept. For example, ("disk1", "photos", "/a.jpg") gives "/disk1/photos/a.jpg", and an
            // empty urlPath adds nothing.
            if (!part.isEmpty() && !part.startsWith("/")) {
                stringBuilder.append("/");
            }
            stringBuilder.append(part);
        }
        return stringBuilder.toString();
    }

    /**
     * Builds the query path given a set of arguments.
     * It will drop the first and last '/' of the path if it is present
     */
    private static String buildRetrofitQueryPath(String deviceName, String urlPath, String filePath) {
        final String nonFormattedString = buildPath(deviceName, urlPath, filePath);
        final int length = nonFormattedString.length();
        int startLimit = nonFormattedString.charAt(0) == '/' ? 1 : 0;
        // Example: "/disk1/photos/" becomes "disk1/photos". For a null device name, buildPath
        // gives "/", startLimit is 1 and the length check fails, so endLimit stays 1 and the
        // result is "". That check keeps a lone "/" from putting the end before the start.
        int endLimit = length > startLimit && nonFormattedString.charAt(length - 1) == '/' ? length - 1 : length;
        return nonFormattedString.substring(startLimit, endLimit);
    }

    public Single<NASResultCode> createNewFolder(String deviceName, String urlPath, String filePath) {
        return service.createNewFolder(getPort(), buildRetrofitQueryPath(deviceName, urlPath, filePath))
                .map(DefaultNASResponse::getResultCode);
    }

    // Delete
    public Single<NASResultCode> removeEntry(boolean isFolder, String deviceName, String urlPath, String filePath) {
        // Folders go through the recursive directory removal, files through the plain file
        // removal.
        return isFolder ? removeDirectory(deviceName, urlPath, filePath) : removeFile(deviceName, urlPath, filePath);
    }

    public Single<NASResultCode> removeFile(String deviceName, String urlPath, String filePath) {
        return service.removeFile(getPort(), buildRetrofitQueryPath(deviceName, urlPath, filePath))
                .map(DefaultNASResponse::getResultCode);
    }

    public Single<NASResultCode> removeDirectory(String deviceName, String urlPath, String filePath) {
        return service.removeDirectoryRecursively(getPort(), buildRetrofitQueryPath(deviceName, urlPath, filePath))
                .map(DefaultNASResponse::getResultCode);
    }

    // Rename
    public Single<NASResultCode> rename(String deviceName, String urlPath, String oldName, String newName) {
        // The old path includes the device name and is stripped of its outer slashes, while the
        // new path is only urlPath + "/" + newName.
        return service.rename(getPort(), buildRetrofitQueryPath(deviceName, urlPath, oldName), this.formatPath(urlPath, newName))
                .map(DefaultNASResponse::getResultCode);
    }

    public Single<NASMoveResponse> moveFile(String path, String newPath, String newName) {
        return service.moveFile(getPort(), path, this.formatPath(newPath, newName));
    }

    public Single<NASMoveResponse> moveFileBetweenDisks(String path, String newPath, String newName) {
        return service.moveFileBetweenDisks(getPort(), path, this.formatPath(newPath, newName));
    }

    private String formatPath(String path, String name) {
        // Joins with one slash and does no normalising, so ("a/", "b") gives "a//b".
        return path + "/" + name;
    }

}
