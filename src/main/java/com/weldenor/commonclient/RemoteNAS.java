/*
 * Java side of a native NAS client. Account calls (login, register, password changes, user
 * removal), device list access, folder moves, and gateway discovery and pairing are native, and
 * native code delivers results by calling the private callback methods. Each result kind has a
 * single listener field shared by all callers. The callback overloads store the listener first and
 * then start the native call, so the listener is in place before that call's result can arrive.
 * Registering a listener of the same kind again replaces the earlier one, and results with no
 * listener are dropped.
 */
package com.weldenor.commonclient;

import com.weldenor.commonclient.model.Device;

public class RemoteNAS {
    // Singleton instance can only be accessed via getInstance();
    public static RemoteNAS getInstance() {
        return CommClient.remotenas;
    }

    public static native void setServerUrl(String serverUrl);

    /**
     * Static, and takes its callback as a parameter instead of using a stored listener field like
     * the instance calls do.
     */
    public static native void discoverStargate(String hosts, DiscoverStargateCallback callback);

    public static native void pairStargate(String ip, String secret, String externalDeviceId, PairStargateCallback callback);

    public native void setupRnas(String licenseDirectory, String licenseKey, long dbCleanupTime);
    public native void stop();
    public native Device deviceAtIndex(int index);
    public native int deviceCount();
    public native Device deviceWithId(int deviceId);
    public native void activateLanDevice(String ip);

    public native void removeUser();
    public native void setCacheMaxDiskSpace(long cacheMaxDiskSpace);

    public native void refreshDeviceList();

    public native void init(String directory);

    public native void login(String username, String password, boolean rememberMe);

    public native int getUploadBlockSize(int type);

    public native boolean isSupportSortingByDate(int type);

    public native boolean isLocalTunnelType(int type);

    public native void register(String username, String password, String phoneNumber, String invitationID);

    public native void changePassword(String newPassword, String finalPassword);

    public native void changeExpiredPassword(String oldPasswordText, String newPasswordText, String finalPasswordText);

    public native String getSessionId();

    public native void moveFolder(int rootItemId, String relativeItemPath, String destinationPath);

    // Callback forms of the calls above: each registers its callback, then makes the call.
    public void login(String username, String password, boolean rememberMe, LoginCallback callback) {
        // setLoginCallback returns this, so the listener registration and the native call can be
        // chained in one expression; the other overloads below use the same pattern.
        setLoginCallback(callback).login(username, password, rememberMe);
    }

    public void register(String username, String password, String phoneNumber, String invitationID, RegisterCallback callback) {
        setRegisterCallback(callback).register(username, password, phoneNumber, invitationID);
    }

    public void removeUser(RemoveUserCallback callback) {
        setRemoveUserCallback(callback).removeUser();
    }

    public void changePassword(String newPassword, String finalPassword, java.util.function.Consumer<Boolean> callback) {
        // Adapts the Consumer into a ChangePasswordCallback; the internal error message is
        // discarded and only the boolean reaches the caller.
        setChangePasswordCallback((ableToChange, internalErrorMessage) -> callback.accept(ableToChange)).changePassword(newPassword, finalPassword);
    }

    public void changeExpiredPassword(String oldPasswordText, String newPasswordText, String finalPasswordText, ChangeExpiredPasswordCallback callback) {
        setChangeExpiredPasswordCallback(callback).changeExpiredPassword(oldPasswordText, newPasswordText, finalPasswordText);
    }

    public void moveFolder(int rootItemId, String relativeItemPath, String destinationPath, MoveFolderCallback callback) {
        setMoveFolderCallback(callback).moveFolder(rootItemId, relativeItemPath, destinationPath);
    }

    public void activateLanDevice(String ip, ActivateLanDeviceCallback callback) {
        setActivateLanDeviceCallback(callback).activateLanDevice(ip);
    }

    /** Discovers on the local network, with no hosts given. */
    public void discoverStargate(DiscoverStargateCallback callback) {
        discoverStargate(null, callback);
    }

    public void pairStargate(String ip, String secret, String externalDeviceId, java.util.function.BiConsumer<PairStatus, String> callback) {
        // The method reference is cast to PairStargateCallback, so the call resolves to the static
        // native pairStargate instead of back to this BiConsumer overload.
        pairStargate(ip, secret, externalDeviceId, (PairStargateCallback) callback::accept);
    }

    public RemoteNAS setRegisterCallback(RemoteNAS.RegisterCallback registerCallback) {
        this.registerCallbackReference = registerCallback;
        return this;
    }

    public RemoteNAS setChangePasswordCallback(ChangePasswordCallback callback) {
        changePasswordCallbackReference = callback;
        return this;
    }

    public RemoteNAS setChangeExpiredPasswordCallback(RemoteNAS.ChangeExpiredPasswordCallback callback) {
        changeExpiredPasswordCallbackReference = callback;
        return this;
    }

    public RemoteNAS setRemoveUserCallback(RemoteNAS.RemoveUserCallback callback) {
        removeUserCallbackReference = callback;
        return this;
    }

    public RemoteNAS setLoginCallback(RemoteNAS.LoginCallback callback) {
        loginCallbackReference = callback;
        return this;
    }

