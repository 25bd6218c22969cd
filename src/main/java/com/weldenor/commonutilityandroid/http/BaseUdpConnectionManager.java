/*
 * Drives gateway discovery over a BaseUdpConnection on a killable background task. Starting either
 * mode kills any running attempt, records whether it is remote and whether errors should be shown,
 * and reruns the task. The task creates the connection through the subclass and starts its
 * receiver. Only on the gateway port does it broadcast a request every 3 s until the subclass
 * reports the connection initialised. In remote mode it gives up after 60 s or when the device is
 * inactive, and after success it rebroadcasts every 10 s.
 */
package com.weldenor.commonutilityandroid.http;

import com.weldenor.commonutilityandroid.enums.ConnectionError;
import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.commonutilityandroid.tasks.KillableRunnable;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseUdpConnectionManager {

    private static final int INIT_REMOTE_TIMEOUT = 60 * 1000;
    protected static final int GW_MULTICAST_PORT = 4002;
    protected static final int CAMERA_MULTICAST_PORT = 4005;

    /**
     * Written before the task restarts and read by the task thread.
     */
    protected boolean remote;
    protected BaseUdpConnection udpConnection;
    private KillableRunnable udpConnectectionTask = new UdpConnectionTask();
    private boolean showDialog;

    private void runUdpThread(boolean remote, boolean showDialog) {
        // Killing first closes the previous connection's socket, so two attempts never run
        // together on this manager.
        stopTryInitUdpConnection();
        this.remote = remote;
        this.showDialog = showDialog;
        udpConnectectionTask.resetAndRun();
    }

    public void stopTryInitUdpConnection() {
        Log.d(this, "stopTryInitUdpConnection");
        udpConnectectionTask.kill();
    }

    public void runUdpThread(boolean showDialog) {
        runUdpThread(false, showDialog);
    }

    public void runUdpRemoteThread(boolean showDialog) {
        runUdpThread(true, showDialog);
    }

    abstract protected JSONObject createMessage() throws JSONException;

    protected abstract boolean isConnectionInitialized();

    protected abstract BaseUdpConnection createUdpConnection();

    /**
     * Depends on udpConnection, which the task assigns before any caller inside the task uses it.
     */
    protected boolean shouldContinue() {
        return !udpConnectectionTask.isKilled() && !udpConnection.isCancelled();
    }

    protected abstract boolean tryInitRemoteConnection();

    protected abstract boolean isDeviceInactive();

    public abstract void udpConnectionError(ConnectionError error);

    class UdpConnectionTask extends KillableRunnable {

        @Override
        protected void doWork() {
            try {
                Log.d(this, "start udp connection remote: " + remote);
                udpConnection = createUdpConnection();
                udpConnection.startMessageReceiver();
                // Only the gateway port runs detection; a connection on the camera port, for
                // example, only receives.
                if (udpConnection.getPort() == GW_MULTICAST_PORT) {
                    detectGateway();
                }
            } catch (Exception e) {
                Log.e(this, "Exception " + e.getMessage());
            }
        }

        private void detectGateway() throws JSONException, InterruptedException {
            JSONObject json = createMessage();
            long initRemoteAttemptStartTime = new Date().getTime();
            while (shouldContinue() && !isConnectionInitialized()) {
                udpConnection.sendMessage(json.toString());
                Thread.sleep(BaseUdpConnection.DEFAULT_UDP_TIMEOUT);
                Log.d(this, "try init remote connection");
                // After each 3 s pause, a failed remote attempt is checked against the deadline.
                // From a start at t = 0, the check passes roughly after 20 rounds, once 60000 ms
                // have elapsed, or earlier if the device is inactive.
                if (remote && !tryInitRemoteConnection()) {
                    if (isDeviceInactive() || new Date().getTime() - initRemoteAttemptStartTime >= INIT_REMOTE_TIMEOUT) {
                        Log.d(this, "init remote connection timeout");
                        // The receiver is stopped before the error is reported, so its thread ends
                        // and the socket is closed.
                        udpConnection.stopReceiveMessages();
                        if (showDialog) {
                            udpConnectionError(ConnectionError.INIT_REMOTE_GW_TIMEOUT);
                        }
                        return;
                    }
                }
            }
            if (remote && shouldContinue() && isConnectionInitialized()) {
                // retry init connection
                udpConnection.setAdding(false);
                udpConnection.startMessageReceiver();
                // The task's own kill flag or a cancelled receiver ends the 10 s rebroadcast loop.
                while (!isKilled() && !udpConnection.isCancelled()) {
                    Log.d(this, "Retry connect by udp");
                    udpConnection.sendMessage(json.toString());
                    Thread.sleep(BaseUdpConnection.CHECK_UDP_ON_REMOTE_TIMEOUT);
                }
            }
        }

        /**
         * Stops the receiver first so that a blocked receive ends, then marks the task killed.
         */
        @Override
        public void kill() {
            if (udpConnection != null) {
                udpConnection.stopReceiveMessages();
            }
            super.kill();
        }
    }
}
