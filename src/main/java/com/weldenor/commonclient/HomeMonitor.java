/*
 * Java side of a native home-monitoring viewer. Most methods are native and act on devices
 * identified by an int ldId, and native code reports configuration, connection and error events
 * back through private callback methods. Each event kind has one listener slot: a setter replaces
 * the previous listener, and with none set the event is dropped. CommClient creates the instance
 * that getInstance returns.
 */
package com.weldenor.commonclient;

public final class HomeMonitor {
    // Singleton instance can only be accessed via getInstance();
    public static HomeMonitor getInstance() {
        return CommClient.homemonitor;
    }

    public static native void setServerUrl(String serverUrl);

    /**
     * Returns a new Stream for the id on every call; nothing is cached here.
     */
    public Stream stream(int ldId)  {
        return new Stream(ldId);
    }

    /**
     * Package-private, so code outside this package cannot create a second instance.
     */
    HomeMonitor() {}

    public native void startViewer(String homeId);
    public native void startViewerEmpty();
    public native void stopViewer();
    public native void reinitViewer(String homeId);
    public native void initViewer();
    public native void finalizeViewer();
    public native void refreshDeviceList();
    public native int addProxyDevice(String url);
    public native void removeProxyDevice(int ldId);
    public native long getTotalUsage(); // net usage of all opened video streams
    public native void mute(int ldId); // Mutes audio from specified device
    public native void muteAll();
    public native void unmute(int ldId); // Unmutes audio from specified device
    public native void unmuteAll();

    public native boolean startVideo(int ldId, boolean withAudio); // Starts video stream on specified device
    public native void stopVideo(int ldId); // Stops video stream on specified device

    // returns true if started
    public native boolean startTwoWayAudio(int ldId);
    public native boolean stopTwoWayAudio(int ldId);

    // The private callback methods below are invoked from native code.
    private HomeMonitor.ConfigurationReadyCallback configurationReadyCallbackReference;
    public interface ConfigurationReadyCallback {
        void call(int status);
    }
    public void setConfigurationReadyCallbackReference(ConfigurationReadyCallback callback) {
        this.configurationReadyCallbackReference = callback;
    }
    /**
     * Called from native code. The null check makes an event a no-op when no listener has been set
     * or the listener was cleared with null.
     */
    private void configurationReadyCallback(int status) {
        if(configurationReadyCallbackReference != null)
            configurationReadyCallbackReference.call(status);
    }

    private HomeMonitor.ConnectionStatusCallback connectionStatusCallbackReference;
    public interface ConnectionStatusCallback {
        void call(int ldId, boolean tunnelOpened);
    }
    public void setConnectionStatusCallbackReference(ConnectionStatusCallback callback) {
        this.connectionStatusCallbackReference = callback;
    }
    /**
     * The device id and tunnel flag are passed through unchanged.
     */
    private void connectionStatusCallback(int ldId, boolean tunnelOpened) {
        if(connectionStatusCallbackReference != null) {
            connectionStatusCallbackReference.call(ldId, tunnelOpened);
        }
    }

    private HomeMonitor.ErrorCallback errorCallbackReference;
    public interface ErrorCallback {
        void call(String msg, int ldId);
    }
    public void setErrorCallbackReference(ErrorCallback callback) {
        this.errorCallbackReference = callback;
    }
    /**
     * Native code supplies both the message and the id of the device it concerns; they reach the
     * listener in the same order.
     */
    private void errorCallback(String msg, int ldId) {
        if(errorCallbackReference != null) {
            errorCallbackReference.call(msg, ldId);
        }
    }

    private void logCallbackUnregistered(String callbackName) {
    }
}