    public RemoteNAS setMoveFolderCallback(RemoteNAS.MoveFolderCallback callback) {
        moveFolderCallbackReference = callback;
        return this;
    }

    public RemoteNAS setActivateLanDeviceCallback(RemoteNAS.ActivateLanDeviceCallback callback) {
        activateLanDeviceCallbackReference = callback;
        return this;
    }

    /**
     * ActiveCallback and ConfigurationCallback have no combined overload; they are registered only
     * through these setters.
     */
    public RemoteNAS setActiveCallback(RemoteNAS.ActiveCallback callback) {
        activeCallbackReference = callback;
        return this;
    }

    public RemoteNAS setConfigurationCallback(RemoteNAS.ConfigurationCallback callback) {
        this.configurationCallbackReference = callback;
        return this;
    }

    /**
     * Package-private; CommClient creates the instance that getInstance returns.
     */
    RemoteNAS() {
    }

    // The private callback methods below are invoked from native code.
    private RemoteNAS.RegisterCallback registerCallbackReference = null;
    public interface RegisterCallback {
        void call(int status, String userName);
    }

    private void registerCallback(int status, String userName) {
        if (registerCallbackReference != null)
            registerCallbackReference.call(status, userName);
    }

    private RemoteNAS.ChangePasswordCallback changePasswordCallbackReference = null;
    public interface ChangePasswordCallback {
        void call(boolean ableToChange, String internalErrorMessage);
    }

    private void changePasswordCallback(boolean ableToChange, String internalErrorMessage) {
        if (changePasswordCallbackReference != null)
            changePasswordCallbackReference.call(ableToChange, internalErrorMessage);
    }

    private RemoteNAS.ChangeExpiredPasswordCallback changeExpiredPasswordCallbackReference = null;
    public interface ChangeExpiredPasswordCallback {
        void call(boolean ableToChange);
    }

    private void changeExpiredPasswordCallback(boolean ableToChange) {
        if (changeExpiredPasswordCallbackReference != null)
            changeExpiredPasswordCallbackReference.call(ableToChange);
    }

    private RemoteNAS.RemoveUserCallback removeUserCallbackReference = null;
    public interface RemoveUserCallback {
        void call(boolean ableToChange, String internalErrorMessage);
    }

    private void removeUserCallback(boolean ableToChange, String internalErrorMessage) {
        if (removeUserCallbackReference != null)
            removeUserCallbackReference.call(ableToChange, internalErrorMessage);
    }

    private RemoteNAS.LoginCallback loginCallbackReference = null;
    public interface LoginCallback {
        void call(int status, String sessionID);
    }

    private void loginCallback(int status, String sessionID) {
        if (loginCallbackReference != null)
            loginCallbackReference.call(status, sessionID);
    }

    private RemoteNAS.MoveFolderCallback moveFolderCallbackReference = null;
    public interface MoveFolderCallback {
        void call(boolean ableToChange);
    }

    private void moveFolderCallback(boolean ableToChange) {
        if (moveFolderCallbackReference != null)
            moveFolderCallbackReference.call(ableToChange);
    }

    private RemoteNAS.ActivateLanDeviceCallback activateLanDeviceCallbackReference = null;
    public interface ActivateLanDeviceCallback {
        void call(int deviceId);
    }

    /**
     * The int from native code is passed unchanged as the listener's deviceId argument.
     */
    private void activateLanDeviceCallback(int status) {
        if (activateLanDeviceCallbackReference != null)
            activateLanDeviceCallbackReference.call(status);
    }

    private RemoteNAS.ActiveCallback activeCallbackReference = null;
    public interface ActiveCallback {
        void call(int status, Device device);
    }

    private void activeCallback(int status, Device device) {
        if (activeCallbackReference != null)
            activeCallbackReference.call(status, device);
    }

    private RemoteNAS.ConfigurationCallback configurationCallbackReference = null;
    public interface ConfigurationCallback {
        void call(RemoteNAS.ConfigurationStatus configStatus);
    }

    /**
     * Native code reports a raw int, which fromInt maps to a ConfigurationStatus before the
     * listener sees it.
     */
    private void configurationCallback(int status) {
        if (configurationCallbackReference != null)
            configurationCallbackReference.call(ConfigurationStatus.fromInt(status));
    }

    public enum ConfigurationStatus {
        Success,    // 0
        SessionError, // 1
        ParseError, // 2
        FlushedOnStop, // 3
        UnexpectedError, // any other code

        ;
        /**
         * Codes 0 to 3 map to the first four constants; any other value, such as 7 or -1, falls
         * through to UnexpectedError instead of throwing.
         */
        public static ConfigurationStatus fromInt(int x) {
            switch (x) {
                case 0:
                return Success;
                case 1:
                    return SessionError;
                case 2:
                    return ParseError;
                case 3:
                    return FlushedOnStop;
            }
            return UnexpectedError;
        }
    }

    public enum PairStatus {
        Allowed,
        Denied,
        ConnectionError,
        UnexpectedError,
    }

    public interface DiscoverStargateCallback {
        void call(boolean success, String gatewayName, String localIp);
    }

    public interface PairStargateCallback {
        void call(PairStatus pairStatus, String gatewayName);
    }
}
